/*
 * Wraps one ExoPlayer instance and turns its events into PlaybackCallback calls. initialize stores
 * the context and view, then setupPlayer builds the renderers, a DefaultTrackSelector and a media
 * source factory, and registers PlayerListener on the new player. play loads one URL, starts it
 * and reports onPrepared; the listener then reports buffering, start, pause, completion and
 * errors, and applies the captions preference each time playback is ready. Most controls use safe
 * calls and do nothing before initialize, but play, getTrackSelector and selectCaptionTrack throw
 * if it has not run.
 */
package app.player

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import androidx.preference.PreferenceManager
import app.util.FusionLogger
import app.util.AppPrefs
import app.util.DataSourceProvider
import app.util.PrefKey
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.util.Util

class MediaPlayer {
    
    companion object {
        const val TAG = "MediaPlayer"
        const val ARTWORK_KEY = "MediaPlayer:artwork"
        const val STATE_KEY = "MediaPlayer:state"
        
        /**
         * Held in the companion, so every MediaPlayer shares it; the code here only stores and
         * returns it.
         */
        private var cache: Cache? = null

        fun getCache(): Cache? = cache
        fun setCache(cache: Cache?) {
            this.cache = cache
        }
        
        fun getArtworkKey() = ARTWORK_KEY
    }

    private lateinit var mContext: Context
    private lateinit var preferences: SharedPreferences
    private var playerView: StyledPlayerView? = null
    private var player: ExoPlayer? = null
    /**
     * lateinit: getTrackSelector throws UninitializedPropertyAccessException until setupPlayer or
     * setTrackSelector has assigned it.
     */
    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var trackSelectorParameters: DefaultTrackSelector.Parameters

    private lateinit var position: PlayerPosition

    private val CLOSE_CAPTIONS_KEY = "pref_key_close_captions"

    interface PlaybackCallback {
        fun onPrepared(player: ExoPlayer)
        fun onVideoStart()
        fun onVideoPause()
        fun onVideoComplete()
        fun onStopped()
        fun onBuffering()
        fun onError(error: PlaybackException)
    }

    /**
     * Last state the listener handled; it starts at STATE_IDLE so the first real change counts as
     * a transition.
     */
    private var playbackState = Player.STATE_IDLE
    private var callback: PlaybackCallback? = null
    private val listener = PlayerListener()
    /**
     * Kept separately from the player, so getVolume answers even when no player exists.
     */
    private var volume = 1f

    fun setCallback(callback: PlaybackCallback?) {
        this.callback = callback
    }

    fun getCallback() = callback

    fun setTrackSelector(trackSelector: DefaultTrackSelector) {
        this.trackSelector = trackSelector
    }

    fun getTrackSelector() = trackSelector

    fun setVolume(volume: Float) {
        this.volume = volume
        player?.volume = volume
    }

    fun getVolume() = volume

    /**
     * Order matters: playerView must already be set because it becomes the ad view provider, and
     * the selector gets its parameters before it is handed to the builder.
     */
    private fun setupPlayer(context: Context){
        position = PlayerPosition("", 0, 0, System.currentTimeMillis())

        // EXTENSION_RENDERER_MODE_ON uses extension renderers that are present in the build,
        // ranked after the built-in ones.
        val rendersFactory = DefaultRenderersFactory(context)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)

        trackSelectorParameters = DefaultTrackSelector.Parameters.Builder(context).build()
        setTrackSelector(DefaultTrackSelector(context))
        getTrackSelector().setParameters(trackSelectorParameters)

        // Every media item the player loads is read through data sources from this factory.
        val dataSourceFactory = DataSourceProvider.createFactory(context, "Nio Player")
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
                .setAdViewProvider(playerView)

        player = ExoPlayer.Builder(context, rendersFactory)
                .setMediaSourceFactory(mediaSourceFactory)
                .setTrackSelector(getTrackSelector())
                .build()

        player?.addListener(listener)

        // Read later by PlayerListener for the close-captions flag, so it must be assigned before
        // playback reaches READY.
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
    }

    /**
     * Each call builds a fresh ExoPlayer and stores it in place of any earlier one, then returns
     * it.
     */
    fun initialize(context: Context, playerView: StyledPlayerView): ExoPlayer {
        this.mContext = context
        this.playerView = playerView

        setupPlayer(context)
        return player!!
    }

    fun prepare(){
        player?.prepare()
    }

    fun setVideoScaling(mode: Int){
        player?.setVideoScalingMode(mode)
    }

    fun play(url: String){

        // Passing true lets the player request and manage audio focus itself.
        player?.setAudioAttributes(AudioAttributes.DEFAULT, true)

        val uri = Uri.parse(url)
        FusionLogger.debug(TAG, "play: uri: $uri")
        val contentType = Util.inferContentTypeForExtension(url)
        // For CONTENT_TYPE_OTHER this yields null, so the format is detected from the stream
        // instead.
        val adaptiveMime = Util.getAdaptiveMimeTypeForContentType(contentType)

        val mediaItemBuilder = MediaItem.Builder()
        mediaItemBuilder.setUri(uri)
            .setMediaMetadata(MediaMetadata.Builder()
                .setTitle("tesss")
                .build())
            .setMimeType(adaptiveMime)

        // Set before prepare, so playback starts as soon as the player reaches READY, which
        // triggers onVideoStart and caption selection in the listener.
        player?.playWhenReady = true
        player!!.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING

        player?.setMediaItem(mediaItemBuilder.build())
        player!!.prepare()
            // Fires right after prepare() returns, before loading has finished and the player is
            // ready.
            callback?.onPrepared(player!!)

    }

    fun clearMedia(){
        player?.clearMediaItems()
    }


    fun start(){
        player?.playWhenReady = true
    }

    fun seekTo(moveTo: Long) {
        player?.seekTo(moveTo)
    }

    fun pause(){
        player?.playWhenReady = false
    }

    /**
     * Offsets are in milliseconds: 5 s back here, 15 s forward in fastForward.
     */
    fun rewind() {
        player?.let { it.seekTo(it.currentPosition - 5000) }
    }

    fun fastForward() {
        player?.let { it.seekTo(it.currentPosition + 15000) }
    }

    /**
     * Also called from onPlayerError, so onStopped always reaches the callback before onError.
     */
    fun stopPlayback() {
        player?.stop()
        callback?.onStopped()
    }

    /**
     * Frees the player's resources; the reference is kept, so initialize is needed before playing
     * again.
     */
    fun release(){
        player?.release()
    }

    /**
     * Reports the play request, not actual output: it is true while buffering, or after the end,
     * as long as playWhenReady is set.
     */
    fun isPlaying() = null != player && player!!.playWhenReady

    fun togglePlayback() {
        // Flips playWhenReady; with no player the chain stops at the first safe call.
        player?.playWhenReady?.not()?.let { player?.playWhenReady = it }
    }

    fun getCurrentPosition() = player?.currentPosition ?: 0L

    fun getContentPosition() = player?.contentPosition ?: 0L

    /**
     * For example, duration 60000 and position 15000 give 45000 ms.
     */
    fun getRemainingTime() = getDuration() - getCurrentPosition()

    /**
     * 0 with no player; while the length is unknown ExoPlayer returns C.TIME_UNSET, which is
     * negative.
     */
    fun getDuration() = player?.duration ?: 0L

    // Turns the first track of the text renderer on, or clears text overrides and disables that renderer.
    fun selectCaptionTrack(enable : Boolean) {
        // Null until tracks have been mapped, and then the whole method does nothing.
        val mappedTrackInfo = getTrackSelector().currentMappedTrackInfo
        val parameters = getTrackSelector().parameters
        val parametersBuilder : DefaultTrackSelector.Parameters.Builder = parameters.buildUpon()
        if (mappedTrackInfo != null) {
            // first throws NoSuchElementException if no renderer reports C.TRACK_TYPE_TEXT, which
            // includes the case where player is null.
            val rendererIndex = (0 until mappedTrackInfo.rendererCount).first {
                player?.getRendererType(
                    it
                ) == C.TRACK_TYPE_TEXT
            }
            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            if (trackGroups.isEmpty()) return

            // Only group 0, track 0 is ever chosen; other caption languages are never selected.
            val trackGroup = trackGroups[0]

            if (trackGroup.length <= 0) return

            if(enable) {
                  val override: TrackSelectionOverride =
                      TrackSelectionOverride(
                          trackGroup, 0
                      )
                  parametersBuilder.addOverride(override).setRendererDisabled(rendererIndex, false)
            } else {
                // The enable branch turns the renderer back on, so captions can reappear later.
                parametersBuilder.clearOverridesOfType(C.TRACK_TYPE_TEXT).setRendererDisabled(rendererIndex, true)
            }
            // Applying the new parameters makes the selector pick tracks again.
            getTrackSelector().setParameters(parametersBuilder)
        }
    }

    inner class PlayerListener : Player.Listener {
        override fun onPlaybackStateChanged(state: Int) {
            val playWhenReady = player?.playWhenReady ?: false
            // Buffering and ended callbacks fire only on a change, so repeated reports of the same
            // state are ignored.
            if (playbackState != state) {
                when (state) {
                    Player.STATE_BUFFERING -> callback?.onBuffering()
                    Player.STATE_ENDED -> callback?.onVideoComplete()
                    else -> {
                    }
                }
            }

            // Runs on every READY report while playing is requested, so the captions preference is
            // applied again each time, not just once.
            if (playWhenReady && state == Player.STATE_READY) {
                callback?.onVideoStart()
                val enableCaptions : Boolean = preferences.getBoolean(CLOSE_CAPTIONS_KEY, false)
                selectCaptionTrack(enableCaptions)
            }

            if (!playWhenReady && state == Player.STATE_READY) {
                callback?.onVideoPause()
            }

            // Updated last, so the next comparison sees the state just handled.
            playbackState = state
        }

        /**
         * Only reports while READY; a play or pause made during buffering is reported later by
         * onPlaybackStateChanged when READY arrives.
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            if (player?.playbackState == Player.STATE_READY) {
                if (playWhenReady) callback?.onVideoStart() else callback?.onVideoPause()
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            stopPlayback()
            callback?.onError(error)
        }
    }

    

     /**
      * Sets full volume if header preview audio is enabled, otherwise mutes; the stored volume
      * field is left unchanged.
      */
     fun applyPreviewVolume(){
        val previewAudio = AppPrefs.getBoolean(PrefKey.KEY_HEADER_PREVIEW_AUDIO, false)
         if (previewAudio){
                player?.volume = 1f
             }else{
                player?.volume = 0f
         }

    }



}
