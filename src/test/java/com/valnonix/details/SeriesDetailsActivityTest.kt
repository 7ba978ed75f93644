/*
 * Builds series 301's details screen from AppData's holder and waits for its two episodes. It then
 * checks the seasons, the favourite reaching a Favourites screen left open in a DashboardActivity,
 * the trailer message, and playback of the second episode. openDetails and playFirstEpisode are
 * shared with the player tests. showDetails skips the login so a test can log in and build the
 * dashboard first. The dashboard controller is kept in a field so tearDown can shut it down before
 * Koin is stopped.
 */
package com.valnonix.details

import android.view.View
import androidx.fragment.app.Fragment
import androidx.leanback.app.RowsSupportFragment
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.HorizontalGridView
import app.util.AppData
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Viewer
import com.valnonix.dashboard.DashboardActivity
import com.valnonix.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** a series' seasons and episodes from the stand-in, its favourite and trailer, and playing an episode. */
@RunWith(RobolectricTestRunner::class)
class SeriesDetailsActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { AppHost.startServer() }

        /** Series 301's details after a login, opened as the series rows open them, once its episodes show. */
        fun openDetails(): SeriesDetailsActivity {
            Viewer.login()
            return showDetails()
        }

        private fun showDetails(): SeriesDetailsActivity {
            AppData.holder.getInstance().baseModel = Viewer.series
            // mediaInfo is cleared so the screen starts without any earlier media info; the screen
            // counts as ready only once the episode row has its two children laid out.
            AppData.holder.getInstance().mediaInfo = null
            val details = Robolectric.buildActivity(SeriesDetailsActivity::class.java).setup().get()
            assertTrue(AppHost.runUntil { details.findViewById<HorizontalGridView>(R.id.hgvEpisodes).childCount == 2 })
            return details
        }

        /** Plays the first episode from the details' episode row; returns its player. */
        fun playFirstEpisode(): PlayerActivity {
            // Clicks child 0 of the episode row and follows the activity it starts.
            openDetails().findViewById<HorizontalGridView>(R.id.hgvEpisodes).getChildAt(0).performClick()
            return AppHost.followStarted() as PlayerActivity
        }
    }

    private var dashboard: ActivityController<DashboardActivity>? = null

    @After fun tearDown() {
        // Ends the dashboard's lifecycle before stopKoin; the field is null when a test never
        // built a dashboard, and the safe calls then do nothing.
        dashboard?.pause()?.stop()?.destroy()
        stopKoin()
    }

    /** The items of the Favourites screen's rows. */
    private fun favouritesShown(screen: Fragment): List<Any?> {
        // Flattens the items of every ListRow in the Favourites screen's browse fragment; an unset
        // adapter counts as no items.
        val rows = (screen.childFragmentManager.findFragmentById(R.id.browseFragment) as RowsSupportFragment).adapter ?: return emptyList()
        return (0 until rows.size()).flatMap { r -> (rows.get(r) as ListRow).adapter.let { row -> (0 until row.size()).map { row.get(it) } } }
    }

    @Test fun showsSeasonsAndEpisodesTogglesTheFavouriteOpensTheTrailerAndPlaysAnEpisode() {
        Viewer.login()
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // Switching to Favourites first leaves that screen in browseFrameLayout behind the
        // details, and that is the screen the check below inspects.
        dashboard!!.get().findViewById<View>(R.id.cllFavouriteView).performClick()
        val details = showDetails()
        // Series 301 is expected to have two seasons.
        assertEquals(2, details.findViewById<HorizontalGridView>(R.id.hgvSeasons).adapter!!.itemCount)

        // the Favourites screen left open behind reloads when the change is announced
        details.findViewById<View>(R.id.imgFavoriteHomeMovie).performClick()
        val favourites = dashboard!!.get().supportFragmentManager.findFragmentById(R.id.browseFrameLayout)!!
        assertTrue(AppHost.runUntil { favouritesShown(favourites).any { it is SeriesModel && it.series_id == "301" } })

        details.findViewById<View>(R.id.btnWatchTrailerHomeMovie).performClick()
        // The expected result of the trailer button here is the install message as a toast, not a
        // started activity.
        assertEquals(details.getString(R.string.install_youtube_from_store), ShadowToast.getTextOfLatestToast())

        // Child 1 is the second episode, stream 30112, as the expected URL shows.
        details.findViewById<HorizontalGridView>(R.id.hgvEpisodes).getChildAt(1).performClick()
        val player = AppHost.followStarted() as PlayerActivity
        assertTrue(AppHost.runUntil { player.player?.currentMediaItem != null })
        assertEquals(AppHost.serverUrl() + "/series/demo/demo123/30112.mp4", player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
