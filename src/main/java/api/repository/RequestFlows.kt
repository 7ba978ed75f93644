/*
 * Turns Retrofit calls on repository.apiInterface into cold flows or direct responses and maps
 * their results onto SdkCallback. A flow sends its request only when it is collected, and again on
 * each collection. FetchCollector consumes a response body, and the two result handlers route
 * failures.
 */
package api.repository

import app.json.JsonFieldReader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/** One GET of the url, as a flow of its response; execute() blocks, so it is collected on IO. */
internal fun rawGetFlow(repository: PSApiRepository, url: String): Flow<Response<ResponseBody?>> =
    flow { purpleGetApiCoroutine(repository, url) }

/** One POST of the body to the url, as a flow of its response. */
internal fun commonPostFlow(repository: PSApiRepository, url: String, body: RequestBody): Flow<Response<ResponseBody?>> =
    flow { emit(repository.apiInterface.postBody(url, body).execute()) }

/** A DNS entry's request: its form posted to its URL, or a GET when it has no form. */
internal fun dnsRequest(repository: PSApiRepository, url: String, body: RequestBody?): Response<ResponseBody?> =
    if (body != null) repository.apiInterface.postBody(url, body).execute()
    else repository.apiInterface.fetchRaw(url).execute()

/** Hands the body text of a GET to onSdkResponse; a missing or blank body is an error. */
internal fun FetchCollector(callback: SdkCallback) = FlowCollector<Response<ResponseBody?>> { response ->
    val text = response.body()?.use { JsonFieldReader.readBody(it, response.headers()) }
    // use closes the body after it is read; a null body and a null result from
    // JsonFieldReader.readBody both go to onSdkError.
    if (text != null) callback.onSdkResponse(text) else callback.onSdkError(Throwable("Null response from API"))
}

/**
 * Reports every failure it is given, with no condition.
 */
internal fun FetchResultHandler(callback: SdkCallback, t: Throwable) = callback.onSdkError(t)

/** A failed DNS GET is reported only when it was the last chance. */
internal fun LoginResultHandler(isLastElement: Boolean, callback: SdkCallback, t: Throwable) {
    // When isLastElement is false nothing is reported, so a caller that never passes true produces
    // no callback for its failures.
    if (isLastElement) callback.onSdkError(t)
}
