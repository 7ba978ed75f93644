/*
 * Fetches VPN data from the endpoint and delivers the model through onSdkVpnResponse. VpnApiCall
 * emits into this flow's collector on Dispatchers.IO, and its exceptions go to onSdkError.
 */
package api.repository

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

internal class VpnApiCoroutine(
    private val callback: SdkCallback,
    private val repository: PSApiRepository,
    private val endpoint: String
) {

    suspend fun run() {
        val purpleRequest = flow<Response<VpnModel>> {
            VpnApiCall(repository, endpoint).run(this)
        }

        val purpleResponse = purpleRequest
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                callback.onSdkError(throwable)
            }

        purpleResponse.collect { retrofitResponse ->
            val vpnModel: VpnModel? = retrofitResponse.body()

            // A response without a body, such as a non-2xx reply, is reported as a bare Throwable.
            vpnModel?.let {
                callback.onSdkVpnResponse(it)
            } ?: callback.onSdkError(Throwable())
        }
    }
}
