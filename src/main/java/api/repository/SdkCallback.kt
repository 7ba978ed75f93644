/*
 * Defines the listener through which the repository helpers report results. Also defines
 * DnsResult, which pairs a URL with an optional form body and a domain for the DNS path.
 */
package api.repository

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import java.io.InputStream
import okhttp3.RequestBody

/** What PSApiRepository reports for one request; each request uses the calls that fit it. */
interface SdkCallback {
    /**
     * Typed Any? so that a request can deliver text or a parsed object; FetchCollector passes the
     * body text here.
     */
    fun onSdkResponse(response: Any?)
    fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsResult)
    fun onSdkVpnResponse(vpn: VpnModel)
    fun onSdkCategory(categories: ArrayList<CategoryModel>)
    fun onSdkToken(token: String)
    fun onSdkResponseInInputStream(inputStream: InputStream)
    /**
     * The one error sink shared by every helper; FetchUrlCoroutine wraps a failed status in an
     * IOException that carries the HTTP code.
     */
    fun onSdkError(t: Throwable)
}

/** One DNS entry of a DNS login: the URL to call, the form to post (null for a GET) and its domain. */
data class DnsResult(val url: String, val body: RequestBody?, val domain: String)
