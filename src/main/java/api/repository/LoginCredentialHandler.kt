/*
 * Wraps FollowUpLoginLambda for the OneStream path, taking the server address from the stored
 * LoginRequest instead of from a parameter.
 */
package api.repository

import app.stream.LoginRequest
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * The follow-up of a OneStream category answer: the streams of the same type, from the request's
 * server. OneStream's own list address is not known, so it asks as FollowUpLoginLambda does.
 */
internal class LoginCredentialHandler(
    private val callback: SdkCallback,
    private val repository: PSApiRepository,
    private val request: LoginRequest
) {
    /**
     * A null domainUrl becomes an empty base URL, and the arguments are rearranged into the
     * lambda's (loginType, baseUrl, streamType, username, password) order.
     */
    fun handleLogin(loginType: PSLoginType, username: String, streamType: PSStreamType, password: String, token: String) =
        FollowUpLoginLambda(callback, repository, request)(loginType, request.domainUrl.orEmpty(), streamType, username, password)
}
