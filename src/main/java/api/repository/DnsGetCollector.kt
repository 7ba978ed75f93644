package api.repository

import app.json.JsonFieldReader
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.concurrent.CancellationException

// ─── DNS GET FlowCollector ────────────────────────────────────────────────────

/**
 * [FlowCollector] for DNS GET requests.
 *
 * Success path  → calls [SdkCallback.onSdkResponseWithDns] on Main, cancels the repository scope.
 * Failure path  → if [dnsFallback] is set, calls [SdkCallback.onSdkError] with a [Throwable] on Main.
 *
 * @param repository    The calling [PSApiRepository] instance (needed for [scope] cancellation).
 * @param callback      The SDK callback to deliver results to.
 * @param dnsInfo       The [DnsResult] passed along with a successful response.
 * @param dnsFallback   Whether to invoke [SdkCallback.onSdkError] on a null body or unreadable response.
 */
class DnsGetCollector(
    private val repository: PSApiRepository,
    private val callback: SdkCallback,
    private val dnsInfo: DnsResult,
    private val dnsFallback: Boolean
) : FlowCollector<Response<ResponseBody?>> {

    override suspend fun emit(value: Response<ResponseBody?>) = handleResponse(value)

    private suspend fun handleResponse(response: Response<ResponseBody?>) {
        // Without dnsFallback, a null body or null parse result produces no callback at all.
        if (response.body() != null) {
            // use closes the response body once reading finishes, whichever branch runs.
            response.body()!!.use { responseBody ->
                val result = JsonFieldReader.readBody(responseBody, response.headers())
                if (result != null) {
                    launchOnMain {
                        callback.onSdkResponseWithDns(result, dnsInfo)
                        // Cancelling the repository scope stops any other requests still running
                        // in it, so the first successful DNS response wins.
                        repository.scope.coroutineContext.cancel(CancellationException("cancel scope manually when DNS login via GET"))
                    }
                } else if (dnsFallback) {
                    launchOnMain {
                        // Carries no cause or message; callers cannot tell a null body from an
                        // unreadable one.
                        callback.onSdkError(Throwable())
                    }
                }
            }
        } else {
            if (dnsFallback) launchOnMain { callback.onSdkError(Throwable()) }
        }
    }
}
