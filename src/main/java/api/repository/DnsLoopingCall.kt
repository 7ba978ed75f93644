/*
 * Tries a list of DNS entries one after another until one gives a usable SDK configuration.
 * callDnsLoopingApi runs a DnsRequestAsync for each entry. That request runs on the IO dispatcher
 * and passes its response to DnsResponseCollector, or its failure to DnsErrorHandler. A success
 * reports through the callback and sets dnsFound, which makes the loop skip every remaining entry.
 */
package api.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import retrofit2.Response
import app.json.JsonFieldReader

class DnsLoopingCall(
    private val entries: List<DnsResult>,
    private val repository: PSApiRepository,
    private val callback: SdkCallback
) {

    /**
     * Shared by all three inner classes and never reset, so one instance serves a single pass over
     * entries.
     */
    private var dnsFound = false

    suspend fun callDnsLoopingApi(scope: CoroutineScope) {
        try {
            entries.forEachIndexed { index, dns ->
                if (dnsFound) return@forEachIndexed
                // Wrapping the single async in awaitAll makes each request finish before the next
                // index checks dnsFound, so entries run strictly in order.
                listOf(scope.async { DnsRequestAsync(index, dns).run() }).awaitAll()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    inner class DnsRequestAsync(
        private val index: Int,
        private val dns: DnsResult
    ) {
        suspend fun run() {
            // catch only sees failures from dnsRequest upstream; an exception thrown inside the
            // collector escapes run to the try in callDnsLoopingApi.
            flow {
                emit(dnsRequest(repository, dns.url, dns.body))
            }.flowOn(Dispatchers.IO).catch { error ->
                DnsErrorHandler(index, dns, error).handle()
            }.collect(DnsResponseCollector(index, dns))
        }
    }

    inner class DnsErrorHandler(
        private val index: Int,
        private val dns: DnsResult,
        private val error: Throwable
    ) {
        suspend fun handle() {
            // An entry with a domain is handed to fetchSdkConfig, which is told whether it is the
            // last entry.
            if (dns.domain.isNotEmpty()) {
                repository.fetchSdkConfig(
                    getDns = dns,
                    isLastElement = index == entries.size - 1,
                    callbackFunction = callback
                )
            } else {
                // Entries without a domain stay silent unless last: with three entries, only index
                // 2 calls onSdkError.
                if (index == entries.size - 1) {
                    callback.onSdkError(error)
                }
            }
        }
    }

    inner class DnsResponseCollector(
        private val index: Int,
        private val dns: DnsResult
    ) : FlowCollector<Response<ResponseBody?>> {
        override suspend fun emit(value: Response<ResponseBody?>) {
            // use closes the body on every path, including the early return; a null body or an
            // unread result falls through to the same fallback as a failed request.
            value.body()?.use { body ->
                val hasResult =
                    JsonFieldReader.readResponse(body, value.code())?.let { resultString ->
                        callback.onSdkResponseWithDns(resultString, dns)
                        // A working DNS entry was found, so the remaining requests are stopped
                        dnsFound = true
                        true
                    } ?: false

                if (hasResult) return
            }

            if (dns.domain.isNotEmpty()) {
                repository.fetchSdkConfig(
                    getDns = dns,
                    isLastElement = index == entries.size - 1,
                    callbackFunction = callback
                )
            } else {
                if (index == entries.size - 1) {
                    callback.onSdkError(Throwable())
                }
            }
        }
    }
}
