/*
 * Drives LivePlayerActivity started with the extras the dashboard sends, either for channel 101 or
 * with a playlist URL in place of its stream id. open() logs in, stores the channel in AppData's
 * holder, builds the activity and opens the channel list, then waits until four categories and
 * some channels are laid out; every test starts from that state. The tests check the played URL,
 * EPG titles and progress, switching category and channel, back navigation, HLS playback to the
 * end, favourites and the parental lock.
 */
package com.valnonix.player

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.util.AppData
import app.util.AppPrefs
import app.util.PrefKey
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Viewer
import dialogs.ParentalControlDialog
import livetv.adapter.TitleModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** the live player's channels and categories, EPG, remaining time, favourite and parental lock. */
@RunWith(RobolectricTestRunner::class)
class LivePlayerActivityTest {
    companion object {
        @JvmStatic @BeforeClass fun server() { AppHost.startServer() }
    }

    @After fun tearDown() = stopKoin()

    /** Channel 101 (or an M3U playlist's channel, whose id is its [url]) in the live player after a login, with the extras that startLivePlayer sends. */
    private fun open(url: String? = null): LivePlayerActivity {
        Viewer.login()
        // With a url, the channel's stream_id becomes that url, which is how a playlist channel is
        // identified.
        val channel = Viewer.channel("101", "Harbour News", "1", "harbour.news").apply { url?.let { stream_id = it } }
        AppData.holder.getInstance().baseModel = channel
        val intent = Intent(ApplicationProvider.getApplicationContext(), LivePlayerActivity::class.java)
            .putExtra("fromDashboard", true).putExtra("PARENTAL_CONTROL", false).putExtra("PLAYER_MODEL", Gson().toJson(channel))
        val live = Robolectric.buildActivity(LivePlayerActivity::class.java, intent).setup().get()
        live.binding.btnChannel.performClick()
        assertTrue(AppHost.runUntil { live.binding.vgvCategory.childCount == 4 && live.binding.vgvChannel.childCount > 0 })
        return live
    }

    /**
     * Calling toString on a null uri gives the text "null", so a player without media never
     * matches a URL.
     */
    private fun uri(live: LivePlayerActivity) = live.player?.currentMediaItem?.localConfiguration?.uri.toString()

    @Test fun switchesCategoryAndChannelShowsTheEpgAndReturnsToCatchUp() {
        val live = open()
        assertEquals(AppHost.serverUrl() + "/live/demo/demo123/101.ts", uri(live))
        // The channel list opened in open() stays visible, and the now and next titles come from
        // the server's guide for channel 101.
        assertEquals(View.VISIBLE, live.binding.layoutEpgChannelList.visibility)
        assertTrue(AppHost.runUntil { live.binding.layoutEpg.txtNowTitle.text == "World Report" })
        assertEquals("Business Hour", live.binding.layoutEpg.txtNextTitle.text)
        assertTrue(AppHost.runUntil { live.binding.layoutEpg.progressBarEpg.progress > 0 })
        live.binding.btnEpg.performClick()
        // The EPG button shows a dialog whose channel grid holds two entries; it is dismissed
        // before the test goes on.
        assertEquals(2, ShadowDialog.getLatestDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.hgvEpgChannel).adapter!!.itemCount)
        ShadowDialog.getLatestDialog().dismiss()

        // Child 3, the fourth category, holds a single channel, and that channel is stream 104.
        live.binding.vgvCategory.getChildAt(3).performClick()
        assertTrue(AppHost.runUntil { live.binding.vgvChannel.childCount == 1 })
        live.binding.vgvChannel.getChildAt(0).performClick()
        assertTrue(AppHost.runUntil { uri(live).endsWith("/104.ts") })

        // Two back presses are needed before the activity finishes with result code 1.
        live.onBackPressedDispatcher.onBackPressed()
        live.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(live).resultCode)
        assertTrue(live.isFinishing)
    }

    @Test fun playsAnHlsChannelOfAnM3uPlaylist() {
        val url = AppHost.serverUrl() + "/live/demo/demo123/101.m3u8"
        val live = open(url)
        assertEquals(url, uri(live))
        // the stand-in's playlist holds one short segment, played to its end
        assertTrue(AppHost.runUntil { live.player!!.playbackState == Player.STATE_ENDED })
    }

    @Test fun aFavouriteUpdatesTheCountAndFavouritesAndALockedChannelAsksThePin() {
        val live = open()
        live.binding.btnFavorite.performClick()
        assertTrue(AppHost.runUntil { Viewer.favourites().any { it is LiveChannelModel && it.stream_id == "101" } })
        // After the add, the category list's Favorites title counts 1, and the channel row shows
        // its favourite icon.
        assertTrue(AppHost.runUntil { (live.binding.vgvCategory.adapter as livetv.adapter.LiveTvCategoryAdapter).currentList.any { it is TitleModel && it.title == "Favorites" && it.count == "1" } })
        assertEquals(View.VISIBLE, live.binding.vgvChannel.getChildAt(0).findViewById<View>(R.id.imgFavoriteInRow).visibility)

        // The PIN is stored before the lock button is pressed, so the dialog compares against
        // 1234; submit() is then called directly on the dialog.
        AppPrefs.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, "1234")
        live.binding.btnParentalLock.performClick()
        val pin = ShadowDialog.getLatestDialog() as ParentalControlDialog
        pin.binding.passwordInput.setText("1234")
        pin.submit()
        // The lock button becomes selected once the PIN is accepted.
        assertTrue(AppHost.runUntil { live.binding.btnParentalLock.isSelected })
    }
}
