package com.valnonix

import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.stream.ConnectionState
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

/** A saved connection with part of the stand-in's catalogue in the app's database, as a data fetch leaves it. */
object Catalogue {
    fun insert() = runBlocking {
        val db: PSDatabase = GlobalContext.get().get()
        val uid = db.connectionInfoDao().insertAndGetId(
            ConnectionInfoModel(playlistName = "Home", domainUrl = AppHost.serverUrl(), username = "demo", password = "demo123")
        )
        GlobalContext.get().get<ConnectionState>().connectionInfoModel = db.connectionInfoDao().getByUid(uid)!!
        db.liveChannelDao().insertChannels(arrayListOf(
            channel(uid, 101, "Harbour News", "1", "News"), channel(uid, 103, "Sport One", "2", "Sports")))
        db.vodDao().insertVods(arrayListOf(
            VodModel(connectionId = uid, num = 1, category_id = "11", category_name = "Action", stream_id = "201", name = "Northern Run", added = "3", container_extension = "mp4"),
            VodModel(connectionId = uid, num = 2, category_id = "11", category_name = "Action", stream_id = "202", name = "Last Train East", added = "2", container_extension = "mp4"),
            VodModel(connectionId = uid, num = 3, category_id = "12", category_name = "Drama", stream_id = "203", name = "Quiet Harbour", added = "1", container_extension = "mp4")))
        db.seriesDao().insertSeries(arrayListOf(
            SeriesModel(connectionId = uid, num = 1, category_id = "21", category_name = "Crime", series_id = "301", name = "Harbour Precinct", plot = "Detectives of a small port town work the night shift.", last_modified = "2"),
            SeriesModel(connectionId = uid, num = 2, category_id = "22", category_name = "Science Fiction", series_id = "302", name = "Orbit Station", last_modified = "1")))
    }

    private fun channel(conn: Long, id: Long, name: String, category: String, categoryName: String) = LiveChannelModel().apply {
        connectionId = conn; num = id; stream_id = id.toString(); this.name = name; category_id = category; category_name = categoryName; stream_type = "live"; tv_archive = "0"
    }

    /** Shows the fragment in an app screen, as the dashboard puts its screens in place. */
    fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
