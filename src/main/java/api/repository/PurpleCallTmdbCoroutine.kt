/*
 * Executes the TMDB request synchronously, blocking the calling thread, and emits the raw Response
 * into the flow, error statuses included.
 */
package api.repository

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<Response<TmdbModel>>.purpleCallTmdbApi(
    repository: PSApiRepository,
    url: String
) {
    emit(repository.apiInterface.fetchTmdb(url).execute())
}
