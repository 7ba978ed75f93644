/*
 * Runs a GET flow for one URL on IO and routes each reply body, or any failure, to a callback.
 */
package api.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal class CodeModeConfigFlow(
    private val repository: PSApiRepository,
    private val url: String,
    private val callback: SdkCallback
) {

    /**
     * Suspends until the flow ends; errors thrown inside collect bypass catch.
     */
    suspend operator fun invoke(){
        rawGetFlow(repository, url)
            .flowOn(Dispatchers.IO)
            .catch { error->
                callback.onSdkError(error)
            }.collect{ reply->
                callback.onSdkResponse(reply.body())
            }
    }
}
