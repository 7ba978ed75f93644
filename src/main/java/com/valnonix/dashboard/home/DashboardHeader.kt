/*
 * Shared header code for the dashboard screens. Extension functions fill the channel pane and the
 * movie pane, HeaderFragment routes a selected item to the right pane and its loaders, and
 * PreviewPlayer starts the preview after a delay. A screen calls showItem on each selection, then
 * passes EPG answers to showEpg and detail answers to showMediaInfo. HeaderFragment pauses the
 * preview on pause, releases it on stop, and calls showSelectionAgain on the resume that follows a
 * pause.
 */
package com.valnonix.dashboard.home

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import app.base.MenuInterceptFragment
import app.device.ImageUtils
import app.device.StringUtils
import app.player.MediaPlayer
import app.ui.binding.IncludeHomeLivetvDescriptionBinding
import app.ui.binding.MovieDetailDescriptionBinding
import app.util.AppPrefs
import app.util.PrefKey
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment

/*
 * The header of the dashboard screens (Home, Live TV, Catch-up, Favourites): the description pane
 * of the selected channel, movie or series, and its muted preview.
 */

fun IncludeHomeLivetvDescriptionBinding.showChannel(channel: LiveChannelModel) {
    ImageUtils.loadImage(imgChannel, channel.stream_icon, R.drawable.pholder_livetv_card)
    txtChannelNo.text = channel.num.toString()
    txtChannelName.text = channel.name
    favIcon.visibility = if (channel.favourite) View.VISIBLE else View.GONE
}

/** The programme on air now and the one after it; without one on air the pane says there is no data. */
fun IncludeHomeLivetvDescriptionBinding.showEpg(programmes: List<EPGModelDescription>?) {
    val now = System.currentTimeMillis()
    // A null list counts as empty. Sorting by start_time lets the entry right after the one on air
    // serve as the next programme.
    val sorted = programmes.orEmpty().sortedBy { it.start_time }
    // The end time is exclusive. With programmes from 10:00 to 11:00 and from 11:00 to 12:00, at
    // 11:00 index is 1.
    val index = sorted.indexOfFirst { now >= it.start_time && now < it.end_time }
    // With nothing on air, index is -1 and getOrNull gives null; next is then null too, so all
    // four texts go blank.
    val onAir = sorted.getOrNull(index)
    val next = if (index >= 0) sorted.getOrNull(index + 1) else null
    ivLiveTag.visibility = if (onAir != null) View.VISIBLE else View.GONE
    txtNoDataForHomeLiveDesc.visibility = if (onAir == null) View.VISIBLE else View.GONE
    txtNowTitle.text = StringUtils.orEmpty(onAir?.programme_title)
    txtNowDesc.text = StringUtils.orEmpty(onAir?.programme_desc)
    txtNextTitle.text = StringUtils.orEmpty(next?.programme_title)
    txtNextDesc.text = StringUtils.orEmpty(next?.programme_desc)
}

/**
 * A dashboard screen with the selected item's description pane and muted [preview] over its rows (in
 * R.id.browseFragment), which decide when Back and D-pad left reach the menu. Back from a details
 * screen or a player, [showSelectionAgain] brings the item's pane and preview back.
 */
abstract class HeaderFragment : BaseFragment() {
    protected lateinit var preview: PreviewPlayer
    /**
     * onPause sets this so that onResume can tell a return from a first start; the first resume
     * never calls showSelectionAgain.
     */
    private var paused = false

    protected abstract fun showSelectionAgain()

    /**
     * Shows the pane of [item] and plays its preview later: a channel's programmes come from
     * [loadEpg]; a movie's or series' title shows until [loadDetails] brings its details.
     */
    protected fun showItem(live: IncludeHomeLivetvDescriptionBinding, movie: MovieDetailDescriptionBinding, picture: ImageView,
                           item: Any, loadEpg: (String) -> Unit, loadDetails: (PSStreamType, Any) -> Unit) {
        // Exactly one pane shows: the channel pane for a channel, and the movie pane for anything
        // else.
        live.root.visibility = if (item is LiveChannelModel) View.VISIBLE else View.GONE
        movie.root.visibility = if (item is LiveChannelModel) View.GONE else View.VISIBLE
        // Loads no image into the backdrop until showMediaInfo supplies the new item's one.
        ImageUtils.loadImage(picture, null)
        // An item of any other type calls no loader and keeps the movie pane as it stands.
        when (item) {
            is LiveChannelModel -> { live.showChannel(item); loadEpg(item.epg_channel_id ?: "") }
            is VodModel -> { movie.showTitle(item.name, item.favourite); loadDetails(PSStreamType.VOD, item) }
            is SeriesModel -> { movie.showTitle(item.name, item.favourite); loadDetails(PSStreamType.SERIES, item) }
        }
        // playLater first cancels any pending preview, so moving quickly across items starts only
        // the last one.
        preview.playLater(previewUrl(item))
    }

    /** A movie's or series' details and backdrop; null (none found) hides them. */
    protected fun showMediaInfo(movie: MovieDetailDescriptionBinding, picture: ImageView, info: MediaInfoModel?) {
        movie.showDetails(info)
        ImageUtils.loadImage(picture, info?.backdrop_path)
    }

    override fun isBackHandled(): Boolean {
        // Only the newest child fragment is asked; if it is not a MenuInterceptFragment, Back goes
        // to the menu.
        val last = childFragmentManager.fragments.lastOrNull()
        return last is MenuInterceptFragment && last.isBackHandled()
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Pausing also drops a preview that is still waiting out its delay.
        preview.pause()
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            // Clearing the flag first means each pause leads to exactly one call.
            showSelectionAgain()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stop releases the player; the next playLater builds a new one.
        preview.release()
    }
}

fun MovieDetailDescriptionBinding.showTitle(name: String?, favourite: Boolean) {
    txtTitle.text = StringUtils.orEmpty(name)
    favIcon.visibility = if (favourite) View.VISIBLE else View.GONE
    // Hides the previous item's details until the new details arrive.
    showDetails(null)
}

/** The plot, year, genre, duration and rating; null hides them, as on the movies screen. */
fun MovieDetailDescriptionBinding.showDetails(info: MediaInfoModel?) {
    txtDescriptionTv.visibility = if (info != null) View.VISIBLE else View.GONE
    llDetails.visibility = if (info != null) View.VISIBLE else View.GONE
    if (info == null) return
    txtDescriptionTv.text = StringUtils.orEmpty(info.plot)
    // A blank or null release_year falls back to release_date.
    txtReleaseYearTv.text = info.release_year?.takeIf { it.isNotBlank() } ?: StringUtils.orEmpty(info.release_date)
    txtTypeTv.text = StringUtils.orEmpty(info.genre)
    txtDurationTv.text = StringUtils.formatDuration(info.duration)
    // Commas become dots, so "7,5" parses as 7.5; text that still does not parse hides the rating.
    val rating = info.rating?.replace(",", ".")?.toDoubleOrNull()
    // A rating of zero is hidden as well, although its text is still set below.
    txtRating.visibility = if (rating != null && rating != 0.0) View.VISIBLE else View.GONE
    if (rating != null) txtRating.text = StringUtils.formatRating(rating.toString())
}

/** The stream a channel or a movie previews with; series have none. */
fun previewUrl(item: Any?): String? = when (item) {
    is LiveChannelModel -> PurpleSDK.getLiveTvUrl(item.stream_id, AppPrefs.getString(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts"))
    is VodModel -> PurpleSDK.getMovieUrl(item.stream_id, item.container_extension)
    else -> null
}

/** The muted preview on [playerView]; it starts once the user has settled on an item for 1.5 s. */
class PreviewPlayer(private val playerView: StyledPlayerView) {
    /**
     * Built on the first delayed play and kept until release.
     */
    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())

    /** Plays [url] unless another item is chosen first, or the settings turn previews off. */
    fun playLater(url: String?) {
        // pause cancels any play still waiting, so only the latest url can start.
        pause()
        // The setting defaults to true, so previews stay on until it is turned off.
        if (url.isNullOrEmpty() || !AppPrefs.getBoolean(PrefKey.KEY_HEADER_PREVIEW_VIDEO, true)) return
        handler.postDelayed({
            // The player and its view are set up once, and later plays reuse them.
            if (player == null) {
                player = MediaPlayer()
                playerView.player = player!!.initialize(playerView.context, playerView)
                player!!.applyPreviewVolume()
            }
            player!!.play(url)
        }, 1500L)
    }

    fun pause() {
        // A null token removes every callback on this handler, and the delayed plays are the only
        // ones it holds.
        handler.removeCallbacksAndMessages(null)
        player?.pause()
    }

    fun release() {
        pause()
        player?.release()
        // Detaching the view and clearing player makes the next delayed play set everything up
        // again.
        playerView.player = null
        player = null
    }
}
