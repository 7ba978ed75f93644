/*
 * Executes the TMDB search synchronously on the calling thread and emits the Retrofit response
 * into the given collector, so run must be called from inside that collector's flow builder;
 * exceptions from execute propagate to the caller.
 */
package api.repository

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class TmdbSearchCoroutine2(
    private val collector: FlowCollector<Response<SearchTmdbModel>>,
    private val repository: PSApiRepository,
    private val url: String
) {

    suspend fun run() {
        repository.apiInterface.searchTmdb(url).execute().also {
            collector.emit(it)
        }
    }
}
