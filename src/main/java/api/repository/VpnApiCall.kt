/*
 * Runs one blocking fetchVpn request on the calling thread and emits the Retrofit response,
 * successful or not, into the given collector.
 */
package api.repository

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VpnApiCall(
    private val repository: PSApiRepository,
    private val vpnId: String
) {
    suspend fun run(flow: FlowCollector<Response<VpnModel>>) {
        flow.emit(repository.apiInterface.fetchVpn(vpnId).execute())
    }
}
