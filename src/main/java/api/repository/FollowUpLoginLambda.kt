/*
 * Implements a five-argument function type, so it can be passed wherever that follow-up is
 * expected. When invoked, it chooses a list action from the stream type, posts the credentials and
 * that action as a multipart form to the SDK URL, and hands postRequest the key built by
 * UrlBuilder.loginKey from the same values.
 */
package api.repository

import app.stream.LoginRequest
import app.url.UrlBuilder
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import okhttp3.MultipartBody

/**
 * The second step of a list download, after the categories: the streams of the same type, whose
 * JSON text reaches the callback's onSdkResponse.
 */
internal class FollowUpLoginLambda(
    private val callback: SdkCallback,
    private val repository: PSApiRepository,
    request: LoginRequest
) : (PSLoginType, String, PSStreamType, String, String) -> Unit {
    override fun invoke(loginType: PSLoginType, baseUrl: String, streamType: PSStreamType, un: String, pwd: String) {
        // LIVE maps to get_live_streams and VOD to get_vod_streams; any other type, CATCHUP
        // included, gets get_series.
        val action = when (streamType) {
            PSStreamType.LIVE -> "get_live_streams"
            PSStreamType.VOD -> "get_vod_streams"
            else -> "get_series"
        }
        // The same action goes into both the form and the key, so the key always describes the
        // request that is posted.
        repository.postRequest(
            UrlBuilder.sdkUrl(psBaseUrl = baseUrl),
            MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("username", un)
                .addFormDataPart("password", pwd)
                .addFormDataPart("action", action)
                .build(),
            UrlBuilder.loginKey(baseUrl, un, pwd, action),
            callback
        )
    }
}
