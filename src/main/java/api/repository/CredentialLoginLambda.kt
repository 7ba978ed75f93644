/*
 * Performs the first login step as a function value that takes login type, base URL, stream type,
 * username and password. A ONESTREAM login needs the request's token and sends a GET to the config
 * URL, with the reply going to CategoryResponseCallback. Every other type posts a multipart form
 * holding username, password and the stream type's category as action. SdkCallbackAdapter then
 * parses the categories from that reply and continues.
 */
package api.repository

import app.stream.LoginRequest
import app.url.UrlBuilder
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import okhttp3.MultipartBody

internal class CredentialLoginLambda(
    private val callback: SdkCallback,
    private val repository: PSApiRepository,
    private val request: LoginRequest
) : (PSLoginType, String, PSStreamType, String, String) -> Unit {
    override fun invoke(
        loginType: PSLoginType,
        baseUrl: String,
        streamType: PSStreamType,
        un: String,
        pwd: String
    ) {
        // Without a token, a ONESTREAM login sends no request and reports an IllegalStateException
        // to the callback.
        if(loginType == PSLoginType.ONESTREAM){
            // For onestream type
            (request.token)?.let {
                // The token goes into the config URL, while the POST branch below sends the
                // credentials in the form body.
                repository.getRequest(
                    CategoryResponseCallback(streamType = streamType, repository = repository, callback = callback, credentials = request),
                    getUrl = UrlBuilder.configUrl(baseUrl, it, streamType.osName)
                )
            }?:run {
                //If token is not passed with request
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            }

        } else{
            // for regular case
            repository.postRequest(
                postUrl = UrlBuilder.sdkUrl(psBaseUrl = baseUrl),
                postBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", un)
                    .addFormDataPart("password", pwd)
                    .addFormDataPart("action", streamType.category)
                    .build(),
                apiPath = UrlBuilder.loginKey(baseUrl, un, pwd, streamType.category),
                callback = SdkCallbackAdapter(
                    streamType = streamType,
                    repository = repository,
                    callback = callback,
                    request = request
                )
            )
        }


    }
}
