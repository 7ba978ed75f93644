/*
 * Sends a stream-info request for one stream and delivers the result through the SDK callback. The
 * login type picks the request shape. ONESTREAM sends a GET to a URL built from the host, the
 * token, the stream type's osName and the stream id. All other login types POST a multipart form
 * to the player API URL, together with a request key built from the same inputs.
 */
package api.repository

import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import okhttp3.MultipartBody
import app.stream.LoginRequest
import api.ApiUrls

/**
 * Invoked as a plain function. unm and pwd are only sent on the non-ONESTREAM path; ONESTREAM
 * authenticates with credentials.token instead.
 */
internal class CallDescriptionApiLambda (
    private val callback: SdkCallback,
    private val repository: PSApiRepository,
    private val credentials : LoginRequest
) : (PSLoginType, String, PSStreamType, String, String, String) -> Unit {

    override fun invoke(
        loginType: PSLoginType,
        url: String,
        streamType: PSStreamType,
        unm: String,
        pwd: String,
        streamId: String
    ) {
        if (loginType == PSLoginType.ONESTREAM) {
            val api = ApiUrls

            // If credentials.token is null, no request is made and the callback receives an
            // IllegalStateException.
            credentials.token?.let {
                val streamUrl = api.oneStreamUrl(
                    host = url,
                    auth = it,
                    type = streamType.osName,
                    streamId
                )

                repository
                    .getRequest(
                        callback,
                        streamUrl
                    )

            } ?: kotlin.run {
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            }

        } else {

            // The request key passed here is built from the same url, unm, pwd, stream type and id
            // as the form body.
            repository.postRequest(
                postUrl = ApiUrls.playerApiUrl(url),
                postBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", unm)
                    .addFormDataPart("password", pwd)
                    .addFormDataPart("action", streamType.info)
                    .addFormDataPart(
                        when (streamType) {
                            PSStreamType.SERIES -> "series_id"
                            PSStreamType.CATCHUP -> "stream_id"
                            else -> "vod_id"
                        }, streamId
                    ).build(),

                ApiUrls.requestKey(
                    url,
                    unm,
                    pwd,
                    streamType,
                    streamId
                ),
                callback
            )
        }
    }
}
