/*
 * Builds request URLs by taking the base part from UrlBuilder and appending a UTF-8 form-encoded
 * id parameter. requestKey picks the name of that parameter from the stream type.
 */
package api

import app.url.UrlBuilder
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.net.URLEncoder

/** URLs of the details requests (VOD, series and catch-up info). */
object ApiUrls {
    fun playerApiUrl(baseUrl: String): String = UrlBuilder.sdkUrl(baseUrl)

    /** The GET form of a details request, the fallback of its POST. */
    fun requestKey(baseUrl: String, username: String, password: String, type: PSStreamType, id: String): String {
        // SERIES maps to series_id, CATCHUP to stream_id, and every other type, VOD included, to
        // vod_id; a SERIES id "12 3" appends &series_id=12+3.
        val idName = when (type) {
            PSStreamType.SERIES -> "series_id"
            PSStreamType.CATCHUP -> "stream_id"
            else -> "vod_id"
        }
        return UrlBuilder.loginKey(baseUrl, username, password, type.info) + "&" + idName + "=" + URLEncoder.encode(id, "UTF-8")
    }

    fun oneStreamUrl(host: String, auth: String, type: String, streamId: String): String =
        UrlBuilder.configUrl(host, auth, type) + "&id=" + URLEncoder.encode(streamId, "UTF-8")
}
