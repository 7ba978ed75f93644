/*
 * Saves an M3U playlist login as a new connection row, then reads the row back by type, playlist
 * name and domain. The row that was found is written as JSON to preferences and set on
 * repository.psData2. Finally onComplete is posted to the main thread.
 */
package app.auth

import app.prefs.PrefsHolder
import app.stream.LoginRequest
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

internal class SaveM3uLoginInDbCoroutine(
    private val loginReq: LoginRequest,
    private val repository: AuthParser,
    private val onComplete: () -> Unit
) {
    suspend fun run() {
        val connectionInfo: ConnectionInfoModel = ConnectionInfoModel()
        connectionInfo.playlistName = loginReq.playlistName
        connectionInfo.domainUrl = loginReq.domainUrl
        connectionInfo.epgUrl = loginReq.epgUrl
        connectionInfo.type = PSConnectionType.PLAYLIST
        connectionInfo.loginType = PSLoginType.M3U
        connectionInfo.playlistType = PSPlaylistType.M3U

        // The insert must come before the lookup, because the lookup is what returns the stored
        // row.
        repository.psData.connectionInfoDao()
            .insertNewConnection(connectionInfo)

        // Read the row back so the stored model carries the generated id
        val latestConnection: ConnectionInfoModel? =
            repository.psData.connectionInfoDao()
                .findConnectionByTypePlaylistDomain(
                    connectionInfo.type,
                    connectionInfo.playlistName,
                    connectionInfo.domainUrl
                )
        // If the lookup finds no row, preferences and psData2 stay unchanged, but onComplete still
        // runs.
        latestConnection?.let { confirmedConnection ->
            PrefsHolder.prefEditor
                .putString("PS_KEY_CONNECTION_INFO_MODEL", Gson().toJson(confirmedConnection))
            // commit writes synchronously, so the saved model is stored before the completion
            // callback is launched.
            PrefsHolder.prefEditor.commit()
            repository.psData2.connectionInfoModel = confirmedConnection
        }

        launchOnMain {
            onComplete.invoke()
        }
    }
}
