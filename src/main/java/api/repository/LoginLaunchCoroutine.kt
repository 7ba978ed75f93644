/*
 * Runs one login GET as a flow and collects it with FetchCollector, which turns the body into text
 * for the callback.
 */
package api.repository

import login.LoginRequests

/** The OneStream login: a GET of the player API with the credentials; the reply goes to the callback as text. */
internal class LoginLaunchCoroutine(
    private val repository: PSApiRepository,
    private val baseUrl: String,
    private val username: String,
    private val password: String,
    private val callback: SdkCallback
) {
    suspend fun run() {
        try {
            // The flow's request blocks, so run() belongs on an IO dispatcher; failures of the
            // request, of the body read or of the callback all reach onSdkError.
            rawGetFlow(repository, LoginRequests.loginPath(baseUrl, username, password)).collect(FetchCollector(callback))
        } catch (e: Exception) {
            callback.onSdkError(e)
        }
    }
}
