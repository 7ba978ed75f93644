package api.repository

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import java.net.URLEncoder

internal suspend fun CoroutineScope.tmdbSearch(
    tmdbApiKey: String, searchString: String, streamType: PSStreamType,
    repository: PSApiRepository,
    onTmdbSearchError: (Throwable) -> Unit,
    onTmdbSearchSuccess: (SearchTmdbModel) -> Unit
) {
    // Placeholders are replaced textually and the search text is URL-encoded, so spaces or &
    // in it stay part of the query value.
    val url = "https://api.themoviedb.org/3/search/stream_type?api_key=tmdb_api_key&query=tmdb_search"
        .replace("tmdb_api_key", tmdbApiKey)
        .replace("tmdb_search", URLEncoder.encode(searchString, "UTF-8"))
        .replace("stream_type", streamType.tmdbName)
    // TmdbSearchCoroutine2 emits the reply into the flow; the work runs on IO through flowOn.
    flow<Response<SearchTmdbModel>> {
        TmdbSearchCoroutine2(this, repository, url).run()
    }
        .flowOn(Dispatchers.IO)
        .catch {
            // Exceptions thrown upstream, such as network failures, end here.
            onTmdbSearchError(it)
        }
        .collect(
            object : FlowCollector<Response<SearchTmdbModel>> {
                override suspend fun emit(value: Response<SearchTmdbModel>) {
                    // A response without a body, including HTTP error statuses, is reported as a
                    // bare Throwable.
                    value.body()?.let {
                        onTmdbSearchSuccess(it)
                    } ?: onTmdbSearchError(Throwable())
                }

            }
        )
}
