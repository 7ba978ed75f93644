/*
 * Fetches the login URL on the IO dispatcher and turns the reply into exactly one callback call. A
 * request failure goes to LoginErrorHandler. A response goes to LoginResponseCollector, which
 * accepts only status 200 or 401, strips four layers of Base64 and passes the text on only if
 * JsonFieldReader accepts it. Every rejection reports the same error message.
 */
package api.repository

import android.util.Base64
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response
import app.json.JsonFieldReader

class LoginWithCodeCall(
    private val callback: SdkCallback,
    private val repository: PSApiRepository,
    private val url: String
) {

    suspend fun run() {
        flow { emitAll(rawGetFlow(repository, url)) }
            .flowOn(Dispatchers.IO)
            .catch { error -> LoginErrorHandler(callback).handle(error) }
            .collect(LoginResponseCollector(callback))
    }

    /**
     * Both helpers are nested, not inner, so they depend only on the callback they are given.
     */
    class LoginErrorHandler(private val callback: SdkCallback) {
        suspend fun handle(error: Throwable) {
            callback.onSdkError(error)
        }
    }

    class LoginResponseCollector(
        private val callback: SdkCallback
    ) : FlowCollector<Response<ResponseBody?>> {
        override suspend fun emit(value: Response<ResponseBody?>) {
            // A null body skips straight to the run block below and reports an error.
            value.body()?.let { body ->
                if (value.code() == 200 || value.code() == 401) {
                    // string() reads the whole body into memory at once, so the body can be read
                    // only once here.
                    var text = body.string()
                    // The payload is Base64-encoded four times
                    repeat(4) {
                        // Each pass must yield valid Base64 text for the next one; a body that
                        // is not reads as empty and is reported as an error below.
                        text = try {
                            Base64.decode(text, Base64.DEFAULT).toString(StandardCharsets.UTF_8)
                        } catch (e: IllegalArgumentException) {
                            ""
                        }
                    }
                    when {
                        // Empty text means a decoding pass failed or the body itself was empty.
                        text.isEmpty() -> callback.onSdkError(Throwable("Null response from API"))
                        JsonFieldReader.isValidResponse(text) -> callback.onSdkResponse(text)
                        else -> callback.onSdkError(Throwable("Null response from API"))
                    }
                } else {
                    callback.onSdkError(Throwable("Null response from API"))
                }
            } ?: run {
                callback.onSdkError(Throwable("Null response from API"))
            }
        }
    }
}
