/*
 * Shows one movie's details from the VodModel held in app data, with the stream id taken from the
 * intent or from that model. onCreate shows the shimmer and asks the view model for the
 * description. The media info fills the text and then requests the watch history, while TMDB data
 * adds cast, director and a backdrop. Favourite changes are written through the view model and
 * broadcast on favouriteSubject. This screen also listens on that subject, so a change made
 * elsewhere updates its icon. Returning from the player reloads the progress bar.
 */
package com.valnonix.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.animation.RxAnimator
import app.base.BaseActivity
import app.device.ImageUtils
import app.device.StringUtils
import app.device.formatDurationShort
import app.ui.binding.ActivityMovieDetailsBinding
import app.util.AppNavigator
import com.valnonix.models.PlayerModel
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.viewModel

/** A movie's details (description, TMDB cast and art, watch progress), its favourite and its play button. */
class MovieDetailsActivity : BaseActivity() {

    companion object {
        const val STREAM_ID = "stream_id"

        /** The callers store the VodModel as the selected model (AppData.baseModel) first. */
        fun createIntent(activity: Activity, streamId: String): Intent =
            Intent(activity, MovieDetailsActivity::class.java).putExtra(STREAM_ID, streamId)
    }

    private val viewModel: VodDetailsViewModel by viewModel()
    private val imageLoader by lazy { RxAnimator() }
    /**
     * This is an unchecked cast: a VodModel must be stored in app data before this activity
     * starts.
     */
    private val vodModel by lazy { getAppData().baseModel as VodModel }
    /**
     * The intent extra comes first, then the model's stream_id, and an empty string if both are
     * missing.
     */
    private val streamId by lazy { intent.getStringExtra(STREAM_ID) ?: vodModel.stream_id ?: "" }

    private lateinit var binding: ActivityMovieDetailsBinding
    private var favoriteDisposable: Disposable? = null
    /**
     * Kept from the media info so it can be handed to the player as media_info.
     */
    private var plot: String? = null
    /**
     * Set in onPause, so onResume reloads history only when returning, not on the first resume
     * after onCreate.
     */
    private var paused = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMovieDetailsBinding.inflate(layoutInflater)
        addFullScreenView(binding.root)
        setupViews()
        setupObservers()
        // The shimmer runs until bindMediaInfo hides it, whether or not any info arrived.
        viewModel.showLoading()
        viewModel.loadDescription(vodModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the favouriteSubject subscription, whose lambda holds the details views.
        favoriteDisposable?.dispose()
    }

    /** Back from the player, the watch progress is read again. */
    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            viewModel.loadHistory(vodModel)
        }
    }

    private fun setupViews() {
        val desc = binding.includeMovieDesc
        desc.txtTitle.text = StringUtils.safe(vodModel.name)
        desc.imgFavoriteHomeMovie.isSelected = vodModel.favourite
        desc.btnWatchNowHomeMovie.visibility = View.VISIBLE
        desc.imgFavoriteHomeMovie.visibility = View.VISIBLE
        desc.btnWatchNowHomeMovie.setOnClickListener { play() }
        desc.imgFavoriteHomeMovie.setOnClickListener { toggleFavourite(desc.imgFavoriteHomeMovie.isSelected) }
        // Initial focus goes to the play button.
        desc.btnWatchNowHomeMovie.requestFocus()
    }

    private fun setupObservers() {
        val desc = binding.includeMovieDesc
        favoriteDisposable = getAppData().favouriteSubject.subscribe { model ->
            if (model is VodModel && model.stream_id == vodModel.stream_id) desc.imgFavoriteHomeMovie.isSelected = model.favourite
        }
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) desc.shimmerLayout.shimmer.startShimmer() else desc.shimmerLayout.shimmer.stopShimmer()
            desc.shimmerLayout.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        viewModel.mediaInfo.observe(this) { bindMediaInfo(it) }
        viewModel.tmdb.observe(this) { vodCast ->
            if (desc.txtDescriptionTv.text.isNullOrEmpty()) desc.txtDescriptionTv.text = StringUtils.safe(vodCast.overview)
            val cast = vodCast.credits?.cast
            if (!cast.isNullOrEmpty()) desc.txtCast.text = "  " + cast.joinToString(", ") { it.name.toString() }
            // The crew job is matched case-insensitively.
            val director = vodCast.credits?.crew?.filter { it.job?.lowercase() == "director" }
            if (!director.isNullOrEmpty()) desc.txtDirector.text = "  " + director.joinToString(", ") { it.name.toString() }
            // Takes the first backdrop with no language code and a non-blank path.
            val backDrop = vodCast.images?.backdrops?.find { it?.iso6391 == null && !StringUtils.isBlankOrNull(it?.filePath) }?.filePath
            if (backDrop != null) {
                // Stored on the shared model as a full image URL.
                vodModel.tmdb_backdrop = "https://image.tmdb.org/t/p/original$backDrop"
                imageLoader.animateImageWithPlaceholder(binding.previewImage, vodModel.tmdb_backdrop!!, R.drawable.empty)
            }
        }
        viewModel.history.observe(this) { (history, _) ->
            val total = history.total_length?.toLongOrNull() ?: 0L
            val watched = history.current_length?.toLongOrNull() ?: 0L
            desc.progressbar.max = total.toInt()
            desc.progressbar.progress = watched.toInt()
            desc.progressText.text = getString(R.string.remaining, (total - watched).coerceAtLeast(0).formatDurationShort())
            desc.progressbar.visibility = View.VISIBLE
            desc.progressText.visibility = View.VISIBLE
        }
    }

    /** A null model (the lookup failed) shows the no-data text; otherwise the details and the history are loaded. */
    private fun bindMediaInfo(info: MediaInfoModel?) {
        val desc = binding.includeMovieDesc
        viewModel.hideLoading()
        if (info == null) {
            desc.txtNoDataForHomeMovieDesc.visibility = View.VISIBLE
            return
        }
        // Stored in app data as the current media info.
        getAppData().mediaInfo = info
        plot = info.plot
        desc.groupMovieDesc.visibility = View.VISIBLE
        desc.txtDescriptionTv.text = StringUtils.safe(info.plot)
        desc.txtReleaseYearTv.text = info.release_year.takeIf { !it.isNullOrBlank() } ?: StringUtils.safe(info.release_date)
        desc.txtTypeTv.text = StringUtils.safe(info.genre)
        desc.txtDurationTv.text = StringUtils.safe(info.duration)
        try {
            // A null rating (the !! throws), or one that formatRating throws on, hides the rating.
            // Commas become dots, so "7,5" is read as "7.5".
            desc.txtRating.text = StringUtils.formatRating(info.rating!!.replace(",", "."))
        } catch (ignored: RuntimeException) {
            desc.txtRating.visibility = View.GONE
        }
        // Each of these fields is hidden when its text is empty.
        ImageUtils.hideIfEmpty(desc.txtReleaseYearTv)
        ImageUtils.hideIfEmpty(desc.txtTypeTv)
        ImageUtils.hideIfEmpty(desc.txtDurationTv)
        imageLoader.animateImageWithPlaceholder(binding.previewImage, info.backdrop_path ?: "", 0)
        // History is requested only after the media info has been bound, so the progress appears
        // with the details.
        viewModel.loadHistory(vodModel)
    }

    /** The player offers to resume from the saved history itself. */
    private fun play() {
        val playerModel = PlayerModel(
            vodModel.name,
            PurpleSDK.getMovieUrl(streamId, vodModel.container_extension),
            vodModel.userAgent,
            getString(R.string.movies),
            media_info = plot
        )
        AppNavigator.openPlayer(this, "movies", vodModel, playerModel, streamId, 0)
    }

    /** [isFavorite] is the state before the click; the change is announced once written. */
    private fun toggleFavourite(isFavorite: Boolean) {
        // The icon and the model change before the write, so the screen responds at once. The
        // broadcast after the write also reaches this screen's own subscriber, which sets the same
        // state again.
        binding.includeMovieDesc.imgFavoriteHomeMovie.isSelected = !isFavorite
        vodModel.favourite = !isFavorite
        AppNavigator.showToast(this, getString(if (!isFavorite) R.string.add_to_fav else R.string.remove_from_fav))
        viewModel.updateFavourite2(streamId, !isFavorite) { getAppData().favouriteSubject.onNext(vodModel) }
    }
}
