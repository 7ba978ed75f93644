/*
 * Executes a raw GET synchronously and emits its Response to the collector with the body still
 * unread.
 */
package api.repository

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal suspend fun FlowCollector<Response<ResponseBody?>>.purpleGetApiCoroutine(
    repository: PSApiRepository,
    url: String
) {
    emit(repository.apiInterface.fetchRaw(url).execute())
}
