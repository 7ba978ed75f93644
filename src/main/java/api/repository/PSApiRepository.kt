/*
 * Turns SDK requests into network calls made through ApiService and reports the results through
 * callbacks. Login and the fetch methods first check the LoginRequest fields they need, report any
 * null one as an IllegalStateException, and otherwise hand the work, together with this
 * repository, to a helper. Fire-and-forget calls launch on one shared IO scope, while the config
 * fetches suspend their caller and run their flows on IO.
 */
package api.repository

import app.stream.ConnectionState
import app.stream.LoginRequest
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import login.LoginRequests
import okhttp3.RequestBody

class PSApiRepository(
    val apiInterface: ApiService,
    val psData: ConnectionState
) {

    /**
     * Shared by every launch in this class; SupervisorJob keeps one failed request from cancelling
     * the others, and nothing here ever cancels the scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Suspends until the flow completes; upstream failures go to LoginResultHandler and values go
     * to DnsGetCollector, and both receive the isLastElement flag.
     */
    suspend fun fetchSdkConfig(getDns: DnsResult, isLastElement: Boolean, callbackFunction: SdkCallback) {
        flow { purpleGetApiCoroutine(this@PSApiRepository, getDns.url) }
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LoginResultHandler(isLastElement, callbackFunction, throwable)
            }
            .collect(
                DnsGetCollector(this, callbackFunction, getDns, isLastElement)
            )
    }

    /**
     * Same flow shape as fetchSdkConfig but for a plain URL, with FetchResultHandler and
     * FetchCollector given only the callback.
     */
    suspend fun fetchBaseConfig(callback: SdkCallback,url:String) {
        flow { purpleGetApiCoroutine(this@PSApiRepository, url) }
            .flowOn(Dispatchers.IO)
            .catch { FetchResultHandler(callback, it) }
            .collect(FetchCollector(callback))
    }

    companion object {
        /**
         * Only forwards to the instance method, taking the repository as an argument and
         * reordering the arguments.
         */
        suspend fun fetchBaseConfig(callback: SdkCallback, repository: PSApiRepository, url: String) =
            repository.fetchBaseConfig(callback, url)
    }

    fun login(psConfig: LoginRequest, callback: SdkCallback) {
        // Copied to locals so the null check below lets them be used as non-null values.
        val loginType=psConfig.loginType
        val baseUrl=psConfig.domainUrl
        val userName=psConfig.username
        val pwd=psConfig.password
        // If any of the four is null, the callback gets one IllegalStateException and no request
        // is sent.
        if (loginType==null || baseUrl==null || userName==null || pwd==null){
            callback.onSdkError(
                IllegalStateException("Do not forget to pass required credential")
            )
            return
        }
        // ONESTREAM logins run their own coroutine on the shared scope; every other type becomes a
        // POST built by LoginRequests, with loginPath as the GET fallback.
        if (loginType== PSLoginType.ONESTREAM)
            scope.launch {
                LoginLaunchCoroutine(
                    this@PSApiRepository,
                    baseUrl,
                    userName,
                    pwd,
                    callback
                ).run()
            }
        else{
            postRequest(
                LoginRequests.loginUrl(baseUrl),
                LoginRequests.loginBody(userName,pwd),
                LoginRequests.loginPath(baseUrl,userName,pwd),
                callback
            )

        }

    }

    /**
     * This returns at once; the result arrives later through the callback, from a coroutine on the
     * IO scope. apiPath is the GET form of the request, which is tried when the POST gets no
     * answer.
     */
    fun postRequest(postUrl: String, postBody: RequestBody, apiPath: String?, callback: SdkCallback) {
        scope.launch { CommonPostLambda(this@PSApiRepository, postUrl, postBody, apiPath, callback)(this) }
    }

    /** Fetches a text answer that is Base64-encoded four times (a login code's). */
    fun fetchUrl(url: String, callback: SdkCallback) {
        // The two fetchUrl overloads differ only in argument order, (url, callback) here and
        // (callback, url) below, so swapping the arguments silently picks the other behaviour.
        scope.launch { LoginWithCodeCall(callback, this@PSApiRepository, url).run() }
    }

    /** Fetches a file (a playlist or an EPG) and hands it on as a stream. */
    fun fetchUrl(callback: SdkCallback, url: String) {
        scope.launch { FetchUrlCoroutine(callback, this@PSApiRepository, url).run() }
    }

    fun getRequest(callback: SdkCallback, getUrl: String) {
        scope.launch { CommonGetCoroutine(callback, this@PSApiRepository, getUrl).run() }
    }

    // Fetch: lists, details and TMDB for PSFetchDataRequest. A missing field of the request is
    // reported through the callback, as login does.

    /** Categories, then the streams, of the request's stream type. */
    fun hXtreamCodes(request: LoginRequest, callback: SdkCallback) {
        val loginType = request.loginType
        val url = request.domainUrl
        val streamType = request.streamType
        val username = request.username
        val password = request.password
        // The same check as login, plus streamType.
        if (loginType == null || url == null || streamType == null || username == null || password == null) {
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            return
        }
        // Invoked directly on the caller's thread rather than launched here, while the whole
        // request also goes to the lambda.
        CredentialLoginLambda(callback, this, request)(loginType, url, streamType, username, password)
    }

    /** A movie's or series' details, or a channel's catch-up listing. */
    fun hInfo(request: LoginRequest, callback: SdkCallback) {
        val loginType = request.loginType
        val url = request.domainUrl
        val streamType = request.streamType
        val username = request.username
        val password = request.password
        val streamId = request.streamId
        // Adds streamId to the fields that hXtreamCodes requires.
        if (loginType == null || url == null || streamType == null || username == null || password == null || streamId == null) {
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            return
        }
        CallDescriptionApiLambda(callback, this, request)(loginType, url, streamType, username, password, streamId)
    }

    /**
     * TMDB calls take separate success and error lambdas instead of an SdkCallback, and need the
     * API key, the TMDB id and streamType but no login credentials.
     */
    fun hTmdb(request: LoginRequest, onSuccess: (TmdbModel) -> Unit, onError: (Throwable) -> Unit) {
        val apiKey = request.tmdbApiKey
        val tmdbId = request.tmdbId
        val streamType = request.streamType
        if (apiKey == null || tmdbId == null || streamType == null) {
            onError(IllegalStateException("Do not forget to pass required credential"))
            return
        }
        // The helper takes onError before onSuccess, the reverse of this method's parameters.
        scope.launch { TmdbApiCoroutine(apiKey, tmdbId, streamType, this@PSApiRepository, onError, onSuccess).run() }
    }

    /**
     * Search checks tmdbTitle in place of tmdbId; otherwise it checks the same fields as hTmdb.
     */
    fun hTmdbSearch(request: LoginRequest, onSuccess: (SearchTmdbModel) -> Unit, onError: (Throwable) -> Unit) {
        val apiKey = request.tmdbApiKey
        val searchText = request.tmdbTitle
        val streamType = request.streamType
        if (apiKey == null || searchText == null || streamType == null) {
            onError(IllegalStateException("Do not forget to pass required credential"))
            return
        }
        scope.launch { tmdbSearch(apiKey, searchText, streamType, this@PSApiRepository, onError, onSuccess) }
    }

}
