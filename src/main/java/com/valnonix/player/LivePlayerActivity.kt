/*
 * Plays live channels full screen and lets the viewer switch channels without leaving the screen.
 * onCreate wires up the media player, the lists, the controls and the view-model observers, then
 * asks for categories. The categories observer puts All Channels and Favorites in front and loads
 * the first entry. The channels observer marks the playing row and, when no channel was handed in,
 * starts the first one. Playing a channel clears and re-requests its EPG, whose observer fills now
 * and next while a one-second ticker follows the programme on air. Favourite and parental changes
 * are written through the SDK database or the view model, then broadcast on screenHelper subjects.
 */
package com.valnonix.player

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import app.base.BaseActivity
import app.device.ImageUtils
import app.device.formatTimeOfDay
import app.device.setupVerticalGrid
import app.player.MediaPlayer
import app.ui.binding.EpgDialogBinding
import app.ui.binding.LivePlayerBinding
import app.util.AppPrefs
import app.util.PrefKey
import channels.ui.ChannelListAdapter
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.google.android.exoplayer2.ExoPlayer
import com.google.gson.Gson
import com.nio.smart.skyvip.R
import dialogs.ParentalControlDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import livetv.adapter.LiveTvCategoryAdapter
import livetv.adapter.TitleModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * The live TV player: the channel from "PLAYER_MODEL" (or the first one), the category and channel lists, the EPG
 * now and next with its remaining time, the EPG dialog, favourite and parental lock. Leaving returns result 1.
 */
class LivePlayerActivity : BaseActivity() {

    companion object {
        /**
         * These two titles double as the category ids that showCategoryAt sends to
         * loadCategoryChannels for the title rows, so changing the text changes what the view
         * model receives.
         */
        const val ALL_CHANNELS = "All Channels"
        const val FAVORITES = "Favorites"

        /** The programme on air, which RemainingTimeObserver shows the progress of. */
        var currentItem: Any? = null

        /** Once no fragment is left on the back stack, focus returns to the controls. */
        @JvmStatic
        fun handleBackStackChanged(activity: LivePlayerActivity) {
            if (activity.supportFragmentManager.backStackEntryCount == 0) activity.binding.btnPlayPauseExo.requestFocus()
        }
    }

    lateinit var binding: LivePlayerBinding
    var player: ExoPlayer? = null
    /**
     * Set by showCategoryAt to a real category's category_id, or to a title row's title; null
     * until that first runs.
     */
    var currentCategoryId: String? = null
    private val viewModel: PlayerViewModel by viewModel()
    private val mediaPlayer = MediaPlayer()
    private val categoryList = ArrayList<BaseModel>()
    /**
     * One instance is kept so that updateFavouriteCount can find its row with indexOf and change
     * its count in place. The categories observer re-adds this same object on every reload, so the
     * count carries over.
     */
    private val favouritesTitle = TitleModel(FAVORITES, "0")
    private lateinit var categoryAdapter: LiveTvCategoryAdapter
    private lateinit var channelAdapter: ChannelListAdapter
    /**
     * The channel playing now, or the one handed in from the dashboard before it starts. The
     * channels observer auto-plays the first channel only while this is null.
     */
    private var channel: LiveChannelModel? = null
    /**
     * Only consulted for the channel handed in at start. A pick from the list asks for the PIN
     * whenever that channel is locked, whatever this says.
     */
    private var isParentalOn = true
    /**
     * Carried from showCategoryAt to the channels observer, because the channel list arrives later
     * than the request.
     */
    private var focusChannels = false
    /**
     * Replaced whole: playChannel empties it, then the EPG observer fills it.
     */
    private var epgList: List<EPGModelDescription> = emptyList()
    /**
     * The one-second ticker for the programme on air. showEpg replaces it each time it runs, and
     * onDestroy disposes it.
     */
    private var remainingDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LivePlayerBinding.inflate(layoutInflater)
        addFullScreenView(binding.root)
        isParentalOn = intent.getBooleanExtra("PARENTAL_CONTROL", true)
        // Only a launch from the dashboard carries a channel, as JSON. Otherwise channel stays
        // null and the first channel of the first category plays once it loads.
        if (intent.getBooleanExtra("fromDashboard", false)) {
            channel = Gson().fromJson(intent.getStringExtra("PLAYER_MODEL"), LiveChannelModel::class.java)
        }
        keepScreenOn()
        // initialize returns the ExoPlayer that the view renders. The playback callback is given
        // the spinner and the error text views.
        player = mediaPlayer.initialize(this, binding.exoPlayer)
        binding.exoPlayer.player = player
        mediaPlayer.setCallback(PlaybackStatus(binding.progressBarPlayer, binding.textError))
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this))
        setupLists()
        setupControls()
        setupObservers()
        // This starts the chain: categories first, then the channels of the first category.
        viewModel.loadCategories()
        // A locked start channel plays only after the PIN is accepted. If the dialog is dismissed,
        // nothing plays and channel stays set, so the channels observer does not auto-play either.
        channel?.let { first -> if (isParentalOn && first.parental_control) askPin { playChannel(first) } else playChannel(first) }
    }

    override fun onStop() {
        super.onStop()
        // Pausing here and starting again in onRestart, not onStart, means a restart happens only
        // after a stop. The very first start is left to the play call.
        mediaPlayer.pause()
    }

    override fun onRestart() {
        super.onRestart()
        mediaPlayer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ticker is disposed before the player is released. Clearing the static currentItem
        // drops this screen's programme.
        remainingDisposable?.dispose()
        mediaPlayer.release()
        player = null
        currentItem = null
    }

    private fun setupLists() {
        // The selection handler is built with this activity and the same categoryList instance
        // that the observer fills, so its indexes match showCategoryAt.
        categoryAdapter = LiveTvCategoryAdapter(CategorySelectionHandler(this, categoryList))
        binding.vgvCategory.adapter = categoryAdapter
        setupVerticalGrid(binding.vgvCategory)
        // The list starts empty; the channels observer fills it through updateChannelList.
        channelAdapter = ChannelListAdapter(this, ArrayList(), true, NoOpItemAction) { _, _, model ->
            val picked = model as LiveChannelModel
            // A pick asks for the PIN only when that channel is locked.
            if (picked.parental_control) askPin { playChannel(picked) } else playChannel(picked)
        }
        binding.vgvChannel.adapter = channelAdapter
        setupVerticalGrid(binding.vgvChannel)
    }

    private fun setupControls() {
        binding.btnPlayPauseExo.setOnClickListener { mediaPlayer.togglePlayback() }
        binding.btnRewindExo.setOnClickListener { mediaPlayer.rewind() }
        binding.btnFastForwardExo.setOnClickListener { mediaPlayer.fastForward() }
        binding.btnChannel.setOnClickListener { showLists(true) }
        binding.btnEpg.setOnClickListener { showEpgDialog() }
        binding.btnAudioSubtitle.setOnClickListener { showTrackSelection(mediaPlayer) }
        binding.btnFavorite.setOnClickListener { toggleFavourite() }
        binding.btnParentalLock.setOnClickListener { toggleParentalLock() }
        binding.btnRatio.setOnClickListener { binding.exoPlayer.nextResizeMode(binding.txtAspectRatioExo) }
        binding.btnVolume.setOnClickListener { mediaPlayer.toggleMute(binding.btnVolume) }
        // Back closes the open lists first. Only when they are hidden does it leave the screen.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.layoutChannelList.visibility == View.VISIBLE) {
                showLists(false)
            } else {
                setResult(1)
                finish()
            }
        }
        // Initial D-pad focus goes to play/pause.
        binding.btnPlayPauseExo.requestFocus()
    }

    private fun setupObservers() {
        viewModel.searchResults.observe(this) { categories ->
            categoryList.clear()
            // The count sums channel_count_per_group over the entries that are LiveChannelModel,
            // and other entries add 0. For example, groups of 12 and 30 give "42".
            categoryList.add(TitleModel(ALL_CHANNELS, categories.sumOf { (it as? LiveChannelModel)?.channel_count_per_group ?: 0 }.toString()))
            categoryList.add(favouritesTitle)
            categoryList.addAll(categories)
            // A copy is submitted, so the adapter holds its own list object while categoryList is
            // refilled later.
            categoryAdapter.submitList(categoryList.toList())
            // Only the server's categories count here; the two title rows are always present.
            binding.txtNoDataforCategoryVgv.visibility = if (categories.isEmpty()) View.VISIBLE else View.GONE
            // -1 is passed as the position, and updateFavouriteCount skips negative positions.
            FavouriteCountSilentRequest(this).invoke(-1L)
            // Loads All Channels without taking focus away from the controls.
            showCategoryAt(0, false)
        }
        viewModel.categoryChannels.observe(this) { channels ->
            binding.progressLoadLiveTv.visibility = View.GONE
            // Marks the row of the playing channel. This is -1 when the channel is not in this
            // category or nothing has played yet.
            channelAdapter.selectedPosition = channels.indexOfFirst { (it as? LiveChannelModel)?.stream_id == channel?.stream_id }
            channelAdapter.updateChannelList(channels)
            binding.txtNoDataforChannelVgv.visibility = if (channels.isEmpty()) View.VISIBLE else View.GONE
            if (focusChannels) binding.vgvChannel.requestFocus()
            // Auto-play happens only before any channel was chosen, so switching categories later
            // never changes the channel that is playing.
            if (channel == null) (channels.firstOrNull() as? LiveChannelModel)?.let { playChannel(it) }
        }
        // The list is sorted with EpgStartTimeComparator before showEpg searches it; a null list
        // becomes empty.
        viewModel.epgDescriptions.observe(this) { list ->
            epgList = list.orEmpty().sortedWith(EpgStartTimeComparator())
            showEpg()
        }
    }

    /** Opens (or closes) the category and channel lists over the picture. */
    private fun showLists(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE
        binding.layoutCategoryList.visibility = visibility
        binding.layoutChannelList.visibility = visibility
        binding.layoutEpgChannelList.visibility = visibility
        // The left-arrow hint shows only while the lists are hidden, since D-pad left is what
        // opens them.
        binding.grpLeftArrow.visibility = if (show) View.GONE else View.VISIBLE
        // Opening moves focus into the channel grid; closing gives it back to play/pause.
        if (show) binding.vgvChannel.requestFocus() else binding.btnPlayPauseExo.requestFocus()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Left opens the lists only while they are closed. When they are open, the key passes on
        // to normal focus movement.
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && binding.layoutChannelList.visibility != View.VISIBLE) {
            showLists(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun resetCategoryFilter() {
        // Only clears the view model's flag; nothing is reloaded.
        viewModel.isFilterActive = false
    }

    /** Loads the channels of the category at [index] ("All Channels", "Favorites" or a category's id). */
    fun showCategoryAt(index: Int, focus: Boolean) {
        // An index out of range does nothing, and the current channel list stays.
        val item = categoryList.getOrNull(index) ?: return
        // A real category gives its category_id, and a title row gives its title, for example
        // "Favorites".
        currentCategoryId = (item as? LiveChannelModel)?.category_id ?: (item as? TitleModel)?.title
        focusChannels = focus
        binding.progressLoadLiveTv.visibility = View.VISIBLE
        // Falls back to All Channels when neither value is present. Page 1 is always requested.
        viewModel.loadCategoryChannels(currentCategoryId ?: ALL_CHANNELS, 1)
    }

    private fun playChannel(model: LiveChannelModel) {
        channel = model
        screenHelper.baseModel = model
        // The stream format preference defaults to "ts". When no URL comes back, nothing plays and
        // no history is saved, but the header and the EPG still switch to this channel.
        PurpleSDK.getLiveTvUrl(model.stream_id, AppPrefs.getString(PrefKey.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts"))?.let {
            mediaPlayer.play(it)
            saveHistory(model, it)
        }
        binding.btnFavorite.isSelected = model.favourite
        binding.btnParentalLock.isSelected = model.parental_control
        binding.txtChannelEpgNo.text = "${model.num} | ${model.name}"
        ImageUtils.loadImage(binding.imgChannelEpgLogo, model.stream_icon, R.drawable.pholder_livetv_card)
        val index = channelAdapter.channelList.indexOfFirst { (it as? LiveChannelModel)?.stream_id == model.stream_id }
        // The old selected row is redrawn before selectedPosition moves; after that only the new
        // index is known, so the old row would keep its mark.
        channelAdapter.notifyItemChanged(channelAdapter.selectedPosition, 200)
        channelAdapter.selectedPosition = index
        channelAdapter.notifyItemChanged(index, 100)
        // The EPG is cleared first, so the previous channel's programmes never show while the new
        // ones load. A missing epg_channel_id is sent as an empty string.
        epgList = emptyList()
        showEpg()
        viewModel.loadEpgDescription(model.epg_channel_id ?: "")
    }

    /** Home's continue watching: a channel's first play inserts its LIVE row, later plays update when it was watched. */
    private fun saveHistory(model: LiveChannelModel, url: String) {
        // Both timestamps are epoch milliseconds stored as strings.
        val now = System.currentTimeMillis().toString()
        // The lookup answers in a callback. Only the first play stores the URL and the category;
        // later plays change last_watch_at only.
        PurpleSDK.db.history().getHistoryByStreamId(model.stream_id) { saved ->
            if (saved != null) PurpleSDK.db.history().updateLastWatch(saved.uid, now) {}
            else PurpleSDK.db.history().insertHistory(HistoryModel(stream_type = PSStreamType.LIVE, stream_id = model.stream_id, play_name = model.name,
                first_watch_at = now, last_watch_at = now, playing_url = url, categoryId = model.category_id)) {}
        }
    }

    /** Now and next from the channel's EPG; the remaining time counts down to the end of the programme on air. */
    private fun showEpg() {
        val now = System.currentTimeMillis()
        // On air means start ≤ now < end. At 20:00, a 19:00–20:00 programme is over and a
        // 20:00–21:00 one is on air.
        val onAir = epgList.firstOrNull { now >= it.start_time && now < it.end_time }
        // Next is the first entry that starts at or after the on-air programme's end, or at or
        // after now when nothing is on air.
        val next = epgList.firstOrNull { it.start_time >= (onAir?.end_time ?: now) }
        val desc = binding.layoutEpg
        currentItem = onAir
        desc.txtNoDataForHomeLiveDesc.visibility = if (onAir == null) View.VISIBLE else View.GONE
        desc.txtNowTitle.text = onAir?.programme_title
        desc.txtNowDesc.text = onAir?.programme_desc
        desc.txtNowTime.text = onAir?.let { "${it.start_time.formatTimeOfDay()} - ${it.end_time.formatTimeOfDay()}" }
        desc.txtNextTitle.text = next?.programme_title
        desc.txtNextDesc.text = next?.programme_desc
        desc.txtNextTime.text = next?.let { "${it.start_time.formatTimeOfDay()} - ${it.end_time.formatTimeOfDay()}" }
        binding.txtTitleEpg.text = onAir?.programme_title
        // The previous ticker is disposed even when nothing is on air, so at most one runs at a
        // time.
        remainingDisposable?.dispose()
        if (onAir != null) {
            // The maximum is the programme's length in milliseconds; a 30-minute programme gives
            // 1,800,000.
            desc.progressBarEpg.max = (onAir.end_time - onAir.start_time).toInt()
            // The observer starts from the milliseconds left: at 20:10, for a programme ending at
            // 20:30, that is 1,200,000. Ticks arrive on the main thread, so views can be updated.
            remainingDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RemainingTimeObserver<Any>(this, onAir.end_time - now))
        }
    }

    /** The programme on air has ended: the next one takes its place. */
    fun onRemainingTimeElapsed() = showEpg()

    private fun showEpgDialog() {
        val dialog = Dialog(this, R.style.ThemeDialog2)
        val dialogBinding = EpgDialogBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        // The dialog shows the list as it is at that moment; an empty list shows the no-data text
        // instead.
        dialogBinding.channelGrid.adapter = EpgListAdapter(epgList)
        dialogBinding.noDataText.visibility = if (epgList.isEmpty()) View.VISIBLE else View.GONE
        dialog.show()
    }

    private fun askPin(onUnlock: () -> Unit) {
        // onUnlock runs only when the PIN is accepted.
        ParentalControlDialog.Builder().onSuccess(onUnlock).show(this)
    }

    private fun toggleFavourite() {
        val model = channel ?: return
        // The playing channel and its row in the list may be different objects, so both are
        // flipped. When the channel is not in the current category, position is -1 and only the
        // model changes.
        model.favourite = !model.favourite
        val position = channelAdapter.channelList.indexOfFirst { (it as? LiveChannelModel)?.stream_id == model.stream_id }
        (channelAdapter.channelList.getOrNull(position) as? LiveChannelModel)?.favourite = model.favourite
        // The broadcast and the count refresh wait until the database write has finished.
        PurpleSDK.db.liveTv().updateFavourite(model.stream_id, model.name, model.favourite) {
            screenHelper.favouriteSubject.onNext(model)
            FavouriteCountRequest(this).invoke(position.toLong())
        }
    }

    /**
     * After a favourite change: the row at [position] redraws its star, the Favorites category shows [favouriteCount]
     * and, with [showMessage], the change is announced.
     */
    fun updateFavouriteCount(position: Long, favouriteCount: Long, showMessage: Boolean = false) = runOnUiThread {
        // The count is replaced on the shared favouritesTitle, and indexOf then finds that same
        // row to redraw.
        favouritesTitle.count = favouriteCount.toString()
        categoryAdapter.notifyItemChanged(categoryList.indexOf(favouritesTitle))
        // A negative position, such as -1 from a category reload, redraws no channel row.
        if (position >= 0) channelAdapter.notifyItemChanged(position.toInt(), 700)
        binding.btnFavorite.isSelected = channel?.favourite == true
        if (showMessage) Toast.makeText(this, if (channel?.favourite == true) R.string.add_to_fav else R.string.remove_from_fav, Toast.LENGTH_SHORT).show()
    }

    /** Locks or unlocks the channel's category, behind the PIN. */
    private fun toggleParentalLock() {
        val model = channel ?: return
        askPin {
            // The flag is flipped only after the PIN is accepted. The refresh is broadcast once
            // the view model's update calls back.
            model.parental_control = !model.parental_control
            binding.btnParentalLock.isSelected = model.parental_control
            viewModel.updateParentalControl(model) { screenHelper.refreshSubject.onNext(true) }
        }
    }
}
