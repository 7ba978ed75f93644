/*
 * Joins a base URL with the path and query of each request. The action and token are encoded as
 * UTF-8 form values.
 */
package app.url

import login.LoginRequests
import java.net.URLEncoder

/** URLs of the catalogue requests: the Xtream player API and the OneStream config. */
object UrlBuilder {
    fun sdkUrl(psBaseUrl: String): String = LoginRequests.loginUrl(psBaseUrl)

    /** The GET form of an Xtream action, which a request falls back on when its POST gets no answer. */
    fun loginKey(baseUrl: String, username: String, password: String, action: String): String =
        LoginRequests.loginPath(baseUrl, username, password) + "&action=" + URLEncoder.encode(action, "UTF-8")

    fun configUrl(baseUrl: String, token: String, osName: String): String =
        baseUrl.trimEnd('/') + "/" + osName + "?token=" + URLEncoder.encode(token, "UTF-8")
}
