/*
 * Tests PlayerActivity as reached from the movie and series details screens. openMoviePlayer
 * clicks play on movie 201's details, takes the started intent and builds the player from it,
 * returning both so a test can launch the same intent again. Playback counts as ready once a
 * current media item is set. The tests cover the transport buttons, saving and resuming a position
 * through the SDK history table, a favourite set from the player, and moving to the next episode.
 */
package com.valnonix.player

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Viewer
import com.valnonix.MyApplication
import com.valnonix.details.MovieDetailsActivityTest
import com.valnonix.details.SeriesDetailsActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** the VOD and episode player, with its history, next episode and favourite. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { AppHost.startServer() }
    }

    @After fun tearDown() = stopKoin()

    private fun launch(intent: Intent): ActivityController<PlayerActivity> =
        Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()

    /** Movie 201's player, started from its details' play button; returns its intent and controller. */
    private fun openMoviePlayer(): Pair<Intent, ActivityController<PlayerActivity>> {
        MovieDetailsActivityTest.openDetails().findViewById<View>(R.id.btnWatchNowHomeMovie).performClick()
        // The started intent is read from the application's shadow and the player is built by
        // hand, so the same intent can launch a second player later.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<MyApplication>()).nextStartedActivity
        return intent to launch(intent)
    }

    private fun playing(player: PlayerActivity) = AppHost.runUntil { player.player?.currentMediaItem != null }

    @Test fun playsPausesSeeksShowsTheTracksAndChangesTheRatio() {
        val player = openMoviePlayer().second.get()
        assertTrue(playing(player))
        player.binding.btnPlayPauseExo.performClick()
        assertFalse(player.player!!.playWhenReady)
        // Waits until the duration is known as 1000 ms; rewinding near the start clamps to 0, and
        // fast forward then lands above 900.
        assertTrue(AppHost.runUntil { player.player!!.duration == 1000L })
        player.binding.btnRewindExo.performClick()
        assertEquals(0L, player.player!!.currentPosition)
        player.binding.btnFastForwardExo.performClick()
        assertTrue(player.player!!.currentPosition > 900)
        player.binding.btnAudioSubtitle.performClick()
        assertTrue(AppHost.runUntil { player.supportFragmentManager.findFragmentByTag("TrackSelectionDialog") != null })
        player.binding.btnRatio.performClick()
        // One press of the ratio button switches the player view to RESIZE_MODE_FILL.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, player.binding.exoPlayer.resizeMode)
    }

    @Test fun leavingMidWaySavesThePositionAndReopeningOffersToResume() {
        val (intent, first) = openMoviePlayer()
        assertTrue(playing(first.get()))
        first.get().player!!.pause()
        // Seeks to 600 ms while paused, then takes the player through pause, stop and destroy
        // before checking history.
        first.get().player!!.seekTo(600)
        first.pause().stop().destroy()
        var saved: HistoryModel? = null
        // getHistoryByStreamId answers through a callback, so each poll issues a new query and
        // checks whether an earlier one has already filled saved.
        assertTrue(AppHost.runUntil { PurpleSDK.db.history().getHistoryByStreamId("201") { saved = it }; saved != null })

        val again = launch(intent).get()
        // Relaunching the same intent shows a dialog; its first button resumes playback, so the
        // position is at least the 600 ms saved.
        assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.txtDialogBtn1).performClick()
        assertTrue(playing(again))
        assertTrue(again.player!!.currentPosition >= 600)
    }

    @Test fun aFavouriteToggledInThePlayerShowsInFavourites() {
        val player = openMoviePlayer().second.get()
        player.binding.btnFavorite.performClick()
        assertTrue(AppHost.runUntil { Viewer.favourites().any { it is VodModel && it.stream_id == "201" } })
    }

    @Test fun nextEpisodeMovesOn() {
        val episode = SeriesDetailsActivityTest.playFirstEpisode()
        assertTrue(playing(episode))
        episode.binding.btnNextEpisode.performClick()
        val next = AppHost.followStarted() as PlayerActivity
        assertTrue(playing(next))
        assertEquals(AppHost.serverUrl() + "/series/demo/demo123/30112.mp4", next.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // The next player plays 30112 at index 1 and carries that id in its Stream_ids extra, and
        // the first episode's player is finishing.
        assertEquals(1, PlayerActivity.getCurrentIndex(next))
        assertEquals("30112", next.intent.getStringExtra("Stream_ids"))
        assertTrue(episode.isFinishing)
    }
}
