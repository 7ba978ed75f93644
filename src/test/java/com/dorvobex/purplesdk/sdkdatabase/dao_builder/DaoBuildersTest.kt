/*
 * Checks the query and update builders that PurpleSDK.db returns, using the PSDatabase that Koin
 * provides. setUp saves two connections, makes the first one current through ConnectionState, and
 * fills in movies, series and channels. One movie is saved on the other connection, so every count
 * and list can show that only the current connection's rows come back. Each builder call hands its
 * result to a callback. The answer helper runs the main looper until that callback fires and
 * checks that it fired on the main thread. The seeded num, added and last_modified values are
 * chosen so that each sort option gives a different order.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import android.os.Looper
import app.stream.ConnectionState
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.valnonix.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The builders that PurpleSDK.db hands the view models, on the app's own database and connection. */
@RunWith(RobolectricTestRunner::class)
class DaoBuildersTest {
    /**
     * Resolved from Koin's global context when the test object is built, so the application must
     * have started Koin by then; tearDown's stopKoin lets the next test's application start it
     * again.
     */
    private val db: PSDatabase = GlobalContext.get().get()
    /**
     * Uid of the second connection; rows saved under it must never appear, since the builders read
     * the connection held by ConnectionState.
     */
    private var otherUid = 0L

    @Before fun setUp() = runBlocking {
        val dao = db.connectionInfoDao()
        val uid = dao.insertAndGetId(ConnectionInfoModel(playlistName = "Home", domainUrl = "http://tv.example", username = "u", password = "p"))
        otherUid = dao.insertAndGetId(ConnectionInfoModel(playlistName = "Other", domainUrl = "http://tv.example", username = "o", password = "p"))
        // Reading the row back gives the model its generated uid; this must be set before any
        // builder call, because the builders filter by the current connection.
        GlobalContext.get().get<ConnectionState>().connectionInfoModel = dao.getByUid(uid)!!
        // The values give distinct orders: by added, Carpool 2003, Barn 2002, Arrow 2001; by num,
        // Carpool 1, Barn 2, Arrow 3. The fourth row, also named Arrow, belongs to otherUid.
        db.vodDao().insertVods(arrayListOf(vod(uid, "1", "Arrow", 3, "2001"), vod(uid, "2", "Carpool", 1, "2003"),
            vod(uid, "3", "Barn", 2, "2002", category = "2"), vod(otherUid, "9", "Arrow", 1, "2009")))
        db.seriesDao().insertSeries(arrayListOf(series(uid, "11", "Narcos", 2, "1"), series(uid, "12", "Dark", 1, "1"),
            series(uid, "13", "Fargo", 3, "2")))
        db.liveChannelDao().insertChannels(arrayListOf(channel(uid, "21", "News", "1", "5"), channel(uid, "22", "Sport", "1", "6"),
            channel(uid, "23", "Movies", "0", "7", category = "2")))
    }

    @After fun tearDown() {
        db.close()
        stopKoin()
    }

    private fun vod(conn: Long, id: String, name: String, num: Long, added: String, category: String = "1") =
        VodModel(connectionId = conn, num = num, category_id = category, category_name = "Films $category",
            stream_id = id, name = name, added = added, year = added)

    private fun series(conn: Long, id: String, name: String, num: Long, category: String) =
        SeriesModel(connectionId = conn, num = num, category_id = category, category_name = "Shows $category",
            series_id = id, name = name, last_modified = id)

    /**
     * Positional constructor: the id is passed both as a number and as the string id. Archive "1"
     * marks News and Sport as the channels the catch-up filter keeps, and Movies has "0".
     */
    private fun channel(conn: Long, id: String, name: String, archive: String, added: String, category: String = "1") =
        LiveChannelModel(0, conn, id.toLong(), 0, 0, null, category, "TV $category", name, "live", id, null, null, null,
            added, null, null, archive, null, null, false, false, false, false, false, false, false, null, null)

    /** Starts a builder call and runs the main looper until its callback has answered, on the main thread. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        // Slot 0 holds the result and slot 1 whether the callback ran on the main thread. Slot 1
        // marks completion because a result may itself be null, as getHistoryByStreamId("9") is.
        val box = arrayOfNulls<Any?>(2)
        call { box[0] = it; box[1] = Looper.getMainLooper().isCurrentThread }
        // runUntil pumps the main looper, so a callback posted there can be delivered while this
        // thread waits.
        assertTrue("no answer", AppHost.runUntil { box[1] != null })
        assertEquals("answered off the main thread", true, box[1])
        return box[0] as T
    }

    /**
     * For callbacks that take no argument: wraps them so answer can wait on them, with Unit as the
     * result.
     */
    private fun done(call: (() -> Unit) -> Unit) = answer<Unit> { cb -> call { cb(Unit) } }

    @Test fun hidingACategoryTakesItOutOfTheListsAndLockingMarksItsItems() {
        // Hiding category 1 in all three tables leaves only category 2 listed: Barn, Fargo and
        // Movies.
        done { PurpleSDK.db.vod().updateHidden("1", true, it) }
        done { PurpleSDK.db.series().updateHidden("1", true, it) }
        done { PurpleSDK.db.liveTv().updateHidden("1", true, it) }

        assertEquals(1L, answer<Long> { PurpleSDK.db.vod().searchAndSortCount(null, true, it) })
        assertEquals(listOf("2"), answer<List<VodModel>?> { PurpleSDK.db.vod().searchAndSortCategory(null, null, true, callback = it) }!!.map { it.category_id })
        assertEquals(listOf("Fargo"), answer<List<SeriesModel>?> { PurpleSDK.db.series().searchAndSortPage(10, 0, null, onDbOperation = it) }!!.map { it.name })
        assertEquals(1L, answer<Long> { PurpleSDK.db.liveTv().searchAndSortCount(null, true, false, it) })
        assertEquals(listOf("Movies"), answer<List<LiveChannelModel>?> { PurpleSDK.db.liveTv().getRecentlyAdded(10, callBack = it) }!!.map { it.name })
        // settings show every category, the hidden one marked, so that it can be shown again
        val settings = answer<List<VodModel>?> { PurpleSDK.db.vod().searchAndSortCategory(callback = it) }!!
        assertEquals(mapOf("1" to true, "2" to false), settings.associate { it.category_id to it.hidden })

        // Parental control marks items rather than removing them: the category 2 item stays
        // listed, with parental_control set.
        done { PurpleSDK.db.vod().updateParentalControl("2", true, it) }
        done { PurpleSDK.db.liveTv().updateParentalControl("2", true, it) }
        assertTrue(answer<List<VodModel>?> { PurpleSDK.db.vod().searchAndSortPage(10, 0, null, onDbOperation = it) }!!.single().parental_control)
        assertTrue(answer<List<LiveChannelModel>?> { PurpleSDK.db.liveTv().searchAndSortByCategoryPage("2", 10, 0, onDbOperation = it) }!!.single().parental_control)
        // Unhiding brings back all three of the current connection's movies; the other
        // connection's Arrow stays out.
        done { PurpleSDK.db.vod().updateHidden("1", false, it) }
        assertEquals(3L, answer<Long> { PurpleSDK.db.vod().searchAndSortCount(null, true, it) })
    }

    @Test fun pagesSearchesSortsAndCountsMoviesSeriesAndChannels() {
        val vod = PurpleSDK.db.vod()
        // the other connection's "Arrow" is not counted
        assertEquals(1L, answer<Long> { vod.searchAndSortCount("rro", true, it) })
        // RECENTLY_ADDED sorts by added, newest first: 2003, 2002, 2001.
        assertEquals(listOf("Carpool", "Barn", "Arrow"),
            answer<List<VodModel>?> { vod.searchAndSortPage(10, 0, "", PSSortOption.RECENTLY_ADDED, true, onDbOperation = it) }!!.map { it.name })
        assertEquals(listOf("Arrow"), answer<List<VodModel>?> { vod.searchAndSortPage(1, 0, "", PSSortOption.ZtoA, isAlphaSort = true, onDbOperation = it) }!!.map { it.name })
        // DEFAULT follows num, so Carpool (1) comes before Arrow (3); Barn is in category 2 and is
        // not listed.
        assertEquals(listOf("Carpool", "Arrow"),
            answer<List<VodModel>?> { vod.searchAndSortByCategoryPage("1", 10, 0, null, PSSortOption.DEFAULT, true, it) }!!.map { it.name })
        assertEquals(1L, answer<Long> { vod.searchAndSortByCategoryCount("1", "pool", true, it) })

        val series = PurpleSDK.db.series()
        assertEquals(1L, answer<Long> { series.searchAndSortCount("arc", true, it) })
        // isAlphaSort orders by name, A to Z, whatever the num values.
        assertEquals(listOf("Dark", "Fargo", "Narcos"), answer<List<SeriesModel>?> { series.searchAndSortPage(10, 0, null, isAlphaSort = true, onDbOperation = it) }!!.map { it.name })
        // The default order is by num (Dark 1, Narcos 2, Fargo 3), so a page of one at offset 1
        // holds Narcos.
        assertEquals(listOf("Narcos"), answer<List<SeriesModel>?> { series.searchAndSortPage(1, 1, null, onDbOperation = it) }!!.map { it.name })
        // last_modified was seeded with the id, so newest first gives Fargo (13), then Dark (12),
        // and the limit of 2 drops Narcos.
        assertEquals(listOf("Fargo", "Dark"), answer<List<SeriesModel>?> { series.getRecentlyAdded(2, true, it) }!!.map { it.name })

        val live = PurpleSDK.db.liveTv()
        // filterEnabled keeps the catch-up channels
        assertEquals(2L, answer<Long> { live.searchAndSortCount(null, true, true, it) })
        // Among the catch-up channels, ZtoA puts Sport before News.
        assertEquals(listOf("Sport", "News"),
            answer<List<LiveChannelModel>?> { live.searchAndSortPage(10, 0, sortOption = PSSortOption.ZtoA, filterEnabled = true, onDbOperation = it) }!!.map { it.name })
        // With filterEnabled false, every channel comes back, Movies included: 3.
        assertEquals(3, answer<List<LiveChannelModel>?> { live.searchAndSort(null, null, true, false, 0, it) }!!.size)
        // The search ignores case here: "spo" finds Sport in category 1.
        assertEquals(1L, answer<Long> { live.searchAndSortByCategoryCount("1", "spo", null, true, false, it) })
    }

    @Test fun historyProgressOrdersContinueWatchingAndResumes() {
        // The current connection's uid, set in setUp; history rows are stored per connection, like
        // the catalogue.
        val uid = GlobalContext.get().get<ConnectionState>().connectionInfoModel.uid
        runBlocking {
            val dao = db.historyDao()
            dao.insertHistory(HistoryModel(connectionId = uid, stream_type = PSStreamType.VOD, stream_id = "1", last_watch_at = "1000", current_length = "10"))
            dao.insertHistory(HistoryModel(connectionId = uid, stream_type = PSStreamType.VOD, stream_id = "2", last_watch_at = "2000", current_length = "20"))
            dao.insertHistory(HistoryModel(connectionId = uid, stream_type = PSStreamType.SERIES, series_id = "11", stream_id = "e1", last_watch_at = "1500"))
            // Stream 9 belongs to otherUid, so looking it up below must return null.
            dao.insertHistory(HistoryModel(connectionId = otherUid, stream_type = PSStreamType.VOD, stream_id = "9", last_watch_at = "9000"))
            val first = dao.getStreamHistory(uid, "1")!!
            // Stream 1 was watched earlier than stream 2 (1000 against 2000). The list below
            // expects it first after this update, with its current_length reading 55.
            dao.updateProgress(first.uid, "55", "3000", "1")
        }
        val history = PurpleSDK.db.history()
        val movies = answer<List<HistoryModel>?> { history.getLastPlayedList(PSStreamType.VOD, 20, it) }!!
        assertEquals(listOf("1", "2"), movies.map { it.stream_id })
        assertEquals("55", movies[0].current_length)
        assertEquals("55", answer<HistoryModel?> { history.getHistoryByStreamId("1", it) }!!.current_length)
        // Series history is found by series_id and returns the episode's row, e1.
        assertEquals("e1", answer<HistoryModel?> { history.getHistoryBySeriesId("11", it) }!!.stream_id)
        assertEquals(null, answer<HistoryModel?> { history.getHistoryByStreamId("9", it) })
    }
}
