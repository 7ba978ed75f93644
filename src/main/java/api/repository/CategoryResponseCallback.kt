/*
 * Turns a raw category response into category models, passes them to the wrapped callback, and
 * then starts a login with the stored credentials. Errors from the category request are passed on
 * to the wrapped callback unchanged. A parse failure or an incomplete set of credentials is also
 * reported there as an error. Only onSdkResponse and onSdkError do any work; every other callback
 * method is ignored.
 */
package api.repository

import app.auth.parseCategories
import app.stream.LoginRequest
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.io.InputStream

internal class CategoryResponseCallback(
    private val streamType: PSStreamType,
    private val repository: PSApiRepository,
    private val callback: SdkCallback,
    private val credentials: LoginRequest
) : SdkCallback {

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
        // No need to implement this
    }

    override fun onSdkError(t: Throwable) {
        callback.onSdkError(t)
    }

    override fun onSdkResponse(response: Any?) {
        // The models are tagged with the uid of the repository's current connection; a null result
        // is treated as a parse failure and falls through to the NullPointerException branch at
        // the end.
        val categories = parseCategories(
            catsRawObj = response,
            streamType = streamType,
            connectionNum = repository.psData.connectionInfoModel.uid
        )

        categories?.let { categoryModels ->
            callback.onSdkCategory(categoryModels)
            // Copying the credentials into locals lets the null checks below smart-cast each one
            // to non-null for handleLogin.
            val loginType = credentials.loginType
            val username = credentials.username
            val credentialStreamType = credentials.streamType
            val password = credentials.password
            val token = credentials.token
            val loginHandler = LoginCredentialHandler(callback, repository, credentials)
            // The login only runs when every credential is present
            val handled = if (loginType != null && username != null && credentialStreamType != null &&
                password != null && token != null
            ) {
                loginHandler.handleLogin(
                    loginType = loginType,
                    username = username,
                    streamType = credentialStreamType,
                    password = password,
                    token = token
                )
            } else {
                null
            }

            // Categories have already been delivered at this point, so the caller can get both
            // onSdkCategory and this error. This happens when any credential is null, or if
            // handleLogin itself returns null.
            if (handled == null) {
                callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            }
        } ?: callback.onSdkError(NullPointerException("Data parsing Exception"))
    }

    override fun onSdkResponseInInputStream(inputStream: InputStream) {
        // No need to implement this
    }

    override fun onSdkResponseWithDns(
        response: Any?,
        dnsInfoModel: DnsResult
    ) {
        // No need to implement this
    }

    override fun onSdkToken(token: String) {
        // No need to implement this
    }

    override fun onSdkVpnResponse(vpn: VpnModel) {
        // No need to implement this
    }
}
