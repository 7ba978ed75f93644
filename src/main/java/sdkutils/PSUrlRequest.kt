package sdkutils

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.stream.ConnectionState
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Builds playback URLs; the credentials come from the resolved ConnectionState, either the
 * logged-in code data or the plain account fields.
 */
class PSUrlRequest : KoinComponent {

    /**
     * Resolved on first use rather than at construction, so the state is read from Koin only when
     * a URL is first built.
     */
    private val loginLazy = lazy { get<ConnectionState>() }
    val psData: ConnectionState
        get() = loginLazy.value

    fun buildStreamUrl(streamType: PSStreamType, streamId: String, extension: String): String? {
        // ids that already hold a full URL are returned unchanged
        if (streamId.contains("http")) return streamId
        return if (psData.isCodeLogin) {
            val serverInfoModel: ModelServerInfo =
                Gson().fromJson(psData.connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
            when (streamType) {
                PSStreamType.LIVE -> "${serverInfoModel.serverInfo.livetv.url}/${streamType.nm}/${serverInfoModel.serverInfo.livetv.username}/${serverInfoModel.serverInfo.livetv.password}/$streamId.$extension"
                PSStreamType.VOD -> "${serverInfoModel.serverInfo.movie.url}/${streamType.nm}/${serverInfoModel.serverInfo.movie.username}/${serverInfoModel.serverInfo.movie.password}/$streamId.$extension"
                PSStreamType.SERIES -> "${serverInfoModel.serverInfo.show.url}/${streamType.nm}/${serverInfoModel.serverInfo.show.username}/${serverInfoModel.serverInfo.show.password}/$streamId.$extension"
                // This type reads the jsonMember247 block and always uses the literal "live" path
                // segment instead of streamType.nm.
                PSStreamType._247 -> "${serverInfoModel.serverInfo.jsonMember247.url}/live/${serverInfoModel.serverInfo.jsonMember247.username}/${serverInfoModel.serverInfo.jsonMember247.password}/$streamId.$extension"
                else -> null
            }
        } else {
            "${psData.connectionInfoModel.domainUrl}/${streamType.nm}/${psData.connectionInfoModel.username}/${psData.connectionInfoModel.password}/$streamId.$extension"
        }
    }
}
