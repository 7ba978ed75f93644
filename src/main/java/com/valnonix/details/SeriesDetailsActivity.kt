/*
 * Shows the details screen for the series held in shared app data (title, plot, rating, artwork, a
 * seasons row and an episodes row) and starts playback of an episode or the trailer. onCreate
 * wires views, observers and both adapters, then either binds media info already cached in app
 * data for a series of the same name or asks the view model to load it. Each loaded media info is
 * written back into app data, and the season callback and episode clicks read the episode list
 * from that cached copy. Choosing a season filters those episodes into episodeList, which both the
 * episodes row and the play button use. A separate TMDB-style result fills cast, director, logo
 * and backdrop once it arrives.
 */
package com.valnonix.details

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.animation.RxAnimator
import app.base.BaseActivity
import app.device.ImageUtils
import app.device.StringUtils
import app.device.setupHorizontalGrid
import app.helper.DetailsHelper
import app.ui.binding.ActivitySeriesDetailsBinding
import app.util.AppConstants
import app.util.AppNavigator
import app.util.FusionLogger
import app.util.PackageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valnonix.details.adapters.EpisodeAdapter
import com.valnonix.details.adapters.SeasonAdapter
import com.valnonix.models.PlayerModel
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SeriesDetailsActivity : BaseActivity() {

    companion object {
        /**
         * All three constants hold the same string, so whichever one is used names the same extra.
         */
        const val MEDIA_INFO_KEY = "mediaInfo"
        const val MEDIA_INFO_EXTRA = "mediaInfo"
        const val MEDIA_INFO_ARG = "mediaInfo"

        /**
         * The intent carries no extras; the screen reads its series from the app data's baseModel,
         * which must be set before it starts.
         */
        fun newIntent(screen: Activity): Intent {
            return Intent(screen, SeriesDetailsActivity::class.java)
        }
    }

    // dependencies
    private val viewModel: SeriesDetailsViewModel by viewModel()
    private val imageLoader by lazy { RxAnimator() }
    /**
     * The cast runs on first access, during setupViews in onCreate, so a baseModel that is not a
     * SeriesModel throws ClassCastException there.
     */
    private val seriesModel by lazy { getAppData().baseModel as SeriesModel }
    private var helper: DetailsHelper? = null

    private var plot: String? = null
    private var history: HistoryModel? = null

    // state
    private var paused = false
    /**
     * Assigned first in onCreate; every other method reads it, so none may run before that.
     */
    private lateinit var binding: ActivitySeriesDetailsBinding
    /**
     * Filled from the loaded media info rather than from the series model; playTrailer treats
     * null, empty or the text "null" as no trailer.
     */
    private var trailerUrl: String? = null
    /**
     * Holds the favourites subscription made in setupObservers so onDestroy can release it.
     */
    private var favoriteDisposable: io.reactivex.rxjava3.disposables.Disposable? = null

    private var episodesAdapter: EpisodeAdapter? = null
    private var seasonsAdapter: SeasonAdapter? = null
    /**
     * Episodes of the season most recently chosen, reused as one instance: it is cleared and
     * refilled on each choice, and a copy is submitted to the adapter so later refills do not
     * change the list the adapter is showing.
     */
    private val episodeList = ArrayList<Episodes>()

    /**
     * Both indexes stay -1 until the matching grid reports its first selection.
     */
    private var selectedEpisodeIndex = -1
    private var selectedSeasonIndex = -1

    /**
     * Observers are registered before any load starts, and showLoading switches to the shimmer
     * state before either branch below turns it off again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeriesDetailsBinding.inflate(layoutInflater)
        addFullScreenView(binding.root)
        setupViews()
        setupObservers()
        showDefaultLoader()
        setupSeasonsAdapter()
        viewModel.showLoading()


        val tmModel = getAppData().mediaInfo
        // A null cache gives a null name, so that case loads from the view model unless the series
        // name is also null; in that case bindMediaInfo(null) runs and hides the details.
        if (tmModel?.name == seriesModel.name) {
            hideLoader()
            bindMediaInfo(getAppData().mediaInfo)
        } else {
            viewModel.loadDescription(seriesModel)
        }
        getAppData().isPremium()

        binding.includeMovieDesc.btnWatchNowHomeMovie.visibility = View.VISIBLE
        // The trailer button is shown from the series' own trailer field, but the clip it plays
        // comes from trailerUrl, which bindMediaInfo sets.
        binding.includeMovieDesc.btnWatchTrailerHomeMovie.visibility =
            if (!StringUtils.isBlankOrNull(seriesModel.youtube_trailer)) View.VISIBLE else View.GONE
        binding.includeMovieDesc.imgFavoriteHomeMovie.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        favoriteDisposable?.dispose()
    }

    /**
     * Only key-down events are handled. Up from the episodes row moves focus to seasons, and down
     * from Watch Now moves it to episodes. The result of requestFocus is returned as the handled
     * flag, and all other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (binding.hgvEpisodes.hasFocus()) {
                        return binding.hgvSeasons.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (binding.includeMovieDesc.btnWatchNowHomeMovie.hasFocus()) {
                        return binding.hgvEpisodes.requestFocus()
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // The flag ensures history is reloaded only when the screen comes back, not on the first
        // onResume that follows onCreate.
        paused = true
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            paused = false
            viewModel.loadHistory(seriesModel)
        }
    }

    /**
     * A null model hides the details block. Otherwise it loads the watch history, stores the
     * trailer and plot, and fills the text fields, rating, backdrop and seasons row.
     */
    private fun bindMediaInfo(tmdbModel: MediaInfoModel?) {
        viewModel.hideLoading()
        if (tmdbModel != null) {
            setDetailsVisible(true)
            viewModel.loadHistory(seriesModel)
            trailerUrl = tmdbModel.youtube_trailer
            plot = tmdbModel.plot

            binding.includeMovieDesc.txtDescriptionTv.text = StringUtils.safe(tmdbModel.plot)

            // A null or blank release_year falls back to the full release_date text, which is
            // shown in the same field.
            val releaseDate =
                tmdbModel.release_year.takeIf { !it.isNullOrBlank() }
                    ?: StringUtils.safe(tmdbModel.release_date)
            binding.includeMovieDesc.txtReleaseYearTv.text = releaseDate

            binding.includeMovieDesc.txtTypeTv.text = StringUtils.safe(tmdbModel.genre)
            binding.includeMovieDesc.txtDurationTv.visibility = View.GONE

            try {
                if (StringUtils.isBlankOrNull(tmdbModel.rating)) {
                    binding.includeMovieDesc.txtRating.visibility = View.GONE
                } else {
                    // A comma decimal becomes a dot, so "7,5" is passed on as "7.5". If formatting
                    // throws NumberFormatException, the rating is hidden instead.
                    val formattedRating = tmdbModel.rating!!.replace(",", ".")
                    binding.includeMovieDesc.txtRating.text = StringUtils.formatRating(formattedRating)
                }
            } catch (ignored: NumberFormatException) {
                binding.includeMovieDesc.txtRating.visibility = View.GONE
            }

            ImageUtils.hideIfEmpty(binding.includeMovieDesc.txtReleaseYearTv)
            ImageUtils.hideIfEmpty(binding.includeMovieDesc.txtTypeTv)
            imageLoader.animateImageWithPlaceholder(binding.previewImage, tmdbModel.backdrop_path ?: "", 0)

            val seasons = tmdbModel.seriesInfoModel?.seasonList ?: emptyList()
            if (seasons.isNotEmpty()) {
                binding.hgvSeasons.visibility = View.VISIBLE
                binding.tvNoEpisodes.visibility = View.GONE
                binding.includeMovieDesc.txtSeason.visibility = View.VISIBLE
                // The count is followed by the plural resource chosen for that count, so three
                // seasons shows "3" and the plural form for 3.
                binding.includeMovieDesc.txtSeason.text = "%d %s".format(
                    seasons.size, resources.getQuantityString(R.plurals.season, seasons.size)
                )
                seasonsAdapter?.submitList(seasons)
                // Posted so the notify runs after the submitted list is laid out; the payload is
                // passed to the season adapter unchanged.
                binding.hgvSeasons.post {
                    seasonsAdapter?.notifyItemChanged(0, 100)
                }
            } else {
                // With no seasons, the seasons row and season count are hidden and the no-episodes
                // message is shown.
                binding.hgvSeasons.visibility = View.GONE
                binding.tvNoEpisodes.visibility = View.VISIBLE
                binding.includeMovieDesc.txtSeason.visibility = View.GONE
            }
        } else {
            setDetailsVisible(false)
        }
    }

    /**
     * The episodes adapter is built first because the season callback submits into it. The
     * callback keeps only the cached episodes whose season equals the chosen season_number, so
     * choosing season 2 keeps episodes marked season 2. If no series info is cached, the callback
     * does nothing.
     */
    private fun setupSeasonsAdapter() {
        setupEpisodesAdapter()
        seasonsAdapter = SeasonAdapter(getAppData().isPremium(), this) { seasonModel ->
            val tmdbModel = getAppData().mediaInfo
            val seriesInfoModel = tmdbModel?.seriesInfoModel
            if (seriesInfoModel != null) {
                episodeList.clear()
                for (episode in seriesInfoModel.episodesList ?: mutableListOf()) {
                    if (seasonModel.season_number == episode.season) {
                        episodeList.add(episode)
                    }
                }
                binding.hgvEpisodes.visibility =
                    if (episodeList.isNotEmpty()) View.VISIBLE else View.GONE
                binding.tvNoEpisodes.visibility =
                    if (episodeList.isNotEmpty()) View.GONE else View.VISIBLE
                // Posted, with a snapshot copy, so the submit runs after the visibility change and
                // is not affected when episodeList is refilled.
                binding.hgvEpisodes.post {
                    episodesAdapter?.submitList(episodeList.toList())
                }
            }
        }
        // Position 0 is marked selected before any seasons are submitted.
        seasonsAdapter!!.updateSelectedPosition(0)
        binding.hgvSeasons.adapter = seasonsAdapter
        setupHorizontalGrid(binding.hgvSeasons)
        binding.hgvSeasons.horizontalSpacing = AppNavigator.dpToPx(this, 16f)
        binding.hgvSeasons.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                selectedSeasonIndex = position
            }
        })
    }

    /**
     * The favourite heart follows any SeriesModel sent on the shared subject; the code checks only
     * the type, not which series was sent.
     */
    private fun setupObservers() {
        favoriteDisposable = getAppData().favouriteSubject.subscribe { model ->
            if (model is SeriesModel) {
                binding.includeMovieDesc.imgFavoriteHomeMovie.isSelected = model.favourite
            }
        }

        // Loading clears the preview image and runs the shimmer in place of the details. When
        // loading ends, the shimmer stops and the details are shown again.
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                imageLoader.animateImageWithPlaceholder(binding.previewImage, "", 0)
                binding.includeMovieDesc.shimmerLayout.shimmer.startShimmer()
            } else {
                binding.includeMovieDesc.shimmerLayout.shimmer.stopShimmer()
            }
            binding.includeMovieDesc.shimmerLayout.root.visibility = if (isLoading) View.VISIBLE else View.GONE
            setDetailsVisible(!isLoading)
        }

        viewModel.tmdb.observe(this) { vodCast ->
            FusionLogger.debug(className, "setupObserver: tmdb details :: $vodCast")
            // The overview is used only when the description is still empty, so a plot already
            // bound from media info is kept.
            if (binding.includeMovieDesc.txtDescriptionTv.text.isNullOrEmpty()) {
                binding.includeMovieDesc.txtDescriptionTv.text = StringUtils.safe(vodCast.overview)
            }

            val cast = vodCast.credits?.cast
            // Cast names are joined with ", " after two leading spaces, matching the director
            // line.
            if (!cast.isNullOrEmpty()) binding.includeMovieDesc.txtCast.text = "  " + cast.joinToString(", ") { it.name.toString() }

            val crew = vodCast.credits?.crew
            if (!crew.isNullOrEmpty()) {
                // Crew members match when their job is "director" in any letter case, and all
                // matches are listed.
                val director = crew.filter { it.job?.lowercase() == "director" }
                if (director.isNotEmpty()) {
                    binding.includeMovieDesc.txtDirector.text =
                        "  " + director.joinToString(", ") { it.name.toString() }
                }
            }

            val logos = vodCast.images?.logos
            if (!logos.isNullOrEmpty()) {
                // Only the first logo tagged "en" is used; the loop breaks after it. Its full
                // address is saved on the current base model before loading.
                for (item in logos) {
                    if (item.iso6391 != null && item.iso6391 == "en") {
                        val backdropPath = "https://image.tmdb.org/t/p/original" + item.filePath
                        FusionLogger.debug(
                            className,
                            "observer vodCast data  logo=$backdropPath"
                        )
                        val selectedModel = getAppData().baseModel
                        if (selectedModel is VodModel) {
                            selectedModel.tmdb_logo = backdropPath
                        } else if (selectedModel is SeriesModel) {
                            selectedModel.tmdb_logo = backdropPath
                        }
                        Glide.with(binding.includeMovieDesc.logoImage).load(backdropPath)
                            .listener(object : RequestListener<Drawable> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Drawable>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Drawable,
                                    model: Any,
                                    target: Target<Drawable>?,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    // When the logo image arrives, the text title is cleared and
                                    // the logo shown. Returning false lets Glide still place the
                                    // drawable into the view.
                                    binding.includeMovieDesc.txtTitle.text = ""
                                    binding.includeMovieDesc.logoImage.visibility = View.VISIBLE
                                    return false
                                }
                            }).into(binding.includeMovieDesc.logoImage)
                        break
                    }
                }
            }
            // A backdrop with no language tag and a non-blank path is preferred, then an "en" one;
            // the chosen path is appended to the image base address.
            val backDrop = vodCast.images?.backdrops?.find {
                it?.iso6391 == null && !StringUtils.isBlankOrNull(it?.filePath)
            }
                ?.filePath ?: vodCast.images?.backdrops?.find {
                it?.iso6391 != null && it.iso6391 == "en" && !StringUtils.isBlankOrNull(it.filePath)
            }?.filePath
            val backdropPath = "https://image.tmdb.org/t/p/original$backDrop"
            seriesModel.tmdb_backdrop = backdropPath
            imageLoader.animateImageWithPlaceholder(binding.previewImage, backdropPath, R.drawable.empty)
        }
        // The result is cached in app data before binding, because the season callback and episode
        // clicks read episodes from that cache.
        viewModel.mediaInfo.observe(this) { tmdbModel ->
            getAppData().mediaInfo = tmdbModel
            hideLoader()
            bindMediaInfo(tmdbModel)
        }
    }

    /**
     * It only acts when the group's current visibility differs from the requested one, so repeated
     * calls change nothing. With animate, a fade transition wraps the change and the episodes
     * layout animation is cleared.
     */
    private fun setDetailsVisible(isVisible: Boolean, animate: Boolean = false) {
        if ((binding.includeMovieDesc.groupMovieDesc.visibility == View.VISIBLE) != isVisible) {
            if (animate) {
                TransitionManager.beginDelayedTransition(binding.root, androidx.transition.Fade())
                binding.hgvEpisodes.layoutAnimation = null
            }
            binding.includeMovieDesc.groupMovieDesc.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.includeMovieDesc.txtDescriptionTv.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.includeMovieDesc.llDetails.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * An episode click looks up the episode's position in the full list of all seasons. That full
     * list is copied into app data and the player opens at that position. The !! requires cached
     * media info with an episode list. The second callback, posted, hides the details with a fade
     * while the episodes row has focus and shows them otherwise.
     */
    private fun setupEpisodesAdapter() {
        episodesAdapter = EpisodeAdapter(getAppData().isPremium(),{ episode ->
            val tmdbModel = getAppData().mediaInfo
            val selectedIndex = tmdbModel?.seriesInfoModel?.episodesList?.indexOf(episode)
            val playerModel = PlayerModel(
                episode.title,
                PurpleSDK.getSeriesEpisodeUrl(episode.id, episode.container_extension),
                seriesModel.userAgent,
                resources.getString(R.string.series),
                media_info = seriesModel.plot
            )
            getAppData().episodes = ArrayList(tmdbModel?.seriesInfoModel?.episodesList!!)
            AppNavigator.openPlayer(this, "seriesseasons", seriesModel, playerModel, episode.id ?: "", selectedIndex ?: 0)
        },{ isLoading ->
            binding.hgvEpisodes.post {
                setDetailsVisible(!binding.hgvEpisodes.hasFocus(), true)
            }
        } )
        binding.hgvEpisodes.adapter = episodesAdapter
        setupHorizontalGrid(binding.hgvEpisodes)
        binding.hgvEpisodes.horizontalSpacing = AppNavigator.dpToPx(this, 32f)
        binding.hgvEpisodes.setOnChildViewHolderSelectedListener(object : OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                selectedEpisodeIndex = position
            }
        })
    }

    private fun setupViews() {
        // Text that is not already set from the series is filled in later by bindMediaInfo or the
        // tmdb observer.
        binding.includeMovieDesc.txtTitle.text = StringUtils.safe(seriesModel.name.toString())
        binding.includeMovieDesc.imgFavoriteHomeMovie.isSelected = seriesModel.favourite
        binding.includeMovieDesc.btnWatchNowHomeMovie.setOnClickListener { view ->
            onPlayClick(view)
        }
        binding.includeMovieDesc.btnWatchTrailerHomeMovie.setOnClickListener { view ->
            playTrailer()
        }
        binding.includeMovieDesc.imgFavoriteHomeMovie.setOnClickListener {
            // The state before the click is passed, and toggleFavourite inverts it.
            val isSelected = binding.includeMovieDesc.imgFavoriteHomeMovie.isSelected
            toggleFavourite(isSelected)
        }
    }

    /**
     * Plays the first episode of the chosen season, or shows a toast when none is chosen or the
     * season is empty. Unlike an episode click, it hands the player only this season's list, which
     * is shared by reference, and starts at index 0.
     */
    private fun onPlayClick(view: View) {
        if (episodeList.isEmpty()) {
            AppNavigator.showToast(this, getString(R.string.no_episodes_found))
            return
        }
        getAppData().episodes = episodeList
        val model = episodeList[0]
        val nextModel = PlayerModel(
            model.title,
            PurpleSDK.getSeriesEpisodeUrl(model.id, model.container_extension),
            seriesModel.userAgent,
            resources.getString(R.string.series),
            media_info = seriesModel.plot
        )

        AppNavigator.openPlayer(this, "seriesseasons", seriesModel, nextModel, model.id ?: "", 0)
        }

    /**
     * The argument is the state before the click, so every change uses its negation: for example,
     * true removes the series from favourites. The new value is broadcast once it is written, so
     * other screens that reload their favourites read it.
     */
    private fun toggleFavourite(isFavorite: Boolean) {
        binding.includeMovieDesc.imgFavoriteHomeMovie.isSelected = !isFavorite
        seriesModel.favourite = !isFavorite
        AppNavigator.showToast(this, getString(if (!isFavorite) R.string.add_to_fav else R.string.remove_from_fav))
        // A null series_id is sent as an empty string.
        viewModel.updateFavourite3(seriesModel.series_id ?: "", !isFavorite) { getAppData().favouriteSubject.onNext(seriesModel) }
    }

    /**
     * Uses the first package from the configured list that is installed and opens the YouTube
     * watch page with the trailer value as its video parameter. If no package is installed, or no
     * activity handles the intent, an install prompt toast is shown.
     */
    private fun playTrailer() {
        if (trailerUrl.isNullOrEmpty() || trailerUrl.equals(
                "null",
                ignoreCase = true
            )
        ) {
            Toast.makeText(this, R.string.trailer_not_available, Toast.LENGTH_SHORT).show()
            return
        }
        val youtubePackage = AppConstants.youtubePackages.firstOrNull {
            PackageUtils.isInstalled(this, it)
        }
        if (youtubePackage != null) {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setPackage(youtubePackage)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                data = Uri.parse("https://www.youtube.com/watch?v=$trailerUrl")
            }
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, R.string.install_youtube_from_store, Toast.LENGTH_SHORT).show()
            }
        } else Toast.makeText(this, R.string.install_youtube_from_store, Toast.LENGTH_SHORT).show()
    }
}
