package api.repository

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Passes the body text to the callback; an empty response body gives null.
 */
internal fun handleResponse(
    response: Response<ResponseBody?>,
    sdkCallback: SdkCallback
) {
    // The body is closed only after the callback has received its text
    response.body().use { sdkCallback.onSdkResponse(it?.string()) }
}
