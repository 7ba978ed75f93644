/*
 * Fetches TMDB details for one title and hands the parsed model to onSuccess, or a failure to
 * onError. The URL is built by text replacement. purpleCallTmdbApi makes the call on
 * Dispatchers.IO, and any exception it throws goes to onError.
 */
package api.repository

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

internal class TmdbApiCoroutine(
    private val apiKey: String,
    private val tmdbId: String,
    private val streamType: PSStreamType,
    private val repository: PSApiRepository,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (TmdbModel) -> Unit,
) {

    suspend fun run() {
        // Fills the placeholders of the TMDB endpoint template
        val endPointUrl = "https://api.themoviedb.org/3/stream_type/tmdb_id?api_key=tmdb_api_key&append_to_response=videos,images,credits"
            .replace("tmdb_api_key", apiKey)
            .replace("tmdb_id", tmdbId)
            .replace("stream_type", streamType.tmdbName)

        val purpleRequest = flow<Response<TmdbModel>> {
            purpleCallTmdbApi(repository, endPointUrl)
        }

        val purpleResponse = purpleRequest
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                onError.invoke(throwable)
            }

        purpleResponse.collect { retrofitResponse ->
            val tmdbModel: TmdbModel? = retrofitResponse.body()

            // Retrofit returns a null body for unsuccessful responses, and that case reaches
            // onError as a bare Throwable with no message.
            tmdbModel?.let {
                onSuccess.invoke(it)
            } ?: onError.invoke(Throwable())
        }
    }
}
