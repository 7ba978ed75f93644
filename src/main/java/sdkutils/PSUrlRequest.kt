/*
 * Builds playback addresses for streams and catch-up programmes from the account that Koin
 * supplies as ConnectionState. Both builders first branch on isCodeLogin. Code logins parse the
 * JSON in codeLoginData into ModelServerInfo on every call and take the host and credentials from
 * the block that matches the content. Other logins use the domainUrl, username and password of
 * connectionInfoModel directly. The results are path or query strings with the credentials
 * embedded, and only the account itself is held between calls.
 */
package sdkutils

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.stream.ConnectionState
import app.prefs.PrefKey
import app.prefs.PrefsHolder
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class PSUrlRequest : KoinComponent {

    /**
     * Resolved from Koin on the first read of psData and reused afterwards, so constructing this
     * class does not yet need ConnectionState to be available.
     */
    private val loginLazy = lazy { get<ConnectionState>() }
    val psData: ConnectionState
        get() = loginLazy.value

    fun buildStreamUrl(streamType: PSStreamType, streamId: String, extension: String): String? {
        // ids that already hold a full URL are returned unchanged
        if (streamId.contains("http")) return streamId
        return if (psData.isCodeLogin) {
            // Parsed again on every call rather than cached; malformed JSON makes Gson throw
            // instead of the method returning null.
            val serverInfoModel: ModelServerInfo =
                Gson().fromJson(psData.connectionInfoModel.codeLoginData, ModelServerInfo::class.java)
            when (streamType) {
                PSStreamType.LIVE -> "${serverInfoModel.serverInfo.livetv.url}/${streamType.nm}/${serverInfoModel.serverInfo.livetv.username}/${serverInfoModel.serverInfo.livetv.password}/$streamId.$extension"
                PSStreamType.VOD -> "${serverInfoModel.serverInfo.movie.url}/${streamType.nm}/${serverInfoModel.serverInfo.movie.username}/${serverInfoModel.serverInfo.movie.password}/$streamId.$extension"
                PSStreamType.SERIES -> "${serverInfoModel.serverInfo.show.url}/${streamType.nm}/${serverInfoModel.serverInfo.show.username}/${serverInfoModel.serverInfo.show.password}/$streamId.$extension"
                // The _247 branch takes jsonMember247's host and credentials and uses a fixed live
                // segment in place of the type's nm.
                PSStreamType._247 -> "${serverInfoModel.serverInfo.jsonMember247.url}/live/${serverInfoModel.serverInfo.jsonMember247.username}/${serverInfoModel.serverInfo.jsonMember247.password}/$streamId.$extension"
                else -> null
            }
        } else {
            "${psData.connectionInfoModel.domainUrl}/${streamType.nm}/${psData.connectionInfoModel.username}/${psData.connectionInfoModel.password}/$streamId.$extension"
        }
    }

    /**
     * A catch-up programme of the live channel m.stream_id: the Xtream timeshift path, or the
     * timeshift.php query when xtream is false. The start is written in the server's time zone.
     */
    fun getCatchupUrl(m: CatchupShowModel, xtream: Boolean): String? {
        // A missing stream_id yields null before any account data is read.
        val streamId = m.stream_id ?: return null
        val account = psData.connectionInfoModel
        // For code logins, catch-up always uses the livetv block, whatever the programme.
        val (domain, username, password) = if (psData.isCodeLogin) {
            Gson().fromJson(account.codeLoginData, ModelServerInfo::class.java).serverInfo.livetv
                .let { Triple(it.url, it.username, it.password) }
        } else {
            Triple(account.domainUrl, account.username, account.password)
        }
        // Timestamps are in seconds, since the start is multiplied by 1000 for Date. This is
        // therefore the length in whole minutes, truncated: start 1000 and stop 4630 give 3630 /
        // 60 = 60.
        val minutes = (m.stop_timestamp - m.start_timestamp) / 60
        val start = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).apply {
            // Falls back to UTC when no time-zone preference is stored; an unrecognised stored ID
            // makes TimeZone.getTimeZone fall back to GMT.
            timeZone = TimeZone.getTimeZone(PrefsHolder.pref.getString(PrefKey.PS_KEY_TIMEZONE.name, null) ?: "UTC")
        }.format(Date(m.start_timestamp * 1000))
        // Both layouts carry the same start text and minute count and differ only in the URL
        // shape.
        return if (xtream) {
            "$domain/timeshift/$username/$password/$minutes/$start/$streamId.ts"
        } else {
            "$domain/streaming/timeshift.php?username=$username&password=$password&stream=$streamId&start=$start&duration=$minutes"
        }
    }
}
