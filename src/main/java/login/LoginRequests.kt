/*
 * Builds the player_api.php login either as a multipart form body or as a GET address carrying the
 * same two fields in its query string.
 */
package login

import java.net.URLEncoder
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The Xtream portal login: a form posted to player_api.php, with a GET of the same as fallback. */
object LoginRequests {
    /**
     * Trailing slashes are dropped first, so a base ending in '/' does not end up with a doubled
     * slash.
     */
    fun loginUrl(baseUrl: String): String = baseUrl.trimEnd('/') + "/player_api.php"

    fun loginBody(username: String, password: String): RequestBody = MultipartBody.Builder()
        .setType(MultipartBody.FORM)
        .addFormDataPart("username", username)
        .addFormDataPart("password", password)
        .build()

    /**
     * Both values are form-encoded, so a space becomes '+' and '&' becomes %26.
     */
    fun loginPath(baseUrl: String, username: String, password: String): String =
        loginUrl(baseUrl) + "?username=" + URLEncoder.encode(username, "UTF-8") +
            "&password=" + URLEncoder.encode(password, "UTF-8")
}
