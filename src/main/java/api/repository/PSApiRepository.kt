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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import login.LoginRequests
import okhttp3.RequestBody

internal class PSApiRepository(
    val psApiInterface: ApiService,
    val psData: ConnectionState
) {

    /**
     * SupervisorJob keeps one failed request from cancelling the other launches that share this
     * scope.
     */
    private val repositoryScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun fetchSdkConfig(dnsResult: DnsResult, isAlreadyRetried: Boolean,callback: SdkCallback) {
        PurpleGetApiCoroutine(this, dnsResult.url)
            .flowOn(Dispatchers.IO)
            .catch { throwable ->
                LoginResultHandler(isAlreadyRetried, callback, throwable)
            }
            .collect(
                DnsGetCollector(this, callback, dnsResult,isAlreadyRetried)
            )
    }

    /**
     * Suspends until the flow completes, and upstream errors go to FetchResultHandler instead of
     * being thrown.
     */
    suspend fun fetchBaseConfig(callback: SdkCallback,url:String) {
        PurpleGetApiCoroutine(this, url)
            .flowOn(Dispatchers.IO)
            .catch { FetchResultHandler(callback, it) }
            .collect(FetchCollector(callback))
    }

    fun login(psConfig: LoginRequest, callback: SdkCallback) {
        val loginType=psConfig.loginType
        val baseUrl=psConfig.baseUrl
        val userName=psConfig.userName
        val pwd=psConfig.pwd
        // Every credential is required; if any is null the callback gets an error and nothing is
        // sent.
        if (loginType==null || baseUrl==null || userName==null || pwd==null){
            callback.onSdkError(
                IllegalStateException("Do not forget to pass required credential")
            )
            return
        }
        // Only ONESTREAM logins use the coroutine login path; every other login type is posted as
        // a form request.
        if (loginType== PSLoginType.ONESTREAM)
            repositoryScope.launch {
                LoginLaunchCoroutine(
                    this@PSApiRepository,
                    baseUrl,
                    userName,
                    pwd,
                    callback
                )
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
     * IO scope.
     */
    fun postRequest(postUrl: String, postBody: RequestBody, apiPath: String?, callback: SdkCallback) {
        repositoryScope.launch { CommonPostLambda(this@PSApiRepository,postUrl, postBody, apiPath, callback) }
    }

    fun fetchUrl(callback: SdkCallback,url:String) {
        repositoryScope.launch { FetchUrlCoroutine(callback,this@PSApiRepository,url) }
    }

    fun getRequest(callback: SdkCallback, getUrl:String) {
        repositoryScope.launch { CommonGetCoroutine(callback,this@PSApiRepository,getUrl) }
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
        if (loginType == null || url == null || streamType == null || username == null || password == null) {
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            return
        }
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
        if (loginType == null || url == null || streamType == null || username == null || password == null || streamId == null) {
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
            return
        }
        CallDescriptionApiLambda(callback, this, request)(loginType, url, streamType, username, password, streamId)
    }

    fun hTmdb(request: LoginRequest, onSuccess: (TmdbModel) -> Unit, onError: (Throwable) -> Unit) {
        val apiKey = request.tmdbApiKey
        val tmdbId = request.tmdbId
        val streamType = request.streamType
        if (apiKey == null || tmdbId == null || streamType == null) {
            onError(IllegalStateException("Do not forget to pass required credential"))
            return
        }
        scope.launch { TmdbApiCoroutine(apiKey, tmdbId, streamType, this@PSApiRepository, onError, onSuccess).run() }
    }

    fun hTmdbSearch(request: LoginRequest, onSuccess: (SearchTmdbModel) -> Unit, onError: (Throwable) -> Unit) {
        val apiKey = request.tmdbApiKey
        val searchText = request.tmdbTitle
        val streamType = request.streamType
        if (apiKey == null || searchText == null || streamType == null) {
            onError(IllegalStateException("Do not forget to pass required credential"))
            return
        }
        repositoryScope.launch { tmdbSearch(apiKey, searchText, streamType, this@PSApiRepository, onError, onSuccess) }
    }

}
