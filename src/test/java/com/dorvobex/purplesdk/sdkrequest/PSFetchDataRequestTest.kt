/*
 * Drives the SDK's fetch requests against a local test server and checks what reaches the database
 * or the listeners. Each test saves an Xtream portal connection and makes it current. It then runs
 * a fetch through run, which blocks until the response or error listener reports a code. Koin is
 * stopped after every test, while the database is resolved when the test instance is built.
 */
package com.dorvobex.purplesdk.sdkrequest

import app.auth.AuthParser
import app.auth.parseLiveTv
import app.prefs.PrefKey
import app.prefs.PrefsHolder
import app.stream.ConnectionState
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.valnonix.AppHost
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The dashboard's EPG download and the catch-up screen's listing, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PSFetchDataRequestTest {
    companion object {
        /**
         * Starts the server once for the class, before any test instance exists.
         */
        @JvmStatic @BeforeClass fun server() {
            AppHost.startServer()
        }
    }

    private val db: PSDatabase = GlobalContext.get().get()

    @After fun tearDown() = stopKoin()

    /** Saves the connection and makes it the current one, as a login does. */
    private fun connect(model: ConnectionInfoModel) = runBlocking {
        // The generated row id is written back into the model before it becomes the current
        // connection.
        model.uid = db.connectionInfoDao().insertAndGetId(model)
        GlobalContext.get().get<ConnectionState>().connectionInfoModel = model
    }

    private fun xtream() = connect(ConnectionInfoModel(playlistName = "Demo", type = PSConnectionType.PORTAL,
        loginType = PSLoginType.XSTREAM, playlistType = PSPlaylistType.XSTREAM,
        domainUrl = AppHost.serverUrl(), username = "demo", password = "demo123"))

    /** Runs a fetch to its end and returns the code it reported (an error's code negated). */
    private fun run(builder: PSFetchDataRequest.FetchRequestBuilder): Int {
        var code: Int? = null
        // Negating error codes keeps them apart from success codes in one Int, so a test can
        // assert -9 for an error whose code is 9.
        builder.onResponse { code = it }.onError { code = -it.errorCode }.execute()
        // Waits, with a limit of 20_000, until either listener has set code. If neither does in
        // time, the assertion fails the test, which also guards the code!! below.
        assertTrue(AppHost.runUntil(20_000) { code != null })
        return code!!
    }

    @Test fun xmltvKeepsYesterdayTodayAndTomorrow() {
        xtream()
        // Twelve hours east of the guide's UTC days, a half day of it falls outside the three.
        PrefsHolder.pref.edit().putString(PrefKey.PS_KEY_SETTINGS_TIME_ZONE.name, "GMT+12:00").commit()
        assertEquals(3, run(PurpleSDK.fetchEpg()))
        val rows = runBlocking { db.epgDao().getAll() }
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT+12:00") }
        val now = System.currentTimeMillis()
        // These are yesterday, today and tomorrow as dates in the same GMT+12 zone. Each row's
        // start date, formatted in that zone, must be one of them.
        val kept = listOf(now - 86_400_000, now, now + 86_400_000).map { day.format(Date(it)) }
        assertTrue(rows.isNotEmpty() && rows.size < 6 * 36)
        assertTrue(rows.all { day.format(Date(it.start_time)) in kept && it.programme_title!!.isNotEmpty() })
    }

    /**
     * Reads a row count straight from the SQLite table, bypassing the DAOs.
     */
    private fun count(table: String) = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    // A guide that can't be read to its end leaves the one saved before in place.
    @Test fun aGuideThatFailsPartwayKeepsTheOldGuide() {
        xtream()
        assertEquals(3, run(PurpleSDK.fetchEpg()))
        val saved = count("EPGModel")
        // Changes the current connection in place to a playlist whose guide address is the server
        // root. The second fetch on it is expected to report error code 9.
        GlobalContext.get().get<ConnectionState>().connectionInfoModel.apply { type = PSConnectionType.PLAYLIST; epgUrl = AppHost.serverUrl() + "/" }
        assertEquals(-9, run(PurpleSDK.fetchEpg()))
        // saved > 0 proves the first fetch stored rows, so an unchanged count means the failed
        // fetch neither removed nor added any.
        assertTrue(saved > 0 && count("EPGModel") == saved)
    }

    // A live list that can't be read keeps the channels and reaches the error listener.
    @Test fun aLiveListThatCannotBeReadKeepsTheChannelsAndReportsTheError() {
        xtream()
        assertEquals(3, run(PurpleSDK.fetchData(PSStreamType.LIVE)))
        val saved = count("LiveChannelModel")
        val parser = GlobalContext.get().get<AuthParser>()
        var error: Throwable? = null
        var done = false
        // An empty JSON object is parsed as a ONESTREAM live list with an empty list argument. The
        // callback stores what it receives and marks completion either way.
        parser.scope.launch { parser.parseLiveTv(PSLoginType.ONESTREAM, "{}", arrayListOf()) { error = it; done = true } }
        assertTrue(AppHost.runUntil { done })
        assertTrue(error != null && saved > 0 && count("LiveChannelModel") == saved)
    }

    @Test fun theCatchUpListingHoldsOnlyTheArchivedProgrammes() {
        xtream()
        var shows: HashMap<String, ArrayList<CatchupShowModel>>? = null
        PurpleSDK.getCatchup("101").onCatchupResponse { shows = it }.execute()
        assertTrue(AppHost.runUntil { shows != null })
        val all = shows!!.values.flatten()
        // Converts to seconds, the unit stop_timestamp is compared in here.
        val now = System.currentTimeMillis() / 1000
        // Every programme in the listing must belong to stream 101 and must have already ended.
        assertTrue(all.isNotEmpty() && all.all { it.stream_id == "101" && it.stop_timestamp <= now })
        assertTrue(all.all { it.programTitle in listOf("Morning Bulletin", "World Report", "Business Hour", "Evening Bulletin") })

        var none: HashMap<String, ArrayList<CatchupShowModel>>? = null
        PurpleSDK.getCatchup("102").onCatchupResponse { none = it }.execute()
        // A channel with no archive gives an empty map rather than null, so the wait ends and
        // isEmpty holds.
        assertTrue(AppHost.runUntil { none != null } && none!!.isEmpty())
    }
}
