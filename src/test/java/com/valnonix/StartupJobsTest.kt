/*
 * Each test begins at SplashActivity on a fresh install and walks the app through real activity
 * starts, clicks and typed text against the StubServer. PanelData can change the server's answers
 * for a single test. started is the core loop: it plays out videos, pumps the looper, and either
 * reports a queued start of the target or launches each started activity until the target is
 * reached. Because started can leave the target's intent queued, tests clear the queue before
 * launching again. tearDown restores PanelData and wipes preferences so that no test leaks into
 * the next.
 */
package com.valnonix

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config.ConfigOptions
import app.prefs.PrefsHolder
import app.util.AppPrefs
import app.util.PrefKey
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkrequest.PSLoginRequest
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.google.gson.Gson
import com.nio.smart.skyvip.R
import com.valnonix.dashboard.DashboardActivity
import com.valnonix.login.LoginActivity
import com.valnonix.login.fragments.LoginWithCodeFragment
import com.valnonix.playlist.PlayListActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.PanelData

/**
 * The jobs from the program's start (the launcher activity) against the stand-in server: start-up,
 * the login methods, the playlist choice and the data download, with the branches they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class StartupJobsTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { AppHost.startServer() }
    }

    @After fun tearDown() {
        // Undoes every PanelData.set, so the next test sees the server's default accounts, devices
        // and branding.
        PanelData.reset()
        // The SDK's preferences object outlives the test's application: the next test starts as a fresh install.
        PrefsHolder.pref.edit().clear().commit()
        stopKoin()
    }

    /**
     * A getter rather than a stored value, so each test reaches its own application object.
     */
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /**
     * Looked up on every call because Koin is restarted between tests.
     */
    private fun db() = GlobalContext.get().get<PSDatabase>()

    /** Starts the program: its launcher activity. */
    private fun launch(): Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** Runs the app from [from], launching each activity it starts, until it starts [target]; returns its intent. */
    private fun started(from: Activity, target: Class<*>, launch: Boolean = false): Pair<Intent, Activity?> {
        var current = from
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            AppHost.playVideos(current)
            AppHost.runUntil(200)
            // peek leaves the intent queued; continue keeps pumping until something starts or the
            // minute runs out.
            val intent = shadowOf(app).peekNextStartedActivity() ?: continue
            // Without launch, the target's intent stays in the queue, which is why callers clear
            // the queue before the next launch().
            if (intent.component?.className == target.name && !launch) return intent to null
            // Any other start is launched and becomes the activity whose videos are played next;
            // the !! holds because peek has just seen an intent.
            current = AppHost.followStarted()!!
            if (current.javaClass == target) return intent to current
        }
        fail("${target.simpleName} was not started; on screen: ${current.javaClass.simpleName}")
        // fail always throws; this line only gives the function an ending of type Nothing for the
        // compiler.
        throw AssertionError()
    }

    /** Runs the app from [from] until [target] is on screen, and returns it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> screen(from: Activity, target: Class<T>): T = started(from, target, launch = true).second as T

    private fun fragmentView(login: Activity): View =
        (login as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.browseFragment)!!.requireView()

    private fun click(view: View) {
        view.performClick()
        // 300 ms of looper time lets the click's work, such as a fragment switch or a request, get
        // started before the next step.
        AppHost.runUntil(300)
    }

    private fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)

    /**
     * Waits for the latest toast to match the resource text; an earlier toast with the same text
     * also matches.
     */
    private fun toastIs(id: Int) = AppHost.runUntil { ShadowToast.getTextOfLatestToast() == app.getString(id) }

    /** A fresh install: the splash, then the login options; the Xtream form is opened. */
    private fun xtreamForm(): Activity {
        val login = screen(launch(), LoginActivity::class.java)
        click(fragmentView(login).findViewById(R.id.btnLoginXstream))
        return login
    }

    private fun xtreamLogin(login: Activity, username: String, password: String) {
        val form = fragmentView(login)
        type(form, R.id.edtUrl, AppHost.serverUrl())
        type(form, R.id.edtUsername, username)
        type(form, R.id.edtPassword, password)
        click(form.findViewById(R.id.btnSubmit))
    }

    /** The device activation screen, reached from the login options, given [code]. */
    private fun activate(code: String): Activity {
        val login = screen(launch(), LoginActivity::class.java)
        click(fragmentView(login).findViewById(R.id.btnLoginActivate))
        val form = fragmentView(login)
        type(form, R.id.edtActiveCode, code)
        click(form.findViewById(R.id.btnOk))
        return login
    }

    private fun rows(playlist: Activity): List<View> {
        val grid = playlist.findViewById<VerticalGridView>(R.id.vgvPlaylist)
        // Waits until every adapter item is bound as a child, so the returned list holds all the
        // rows.
        AppHost.runUntil { (grid.adapter?.itemCount ?: 0) > 0 && grid.childCount == grid.adapter!!.itemCount }
        return (0 until grid.childCount).map { grid.getChildAt(it) }
    }

    /**
     * Picks the row whose type label contains the text; first() throws if no row matches.
     */
    private fun rowOf(rows: List<View>, type: String) = rows.first { it.findViewById<TextView>(R.id.txtPlaylistType).text.contains(type) }

    /**
     * Raw SQL on the open database; the count is the first column of the first row.
     */
    private fun count(sql: String) = db().openHelper.readableDatabase.query(sql).use { it.moveToFirst(); it.getInt(0) }

    // Start-up: a fresh install fetches the config and the branding, keeps the branding and routes to the login.
    @Test fun freshStartFetchesConfigAndBrandingAndOpensTheLogin() {
        val login = screen(launch(), LoginActivity::class.java)
        // The branding saved on a fresh install carries app_mode Activate, and the activation
        // button is shown for it.
        assertEquals("Activate", AppPrefs.getBranding()?.data?.app_mode)
        assertFalse(PurpleSDK.config!!.isExpired())
        assertTrue(fragmentView(login).findViewById<View>(R.id.btnLoginActivate).isShown)
    }

    // Xtream login and data fetch: Xtream login; an empty field and a wrong password stay on the form with their message; the
    // right one saves the connection, downloads live, VOD, series and the EPG, and reaches the dashboard.
    // A second start the same day goes straight to the dashboard.
    @Test fun xtreamLoginSavesTheConnectionFetchesTheDataAndASecondStartGoesStraightOn() {
        val login = xtreamForm()
        // Each failed attempt must leave the form open with its own toast: first an empty field,
        // then a wrong password, then an expired account.
        xtreamLogin(login, "demo", "")
        assertTrue(toastIs(R.string.enter_login_details))
        xtreamLogin(login, "demo", "wrong")
        assertTrue(toastIs(R.string.authentication_failed))
        xtreamLogin(login, "expired", "expired123")
        assertTrue(toastIs(R.string.error_account_no_longer_active))
        assertFalse(login.isFinishing)
        // None of the three failures may save a connection.
        assertEquals(0, count("SELECT COUNT(*) FROM ConnectionInfoModel"))

        xtreamLogin(login, "demo", "demo123")
        val fetch = screen(login, FetchDataActivity::class.java)
        // launch is false, so the dashboard is only seen queued and is never created; the fetch
        // screen stays current, and its check marks are read below.
        started(fetch, DashboardActivity::class.java)
        assertEquals("demo", PurpleSDK.connection!!.username)
        assertTrue(fetch.findViewById<View>(R.id.ivLiveTVCheck).visibility == View.VISIBLE)
        assertTrue(fetch.findViewById<View>(R.id.ivMoviesCheck).visibility == View.VISIBLE)
        assertTrue(fetch.findViewById<View>(R.id.ivSeriesCheck).visibility == View.VISIBLE)
        assertEquals(6, count("SELECT COUNT(*) FROM LiveChannelModel"))
        assertEquals(6, count("SELECT COUNT(*) FROM VodModel"))
        assertEquals(3, count("SELECT COUNT(*) FROM SeriesModel"))
        assertTrue(count("SELECT COUNT(*) FROM EPGModel") > 0)

        // Drops the dashboard intent left queued above, so the next started call sees only the new
        // launch's starts.
        shadowOf(app).clearNextStartedActivities()
        started(launch(), DashboardActivity::class.java)

        // The refresh from the settings names one stream type: only that row is fetched.
        shadowOf(app).clearNextStartedActivities()
        // One stream type plus the refresh flag, sent as Gson JSON in the fetch_data extra.
        val options = ConfigOptions().apply { setRefresh(true); setStreamType(PSStreamType.LIVE.toString()) }
        val refresh = Robolectric.buildActivity(FetchDataActivity::class.java,
            Intent(app, FetchDataActivity::class.java).putExtra("fetch_data", Gson().toJson(options))).setup().get()
        val clear = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking with both flags checks that both are set, so the dashboard replaces the task
        // instead of stacking on top of it.
        assertEquals(clear, started(refresh, DashboardActivity::class.java).first.flags and clear)
        assertEquals(View.VISIBLE, refresh.findViewById<View>(R.id.ivLiveTVCheck).visibility)
        // Movies were not fetched in this refresh, so their mark stays INVISIBLE.
        assertEquals(View.INVISIBLE, refresh.findViewById<View>(R.id.ivMoviesCheck).visibility)
    }

    // Xtream login: a playlist's edit icon opens the Xtream form in edit mode on the tapped row, here the M3U one beside
    // the Xtream connection in use; submitting updates that row alone.
    @Test fun editModeUpdatesTheTappedConnection() {
        // Activating with 111111 gives the two-row playlist list used below; the Xtream row
        // becomes the connection in use.
        val playlist = screen(activate("111111"), PlayListActivity::class.java)
        click(rowOf(rows(playlist), "Xtream"))
        started(playlist, FetchDataActivity::class.java)
        shadowOf(app).clearNextStartedActivities()
        // The second start refreshes the day's channels, the third opens the playlists again.
        started(launch(), FetchDataActivity::class.java)
        shadowOf(app).clearNextStartedActivities()
        val again = screen(launch(), PlayListActivity::class.java)
        // imgEdit on the M3U row, not the row itself, opens the login in edit mode.
        click(rowOf(rows(again), "M3U").findViewById(R.id.imgEdit))
        val (intent, login) = started(again, LoginActivity::class.java, launch = true)
        assertTrue(intent.getBooleanExtra("isEditMode", false))
        click(fragmentView(login!!).findViewById(R.id.btnLoginXstream))
        val form = fragmentView(login)
        val m3u = runBlocking { db().connectionInfoDao().getAll() }.first { it.playlistType == PSPlaylistType.M3U }
        // Edit mode fills the form from the tapped row, so the URL shown is the M3U connection's.
        assertEquals(m3u.domainUrl, form.findViewById<EditText>(R.id.edtUrl).text.toString())
        // The URL carries the credentials as get.php query parameters.
        type(form, R.id.edtUrl, AppHost.serverUrl() + "/get.php?username=demo&password=demo123")
        type(form, R.id.edtUsername, "demo")
        type(form, R.id.edtPassword, "demo123")
        click(form.findViewById(R.id.btnSubmit))
        started(login, SplashActivity::class.java)
        val saved = runBlocking { db().connectionInfoDao().getAll() }
        // The M3U row, found by its uid, now holds the typed password.
        assertEquals("demo123", saved.first { it.uid == m3u.uid }.password)
        // The connection in use keeps its plain server URL, so the edit changed no other row.
        assertEquals(AppHost.serverUrl(), saved.first { it.uid == PurpleSDK.connection!!.uid }.domainUrl)
    }

    // Start-up: a saved account that is no longer Active is refused at the day's login: the splash says so and closes.
    @Test fun startWithAnAccountNoLongerActiveStopsWithItsMessage() {
        screen(launch(), LoginActivity::class.java)
        var saved = false
        PSLoginRequest.XstreamLoginBuilder(AppHost.serverUrl(), PSLoginType.XSTREAM).setUsername("demo")
            .setPassword("demo123").setPlaylistName("Home").onResponse { saved = true }.execute()
        assertTrue(AppHost.runUntil { saved })
        // The account is expired on the server only after the connection is saved, so the next
        // start's daily login runs into it.
        PanelData.set(PanelData.user("demo"), "status", "Expired")
        shadowOf(app).clearNextStartedActivities()
        val splash = launch()
        // The splash's clips are played out on each pass so it can get past them; the wait ends
        // when the splash finishes itself.
        assertTrue(AppHost.runUntil { AppHost.playVideos(splash); splash.isFinishing })
        assertTrue(toastIs(R.string.error_account_no_longer_active))
        // Nothing was started: the splash closed instead of routing on.
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }

    // Start-up: on a restricted device the splash verifies the saved activation code with the device id: an expired
    // code stops with its message, a valid one goes on.
    @Test fun restrictedDeviceVerifiesItsActivationCodeAtStart() {
        val playlist = screen(activate("111111"), PlayListActivity::class.java)
        click(rowOf(rows(playlist), "Xtream"))
        started(playlist, FetchDataActivity::class.java)
        // Set only around the checks that need it and cleared in finally, since system properties
        // outlast the test.
        System.setProperty("vlcndk.restricted", "true")
        try {
            // A negative number of days left makes the saved code expired on the server.
            PanelData.set(PanelData.device("111111"), "expires_in_days", -1)
            shadowOf(app).clearNextStartedActivities()
            val splash = launch()
            val msg = splash.findViewById<TextView>(R.id.txtMsg)
            assertTrue(AppHost.runUntil { AppHost.playVideos(splash); msg.isShown && msg.text == app.getString(R.string.code_expired) })
            assertEquals(null, shadowOf(app).peekNextStartedActivity())

            // No start was queued after the refusal, so the next launch needs no clear; the reset
            // restores the device's default expiry.
            PanelData.reset()
            started(launch(), FetchDataActivity::class.java)
        } finally {
            System.clearProperty("vlcndk.restricted")
        }
    }

    // Login with code: with the branding's LoginWithCode screen on a TV, a code login saves the code's playlists; the DNS
    // list logs in on the chosen server, and the splash goes on to fetch that server's data.
    @Config(qualifiers = "television")
    @Test fun codeLoginSavesItsPlaylistsAndTheDnsListLogsIn() {
        // Changed before the first launch, so the start-up's branding fetch already gets
        // LoginWithCode.
        PanelData.set(PanelData.branding(), "app_mode", "LoginWithCode")
        val login = screen(launch(), LoginActivity::class.java)
        val fragment = (login as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.browseFragment)
        assertTrue(fragment is LoginWithCodeFragment)
        // The code goes into this fragment's edtUrl field.
        type(fragment!!.requireView(), R.id.edtUrl, "246810")
        click(fragment.requireView().findViewById(R.id.btnSubmit))
        started(login, PlayListActivity::class.java)
        assertTrue(count("SELECT COUNT(*) FROM ConnectionInfoModel") >= 2)

        shadowOf(app).clearNextStartedActivities()
        // A new LoginActivity is built directly; its form takes a username and a password.
        val second = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val form = fragmentView(second)
        type(form, R.id.edtUsername, "demo")
        type(form, R.id.edtPassword, "demo123")
        click(form.findViewById(R.id.btnSubmit))
        // Submitting opens a dialog whose recycler lists the servers to choose from.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.layoutPopupRecycler)
        AppHost.runUntil { list.childCount == 2 }
        // Index 1 is the second entry, whose URL the final assert expects.
        click(list.getChildAt(1))
        started(screen(second, FetchDataActivity::class.java), DashboardActivity::class.java)
        assertEquals("http://dns2.skyvip.example", PurpleSDK.connection!!.domainUrl)
    }

    // Device activation: activating the device saves its playlists and opens the playlist choice; an expired or inactive
    // device stays with its message and stores none of its playlists.
    @Test fun deviceActivationSavesThePlaylistsAndRefusesAnExpiredOrInactiveDevice() {
        val expired = activate("222222")
        assertTrue(toastIs(R.string.code_expired))
        val inactive = fragmentView(expired)
        // Both refusals show the same text, so the toast record is cleared to make the next check
        // wait for a new toast.
        ShadowToast.reset()
        type(inactive, R.id.edtActiveCode, "444444")
        click(inactive.findViewById(R.id.btnOk))
        assertTrue(toastIs(R.string.code_expired))
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        // Neither refused code may store a playlist.
        assertEquals(0, count("SELECT COUNT(*) FROM ConnectionInfoModel"))

        type(inactive, R.id.edtActiveCode, "111111")
        click(inactive.findViewById(R.id.btnOk))
        started(expired, PlayListActivity::class.java)
        assertTrue(count("SELECT COUNT(*) FROM ConnectionInfoModel") >= 2)
        // The accepted code is kept in preferences, where the restricted-device start reads it.
        assertEquals("111111", AppPrefs.getString(PrefKey.KEY_ACTIVATION_CODE))
    }

    // M3U playlist and playlist choice: the playlist screen lists the device's playlists; choosing the M3U one switches to it, and its
    // playlist is downloaded and parsed, and the next start stays logged in on it; Back asks before leaving.
    @Test fun playlistChoiceSwitchesToTheM3uPlaylistAndItsDataIsParsed() {
        val playlist = screen(activate("111111"), PlayListActivity::class.java)
        val rows = rows(playlist)
        // One row per playlist of the device: the Xtream one and the M3U one.
        assertEquals(2, rows.size)
        playlist.onBackPressed()
        AppHost.runUntil(300)
        // Back on this screen opens a confirmation dialog with exit_msg instead of closing.
        assertEquals(app.getString(R.string.exit_msg), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtDialogMsg).text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtDialogBtn2).performClick()

        click(rowOf(rows, "M3U"))
        val fetch = screen(playlist, FetchDataActivity::class.java)
        // Choosing the row makes it the current connection before the fetch runs.
        assertEquals(PSPlaylistType.M3U, PurpleSDK.connection!!.playlistType)
        screen(fetch, DashboardActivity::class.java)
        assertEquals(6, count("SELECT COUNT(*) FROM LiveChannelModel"))
        assertEquals(6, count("SELECT COUNT(*) FROM VodModel"))
        // a channel keeps its group as category and plays from the playlist's own URL
        val news = runBlocking { db().liveChannelDao().searchChannelsLimited(PurpleSDK.connection!!.uid, "Harbour News", false, "AtoZ", false, 1) }.single()
        // The playback URL is built from the server URL, the demo credentials and the stream id,
        // with the requested extension.
        assertEquals("News" to AppHost.serverUrl() + "/live/demo/demo123/101.ts", news.category_name to PurpleSDK.getLiveTvUrl(news.stream_id, "ts"))

        shadowOf(app).clearNextStartedActivities()
        // A later start goes straight to the dashboard, on the M3U connection kept as current.
        started(launch(), DashboardActivity::class.java)
    }
}
