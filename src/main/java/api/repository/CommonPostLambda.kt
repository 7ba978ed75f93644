/*
 * Runs a POST through commonPostFlow on the IO dispatcher and passes the parsed body to the SDK
 * callback. A thrown error, a null body or a body that JsonFieldReader cannot read goes to
 * PSApiRepository.fetchBaseConfig when fallbackUrl is set, and otherwise to callback.onSdkError.
 * Invoking the instance with a scope runs the whole flow; the scope argument itself is not used.
 */
package api.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import app.json.JsonFieldReader
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

// Runs the common POST request and falls back to the base config when it yields nothing.
class CommonPostLambda(
    private val repository: PSApiRepository,
    private val apiPath: String,
    private val requestBody: RequestBody,
    private val fallbackUrl: String?,
    private val callback: SdkCallback
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        commonPostFlow(repository, apiPath, requestBody)
            .flowOn(Dispatchers.IO)
            .catch {
                // catch only sees exceptions from upstream of it, so errors thrown inside
                // handleResponse or the callback are not routed here and propagate out of invoke.
                if (fallbackUrl != null) PSApiRepository.fetchBaseConfig(
                    callback,
                    repository,
                    fallbackUrl
                )
                else callback.onSdkError(it)
            }
            .collect(object : FlowCollector<Response<ResponseBody?>> {
                override suspend fun emit(value: Response<ResponseBody?>) = handleResponse(value)
                private suspend fun handleResponse(response: Response<ResponseBody?>) {
                    val body = response.body()
                    if (body == null) {
                        if (fallbackUrl != null) PSApiRepository.fetchBaseConfig(
                            callback,
                            repository,
                            fallbackUrl
                        )
                        else callback.onSdkError(Throwable())
                        // Returning here keeps a null body from reaching the use block below.
                        return
                    }
                    // use closes the body after reading, even when readBody or the callback
                    // throws.
                    body.use {
                        val result = JsonFieldReader.readBody(body, response.headers())
                        if (result != null) callback.onSdkResponse(result)
                        else if (fallbackUrl != null) PSApiRepository.fetchBaseConfig(
                            callback,
                            repository,
                            fallbackUrl
                        )
                        else callback.onSdkError(Throwable())
                    }
                }
            })
    }
}
