/*
 * Shows a live channel's catch-up schedule beside a small live preview of that same channel.
 * onCreate takes the channel from screenHelper.baseModel, starts the preview on the channel's live
 * URL, registers the catch-up observer and then asks the view model to load by stream id. When the
 * data arrives, its dates go newest first into a horizontal list, and picking a date fills the
 * vertical list with that day's shows. Picking a show builds a catch-up URL and opens the player
 * screen. lastFocusedView is shared by the date click handler and onKeyDown, so D-pad up can
 * return to the date item the user left from.
 */
package com.valnonix.catchup

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.base.BaseActivity
import app.device.ImageUtils
import app.device.StringUtils
import app.device.parseDayMonthYear
import app.device.setupHorizontalGrid
import app.device.setupVerticalGrid
import app.player.MediaPlayer
import app.ui.binding.CatchupDetailBinding
import app.util.AppNavigator
import app.util.AppPrefs
import app.util.FusionLogger
import app.util.HorizontalSpaceDecoration
import app.util.PrefKey
import app.util.VerticalSpaceDecoration
import com.valnonix.models.PlayerModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CatchUpDetailActivity :
    BaseActivity(),
    MediaPlayer.PlaybackCallback {

    /**
     * Date item that held focus when focus moved into the show list; it is set on a date click and
     * on D-pad down, and read on D-pad up.
     */
    private var lastFocusedView: View? = null

    /**
     * The player events are accepted but ignored, so the preview does not react to buffering,
     * errors or completion.
     */
    override fun onBuffering() {}
    override fun onPrepared(player: ExoPlayer) {}
    override fun onStopped() {}
    override fun onError(error: PlaybackException) {}
    override fun onVideoComplete() {}
    override fun onVideoPause() {}
    override fun onVideoStart() {}

    private val viewModel by viewModel<CatchupViewModel>()
    private lateinit var binding: CatchupDetailBinding
    private var streamId: String? = null
    private var liveChannel: LiveChannelModel? = null
    private var epgAdapter: CatchupAdapter? = null
    private var player: MediaPlayer? = null

    // MARK: - Helpers

    private fun showEpgForDate(epg: HashMap<String, ArrayList<CatchupShowModel>>, date: String) {
        // A date missing from the map falls back to an empty list and is handled like a day with
        // no shows: the message appears and the list is hidden.
        val events = epg[date] ?: emptyList()

        if (events.isEmpty()) {
            binding.catchupList.txtNoDataForCatchUpDesc.visibility = View.VISIBLE
            binding.catchupList.rvEpgList.visibility = View.GONE
            return
        }
        binding.catchupList.txtNoDataForCatchUpDesc.visibility = View.GONE
        binding.catchupList.rvEpgList.visibility = View.VISIBLE

        val currentTimeMillis = System.currentTimeMillis()
        // stop_timestamp is multiplied by 1000, so it is in seconds. The current show is the first
        // one not yet ended; for example, one stopping at 1700000000 counts while now is before
        // 1700000000000 ms. If every show has ended, none is picked and no scroll follows.
        val currentEpgDesc = events.firstOrNull { it.stop_timestamp * 1000 > currentTimeMillis }

        FusionLogger.errorWithTag("CatchUpDetailActivity", "setObserver: currentEpgDesc :: $currentEpgDesc")

        epgAdapter = CatchupAdapter(this, epg[date] ?: emptyList(), { model, position ->
            playCatchup(model, position)
        })
        // currentEpgDesc comes from events, so the id match finds its row; -1 means there is no
        // current show.
        val currentIndex = if (currentEpgDesc != null) {
            events.indexOfFirst { currentEpgDesc.id == it.id }
        } else {
            -1
        }

        binding.catchupList.rvEpgList.adapter = epgAdapter
        if (currentIndex != -1) {
            binding.catchupList.rvEpgList.scrollToPosition(currentIndex)
            // The 200 ms delay gives the list time to lay out after the scroll before that row is
            // rebound with payload 100.
            binding.catchupList.rvEpgList.postDelayed({
                epgAdapter?.notifyItemChanged(currentIndex, 100)
            }, 200)
        }
    }

    private fun playCatchup(model: CatchupShowModel, position: Int) {
        val catchupUrl = PurpleSDK.getCatchupUrl(
            model,
            AppPrefs.getBoolean(PrefKey.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER)
        )
        catchupUrl?.let {
            FusionLogger.error("catchplay :: $it")
            // A URL without "http" in it is dropped without any message, so the click does
            // nothing.
            if (it.contains("http") || it.contains("https")) {
                val playerModel = PlayerModel().apply {
                    media_name = StringUtils.sanitize(model.programTitle)
                    media_url = it
                }
                AppNavigator.openCatchupPlayer(this, playerModel, liveChannel, true)
            }
        }
    }

    private fun setupPlayer() {
        // The non-null assertion relies on onCreate setting liveChannel before this is called.
        liveChannel!!.apply {
            ImageUtils.loadImage(binding.ivChannel, stream_icon)
            binding.channelNameText.text = "$num | $name"
        }
        player = MediaPlayer()
        // initialize returns the player that playerView displays, and the same instance is then
        // given the callback and the preview volume.
        binding.playerView.setPlayer(player!!.initialize(this, binding.playerView))
        player!!.setCallback(this)
        player!!.applyPreviewVolume()
        val url = PurpleSDK.getLiveTvUrl(
            streamId,
            AppPrefs.getString(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
        )
        url?.let {
            player?.play(url)
        }
    }

    private fun observeCatchUpData() {
        viewModel.catchupData.observe(this) { catchUpList ->
            hideLoader()
            // The loader is hidden in every case, and a null or empty map only shows the no-data
            // message.
            if (catchUpList == null || catchUpList.keys.isEmpty()) {
                binding.catchupList.txtNoDataForCatchUpDesc.visibility = View.VISIBLE
                return@observe
            }
            // Keys are date strings, so they are parsed before sorting; otherwise the order would
            // be by text rather than by date.
            val sortedDate = catchUpList.keys.toList().sortedByDescending { it.parseDayMonthYear() }


            binding.catchupList.rvEpgDate.adapter =
                EpgTimeAdapter(this, sortedDate, screenHelper.isTimeEnabled(), { pair ->
                    lastFocusedView = this@CatchUpDetailActivity.currentFocus
                    showEpgForDate(catchUpList, pair)
                })
            binding.catchupList.rvEpgDate.requestFocus()
            binding.catchupList.rvEpgDate.run {
                // The newest date's shows are filled in a posted task that runs after the date
                // adapter is attached. first() cannot fail here, because the map was checked to be
                // non-empty.
                this.post {
                    showEpgForDate(
                        catchUpList,
                        sortedDate.first()
                    )
                }
            }
        }
    }

    // MARK: - Lifecycle
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1001 returning result 1 closes this screen as well.
        if (requestCode == 1001 && resultCode == 1) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CatchupDetailBinding.inflate(layoutInflater)
        addFullScreenView(binding.root)
        val model = screenHelper.baseModel as? LiveChannelModel
        liveChannel = model
        // This throws if baseModel is not a LiveChannelModel, because the cast above yields null.
        streamId = liveChannel!!.stream_id
        setupPlayer()
        setupHorizontalGrid(binding.catchupList.rvEpgDate)
        setupVerticalGrid(binding.catchupList.rvEpgList)
        binding.catchupList.rvEpgDate.addItemDecoration(HorizontalSpaceDecoration())
        binding.catchupList.rvEpgList.addItemDecoration(VerticalSpaceDecoration())
        // The observer is registered before the load starts, so the result is always delivered to
        // it.
        observeCatchUpData()
        showDefaultLoader()
        viewModel.loadCatchup(streamId!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Setting player to null turns the later pause and start calls into no-ops.
        player?.release()
        player = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {

                // Up leaves the show list only from position 0; from any other row it falls
                // through to the default handling.
                if (event.keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    // --- Logic for Moving UPWARD (RV1 -> RV2) ---
                    if (binding.catchupList.rvEpgList.hasFocus() && epgAdapter?.selectedPosition == 0) {
                        // Return focus to the exact item in RV2 where we left from
                        return lastFocusedView?.requestFocus()
                            ?: binding.catchupList.rvEpgDate.requestFocus()
                    }
                } else if (event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // --- Logic for Moving DOWNWARD (RV2 -> RV1) ---
                    if (binding.catchupList.rvEpgDate.hasFocus()) {
                        lastFocusedView = this.currentFocus
                        return binding.catchupList.rvEpgList.requestFocus()
                    }
                }
            }
        }
        // Keys not handled above keep their normal behaviour.
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The preview stops while the screen is hidden and starts again in onResume.
        player?.pause()
    }

    override fun onResume() {
        super.onResume()
        player?.start()
    }
}
