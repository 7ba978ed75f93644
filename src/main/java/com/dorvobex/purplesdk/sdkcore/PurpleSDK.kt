package com.dorvobex.purplesdk.sdkcore

import android.content.Context
import app.stream.ConnectionState
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.PSDbRequest
import com.dorvobex.purplesdk.sdkrequest.PSFetchDataRequest
import com.dorvobex.purplesdk.sdkrequest.PSLoginRequest
import com.dorvobex.purplesdk.sdkrequest.PSParseDataRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import sdkutils.PSUrlRequest
import stream.CountlyEvent

/**
 * The SDK's facade: its state, and the requests that the app starts (each in the
 * `onResponse{}.onError{}.execute()` form).
 */
object PurpleSDK : KoinComponent {

    /** The application context, set by init at the app's start. */
    var sdkContext: Context? = null
        private set

    private val psData: ConnectionState
        get() = get()

    val countly: CountlyEvent
        get() = get()

    /** The saved connection in use, or null when none has been saved yet. */
    val connection: ConnectionInfoModel?
        get() = psData.connectionInfoModel.takeIf { it.uid != 0L }

    /** The app config, as the last getConfigFromAPI stored it. */
    val config: ConfigModel?
        get() = psData.appConfig

    val macAddress: String
        get() = psData.macAddress()

    /** The database requests (the builders of each kind of content), the SDK module's single. */
    val db: PSDbRequest
        get() = get()

    fun init(context: Context) {
        sdkContext = context.applicationContext ?: context
    }

    /** Fetches the app config (ConfigModel) and keeps it, with the endpoints of the logins. */
    fun getConfigFromAPI(url: String) = PSLoginRequest.ConfigBuilder(url)

    /** Logs in again with the current connection: 1, or errors 1, 2 and 4 (account not Active). */
    fun authLogin() = PSLoginRequest.AuthLoginBuilder()

    /** Makes the saved connection with this id the current one and logs in with it (error 14: none). */
    fun switchProfile(id: Long) = PSLoginRequest.SwitchProfileBuilder(id)

    /** Saves the playlists of a device-by-key answer: 1, or error 8 (none) or 15 (device expired or inactive). */
    fun parseFusionPlaylist(json: String) = PSParseDataRequest.ParseDataBuilder(json, 1)

    /** Downloads the categories and streams of a type (or the EPG) for the current connection: 3 when stored. */
    fun fetchData(streamType: PSStreamType) = PSFetchDataRequest().FetchRequestBuilder().fetchData(streamType)

    fun fetchEpg() = fetchData(PSStreamType.EPG)

    fun getVodDetails(streamId: String) = PSFetchDataRequest().FetchRequestBuilder().getDetails(PSStreamType.VOD, streamId)

    fun getSeriesDetails(seriesId: String) = PSFetchDataRequest().FetchRequestBuilder().getDetails(PSStreamType.SERIES, seriesId)

    /** The archived programmes of a channel, by day. */
    fun getCatchup(streamId: String) = PSFetchDataRequest().FetchRequestBuilder().getDetails(PSStreamType.CATCHUP, streamId)

    fun getVodTMDBDetails(tmdbApiKey: String, tmdbId: String, title: String) =
        PSFetchDataRequest().FetchRequestBuilder().getTmdb(PSStreamType.VOD, tmdbApiKey, tmdbId, title)

    fun getLiveTvUrl(streamId: String?, extension: String): String? =
        streamId?.let { PSUrlRequest().buildStreamUrl(PSStreamType.LIVE, it, extension) }

    fun getMovieUrl(streamId: String?, extension: String?): String? =
        streamId?.let { PSUrlRequest().buildStreamUrl(PSStreamType.VOD, it, extension.orEmpty()) }

    fun getSeriesEpisodeUrl(episodeId: String?, extension: String?): String? =
        episodeId?.let { PSUrlRequest().buildStreamUrl(PSStreamType.SERIES, it, extension.orEmpty()) }

    fun getCatchupUrl(show: CatchupShowModel, xtream: Boolean): String? = PSUrlRequest().getCatchupUrl(show, xtream)
}

 /**
  * Runs the block on the main dispatcher and suspends the caller until the block and its child
  * coroutines finish.
  */
 suspend fun launchOnMain(c:suspend CoroutineScope.()->Unit){

    withContext(Dispatchers.Main){
        c()
    }
}
