/*
 * Sets up a logged-in Xtream connection and its catalogue rows straight in the database, so a test
 * can start screens without the network login. db and uid are read from Koin's global context on
 * every access, so they follow whatever context and connection are current. login must therefore
 * run before movie, series or channel build rows, because those read uid from the connection that
 * login sets. favourites reads back through the SDK's callback and keeps the looper running with
 * AppHost.runUntil until that callback has answered.
 */
package com.valnonix

import app.stream.ConnectionState
import app.util.AppData
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import io.reactivex.rxjava3.subjects.BehaviorSubject
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext

/**
 * A user of the stand-in server as the Xtream login and the data fetch leave one: the connection in use, and the
 * stand-in catalogue's rows (movie 201, series 301, channels 101, 102 and 104, the EPG of 101) in the database.
 */
object Viewer {
    /**
     * A getter, not a stored value: the database is resolved from the current Koin context each
     * time, so it follows a context restarted between tests.
     */
    val db: PSDatabase get() = GlobalContext.get().get()

    /**
     * Read from ConnectionState on each access, so a model built before login carries whatever
     * connection was current then.
     */
    private val uid get() = GlobalContext.get().get<ConnectionState>().connectionInfoModel.uid

    val movie get() = VodModel(connectionId = uid, num = 1, category_id = "11", category_name = "Action", stream_id = "201", name = "Northern Run",
        container_extension = "mp4", tmdb_id = "900201")
    val series get() = SeriesModel(connectionId = uid, num = 1, category_id = "21", category_name = "Crime", series_id = "301", name = "Harbour Precinct",
        youtube_trailer = "stand-in-301", tmdb_id = "910301")

    /**
     * id fills both a numeric field (through toLong) and a string field, so a non-numeric id
     * throws NumberFormatException.
     */
    fun channel(id: String, name: String, category: String, epg: String) = LiveChannelModel(0, uid, id.toLong(), 0, 0, null,
        category, "Live $category", name, "live", id, null, epg, null, "1", null, null, "0", null, null,
        false, false, false, false, false, false, false, null, null)

    /** Also clears the favourite changes that an earlier test's screens announced (AppData lives on between tests). */
    fun login(): ConnectionInfoModel = runBlocking {
        AppData.holder.getInstance().favouriteSubject = BehaviorSubject.create()
        val dao = db.connectionInfoDao()
        // insertAndGetId returns the new row's id, and getByUid reads the stored row back with
        // that id.
        val uid = dao.insertAndGetId(ConnectionInfoModel(playlistName = "Stand-in", domainUrl = AppHost.serverUrl(),
            username = "demo", password = "demo123", loginType = PSLoginType.XSTREAM))
        val connection = dao.getByUid(uid)!!
        // Set before the inserts below, because movie, series and channel take their connectionId
        // from this state.
        GlobalContext.get().get<ConnectionState>().connectionInfoModel = connection
        db.vodDao().insertVods(arrayListOf(movie))
        db.seriesDao().insertSeries(arrayListOf(series))
        db.liveChannelDao().insertChannels(arrayListOf(channel("101", "Harbour News", "1", "harbour.news"),
            channel("102", "City Desk", "1", "city.desk"), channel("104", "Goal Line", "2", "goal.line")))
        val hour = 3_600_000L
        // Integer division truncates to a whole hour: 10:37:12 gives 10:00:00, so the first
        // programme runs 10:00 to 11:00 and covers the present, and the second runs 11:00 to
        // 12:00.
        val now = System.currentTimeMillis() / hour * hour
        db.epgDescriptionDao().insertEpgDescriptions(listOf(
            EPGModelDescription(connectionId = uid, epg_channel_id = "harbour.news", start_time = now, end_time = now + hour, programme_title = "World Report"),
            EPGModelDescription(connectionId = uid, epg_channel_id = "harbour.news", start_time = now + hour, end_time = now + 2 * hour, programme_title = "Business Hour")))
        connection
    }

    /** The favourites that the Favourites screen lists. */
    fun favourites(): List<BaseModel> {
        // The SDK answers through a callback. The result of runUntil is ignored, and list!! relies
        // on the callback having fired by then.
        var list: List<BaseModel>? = null
        PurpleSDK.db.favorite().getAllFavouriteData(true) { list = it }
        AppHost.runUntil { list != null }
        return list!!
    }
}
