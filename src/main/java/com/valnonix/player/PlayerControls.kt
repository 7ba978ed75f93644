/*
 * Gives both player screens the same control behaviour through extension functions. The track
 * dialog is opened from the player's own track selector. The resize mode cycles through a fixed
 * list. PlaybackStatus turns player callbacks into loading and error visibility, and the mute
 * toggle flips between silent and full volume. None of these keep state of their own: the player
 * view, the player and the button hold it.
 */
package com.valnonix.player

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.player.MediaPlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.nio.smart.skyvip.R
import com.valnonix.utils.dialogs.TrackSelectionDialog

/** The controls that both players share: the tracks dialog, the aspect ratio, the playback status and the volume. */
internal fun AppCompatActivity.showTrackSelection(mediaPlayer: MediaPlayer) {
    val selector = mediaPlayer.getTrackSelector()
    // The dialog is built only when the selector has something to choose; otherwise a short toast
    // reports that there are no tracks.
    if (TrackSelectionDialog.hasSelectableTracks(selector)) {
        TrackSelectionDialog.createForTrackSelector(selector) { }.show(supportFragmentManager, "TrackSelectionDialog")
    } else {
        Toast.makeText(this, R.string.no_tracks, Toast.LENGTH_SHORT).show()
    }
}

/**
 * This order is the cycle order, and it must match the aspect_ratios string array, whose entry at
 * the same index labels the mode.
 */
private val resizeModes = intArrayOf(
    AspectRatioFrameLayout.RESIZE_MODE_FIT,
    AspectRatioFrameLayout.RESIZE_MODE_FILL,
    AspectRatioFrameLayout.RESIZE_MODE_ZOOM
)

/** Steps fit → fill → zoom and names the new mode in [label]. */
internal fun StyledPlayerView.nextResizeMode(label: TextView) {
    // A mode not in the list gives indexOf -1, so the step lands on index 0 (fit); from zoom,
    // index 2, (2 + 1) % 3 wraps back to 0, fit.
    val next = (resizeModes.indexOf(resizeMode) + 1) % resizeModes.size
    resizeMode = resizeModes[next]
    label.text = resources.getStringArray(R.array.aspect_ratios)[next]
    label.visibility = View.VISIBLE
}

/** The loading and error indicators that both players show for the playback state. */
internal open class PlaybackStatus(private val loading: View, private val errorText: TextView) : MediaPlayer.PlaybackCallback {
    /**
     * Preparing shows the spinner and clears any earlier error, so a retry starts from a clean
     * screen.
     */
    override fun onPrepared(player: ExoPlayer) {
        loading.visibility = View.VISIBLE
        errorText.visibility = View.GONE
    }

    override fun onVideoStart() {
        loading.visibility = View.GONE
    }

    override fun onVideoPause() {
        loading.visibility = View.GONE
    }

    override fun onVideoComplete() {}

    override fun onStopped() {}

    override fun onBuffering() {
        loading.visibility = View.VISIBLE
    }

    /**
     * The spinner is replaced by the error's code name, shown as is.
     */
    override fun onError(error: PlaybackException) {
        loading.visibility = View.GONE
        errorText.text = error.errorCodeName
        errorText.visibility = View.VISIBLE
    }
}

/** Mutes or unmutes; [button] shows selected while muted. */
internal fun MediaPlayer.toggleMute(button: View) {
    // Any volume above zero counts as unmuted, so 0.4 goes to 0, and 0 goes back to full volume 1,
    // not to the level it had before.
    setVolume(if (getVolume() > 0f) 0f else 1f)
    // The button state is read back from the player after the change, not taken from the value
    // just set.
    button.isSelected = getVolume() == 0f
}
