/*
 * Runs the movies dashboard screen, which combines a child browse fragment, a "continue watching"
 * row built from watch history, and a header that shows details and a preview video for the
 * selected movie. Each selection arrives through the view model's selectedVod live data and
 * schedules two delayed tasks on main-thread handlers: a detail load after 700 ms and a preview
 * start after 1500 ms. A newer selection cancels and reschedules both tasks, so only the item
 * where focus stays gets loaded. Media info coming back is drawn into the description panel and
 * also kept in the shared stateHolder, so onResume can draw it again. The player is created in
 * onViewCreated when the preview preference is on, paused in onPause, released in onStop and
 * onDestroy, and rebuilt on demand by playPreview.
 */
package com.valnonix.dashboard.movies

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentOnAttachListener
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.animation.RxAnimator
import com.valnonix.base.BaseFragment
import com.valnonix.dashboard.movies.dialog.CategorySelectionDialog
import com.valnonix.dashboard.movies.dialog.SortDialog
import com.valnonix.dashboard.movies.presenter.HistoryMoviesAdapter
import com.valnonix.details.MovieDetailsActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import app.util.FusionLogger
import app.util.AppPrefs
import app.util.PrefKey
import app.ui.binding.SeriesFragmentBinding
import app.base.MenuInterceptFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import dialogs.ParentalControlDialog
import app.player.MediaPlayer
import app.device.ImageUtils
import app.device.StringUtils
import app.device.formatDurationShort

/**
 * Registers itself as the MediaPlayer callback, so onVideoStart and onError drive the header
 * preview.
 */
class MoviesFragment : BaseFragment(), MediaPlayer.PlaybackCallback {
    private lateinit var binding: SeriesFragmentBinding
    private var browseFragment: MoviesBrowseFragment? = null
    /**
     * Holds the last selected item as Any; applyMediaInfo and playPreview check that it is a
     * VodModel before using movie-only fields.
     */
    private var currentMedia: Any? = null
    /**
     * Read by detailRunnable when it loads media info; it is set to an empty string when the
     * selected VOD has no stream_id.
     */
    private var streamId = ""
    private val imageLoader by lazy { RxAnimator() }
    private var videoPlayer: MediaPlayer? = null
    private val viewModel by viewModel<MoviesViewModel>()
    /**
     * onError retries while this is at most maxRetryAttempts, so there are at most five
     * re-prepares; nothing in this class resets the counter.
     */
    private var retryAttempts = 1
    private val maxRetryAttempts = 5
    private var categoryDialog: CategorySelectionDialog? = null
    private var sortDialog: SortDialog? = null
    private var adapter: HistoryMoviesAdapter? = null
    /**
     * Running total of items received across category pages; countResetLive zeroes it, and a total
     * of zero shows the no-data label.
     */
    private var itemCount = 0
    /**
     * Both handlers post to the main looper, so the delayed tasks run on the UI thread and can
     * touch views.
     */
    private val playHandler = Handler(Looper.getMainLooper())
    private val detailHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while a continue-watching card has focus; it decides whether the progress bar
     * and remaining-time text are shown.
     */
    private var watchedHistory: HistoryModel? = null
    /**
     * Set in onPause so onResume restarts playback and reloads history only after a real pause,
     * not on the first resume.
     */
    private var paused = false

    companion object {
        fun newInstance(): MoviesFragment = MoviesFragment()
    }

    /**
     * The tasks are held in fields so the same Runnable instances can be passed to
     * removeCallbacks; a fresh lambda on each post could not be cancelled.
     */
    private fun runPlayPreview() = playPreview()
    private fun runLoadDetail() = viewModel.loadMediaInfo(streamId)
    private val playRunnable = Runnable { runPlayPreview() }
    private val detailRunnable = Runnable { runLoadDetail() }

    /**
     * A null model hides the description and details block. A non-null model fills in the text,
     * fades in the rows and loads the backdrop. Both branches clear the view model's favorite flag
     * first.
     */
    fun applyMediaInfo(mediaInfoModel: MediaInfoModel?) {
        if (mediaInfoModel != null) {
            viewModel.clearFavoriteFlag()
            setDetailsVisible(true)
            binding.includeMovieDesc.txtDescriptionTv.text = StringUtils.orEmpty(
                mediaInfoModel.plot
            )
            // Release year is shown only for movies; a null or blank release_year falls back to
            // release_date.
            if (currentMedia is VodModel) {
                binding.includeMovieDesc.txtReleaseYearTv.text = mediaInfoModel.release_year?.takeIf { !it.isBlank() } ?: StringUtils.orEmpty(
                    mediaInfoModel.release_date
                )
            }
            binding.includeMovieDesc.txtTypeTv.text = StringUtils.orEmpty(
                mediaInfoModel.genre
            )
            binding.includeMovieDesc.txtDurationTv.text = StringUtils.formatDuration(mediaInfoModel.duration)
            // A rating such as "7,5" is rewritten as "7.5" before formatting, and any
            // NumberFormatException thrown inside this block hides the rating instead of crashing.
            try {
                if (StringUtils.isEmptyValue(mediaInfoModel.rating)) {
                    binding.includeMovieDesc.txtRating.visibility = View.GONE
                } else {
                    binding.includeMovieDesc.txtRating.visibility = View.VISIBLE
                    binding.includeMovieDesc.txtRating.text = StringUtils.formatRating(
                        mediaInfoModel.rating!!.replace(
                            ",",
                            "."
                        )
                    )
                }
            } catch (e: NumberFormatException) {
                binding.includeMovieDesc.txtRating.visibility = View.GONE
            }

            ImageUtils.fadeIn(binding.includeMovieDesc.txtReleaseYearTv)
            ImageUtils.fadeIn(binding.includeMovieDesc.txtTypeTv)
            ImageUtils.fadeIn(binding.includeMovieDesc.txtDurationTv)
            imageLoader.animateImageWithPlaceholder(
                binding.previewImage,
                mediaInfoModel.backdrop_path ?: "",
                0
            )
        } else {
            viewModel.clearFavoriteFlag()
            setDetailsVisible(false)
        }
    }

    private fun setupObservers() {
        // A true pending flag cancels both queued tasks, so neither a preview nor a detail load
        // fires while it is set.
        viewModel.pendingFlag.observe(viewLifecycleOwner) { pending ->
            if (pending) {
                playHandler.removeCallbacks(playRunnable)
                detailHandler.removeCallbacks(detailRunnable)
            }
        }
        // Focus handling on the sort and category buttons is installed only when the history list
        // is non-empty. Leaving both buttons, and the browse fragment, brings the row back.
        viewModel.lastWatchedMovies.observe(viewLifecycleOwner) { items ->
            if (!items.isEmpty()) {
                bindContinueWatching(items)
                binding.llSort.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    onSortFocusChange(
                        hasFocus
                    )
                }
                binding.llCategories.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    onCategoriesFocusChange(
                        hasFocus
                    )
                }
                // The first lambda reveals the history row. The second hides it and resets the
                // view model's page pair to (0, 0). The sort button also gets a last lambda that
                // moves focus into the history row.
                ImageUtils.setFocusHandlers(
                    binding.llSort,
                    {
                        setContinueWatchingVisible(true, true)
                        true
                    },
                    {
                        setContinueWatchingVisible(false, true)
                        viewModel.setPagePair(0 to 0)
                        true
                    }
                ) { binding.hgvWatchedSeries.requestFocus() }
                ImageUtils.setFocusHandlers(
                    binding.llCategories,
                    {
                        setContinueWatchingVisible(true, true)
                        true
                    },
                    {
                        setContinueWatchingVisible(false, true)
                        viewModel.setPagePair(0 to 0)
                        true
                    })
            }
        }
        // Zeroing here makes the pages of the next category count from scratch.
        viewModel.countResetLive.observe(viewLifecycleOwner) {
            itemCount = 0
        }
        // For example, pages of 20 and then 5 items give 25 and hide the label; the label shows
        // only while every page so far has been empty.
        viewModel.categoryMovies.observe(viewLifecycleOwner) { pagePair ->
            itemCount += pagePair.second.size
            binding.txtNoData.visibility = if (itemCount == 0) View.VISIBLE else View.GONE
        }
        // Favourite changes published on the shared subject toggle the heart icon for both movies
        // and series. The subscription is kept in disposables.
        disposables.add(
            stateHolder.favouriteSubject.subscribe { `object` ->
                if (`object` is VodModel) {
                    binding.includeMovieDesc.favIcon.visibility =
                        if (`object`.favourite) View.VISIBLE else View.GONE
                } else if (`object` is SeriesModel) {
                    binding.includeMovieDesc.favIcon.visibility =
                        if (`object`.favourite) View.VISIBLE else View.GONE
                }
            })
        // A true flag hides the sort group; applyMediaInfo clears the flag on every update.
        viewModel.favoriteFlag.observe(viewLifecycleOwner) { hidden ->
            binding.grpSort.visibility = if (!hidden) View.VISIBLE else View.GONE
        }
        // Keeping the model in stateHolder lets onResume draw it again after returning from
        // another screen.
        viewModel.mediaInfo.observe(viewLifecycleOwner) { mediaInfoModel ->
            stateHolder.mediaInfo = mediaInfoModel
            applyMediaInfo(mediaInfoModel)
            binding.includeMovieDesc.progressbar.visibility = if (watchedHistory != null) View.VISIBLE else View.GONE
            binding.includeMovieDesc.progressText.visibility = if (watchedHistory == null) View.GONE else View.VISIBLE
        }
        // The order matters. The current preview fades out and pauses, then the old timers are
        // cancelled, then details are scheduled at 700 ms and the preview at 1500 ms. Fast focus
        // moves therefore keep restarting both timers.
        viewModel.selectedVod.observe(viewLifecycleOwner) { vodModel ->
            currentMedia = vodModel
            streamId = vodModel.stream_id ?: ""
            fadeOutPreview()
            viewModel.onVodSelected()
            playHandler.removeCallbacks(playRunnable)
            detailHandler.removeCallbacks(detailRunnable)
            detailHandler.postDelayed(detailRunnable, 700L)
            playHandler.postDelayed(playRunnable, 1500L)
            binding.includeMovieDesc.root.visibility = View.VISIBLE
            binding.includeMovieDesc.favIcon.visibility =
                if (vodModel.favourite) View.VISIBLE else View.GONE
            binding.includeMovieDesc.txtTitle.text = StringUtils.orEmpty(
                vodModel.name.toString()
            )
        }
        // While loading, the preview image is cleared, the shimmer runs, and the details and watch
        // progress are hidden. When loading ends, the shimmer stops and the details come back.
        viewModel.progress.observe(viewLifecycleOwner) { show ->
            if (show) {
                imageLoader.animateImageWithPlaceholder(binding.previewImage, "", 0)
                binding.includeMovieDesc.shimmerLayout.shimmer.startShimmer()
            } else {
                binding.includeMovieDesc.shimmerLayout.shimmer.stopShimmer()
            }
            binding.includeMovieDesc.shimmerLayout.root.visibility = if (show) View.VISIBLE else View.GONE
            setDetailsVisible(!show)
            if (show) {
                binding.includeMovieDesc.progressbar.visibility = View.GONE
                binding.includeMovieDesc.progressText.visibility = View.GONE
            }
        }
    }

    /**
     * Losing focus to something other than categories or the browse fragment shows the history row
     * again; gaining focus sets forceUpdate.
     */
    private fun onSortFocusChange(hasFocus: Boolean) {
        if (!hasFocus) {
            if (!binding.llCategories.hasFocus() && !binding.browseFragment.hasFocus()) {
                setContinueWatchingVisible(true, true)
            }
        } else {
            viewModel.forceUpdate = true
        }
    }
    
    /**
     * Mirrors onSortFocusChange, with the sort button as the other sibling that keeps the row
     * hidden.
     */
    private fun onCategoriesFocusChange(hasFocus: Boolean) {
        if (!hasFocus) {
            if (!binding.llSort.hasFocus() && !binding.browseFragment.hasFocus()) {
                setContinueWatchingVisible(true, true)
            }
        } else {
            viewModel.forceUpdate = true
        }
    }
    
    private fun setDetailsVisible(visible: Boolean) {
        binding.includeMovieDesc.txtDescriptionTv.visibility = if (visible) View.VISIBLE else View.GONE
        binding.includeMovieDesc.llDetails.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Views are toggled only when the current state differs. The animated path fades the whole
     * root and clears the row's layout animation. Focus moves to the row whenever visible is true,
     * even if it was already showing.
     */
    private fun setContinueWatchingVisible(visible: Boolean, animated: Boolean) {
        if ((binding.hgvWatchedSeries.visibility == View.VISIBLE) != visible) {
            if (animated) {
                TransitionManager.beginDelayedTransition(binding.root, Fade())
                binding.hgvWatchedSeries.layoutAnimation = null
            }
            binding.titleContinueWatching.visibility = if (visible) View.VISIBLE else View.GONE
            binding.hgvWatchedSeries.visibility = if (visible) View.VISIBLE else View.GONE
        }
        if (visible) binding.hgvWatchedSeries.requestFocus()
    }

    /**
     * Back is consumed when the history row has focus on its first item, or when the top-most
     * child is a MenuInterceptFragment that handles it. Otherwise it returns false.
     */
    override fun isBackHandled(): Boolean {
        if (binding.hgvWatchedSeries.hasFocus() && binding.hgvWatchedSeries.selectedPosition == 0) {
            return true
        }
        val fragments = childFragmentManager.fragments
        if (!fragments.isEmpty()) {
            val last = fragments[fragments.size - 1]
            if (last is MenuInterceptFragment && last.isBackHandled()) {
                return true
            }
        }
        return false
    }

    /**
     * Runs on every child attach and looks up the browse container again; it yields null when
     * nothing is there.
     */
    private val fragmentListener: FragmentOnAttachListener = FragmentOnAttachListener { _, _ ->
        browseFragment = childFragmentManager.findFragmentById(R.id.browseFragment) as MoviesBrowseFragment?
    }

    /**
     * Shows the title and row on each call. The adapter is created once and reused, and later
     * lists are only submitted to it.
     */
    private fun bindContinueWatching(items: List<Pair<HistoryModel, VodModel>>) {
        binding.titleContinueWatching.text = getString(R.string.continue_watching_movies)
        binding.titleContinueWatching.visibility = View.VISIBLE
        binding.hgvWatchedSeries.visibility = View.VISIBLE
        if (adapter == null) {
            adapter = HistoryMoviesAdapter(
                onCardClick = { item ->
                    if (item is Pair<*, *>) {
                        val vod = item.second as? VodModel
                        vod?.let {
                            stateHolder.baseModel = it
                            if (it.parental_control == true) {
                                ParentalControlDialog.Builder()
                                    .onSuccess { startMovieDetails(it.stream_id) }
                                    .show(requireActivity())
                            } else {
                                startMovieDetails(it.stream_id)
                            }
                        }
                    }
                },
                onCardFocusChange = { item, hasFocus ->
                    if (hasFocus) {
                        // On focus, the loading indicator is hidden and the card's history fills
                        // the progress bar. For example, total_length "5400" and current_length
                        // "1800" give max 5400, progress 1800 and a remaining time of 3600.
                        // Non-numeric values count as 0.
                        viewModel.hideProgress()
                        if (item is Pair<*, *>) {
                            watchedHistory = item.first as HistoryModel
                            watchedHistory?.let { hm ->
                                binding.includeMovieDesc.progressbar.max = hm.total_length?.toIntOrNull() ?: 0
                                binding.includeMovieDesc.progressbar.progress = hm.current_length?.toIntOrNull() ?: 0
                                val total = hm.total_length?.toLongOrNull() ?: 0L
                                val watched = hm.current_length?.toLongOrNull() ?: 0L
                                val remaining = total - watched
                                // A negative remaining time, where watched exceeds total, leaves
                                // the previous remaining-time text unchanged.
                                if (remaining >= 0) {
                                    val remainingTime = remaining.formatDurationShort()
                                    binding.includeMovieDesc.progressText.text = binding.root.resources.getString(R.string.remaining, remainingTime)
                                }
                            }
                            // Goes through the same selectedVod path as the browse grid, so
                            // details and the preview are scheduled here as well.
                            viewModel.selectVod(item.second as VodModel)
                        }
                        // Cleared here and set back to true when the sort or category button gains
                        // focus.
                        viewModel.forceUpdate = false
                    } else {
                        watchedHistory = null
                    }
                },
                onCardKeyDown = {
                    binding.llSort.requestFocus()
                }
            )
            binding.hgvWatchedSeries.adapter = adapter
        }
        adapter?.submitList(items)
    }

    /**
     * Only the preview timer is cancelled, so a queued detail load can still run while paused.
     */
    override fun onPause() {
        super.onPause()
        paused = true
        playHandler.removeCallbacks(playRunnable)
        videoPlayer?.pause()
    }

    /**
     * After a real pause, this restarts the player, replays the preview at a new random position
     * and reloads history. Stored media info is applied on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            videoPlayer?.start()
            playPreview()
            viewModel.loadLastWatchedMovies()
        }
        applyMediaInfo(stateHolder.mediaInfo)
    }

    /**
     * Detaches the player from the view and drops it; playPreview rebuilds it through setupPlayer
     * when needed.
     */
    override fun onStop() {
        super.onStop()
        if (videoPlayer != null) {
            videoPlayer!!.release()
            binding.exoPlayerDashboard.player = null
            videoPlayer = null
        }
    }

    /**
     * Releases the player here too if onStop did not already do so.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (videoPlayer != null) {
            videoPlayer!!.release()
            videoPlayer = null
        }
    }

    /**
     * Once video starts, the backdrop image is cleared and the preview container fades in over 800
     * ms.
     */
    override fun onVideoStart() {
        imageLoader.animateImageWithPlaceholder(binding.previewImage, "", 0)
        imageLoader.fadeInViews(800L, binding.flPreview)
    }

    override fun onVideoPause() {
    }

    override fun onVideoComplete() {
    }

    override fun onStopped() {
    }

    override fun onPrepared(exoPlayer: ExoPlayer) {
    }

    override fun onBuffering() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SeriesFragmentBinding.inflate(layoutInflater, container, false)
        // Removing before adding keeps a repeated onCreateView from registering the listener
        // twice.
        childFragmentManager.removeFragmentOnAttachListener(fragmentListener)
        childFragmentManager.addFragmentOnAttachListener(this.fragmentListener)
        setupClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The browse fragment is added only on first creation; after recreation the child fragment
        // manager restores it.
        if (savedInstanceState == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(binding.browseFragment.id, MoviesBrowseFragment(), "MoviesBrowseFragment")
            transaction.commit()
        }
        setupObservers()
        setupPlayer()
        viewModel.loadLastWatchedMovies()
    }

    private fun setupPlayer() {
        // The preference defaults to true, so the preview is on unless it has been turned off.
        if (!AppPrefs.getBoolean(PrefKey.KEY_HEADER_PREVIEW_VIDEO, true)) return
        videoPlayer = MediaPlayer()
        videoPlayer!!.setCallback(this)
        val player = videoPlayer!!.initialize(requireActivity(), binding.exoPlayerDashboard)
        binding.exoPlayerDashboard.player = player
        videoPlayer!!.applyPreviewVolume()
    }

    private fun setupClickListeners() {
        binding.llCategories.setOnClickListener { onCategoryClick(it) }
        binding.llSort.setOnClickListener { onSortClick(it) }
    }

    private fun onCategoryClick(view: View) {
        categoryDialog = CategorySelectionDialog.newInstance()
        categoryDialog?.show(childFragmentManager, CategorySelectionDialog.TAG)
    }

    private fun onSortClick(view: View) {
        // The callback applies the chosen sort option and then dismisses the dialog.
        // dismissAllowingStateLoss still works after state has been saved.
        sortDialog = SortDialog.newInstance { option ->
            viewModel.setSortOption(option)
            sortDialog?.dismissAllowingStateLoss()
            sortDialog = null
        }
        sortDialog?.show(childFragmentManager, SortDialog.TAG)
    }

    private fun startMovieDetails(streamId: String?) {
        // Cancelling both timers keeps a queued preview or detail load from running behind the
        // details screen.
        playHandler.removeCallbacks(playRunnable)
        detailHandler.removeCallbacks(detailRunnable)
        requireActivity().startActivity(
            MovieDetailsActivity.createIntent(
                requireActivity(),
                streamId ?: ""
            )
        )
    }

    private fun playPreview() {
        if (!AppPrefs.getBoolean(PrefKey.KEY_HEADER_PREVIEW_VIDEO, true)) return
        // Only movies get a preview; a missing URL is logged and skipped.
        val vodModel = currentMedia as? VodModel ?: return
        val url = PurpleSDK.getMovieUrl(vodModel.stream_id, vodModel.container_extension)
        if (url == null || url.isEmpty()) {
            FusionLogger.errorWithTag(simpleTagName, "playMedia: url is null")
            return
        }
        // Rebuilds the player if onStop released it.
        if (videoPlayer == null) setupPlayer()
        videoPlayer?.play(url)
        if (videoPlayer != null && currentMedia is VodModel) {
            // Start the preview at a random point between 5 and 15 minutes
            val seekPosition = (300000..900000).random()
            videoPlayer!!.seekTo(seekPosition.toLong())
        }
    }

    /**
     * Each error re-prepares the player. For example, after five retries the counter reaches 6,
     * and later errors are only printed.
     */
    override fun onError(e: PlaybackException) {
        e.printStackTrace()
        if (retryAttempts <= maxRetryAttempts) {
            retryAttempts++
            videoPlayer?.prepare()
        }
    }

    /**
     * Fades the preview container out over 500 ms and pauses the player, keeping it for the next
     * preview.
     */
    private fun fadeOutPreview() {
        imageLoader.fadeOutViews(500L, binding.flPreview)
        videoPlayer?.pause()
    }
}
