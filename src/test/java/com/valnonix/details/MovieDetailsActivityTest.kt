/*
 * Opens movie 201's details the way the movie rows do: the model goes into AppData's holder and
 * the stream id goes into an extra. It then checks the loaded description, cast and director, a
 * favourite toggled on and off, and that the play button starts PlayerActivity on the movie's URL.
 * openDetails is shared with the player tests, which start from the same screen.
 */
package com.valnonix.details

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.util.AppData
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Viewer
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

/** a movie's details from the stand-in (description, TMDB cast), its favourite, and play. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailsActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { AppHost.startServer() }

        /** The details of movie 201 after a login, opened as the movie rows open them. */
        fun openDetails(): MovieDetailsActivity {
            // Login comes first; baseModel is set before the activity is built, and the STREAM_ID
            // extra names the same movie.
            Viewer.login()
            AppData.holder.getInstance().baseModel = Viewer.movie
            val intent = Intent(ApplicationProvider.getApplicationContext(), MovieDetailsActivity::class.java)
            return Robolectric.buildActivity(MovieDetailsActivity::class.java, intent.putExtra(MovieDetailsActivity.STREAM_ID, "201")).setup().get()
        }
    }

    @After fun tearDown() = stopKoin()

    @Test fun showsTheDescriptionAndTmdbInfoTogglesTheFavouriteAndPlays() {
        val details = openDetails()
        val text = { id: Int -> details.findViewById<TextView>(id).text.toString() }
        assertTrue(AppHost.runUntil { text(R.id.txtDescriptionTv).startsWith("A courier crosses a frozen border") })
        assertTrue(AppHost.runUntil { text(R.id.txtCast).contains("Tom Hale") && text(R.id.txtDirector).contains("Lena Park") })

        // The same button toggles: the first click adds 201 to favourites and the second removes
        // it, leaving the list empty.
        details.findViewById<View>(R.id.imgFavoriteHomeMovie).performClick()
        assertTrue(AppHost.runUntil { Viewer.favourites().any { it is VodModel && it.stream_id == "201" } })
        details.findViewById<View>(R.id.imgFavoriteHomeMovie).performClick()
        assertTrue(AppHost.runUntil { Viewer.favourites().isEmpty() })

        details.findViewById<View>(R.id.btnWatchNowHomeMovie).performClick()
        // followStarted builds the activity from the started intent; the expected URL is the
        // server URL followed by /movie/demo/demo123/201.mp4.
        val player = AppHost.followStarted() as PlayerActivity
        assertTrue(AppHost.runUntil { player.player?.currentMediaItem != null })
        assertEquals(AppHost.serverUrl() + "/movie/demo/demo123/201.mp4", player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
