/*
 * Writes a release year onto one stored series or VOD item of the current connection, choosing the
 * DAO by stream type.
 */
package app.auth

import com.dorvobex.purplesdk.sdknums.PSStreamType

class UpdateReleaseYear(
    private val streamType: PSStreamType?,
    private val authData: AuthParser,
    private val contentId: String,
    private val releaseYear: String
)
{
    suspend fun run()
    {
        // A null stream type, or any type other than SERIES and VOD, goes to the empty else
        // branch, so nothing is written.
        when (streamType) {
            PSStreamType.SERIES -> {
                authData.psData.seriesDao().updateYear(
                    authData.psData2.connectionInfoModel.uid,
                    contentId,
                    releaseYear
                )
            }

            PSStreamType.VOD -> {
                authData.psData.vodDao().updateYear(
                    authData.psData2.connectionInfoModel.uid,
                    contentId,
                    releaseYear
                )
            }

            else -> {}
        }
    }
}
