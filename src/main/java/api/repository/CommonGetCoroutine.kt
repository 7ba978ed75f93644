/*
 * Runs a GET on the given endpoint and reports the raw body text to the callback. The request flow
 * runs on Dispatchers.IO, and failures thrown while making the request are routed to onSdkError.
 */
package api.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response

internal class CommonGetCoroutine(
    private val callback: SdkCallback,
    private val repository: PSApiRepository,
    private val endpoint: String
) {

    suspend fun run() {
        val purpleRequest = flow<Response<ResponseBody?>> {
            purpleGetApiCoroutine(repository, endpoint)
        }

        // catch only covers the upstream request, so an exception thrown inside collect below is
        // not sent to onSdkError.
        val purpleResponse = purpleRequest
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                callback.onSdkError(throwable)
            }

        purpleResponse.collect { retrofitResponse ->
            val responseBody: ResponseBody? = retrofitResponse.body()

            // A missing body is still reported, as null
            responseBody.use {
                // The body is read on the collecting coroutine's dispatcher, not on IO, and use
                // closes it afterwards.
                callback.onSdkResponse(it?.string())
            }
        }
    }
}
