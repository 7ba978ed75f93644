/*
 * Runs one GET through repository.apiInterface and passes the outcome to the callback, either as
 * the raw body stream or as an error.
 */
package api.repository

import java.io.IOException

/**
 * GETs a playlist and hands its body to the callback as a stream; the parser that reads it closes
 * it. A failed status or a missing body is reported through onSdkError.
 */
internal class FetchUrlCoroutine(
    private val callback: SdkCallback,
    private val repository: PSApiRepository,
    private val url: String
) {
    fun run() {
        try {
            // execute() is Retrofit's synchronous call and blocks the current thread, so run()
            // must be called off the main thread.
            val response = repository.apiInterface.fetchRaw(url).execute()
            val body = response.body()
            if (response.isSuccessful && body != null) callback.onSdkResponseInInputStream(body.byteStream())
            else callback.onSdkError(IOException("HTTP " + response.code()))
        } catch (e: Exception) {
            // Exceptions thrown by the network call and by the callback itself both end up here.
            callback.onSdkError(e)
        }
    }
}
