package api.repository

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

// Flow body for the M3U login call: runs the request and emits its response.
class M3uLoginFlow(
    private val repository: PSApiRepository,
    private val apiPath: String
) {
    /**
     * Used as the body of a flow builder, so the collector receives exactly one response per
     * collection.
     */
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody?>>) {
        // The blocking execute() call runs on whatever dispatcher the flow is collected on.
        collector.emit(repository.apiInterface.fetchRaw(apiPath).execute())
    }
}
