/*
 * Turns one configured data request into calls for the current connection and reports the results
 * through listeners. A caller sets up a FetchRequestBuilder with listeners and one request kind,
 * then calls execute(), which copies the builder's state into a LoginRequest and runs init() on
 * it. init() fills in credentials and the domain from the injected ConnectionState. It then routes
 * by request type, stream type and playlist type to one of several actions: an EPG download, an
 * M3U or Xtream-style fetch through PSApiRepository, a description lookup, or a TMDB call. The
 * listener fields live on the outer instance, so every builder from that instance shares and
 * overwrites them. Parsing runs on the injected parsers' scopes, and cancelPendingOperations
 * cancels the EPG parser's and the repository's scopes.
 */
package com.dorvobex.purplesdk.sdkrequest

import app.auth.AuthParser
import app.auth.EpgSyncListener
import app.auth.PSEpgDownloaderParser
import app.auth.parseLiveTv
import app.stream.ConnectionState
import app.stream.LoginRequest
import api.repository.DnsResult
import api.repository.PSApiRepository
import api.repository.SdkCallback
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo
import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel
import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import parser.MediaInfoParser
import app.device.StringUtils
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * A Koin component whose repository, parser and connection state are resolved lazily on first use,
 * so a Koin context must be started before any request runs.
 */
class PSFetchDataRequest : KoinComponent {
    private val TAG: String = "PSFetchDataRequest"

    private val psApiRepository: PSApiRepository by inject()
    internal val psAuthData: AuthParser by inject()
    private val psData: ConnectionState by inject()

    /**
     * The success listener receives 3 on every success path shown here, for EPG sync, M3U parses
     * and Xtream parses alike.
     */
    var hSuccessListener: ((Int) -> Unit)? = null
    /**
     * Error codes passed here are 0 when a description response is not a string, 1 for network,
     * parse or JSON failures, 6 for missing credentials, an unsupported stream type or an absent
     * description result, and 9 for a failed EPG sync.
     */
    var hErrorListener: ((PSError) -> Unit)? = null
    /**
     * This listener is invoked only by a GET_DESCRIPTION request whose stream type is CATCHUP.
     */
    private var hCatchupListener: ((catchupResponse: HashMap<String, ArrayList<CatchupShowModel>>) -> Unit)? = null
    /**
     * If this listener is null when a description model is ready, the error listener gets code 6
     * instead.
     */
    private var hDescriptionListener: ((mediaInfoModel: MediaInfoModel) -> Unit)? = null

    // TMDB
    private var hTmdbListener: ((tmdbModel: TmdbModel) -> Unit)? = null
    private var hTmdbSearchListener: ((searchTmdbModel: SearchTmdbModel) -> Unit)? = null

    /**
     * The EPG parser is resolved from Koin on the first EPG fetch and then reused, and
     * cancelPendingOperations reads it to cancel its scope.
     */
    private var epg: PSEpgDownloaderParser? = null

    /**
     * Each request setter overwrites hPsRequestType, so only the last of fetchData, getDetails,
     * getTmdb and searchTmdb to be called takes effect. The listener setters write the outer
     * class's fields rather than the builder's own.
     */
    inner class FetchRequestBuilder : PSFetchDataRequestBuilder {
        private var hPsRequestType: PSRequestType? = null
        private var hPsStreamType: PSStreamType? = null
        private var hStreamId: String? = null

        private var hTmdbApiKey: String? = null
        private var hTmdbId: String? = null
        private var hTmdbTitle: String? = null

        /**
         * Fields that were never set reach the LoginRequest as null. With no request type, init()
         * only loads the credentials and then matches the empty else branch.
         */
        fun execute() {
            val config = LoginRequest(0)

            config.psRequestType = hPsRequestType
            config.streamType = hPsStreamType
            config.streamId = hStreamId
            config.tmdbApiKey = hTmdbApiKey
            config.tmdbId = hTmdbId
            config.tmdbTitle = hTmdbTitle

            // This must run after every field is copied, because init() branches on psRequestType
            // and streamType and passes the whole LoginRequest to the repository.
            config.init()
        }

        override infix fun onResponse(listener: (Int) -> Unit): FetchRequestBuilder {
            hSuccessListener = listener
            return this
        }

        override infix fun onError(listener: (PSError) -> Unit): FetchRequestBuilder {
            hErrorListener = listener
            return this
        }

        infix fun onCatchupResponse(listener: (catchupResponse: HashMap<String, ArrayList<CatchupShowModel>>) -> Unit): FetchRequestBuilder {
            hCatchupListener = listener
            return this
        }

        infix fun onDescriptionResponse(listener: (mediaInfoModel: MediaInfoModel) -> Unit): FetchRequestBuilder {
            hDescriptionListener = listener
            return this
        }

        infix fun fetchData(psStreamType: PSStreamType): FetchRequestBuilder {
            hPsRequestType = PSRequestType.FETCH_DATA
            hPsStreamType = psStreamType
            return this
        }

        /**
         * The streamId is used both as the catchup parse key and as the id given to
         * MediaInfoParser and updateReleaseYear.
         */
        fun getDetails(psStreamType: PSStreamType, streamId: String): FetchRequestBuilder {
            hPsRequestType = PSRequestType.GET_DESCRIPTION
            hPsStreamType = psStreamType
            hStreamId = streamId
            return this
        }

        // TMDB
        infix fun onTmdbResponse(listener: (tmdbModel: TmdbModel) -> Unit): PSFetchDataRequest.FetchRequestBuilder {
            hTmdbListener = listener
            return this
        }

        infix fun onTmdbSearchResponse(listener: (searchTmdbModel: SearchTmdbModel) -> Unit): PSFetchDataRequest.FetchRequestBuilder {
            hTmdbSearchListener = listener
            return this
        }

        fun getTmdb(psStreamType: PSStreamType, tmdbApiKey: String, tmdbId: String, tmdbTitle: String): PSFetchDataRequest.FetchRequestBuilder {
            hPsRequestType = PSRequestType.GET_TMDB_INFO
            hPsStreamType = psStreamType
            hTmdbApiKey = tmdbApiKey
            hTmdbId = tmdbId
            hTmdbTitle = tmdbTitle
            return this
        }

        /**
         * The search text is stored in the title slot. Any tmdbId set earlier by getTmdb on the
         * same builder is not cleared and is still copied by execute().
         */
        fun searchTmdb(psStreamType: PSStreamType, tmdbApiKey: String, searchText: String): PSFetchDataRequest.FetchRequestBuilder {
            hPsRequestType = PSRequestType.SEARCH_TMDB
            hPsStreamType = psStreamType
            hTmdbApiKey = tmdbApiKey
            hTmdbTitle = searchText
            return this
        }
    }

    /**
     * Connection fields are read fresh from ConnectionState on each call, so a login change takes
     * effect on the next execute().
     */
    private fun LoginRequest.init() {
        loginType = psData.connectionInfoModel.loginType
        when {
            loginType == PSLoginType.CODELOGIN -> {
                // For code login, the stored codeLoginData is JSON that Gson maps to
                // ModelServerInfo, and the domain is chosen per stream type from its serverInfo.
                val serverResponse = psData.connectionInfoModel.codeLoginData
                val modelInfo: ModelServerInfo = Gson().fromJson(serverResponse, ModelServerInfo::class.java)
                val serverInfo: ServerInfo = modelInfo.serverInfo
                domainUrl = getCodeLoginConfiguration(streamType, serverInfo)
            }

            else -> {
                domainUrl = psData.connectionInfoModel.domainUrl
            }
        }

        username = psData.connectionInfoModel.username
        password = psData.connectionInfoModel.password
        playlistName = psData.connectionInfoModel.playlistName
        codeModeToken = psData.connectionInfoModel.codeModeToken
        playlistType = psData.connectionInfoModel.playlistType
        epgUrl = psData.connectionInfoModel.epgUrl

        when (psRequestType) {
            PSRequestType.FETCH_DATA -> {
                // EPG is handled first and returns before any playlist-type check. Its sync runs
                // on the EPG parser's own scope.
                if (streamType == PSStreamType.EPG) {
                    if (epg == null) epg = get()
                    epg?.let {
                        it.scope.launch {
                            it.startEpgService(object : EpgSyncListener {
                                // 3 signals a completed EPG sync
                                override fun onComplete(epgId: Int) {
                                    // Any other id reports code 9 with no throwable attached.
                                    if (epgId == 3) hSuccessListener?.invoke(3) else hErrorListener?.let { notifyError(null, 9, it) }
                                }
                            })
                        }
                    }
                    return
                }
                // Any M3U-typed stream is fetched from the domain URL and parsed with
                // parseAuthStream, the same parser the generic path uses for LIVE.
                if (streamType == PSStreamType.M3U) {
                    val domain = domainUrl
                    if (domain == null) {
                        hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                        return
                    }
                    psApiRepository.fetchUrl(object : SdkCallback {
                        override fun onSdkResponseInInputStream(inputStream: InputStream) {
                            psAuthData.scope.launch { psAuthData.parseAuthStream(inputStream) { hSuccessListener?.invoke(3) } }
                        }

                        override fun onSdkError(throwable: Throwable) {
                            hErrorListener?.let { notifyError(throwable, 1, it) }
                        }

                        override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsResult) {}

                        override fun onSdkVpnResponse(vpnModels: VpnModel) {}

                        override fun onSdkResponse(response: Any?) {}

                        override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) {}

                        override fun onSdkToken(token: String) {}
                    }, domain)
                    return
                }
                // Xtream and OneStream playlists go through hXtreamCodes, which receives this
                // LoginRequest and reports categories and the stream list separately through the
                // callback below.
                if (playlistType == PSPlaylistType.XSTREAM ||
                    playlistType == PSPlaylistType.ONESTREAM
                ) {
                    // This variable is captured by the callback and replaced in onSdkCategory.
                    // Whatever list it holds when onSdkResponse runs is handed to the parser, so a
                    // response arriving before its categories parses against an empty list.
                    var categoryList: ArrayList<CategoryModel> = arrayListOf()

                    val responseHandler = object : SdkCallback {
                        override fun onSdkResponse(response: Any?) {
                            val jsonArray = response as? String
                            val psLoginType = loginType
                            val psStreamType = streamType
                            // A non-string response, a missing login type or a missing stream type
                            // is reported as code 6.
                            if (jsonArray == null || psLoginType == null || psStreamType == null) {
                                hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                                return
                            }
                            // Each parse reports success with 3, like the M3U parses below, and a
                            // failure with code 1.
                            val onParsed: (Throwable?) -> Unit = { error ->
                                if (error == null) hSuccessListener?.invoke(3) else hErrorListener?.let { notifyError(error, 1, it) }
                            }
                            // Stream types other than LIVE, VOD and SERIES report code 6 without
                            // parsing.
                            when (psStreamType) {
                                PSStreamType.LIVE -> psAuthData.scope.launch {
                                    psAuthData.parseLiveTv(psLoginType, jsonArray, categoryList, onParsed)
                                }

                                PSStreamType.VOD -> psAuthData.scope.launch {
                                    psAuthData.parseVod(psLoginType, categoryList, jsonArray, onParsed)
                                }

                                PSStreamType.SERIES -> psAuthData.scope.launch {
                                    psAuthData.parseSeries(psLoginType, categoryList, jsonArray, onParsed)
                                }

                                else -> hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                            }
                        }

                        override fun onSdkError(throwable: Throwable) {
                            hErrorListener?.let { notifyError(throwable, 1, it) }
                            // The error is reported first. With a known stream type,
                            // updateRefreshData then runs for that type, while a null stream type
                            // stops after the report.
                            val psStreamType = streamType ?: return

                            psAuthData.scope.launch { psAuthData.updateRefreshData(psStreamType) }
                        }

                        override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsResult) {}

                        override fun onSdkVpnResponse(vpnModels: VpnModel) {}

                        // Categories are stored through addCategoryData on the parser's scope and
                        // also kept locally for the later stream parse.
                        override fun onSdkCategory(categories: ArrayList<CategoryModel>) {
                            psAuthData.scope.launch {
                                psAuthData.addCategoryData(streamType, categories)
                            }
                            categoryList = categories
                        }

                        override fun onSdkToken(token: String) {

                        }

                        override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                    }
                    psApiRepository.hXtreamCodes(this, responseHandler)

                    return
                }
                // Every other playlist type downloads the domain URL as a stream and picks the M3U
                // parser that matches the stream type.
                val domain = domainUrl
                if (domain == null) {
                    hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                    return
                }
                psApiRepository.fetchUrl(object : SdkCallback {
                    override fun onSdkResponseInInputStream(inputStream: InputStream) {
                        when (streamType) {
                            PSStreamType.LIVE -> psAuthData.scope.launch { psAuthData.parseAuthStream(inputStream) { hSuccessListener?.invoke(3) } }
                            PSStreamType.VOD -> psAuthData.scope.launch { psAuthData.parseM3uVod(inputStream) { hSuccessListener?.invoke(3) } }
                            PSStreamType.SERIES -> psAuthData.scope.launch { psAuthData.parseSeriesStream(inputStream) { hSuccessListener?.invoke(3) } }

                            else -> hErrorListener?.invoke(PSError(IllegalStateException("Do not forget to pass required credential"), 6))
                        }
                    }

                    override fun onSdkError(throwable: Throwable) {
                        hErrorListener?.let { notifyError(throwable, 1, it) }
                    }

                    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsResult) {}

                    override fun onSdkVpnResponse(vpnModels: VpnModel) {}

                    override fun onSdkResponse(response: Any?) {}

                    override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) {}

                    override fun onSdkToken(token: String) {}
                }, domain)
            }
            PSRequestType.GET_DESCRIPTION -> {
                // hInfo receives this LoginRequest, so the stream type and streamId set by
                // getDetails decide what is fetched.
                psApiRepository.hInfo(this, object : SdkCallback {
                    override fun onSdkResponse(response: Any?) {
                        val res = response as? String
                        if (res == null) {
                            hErrorListener?.let { notifyError(null, 0, it) }
                            return
                        }

                        when (streamType) {
                            PSStreamType.CATCHUP -> {
                                // A null streamId is passed to the catchup parser as an empty
                                // string.
                                val id = streamId ?: ""
                                psAuthData.scope.launch {
                                    psAuthData.parseCatchup(res, id) { info ->
                                        hCatchupListener?.invoke(info)
                                    }
                                }
                            }

                            else -> {
                                // Malformed JSON is reported to the error listener with code 1.
                                val json = try {
                                    JSONObject(res)
                                } catch (e: JSONException) {
                                    hErrorListener?.let { notifyError(e, 1, it) }
                                    return
                                }
                                // A null model from MediaInfoParser is reported as code 6.
                                val model = MediaInfoParser.parse(json, streamType, streamId)
                                if (model != null) {
                                    // The release year is written back through updateReleaseYear
                                    // only when it is non-empty, and this runs asynchronously
                                    // alongside the listener call.
                                    if (!StringUtils.isEmpty(model.release_year)) {
                                        psAuthData.scope.launch {
                                            psAuthData.updateReleaseYear(streamType, streamId, model.release_year)
                                        }
                                    }

                                    // invoke on a non-null listener yields Unit, so the elvis
                                    // branch runs only when hDescriptionListener is null, and then
                                    // code 6 is reported.
                                    hDescriptionListener?.invoke(model) ?: hErrorListener?.let { notifyError(null, 6, it) }
                                } else {
                                    hErrorListener?.let { notifyError(null, 6, it) }
                                }
                            }
                        }
                    }

                    override fun onSdkError(throwable: Throwable) {
                        hErrorListener?.let { notifyError(throwable, 1, it) }
                    }
                    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsResult) {}
                    override fun onSdkVpnResponse(vpnModels: VpnModel) {}
                    override fun onSdkCategory(categoryList: ArrayList<CategoryModel>) {}
                    override fun onSdkToken(token: String) {}
                    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
                })
            }
            PSRequestType.GET_TMDB_INFO -> {
                // The TMDB info listener receives the model, and any error is wrapped with code 1.
                psApiRepository.hTmdb(this, { info -> hTmdbListener?.invoke(info) }) { error ->
                    hErrorListener?.let { notifyError(error, 1, it) }
                }
            }

            PSRequestType.SEARCH_TMDB -> {
                psApiRepository.hTmdbSearch(this, { info -> hTmdbSearchListener?.invoke(info) }) { error ->
                    hErrorListener?.let { notifyError(error, 1, it) }
                }
            }

            else -> {}
        }
    }


    fun cancelPendingOperations() {
        // The EPG scope is cancelled only if an EPG fetch has created the parser. The repository
        // scope is cancelled in every case.
        epg?.scope?.coroutineContext?.cancel(CancellationException("Cancel scope manually when OutOfMemoryException"))
        psApiRepository.scope.coroutineContext.cancel(CancellationException("Cancel scope manually when OutOfMemoryException"))
    }

    /**
     * For example, LIVE with a livetv.type of "Xstream" returns livetv.url, while any other type
     * returns livetv.m3url. Stream types outside LIVE, VOD, SERIES and _247, such as EPG, yield an
     * empty string.
     */
    private fun getCodeLoginConfiguration(streamType: PSStreamType?, serverInfo: ServerInfo): String {
        return when (streamType) {
            PSStreamType.LIVE -> if (serverInfo.livetv.type.isXstreamCodeLogin()) serverInfo.livetv.url else serverInfo.livetv.m3url
            PSStreamType.VOD -> if (serverInfo.movie.type.isXstreamCodeLogin()) serverInfo.movie.url else serverInfo.movie.m3url
            PSStreamType.SERIES -> if (serverInfo.show.type.isXstreamCodeLogin()) serverInfo.show.url else serverInfo.show.m3url
            PSStreamType._247 -> if (serverInfo.jsonMember247.type.isXstreamCodeLogin()) serverInfo.jsonMember247.url else serverInfo.jsonMember247.m3url
            else -> ""
        }
    }

    private fun String.isXstreamCodeLogin(): Boolean {
        // The match is case-insensitive and exact, so "xstream" matches but "XSTREAM2" does not.
        return equals("XSTREAM", true)
    }

    /**
     * The throwable may be null, as it is for the code 0, 6 and 9 reports.
     */
    private fun notifyError(throwable: Throwable?, errorCode: Int, listener: (PSError) -> Unit) {
        listener(PSError(throwable, errorCode))
    }
}
