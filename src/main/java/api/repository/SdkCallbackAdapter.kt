/*
 * Receives the reply to the credential login POST and parses it into categories for the request's
 * stream type and the connection's uid. It reports those categories, then starts the follow-up
 * login with the credentials stored in the request. Errors pass straight to the wrapped callback,
 * and the other callback methods do nothing here.
 */
package api.repository

import app.auth.parseCategories
import app.stream.LoginRequest
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream

internal class SdkCallbackAdapter(
    private val streamType: PSStreamType,
    private val repository: PSApiRepository,
    private val callback: SdkCallback,
    private val request: LoginRequest
) : SdkCallback {
    override fun onSdkResponse(data: Any?) {
        // A null parse result reports a NullPointerException and ends the chain. Categories are
        // delivered before the follow-up login starts.
        parseCategories(data,streamType,repository.psData.connectionInfoModel.uid)?.let { it1 ->
            callback.onSdkCategory(it1)
            val loginType = request.loginType
            val baseUrl = request.domainUrl
            val requestStreamType = request.streamType
            val username = request.username
            val password = request.password
            // Credentials come from the stored request, not from the login call's arguments. If
            // any of them is null, the follow-up is skipped and an IllegalStateException is
            // reported instead.
            val function = FollowUpLoginLambda(callback, repository, request)
            // Continue only when every credential of the request is present
            (if (loginType != null && baseUrl != null && requestStreamType != null && username != null && password != null)
                function(loginType, baseUrl, requestStreamType, username, password)
            else null)
                ?: callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
        }?:callback.onSdkError(NullPointerException("Data parsing Exception"))

    }

    override fun onSdkVpnResponse(vpn: VpnModel) {

    }

    override fun onSdkToken(token: String) {

    }

    override fun onSdkError(t: Throwable) {
        callback.onSdkError(t)
    }

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsResult) {

    }

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {

    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {

    }
}
