/*
 * Plays one movie, series episode or catch-up stream from a PlayerModel URL, with resume, a
 * progress display and a hand-off to the next episode. onCreate reads the intent extras and
 * screenHelper's model, then looks up history. That lookup either starts playback at zero or asks
 * whether to resume. startPlayback then runs a one-second ticker that drives the seek bar. onStop
 * writes the position back to history, inserting a row the first time and updating it after that.
 * Moving to another episode always starts a new player through StartPlayerIntentAction instead of
 * reusing this one.
 */
package com.valnonix.player

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.addCallback
import app.base.BaseActivity
import app.device.ImageUtils
import app.device.formatDurationShort
import app.player.MediaPlayer
import app.ui.binding.ActivityPlayerBinding
import app.ui.binding.EpisodesDialogBinding
import app.ui.dialog.AlertDialogHelper
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.util.Util
import com.nio.smart.skyvip.R
import com.valnonix.details.adapters.EpisodeAdapter
import com.valnonix.details.adapters.SeasonAdapter
import com.valnonix.models.PlayerModel
import dialogs.ParentalControlDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * The VOD, episode and catch-up player. The model comes from AppData.baseModel (VodModel, SeriesModel, or the
 * channel of a catch-up) and, for a series, the episode list from AppData.episodes. Back returns result 1.
 */
class PlayerActivity : BaseActivity() {

    companion object {
        /**
         * Length of the next-episode countdown. intervalRange emits ticks 0 through 10, so the
         * label counts down from 10 to 0.
         */
        const val NEXT_EPISODE_SECONDS = 10L

        /** Plays from the history's position (the resume answer), or from the start when [history] is null. */
        fun startPlaybackFromHistory(activity: PlayerActivity, history: HistoryModel?) = activity.startPlayback(history)

        fun getCatchUpPosition(activity: PlayerActivity): Int = activity.catchUpPosition

        fun getEpisodeList(activity: PlayerActivity): ArrayList<Episodes> = activity.episodeList

        fun getCurrentIndex(activity: PlayerActivity): Int = activity.currentIndex
    }

    lateinit var binding: ActivityPlayerBinding
    var player: ExoPlayer? = null
    private val viewModel: PlayerViewModel by viewModel()
    private val mediaPlayer = MediaPlayer()

    /**
     * The "whatfrom" extra. It decides series mode and is stored as the history row's player_type.
     */
    private var fromScreen = ""
    private var playerModel: PlayerModel? = null
    /**
     * Used to look up a movie's history and written into every history row; it is empty when the
     * extra is absent.
     */
    private var streamId = ""
    private var catchUpPosition = 0
    private var currentIndex = 0
    /**
     * Empty unless the seasons screen launched the player. Every series feature checks this list
     * or indexes into it.
     */
    private var episodeList = ArrayList<Episodes>()
    private var model: BaseModel? = null
    /**
     * The row being resumed or updated. saveHistory fills it on the first save, so later stops
     * update that row instead of inserting a new one.
     */
    private var history: HistoryModel? = null
    /**
     * Non-null once playback has started; saveHistory relies on this to skip saving when nothing
     * has played.
     */
    private var progressDisposable: Disposable? = null
    private var nextEpisodeDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerBinding.inflate(layoutInflater)
        addFullScreenView(binding.root)
        fromScreen = intent.getStringExtra("whatfrom") ?: ""
        @Suppress("DEPRECATION")
        playerModel = intent.getParcelableExtra("PLAYER_MODEL")
        streamId = intent.getStringExtra("Stream_ids") ?: ""
        catchUpPosition = intent.getIntExtra("catchUpPosition", 0)
        currentIndex = intent.getIntExtra("position", 0)
        // The model comes from screenHelper rather than the intent. Its type decides the
        // favourite, lock and history behaviour.
        model = screenHelper.baseModel
        // StartPlayerIntentAction sends "whatfrom" but not the "seriesseasons" flag, so the screen name decides
        if (fromScreen == "seriesseasons") episodeList = ArrayList(screenHelper.episodes)
        keepScreenOn()

        player = mediaPlayer.initialize(this, binding.exoPlayer)
        binding.exoPlayer.player = player
        mediaPlayer.setCallback(PlaybackEvents())
        bindInfo()
        setupControls()
        // Runs last: playback waits for the history lookup and, when one applies, the resume
        // prompt.
        loadHistory()
    }

    override fun onStop() {
        super.onStop()
        // The position is saved on every stop, including when leaving for the next episode's
        // player.
        saveHistory()
        mediaPlayer.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        progressDisposable?.dispose()
        nextEpisodeDisposable?.dispose()
        mediaPlayer.release()
        player = null
    }

    private fun bindInfo() {
        binding.textMediaNameExo.text = playerModel?.media_name
        binding.textMediaTypeExo.text = playerModel?.what
        binding.textMediaInfoExo.text = playerModel?.media_info
        val isSeries = episodeList.isNotEmpty()
        binding.btnEpisodes.visibility = if (isSeries) View.VISIBLE else View.GONE
        // Next appears only when another episode follows. With 8 episodes and currentIndex 7, it
        // is hidden.
        binding.btnNextEpisode.visibility = if (currentIndex + 1 < episodeList.size) View.VISIBLE else View.GONE
        binding.btnNextExo.visibility = binding.btnNextEpisode.visibility
        binding.btnPreviousExo.visibility = if (isSeries && currentIndex > 0) View.VISIBLE else View.GONE
        // The lock shows only for a catch-up channel, and the favourite only for movies and
        // series.
        binding.btnParentalLock.visibility = if (model is LiveChannelModel) View.VISIBLE else View.GONE
        binding.btnFavorite.visibility = if (model is VodModel || model is SeriesModel) View.VISIBLE else View.GONE
        binding.btnFavorite.isSelected = (model as? VodModel)?.favourite ?: (model as? SeriesModel)?.favourite ?: false
        binding.btnParentalLock.isSelected = (model as? LiveChannelModel)?.parental_control ?: false
    }

    private fun setupControls() {
        binding.btnPlayPauseExo.setOnClickListener { mediaPlayer.togglePlayback() }
        binding.btnRewindExo.setOnClickListener { mediaPlayer.rewind() }
        binding.btnFastForwardExo.setOnClickListener { mediaPlayer.fastForward() }
        binding.btnNextExo.setOnClickListener { playEpisode(currentIndex + 1) }
        binding.btnNextEpisode.setOnClickListener { playEpisode(currentIndex + 1) }
        binding.btnPreviousExo.setOnClickListener { playEpisode(currentIndex - 1) }
        binding.btnAudioSubtitle.setOnClickListener { showTrackSelection(mediaPlayer) }
        binding.btnEpisodes.setOnClickListener { showEpisodesDialog() }
        binding.btnFavorite.setOnClickListener { toggleFavourite() }
        binding.btnParentalLock.setOnClickListener { toggleParentalLock() }
        binding.btnRatio.setOnClickListener { binding.exoPlayer.nextResizeMode(binding.txtAspectRatioExo) }
        binding.btnVolume.setOnClickListener { mediaPlayer.toggleMute(binding.btnVolume) }
        // Watch now skips the countdown.
        binding.btnWatchNowHomeMovie.setOnClickListener { playEpisode(currentIndex + 1) }
        binding.btnCancel.setOnClickListener {
            // Stops the countdown so that playEpisode never fires; the current episode simply
            // ends.
            nextEpisodeDisposable?.dispose()
            binding.grpNextEpisode.visibility = View.GONE
        }
        binding.seekerExo.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the user's drags seek. The ticker's own progress updates arrive with
                // fromUser false and are ignored.
                if (fromUser) mediaPlayer.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        onBackPressedDispatcher.addCallback(this) {
            setResult(1)
            finish()
        }
        binding.btnPlayPauseExo.requestFocus()
    }

    /** A movie's history is found by its stream id, a series' by the series id (the row names its last episode). */
    private fun findHistory(onFound: (HistoryModel?) -> Unit) = when (val m = model) {
        is VodModel -> PurpleSDK.db.history().getHistoryByStreamId(streamId, onFound)
        is SeriesModel -> PurpleSDK.db.history().getHistoryBySeriesId(m.series_id ?: "", onFound)
        else -> onFound(null)
    }

    /**
     * A series row is kept as history even when it names another episode, but resume is offered
     * only when it names this stream.
     */
    private fun loadHistory() = findHistory { saved ->
        history = saved
        offerResume(saved?.takeIf { it.stream_id == streamId })
    }

    /** The restart-or-resume prompt, when the history holds a position. */
    private fun offerResume(saved: HistoryModel?) {
        // Positions are milliseconds stored as strings. A missing or unparsable value counts as 0,
        // and playback starts from the beginning.
        val position = saved?.current_length?.toLongOrNull() ?: 0L
        if (saved == null || position <= 0L) {
            startPlayback(null)
            return
        }
        // Both buttons get action objects built with this activity and, for resume, with the saved
        // row.
        AlertDialogHelper.Builder()
            .setTitle(playerModel?.media_name ?: "")
            .setMessage(getString(R.string.resume_from, position.formatDurationShort()))
            .setPositiveButton(getString(R.string.resume), PlayHistoryAction(this, saved))
            .setNegativeButton(getString(R.string.start_over), StartOverAction(this))
            .show(this)
    }

    private fun startPlayback(from: HistoryModel?) {
        // Without a media URL nothing plays and no ticker starts, so saveHistory never writes.
        val url = playerModel?.media_url ?: return
        mediaPlayer.play(url)
        // The seek comes after play, so it applies to the item just loaded.
        from?.current_length?.toLongOrNull()?.let { mediaPlayer.seekTo(it) }
        // Only an existing row gets its last-watch time changed here; saveHistory creates a new
        // row.
        history?.let { PurpleSDK.db.history().updateLastWatch(it.uid, System.currentTimeMillis().toString()) {} }
        // Disposing first leaves a single ticker when playback starts again.
        progressDisposable?.dispose()
        progressDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showProgress() }
    }

    private fun showProgress() {
        // Clamped at 0, so a negative duration never reaches the seek bar. Milliseconds go through
        // toInt; a 2-hour film is 7,200,000.
        val duration = mediaPlayer.getDuration().coerceAtLeast(0L)
        val position = mediaPlayer.getCurrentPosition()
        binding.seekerExo.max = duration.toInt()
        binding.seekerExo.progress = position.toInt()
        binding.seekPositionExo.text = Util.getStringForTime(StringBuilder(), java.util.Formatter(), position)
        binding.seekDurationExo.text = Util.getStringForTime(StringBuilder(), java.util.Formatter(), duration)
        binding.btnPlayPauseExo.setImageResource(if (mediaPlayer.isPlaying()) R.drawable.ic_epg_pause else R.drawable.exo_icon_play)
    }

    /** Movies and episodes keep their position once playing: the first stop inserts the row, later ones update it. */
    private fun saveHistory() {
        val m = model
        // Catch-up channels never save, and neither does a player that never started playback.
        if (m !is VodModel && m !is SeriesModel || progressDisposable == null) return
        val position = mediaPlayer.getCurrentPosition().toString()
        val now = System.currentTimeMillis().toString()
        val saved = history
        // The existing row takes this position and streamId. For a series it may have named
        // another episode, and now it names the one just watched.
        if (saved != null) {
            saved.current_length = position
            PurpleSDK.db.history().updateProgress(saved.uid, position, now, streamId) {}
            return
        }
        val row = HistoryModel(
            stream_type = if (m is VodModel) PSStreamType.VOD else PSStreamType.SERIES,
            stream_id = streamId,
            series_id = (m as? SeriesModel)?.series_id,
            play_name = playerModel?.media_name,
            first_watch_at = now,
            last_watch_at = now,
            total_length = mediaPlayer.getDuration().coerceAtLeast(0L).toString(),
            current_length = position,
            playing_url = playerModel?.media_url,
            player_type = fromScreen,
            categoryId = (m as? VodModel)?.category_id ?: (m as? SeriesModel)?.category_id
        )
        // Assigned at once. After the insert, findHistory reloads the stored row, so later saves
        // use the row as the database holds it.
        history = row
        PurpleSDK.db.history().insertHistory(row) { findHistory { history = it } }
    }

    /** Hands over to a new player for episode [index] of the list (StartPlayerIntentAction). */
    private fun playEpisode(index: Int) {
        // An index out of range does nothing, such as -1 from indexOf or one past the last
        // episode.
        val episode = episodeList.getOrNull(index) ?: return
        nextEpisodeDisposable?.dispose()
        currentIndex = index
        // The episode's URL is built from its id and container extension, with missing values sent
        // as empty strings; the user agent is carried over.
        StartPlayerIntentAction(
            ref(episode.title ?: ""),
            ref(PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension) ?: ""),
            playerModel?.user_agent ?: "",
            this,
            ref(episode.id ?: "")
        ).invoke()
    }

    /**
     * Wraps a value in the holder type that StartPlayerIntentAction takes.
     */
    private fun ref(value: String) = Ref.ObjectRef<String>().also { it.element = value }

    /** The seasons and their episodes; picking one plays it. */
    private fun showEpisodesDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog2)
        val dialogBinding = EpisodesDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val episodesAdapter = EpisodeAdapter(true, { episode ->
            dialog.dismiss()
            // The dialog closes first, then the episode plays. An episode not in episodeList gives
            // -1, and nothing plays.
            playEpisode(episodeList.indexOf(episode))
        }, { })
        val seasonsAdapter = SeasonAdapter(true, this) { season ->
            episodesAdapter.submitList(episodeList.filter { it.season == season.season_number })
        }
        val seasons = screenHelper.mediaInfo?.seriesInfoModel?.seasonList.orEmpty()
        // Opens on the season of the current episode. If no season matches, it opens on the first
        // season, index 0.
        val current = seasons.indexOfFirst { it.season_number == episodeList.getOrNull(currentIndex)?.season }.coerceAtLeast(0)
        seasonsAdapter.updateSelectedPosition(current)
        seasonsAdapter.submitList(seasons)
        episodesAdapter.submitList(episodeList.filter { it.season == seasons.getOrNull(current)?.season_number })
        dialogBinding.seasonsGrid.adapter = seasonsAdapter
        dialogBinding.episodesGrid.adapter = episodesAdapter
        dialog.show()
    }

    /** The change is announced once written, so that the screens that reload their favourites read it. */
    private fun toggleFavourite() {
        // The new state is the opposite of the button's, which bindInfo set from the model.
        val favourite = !binding.btnFavorite.isSelected
        val announce = { screenHelper.favouriteSubject.onNext(model!!) }
        // Models other than movies and series return here, so nothing changes and no message
        // shows.
        when (val m = model) {
            is VodModel -> {
                m.favourite = favourite
                // A null stream_id falls back to the intent's streamId. For a series, a missing
                // series_id is sent as an empty string.
                viewModel.updateVodFavourite(m.stream_id ?: streamId, favourite, announce)
            }
            is SeriesModel -> {
                m.favourite = favourite
                viewModel.updateSeriesFavourite(m.series_id ?: "", favourite, announce)
            }
            else -> return
        }
        binding.btnFavorite.isSelected = favourite
        Toast.makeText(this, if (favourite) R.string.add_to_fav else R.string.remove_from_fav, Toast.LENGTH_SHORT).show()
    }

    /** Locks or unlocks the catch-up channel's category, behind the PIN. */
    private fun toggleParentalLock() {
        val channel = model as? LiveChannelModel ?: return
        ParentalControlDialog.Builder().onSuccess {
            // The flag is flipped only after the PIN is accepted. The refresh is broadcast when
            // the view model's update calls back.
            channel.parental_control = !channel.parental_control
            binding.btnParentalLock.isSelected = channel.parental_control
            viewModel.updateParentalControl(channel) { screenHelper.refreshSubject.onNext(true) }
        }.show(this)
    }

    /** Counts down to the next episode, then plays it (Watch now plays it at once, Cancel stays). */
    private fun offerNextEpisode() {
        // With no next episode, nothing is offered and the player just stops at the end.
        val next = episodeList.getOrNull(currentIndex + 1) ?: return
        binding.nextEpisodeLayout.txtEpisodeTitle.text = next.title
        binding.nextEpisodeLayout.txtEpisodeDesc.text = next.plot
        ImageUtils.loadImage(binding.nextEpisodeLayout.posterImage, next.movie_image, R.drawable.pholder_series_card)
        binding.grpNextEpisode.visibility = View.VISIBLE
        binding.btnWatchNowHomeMovie.requestFocus()
        // Emits ticks 0 through 10, starting at once and a second apart. At tick 3 the label shows
        // 7, and at tick 10 the next episode plays.
        nextEpisodeDisposable = Observable.intervalRange(0, NEXT_EPISODE_SECONDS + 1, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { tick ->
                binding.tvNextEpisodePlayIn.text = "${getString(R.string.next_episode_in)} ${NEXT_EPISODE_SECONDS - tick}"
                if (tick == NEXT_EPISODE_SECONDS) playEpisode(currentIndex + 1)
            }
    }

    /** The end of an episode offers the next; an error is shown with a prompt that closes the player. */
    private inner class PlaybackEvents : PlaybackStatus(binding.progressBarPlayer, binding.textError) {
        /**
         * Runs on every completion; when no episode follows, offerNextEpisode returns at once.
         */
        override fun onVideoComplete() = offerNextEpisode()

        override fun onError(error: PlaybackException) {
            // The base handling runs before the prompt is shown.
            super.onError(error)
            AlertDialogHelper.Builder()
                .setTitle(getString(R.string.alert))
                .setMessage(getString(R.string.something_went_wrong_toast))
                .setPositiveButton(getString(R.string.ok), CloseActivityAction(this@PlayerActivity))
                .show(this@PlayerActivity)
        }
    }
}
