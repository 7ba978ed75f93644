/*
 * Robolectric tests that drive DashboardActivity and its menu screens against the server that
 * AppHost starts once for the class. Each test first runs the real SDK login and the four data
 * fetches, then builds activities, clicks views and waits with AppHost.runUntil for asynchronous
 * results before asserting. Every controller built is kept in screens so tearDown can stop and
 * destroy it, and Koin is stopped after each test. Helpers read leanback rows into
 * header-and-names pairs, locate cards by their text and take started activities from the
 * application's shadow.
 */
package com.valnonix.dashboard

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.dialog.AlertDialogHelper
import app.util.AppData
import app.util.AppPrefs
import app.util.PrefKey
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.PSLoginRequest
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.MyApplication
import com.valnonix.catchup.CatchUpDetailActivity
import com.valnonix.dashboard.catchup.CatchUpFragment
import com.valnonix.dashboard.favorite.FavoriteFragment
import com.valnonix.dashboard.home.HomeFragment
import com.valnonix.dashboard.livetv.LiveTVFragment
import com.valnonix.dashboard.notification.NotificationFragment
import com.valnonix.dashboard.series.SeriesFragment
import com.valnonix.details.MovieDetailsActivity
import com.valnonix.models.PlayerModel
import com.valnonix.player.LivePlayerActivity
import com.valnonix.player.PlayerActivity
import com.valnonix.playlist.PlayListActivity
import com.valnonix.search.SearchFragment
import com.valnonix.settings.SettingFragment
import com.valnonix.sportsguide.SportsGuideFragment
import dialogs.ParentalControlDialog
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The dashboard jobs after an Xtream login and data fetch against the stand-in: the dashboard's menu,
 * back, exit and logout, Home, Live TV, Catch-up and Favourites, with the parental lock they rest on.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {
    companion object {
        /**
         * Started once per class, since every test logs in against the same server.
         */
        @JvmStatic @BeforeClass fun server() { AppHost.startServer() }
    }

    /**
     * Holds every controller built, so tearDown can close them. Activities that were only started
     * by intent and never built are not in it.
     */
    private val screens = ArrayList<ActivityController<*>>()

    /** Closes the screens, as leaving the app does, so their previews stop with the test. */
    @After fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        // Stopped after the screens are destroyed, because the screens and Viewer resolve their
        // dependencies through GlobalContext.
        stopKoin()
    }

    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()

    /** Runs a request of the SDK until it answers; it must succeed. */
    private fun await(start: ((Any?) -> Unit) -> Unit) {
        // An AtomicReference, because the SDK's callback may fire on a thread other than the one
        // that polls. Success passes null, which is stored as "ok" so it differs from no answer
        // yet. An error passes its errorCode, which then fails the equals check with that code
        // shown.
        val answer = AtomicReference<Any?>()
        start { answer.set(it ?: "ok") }
        // Uses the long limit because the request goes over the network to the server.
        assertTrue("no answer", AppHost.runUntil(30_000) { answer.get() != null })
        assertEquals("ok", answer.get())
    }

    /** An Xtream login to the stand-in and the data fetch, through the SDK as the login and fetch screens run them. */
    private fun loginAndFetch() {
        await { done ->
            PSLoginRequest.XstreamLoginBuilder(AppHost.serverUrl(), PSLoginType.XSTREAM).setUsername("demo").setPassword("demo123")
                .setPlaylistName("demo").onResponse { done(null) }.onError { done(it.errorCode) }.execute()
        }
        // Each fetch is awaited before the next one starts, so the four stream types load one
        // after another in this order.
        for (type in listOf(PSStreamType.LIVE, PSStreamType.VOD, PSStreamType.SERIES, PSStreamType.EPG)) {
            await { done -> PurpleSDK.fetchData(type).onResponse { done(null) }.onError { done(it.errorCode) }.execute() }
        }
    }

    /** Locks the live category as the parental settings do, with the PIN they save. */
    private fun lockLiveCategory(id: String) {
        // Saves the PIN in the preference that the parental dialog checks, so enterPin("1234")
        // passes and any other PIN fails.
        AppPrefs.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, "1234")
        // Marks the live category as locked in the database. It is awaited so the lock is in place
        // before a dashboard loads its rows.
        await { done -> PurpleSDK.db.liveTv().updateParentalControl(id, true) { done(null) } }
    }

    /**
     * setup() takes the activity through create, start and resume and makes it visible. The
     * controller is recorded for tearDown.
     */
    private fun dashboard(): DashboardActivity = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { screens.add(it) }.get()

    private fun screen(dashboard: DashboardActivity): Fragment? = dashboard.supportFragmentManager.findFragmentById(R.id.browseFrameLayout)

    /** Picks the left menu's item, as a click on it does, and waits for its screen. */
    private fun open(dashboard: DashboardActivity, item: Int): Fragment? {
        dashboard.findViewById<View>(item).performClick()
        // Gives the fragment transaction and the screen's first load a fixed time to run, without
        // checking any condition.
        AppHost.runUntil(1_000)
        return screen(dashboard)
    }

    private fun rows(screen: Fragment) = screen.childFragmentManager.findFragmentById(R.id.browseFragment) as RowsSupportFragment

    /** The rows' headers and the names of their items. */
    private fun rowsShown(rows: RowsSupportFragment): List<Pair<String?, List<String?>>> {
        // No adapter yet means the rows have not loaded, so the method returns an empty list
        // instead of failing.
        val adapter = rows.adapter ?: return emptyList()
        return (0 until adapter.size()).map { adapter.get(it) as ListRow }.map { row ->
            row.headerItem?.name to (0 until row.adapter.size()).map {
                // Names are read from the three model types only. Any other item gives null, which
                // keeps each list the same size as its row.
                when (val item = row.adapter.get(it)) {
                    is LiveChannelModel -> item.name
                    is VodModel -> item.name
                    is SeriesModel -> item.name
                    else -> null
                }
            }
        }
    }

    /**
     * toMap keeps the last row for a repeated header, so rows that share a header collapse into
     * one entry.
     */
    private fun shown(rows: RowsSupportFragment) = rowsShown(rows).toMap()

    /**
     * Flattens every row's names in order and drops the headers, for screens whose rows are
     * compared as one list.
     */
    private fun names(rows: RowsSupportFragment) = rowsShown(rows).flatMap { it.second }

    /** The card that shows [name], clicked. */
    private fun click(root: View, name: String) {
        // Depth-first search for the first TextView whose text equals name exactly.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == name -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Polls because cards are bound asynchronously. If the text never appears, the assertion
        // message is the name itself.
        assertTrue(name, AppHost.runUntil { find(root) != null })
        var card = find(root)!!
        // Climbs from the label to the nearest ancestor that has a click listener, since that
        // container handles the click rather than the text.
        while (!card.hasOnClickListeners()) card = card.parent as View
        card.performClick()
        AppHost.runUntil(500)
    }

    /**
     * Each call consumes the next started activity from the application's shadow, so repeated
     * calls see different intents. It returns null when nothing new was started.
     */
    private fun started(): Class<*>? = shadowOf(app).nextStartedActivity?.component?.className?.let { Class.forName(it) }

    private fun enterPin(pin: String) {
        // Takes the most recently shown dialog. The cast fails if that dialog is not the PIN
        // dialog.
        val dialog = ShadowDialog.getLatestDialog() as ParentalControlDialog
        dialog.binding.passwordInput.setText(pin)
        dialog.binding.submitButton.performClick()
        AppHost.runUntil(500)
    }

    /**
     * requireView throws if the dialog fragment has no view yet, which is why callers wait after
     * opening a dialog.
     */
    private fun dialog(screen: Fragment, tag: String) = (screen.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    /**
     * Returns only the child views that are currently attached, not every item in the adapter.
     */
    private fun items(grid: RecyclerView) = (0 until grid.childCount).map { grid.getChildAt(it) }

    // Dashboard: each menu item opens its screen; the ad player starts 10 s after the dashboard shows and is released
    // when it stops; a pending EPG reload runs when the dashboard comes back.
    @Test fun menuOpensEachScreenTheAdPlayerRunsAndAPendingEpgReloadRunsOnResume() {
        loginAndFetch()
        // Built here instead of through dashboard() so the test keeps the controller for the
        // pause, stop and resume below.
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup().also { screens.add(it) }
        val dashboard = controller.get()
        assertTrue(screen(dashboard) is HomeFragment)
        val menu = listOf(R.id.cllSearchView to SearchFragment::class, R.id.cllLiveTV to LiveTVFragment::class,
            R.id.cllMoviesView to com.valnonix.dashboard.movies.MoviesFragment::class, R.id.cllSeriesView to SeriesFragment::class,
            R.id.cllCatchUpView to CatchUpFragment::class, R.id.cllFavouriteView to FavoriteFragment::class,
            R.id.cllSportsView to SportsGuideFragment::class, R.id.cllSettingsView to SettingFragment::class,
            R.id.cllNotificationView to NotificationFragment::class, R.id.cllHome to HomeFragment::class)
        // Opens each menu item in turn and compares the class of the screen it shows. Home comes
        // last, returning to the starting screen.
        for ((item, type) in menu) assertEquals(type, open(dashboard, item)?.let { it::class })
        // Moves the main looper's clock forward 10 s, so the delayed ad player start runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNotNull(dashboard.player)

        val db = GlobalContext.get().get<PSDatabase>()
        // Clears the EPG so the final wait can only succeed if the reload fetches it again.
        runBlocking { db.epgDescriptionDao().clearEpg() }
        dashboard.screenHelper.setEpgReloadPending(true)
        controller.pause().stop()
        // Once the dashboard stops, the player start must no longer be queued on its handler.
        assertFalse(dashboard.handler.hasCallbacks(dashboard.initPlayerTask))
        controller.restart().start().resume()
        // Resume clears the pending flag at once, but the data arrives asynchronously, hence the
        // wait that follows.
        assertFalse(dashboard.screenHelper.isEpgReloadPending())
        assertTrue(AppHost.runUntil(30_000) { runBlocking { db.epgDescriptionDao().getEpgDescriptions() }.isNotEmpty() })
    }

    // Back opens the menu, back again goes Home, and on Home it asks to exit; logout returns to the playlists.
    @Test fun backOnHomeAsksToExitAndLogoutReturnsToThePlaylists() {
        loginAndFetch()
        val dashboard = dashboard()
        open(dashboard, R.id.cllLiveTV)
        dashboard.onBackPressed()
        assertTrue(dashboard.binding.leftMenu.leftMenusShown)
        dashboard.onBackPressed()
        AppHost.runUntil(500)
        assertTrue(screen(dashboard) is HomeFragment)
        // On Home, the first back opens the menu again and the second back shows the exit dialog.
        dashboard.onBackPressed()
        dashboard.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as AlertDialogHelper
        assertTrue(exit.isShowing)
        assertEquals(app.getString(R.string.exit_msg), exit.findViewById<TextView>(R.id.txtDialogMsg).text.toString())
        // Cancelled so the dashboard stays open for the logout that follows.
        exit.cancel()

        open(dashboard, R.id.cllLogoutView)
        assertEquals(PlayListActivity::class.java, started())
        assertTrue(dashboard.isFinishing)
    }

    // Home: Home shows the stand-in's newest channels, movies and series; a locked channel opens only behind the
    // PIN; a movie chosen shows its description from the server.
    @Test fun homeShowsTheRecentRowsOpensALockedChannelBehindThePinAndDescribesAMovie() {
        loginAndFetch()
        // Locked before the dashboard loads, so the channel clicked below asks for the PIN.
        lockLiveCategory("1")
        val dashboard = dashboard()
        val home = screen(dashboard)!!
        val rows = rows(home)
        // Waits until the three Home rows are present. The count of six recent channels comes from
        // the server's catalogue.
        assertTrue(AppHost.runUntil { shown(rows).size == 3 })
        val shown = shown(rows)
        assertEquals(6, shown[app.getString(R.string.recent_channels)]?.size)
        assertTrue(shown[app.getString(R.string.latest_movie)]!!.contains("Northern Run"))
        assertTrue(shown[app.getString(R.string.latest_series)]!!.contains("Harbour Precinct"))

        click(rows.requireView(), "Harbour News")
        // A wrong PIN starts nothing, and started() consumes nothing. The correct PIN then opens
        // the live player.
        enterPin("0000")
        assertNull(started())
        enterPin("1234")
        assertEquals(LivePlayerActivity::class.java, started())

        val movies = rowsShown(rows).indexOfFirst { it.first == app.getString(R.string.latest_movie) }
        // Selecting the first item of the latest-movie row by position makes Home fill its
        // description panel for that movie.
        rows.setSelectedPosition(movies, false, ListRowPresenter.SelectItemViewHolderTask(0))
        val title = shown[app.getString(R.string.latest_movie)]!![0]
        val description = home.requireView().findViewById<View>(R.id.includeMovieDesc)
        assertTrue(AppHost.runUntil {
            // The description must match the selected title and be non-empty, since its text comes
            // from the server.
            description.findViewById<TextView>(R.id.txtName).text == title && description.findViewById<TextView>(R.id.txtDescriptionTv).text.isNotEmpty()
        })
    }

    // Home: the channels played in the live player show in Home's continue-watching row, the last one first.
    @Test fun homeShowsTheChannelsWatchedToContinue() {
        loginAndFetch()
        val dashboard = dashboard()
        click(rows(screen(dashboard)!!).requireView(), "Harbour News")
        // Builds the player from the intent that the click started, so its channel list can be
        // used.
        val live = Robolectric.buildActivity(LivePlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens.add(it) }.get()
        live.binding.btnChannel.performClick()
        // Waits until the player's channel list shows all six channels.
        assertTrue(AppHost.runUntil { live.binding.vgvChannel.childCount == 6 })
        click(live.binding.vgvChannel, "Sport One")
        // Home is opened again after another screen, so its rows load after both channels were
        // played.
        open(dashboard, R.id.cllLiveTV)
        val home = open(dashboard, R.id.cllHome)!!
        // Expects the latest channel played first: Sport One, which was played after Harbour News.
        assertTrue(AppHost.runUntil { shown(rows(home))[app.getString(R.string.continue_watching_movies)] == listOf("Sport One", "Harbour News") })
    }

    // Live TV: a category locked in the live player asks for the PIN on the Live TV screen still open under it.
    @Test fun aCategoryLockedInTheLivePlayerAsksForThePinOnTheOpenLiveTvScreen() {
        loginAndFetch()
        AppPrefs.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, "1234")
        // Only the PIN is stored here. No category is locked before the Live TV screen loads.
        val rows = rows(open(dashboard(), R.id.cllLiveTV)!!)
        click(rows.requireView(), "Harbour News")
        val live = Robolectric.buildActivity(LivePlayerActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens.add(it) }.get()
        live.binding.btnParentalLock.performClick()
        // The lock pressed in the player takes effect once the PIN is confirmed.
        enterPin("1234")
        live.onBackPressedDispatcher.onBackPressed()
        // The lambda reads the first row's first channel anew on each poll, so it sees the model
        // as the open screen changes it.
        val first = { (rows.adapter!!.get(0) as ListRow).adapter.get(0) as LiveChannelModel }
        assertTrue(AppHost.runUntil { first().name == "Harbour News" && first().parental_control })
        click(rows.requireView(), "Harbour News")
        // The lock set in the player has reached the open screen, so the click shows the PIN
        // dialog and starts nothing.
        assertTrue(ShadowDialog.getLatestDialog() is ParentalControlDialog && ShadowDialog.getLatestDialog().isShowing)
        assertNull(started())
    }

    // Live TV: Live TV lists the categories and channels, changes them by category and sort, shows the selected
    // channel's programme and opens the live player; a locked category asks for the PIN, and a wrong one keeps it closed.
    @Test fun liveTvChangesByCategoryAndSortShowsTheProgrammeAndOpensThePlayer() {
        loginAndFetch()
        // Locks the category that the dialog lists at index 3 below, so choosing that category
        // asks for the PIN.
        lockLiveCategory("3")
        val dashboard = dashboard()
        val liveTv = open(dashboard, R.id.cllLiveTV)!!
        val rows = rows(liveTv)
        assertTrue(AppHost.runUntil { names(rows).size == 6 })
        assertTrue(AppHost.runUntil { liveTv.requireView().findViewById<TextView>(R.id.txtNowTitle).text.isNotEmpty() })

        liveTv.requireView().findViewById<View>(R.id.llCategories).performClick()
        AppHost.runUntil(500)
        val categories = dialog(liveTv, "CategorySelectionDialog").findViewById<RecyclerView>(R.id.vgvCategories)
        // Each label carries the category's channel count in parentheses, with All Channels first.
        assertEquals(listOf("All Channels(6)", "News(2)", "Sports(2)", "Kids(2)"), items(categories).map { it.findViewById<TextView>(R.id.name).text.toString() })
        items(categories)[3].performClick()
        AppHost.runUntil(500)
        enterPin("0000")
        // The wrong PIN keeps the locked category closed, so all six channels stay listed.
        assertEquals(6, names(rows).size)
        liveTv.requireView().findViewById<View>(R.id.llCategories).performClick()
        AppHost.runUntil(500)
        items(dialog(liveTv, "CategorySelectionDialog").findViewById(R.id.vgvCategories))[2].performClick()
        // The category at index 2 is not locked, so choosing it filters the rows at once, without
        // a PIN.
        assertTrue(AppHost.runUntil { names(rows) == listOf("Sport One", "Sport Two") })

        liveTv.requireView().findViewById<View>(R.id.llSort).performClick()
        AppHost.runUntil(500)
        dialog(liveTv, "SortDialog").findViewById<View>(R.id.sort5).performClick()
        // Choosing the sort5 option puts Sport Two before Sport One.
        assertTrue(AppHost.runUntil { names(rows) == listOf("Sport Two", "Sport One") })

        click(rows.requireView(), "Sport One")
        assertEquals(LivePlayerActivity::class.java, started())
    }

    // Live TV pages its rows 48 channels at a time: the next page loads as the selection nears the last rows.
    @Test fun liveTvLoadsTheNextPageNearTheEnd() {
        loginAndFetch()
        val db = GlobalContext.get().get<PSDatabase>()
        runBlocking {
            // Adds 60 channels in category 1 for the current connection. With the catalogue's six,
            // that makes 66 channels, more than one page.
            db.liveChannelDao().insertChannels(ArrayList((1..60).map { n ->
                LiveChannelModel().apply { connectionId = PurpleSDK.connection!!.uid; num = 1000L + n; stream_id = "${1000 + n}"; name = "Extra $n"; category_id = "1"; category_name = "News"; stream_type = "live"; tv_archive = "0" }
            }))
        }
        val liveTv = open(dashboard(), R.id.cllLiveTV)!!
        val rows = rows(liveTv)
        // The first page holds 48 channels.
        assertTrue(AppHost.runUntil { names(rows).size == 48 })
        rows.setSelectedPosition(6)
        // Selecting row 6 counts as near the end, which loads the remaining 18 channels: 48 + 18 =
        // 66.
        assertTrue(AppHost.runUntil { names(rows).size == 66 })
    }

    // Catch-up: Catch-up lists the archive channels; a channel opens its days and programmes, and a programme plays
    // in the player from its timeshift URL.
    @Test fun catchUpOpensTheChannelsDaysAndProgrammesAndPlaysTheTimeshiftUrl() {
        loginAndFetch()
        val dashboard = dashboard()
        val catchUp = open(dashboard, R.id.cllCatchUpView)!!
        val rows = rows(catchUp)
        // Only the channels with an archive are listed, in this order.
        assertTrue(AppHost.runUntil { names(rows) == listOf("Harbour News", "Sport One", "Kids Fun") })

        click(rows.requireView(), "Harbour News")
        val detail = Robolectric.buildActivity(CatchUpDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens.add(it) }.get()
        val days = detail.findViewById<RecyclerView>(R.id.rvEpgDate)
        val programmes = detail.findViewById<RecyclerView>(R.id.rvEpgList)
        // Waits until the detail screen has dates and has bound at least one programme.
        assertTrue(AppHost.runUntil { (days.adapter?.itemCount ?: 0) > 0 && programmes.childCount > 0 })
        items(programmes)[0].performClick()
        // The programme opens the player for a result, so the intent and request code are read
        // from the detail screen's shadow.
        val (player, request) = shadowOf(detail).nextStartedActivityForResult.let { it.intent to it.requestCode }
        assertEquals(PlayerActivity::class.java.name, player.component?.className)
        @Suppress("DEPRECATION")
        val url = player.getParcelableExtra<PlayerModel>("PLAYER_MODEL")!!.media_url!!
        assertTrue(url, url.startsWith(AppHost.serverUrl()) && url.contains("timeshift") && url.contains("stream=101"))

        // Back from the programme closes the programme list too, back to the Catch-up screen.
        val playing = Robolectric.buildActivity(PlayerActivity::class.java, player).setup().also { screens.add(it) }.get()
        playing.onBackPressedDispatcher.onBackPressed()
        // Robolectric does not pass results between activities built separately, so the player's
        // result code is handed to the detail screen here.
        shadowOf(detail).receiveResult(player, shadowOf(playing).resultCode, null)
        assertEquals(1001, request)
        // Receiving the player's result with request code 1001 makes the detail screen finish,
        // back to Catch-up.
        assertTrue(detail.isFinishing)
    }

    // Favourites: a movie made a favourite on its details screen, opened from Home, shows in the Favourites rows.
    @Test fun favouritesAddedShowInTheFavouriteRows() {
        loginAndFetch()
        val dashboard = dashboard()
        val empty = open(dashboard, R.id.cllFavouriteView)!!
        // With no favourites yet, the screen shows its no-data message.
        assertTrue(AppHost.runUntil { empty.requireView().findViewById<View>(R.id.txtNoData).visibility == View.VISIBLE })

        click(rows(open(dashboard, R.id.cllHome)!!).requireView(), "Northern Run")
        val details = Robolectric.buildActivity(MovieDetailsActivity::class.java, shadowOf(app).nextStartedActivity).setup().also { screens.add(it) }.get()
        val favourite = details.findViewById<View>(R.id.imgFavoriteHomeMovie)
        // The favourite button may appear only after the details load, so the test waits until it
        // is shown before clicking.
        assertTrue(AppHost.runUntil { favourite.isShown })
        favourite.performClick()
        val favourites = open(dashboard, R.id.cllFavouriteView)!!
        // Expects a single row: the favourite-movie header with the one movie.
        assertTrue(AppHost.runUntil { shown(rows(favourites)) == mapOf(app.getString(R.string.Favourite_movie) to listOf("Northern Run")) })
        assertEquals(View.GONE, favourites.requireView().findViewById<View>(R.id.txtNoData).visibility)
    }
}
