/*
 * Hosts the series screen and creates SeriesBrowseFragment as its child on first creation. Both
 * fragments share this fragment's SeriesViewModel, so focusing a card in either the grid or the
 * continue-watching row updates the same details pane. The category and sort buttons open dialogs.
 * The sort choice is written to the view model, and the child grid observes it to reload. The
 * continue-watching row reloads on each resume and hides when it is empty. The no-data text
 * follows the category count.
 */
package com.valnonix.dashboard.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.RxAnimator
import app.base.BaseActivity
import app.base.MenuInterceptFragment
import app.device.StringUtils
import app.ui.binding.SeriesFragmentBinding
import app.util.startSeriesDetails
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment
import com.valnonix.dashboard.movies.dialog.CategorySelectionDialog
import com.valnonix.dashboard.movies.dialog.SortDialog
import com.valnonix.dashboard.movies.presenter.HistoryMoviesAdapter
import dialogs.ParentalControlDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The series screen, MoviesFragment's twin: the category and sort dialogs, the continue-watching
 * row, the rows of series (SeriesBrowseFragment) and the details pane of the selected series;
 * a click opens the series details, behind the parental PIN when the series is locked.
 */
class SeriesFragment : BaseFragment() {
    private lateinit var binding: SeriesFragmentBinding
    /**
     * Owned by this fragment; the child grid reaches the same instance through
     * requireParentFragment.
     */
    private val viewModel by viewModel<SeriesViewModel>()
    private val imageLoader by lazy { RxAnimator() }
    /**
     * Kept so the selection callback can dismiss the dialog it came from, then cleared.
     */
    private var sortDialog: SortDialog? = null

    companion object {
        fun newInstance(): SeriesFragment = SeriesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SeriesFragmentBinding.inflate(inflater, container, false)
        binding.llCategories.setOnClickListener {
            CategorySelectionDialog.newInstance().show(childFragmentManager, CategorySelectionDialog.TAG)
        }
        binding.llSort.setOnClickListener {
            sortDialog = SortDialog.newInstance { option ->
                viewModel.setSortOption(option)
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws when the
                // choice arrives after the state has been saved.
                sortDialog?.dismissAllowingStateLoss()
                sortDialog = null
            }
            sortDialog?.show(childFragmentManager, SortDialog.TAG)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // Added only without saved state. After a restore the fragment manager recreates the
            // child itself, and replacing it again would rebuild the grid from scratch.
            childFragmentManager.beginTransaction().replace(binding.browseFragment.id, SeriesBrowseFragment()).commit()
        }
        // History items are Pair(HistoryModel, SeriesModel). Only the series half is used, and
        // items without a SeriesModel are ignored.
        val history = HistoryMoviesAdapter(
            onCardClick = { item -> ((item as Pair<*, *>).second as? SeriesModel)?.let { openSeries(it) } },
            onCardFocusChange = { item, hasFocus ->
                if (hasFocus) ((item as Pair<*, *>).second as? SeriesModel)?.let { viewModel.selectSeries(it) }
            },
            onCardKeyDown = { binding.llSort.requestFocus() }
        )
        binding.hgvWatchedSeries.adapter = history
        viewModel.lastWatchedSeries.observe(viewLifecycleOwner) { items ->
            binding.titleContinueWatching.text = getString(R.string.continue_watching_movies)
            binding.titleContinueWatching.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            binding.hgvWatchedSeries.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            history.submitList(items)
        }
        viewModel.categoryCount.observe(viewLifecycleOwner) {
            // Shown only when the count is exactly 0; until a count arrives the text keeps its
            // layout visibility.
            binding.txtNoData.visibility = if (it == 0L) View.VISIBLE else View.GONE
        }
        viewModel.selectedSeries.observe(viewLifecycleOwner) { showDetails(it) }
    }

    /** The continue-watching row is loaded on each return, so an episode just watched shows in it. */
    override fun onResume() {
        super.onResume()
        viewModel.loadLastWatchedSeries()
    }

    private fun showDetails(series: SeriesModel) {
        with(binding.includeMovieDesc) {
            root.visibility = View.VISIBLE
            txtTitle.text = StringUtils.orEmpty(series.name)
            txtDescriptionTv.text = StringUtils.orEmpty(series.plot)
            // A non-blank release date is preferred over the year.
            txtReleaseYearTv.text = series.releaseDate?.takeIf { it.isNotBlank() } ?: StringUtils.orEmpty(series.year)
            txtTypeTv.text = StringUtils.orEmpty(series.genre)
            txtRating.text = StringUtils.orEmpty(series.rating)
            txtRating.visibility = if (StringUtils.isEmptyValue(series.rating)) View.GONE else View.VISIBLE
            favIcon.visibility = if (series.favourite) View.VISIBLE else View.GONE
        }
        // The backdrop is used first, then the cover, and an empty string when neither is set.
        imageLoader.animateImageWithPlaceholder(binding.previewImage, series.backdrop ?: series.cover ?: "", 0)
    }

    /** Locked series open only once the parental PIN is given. */
    fun openSeries(series: SeriesModel) {
        // The series is stored in stateHolder before the PIN check, so it is set even when the
        // prompt is cancelled.
        stateHolder.baseModel = series
        if (series.parental_control) {
            // startDetails runs only from onSuccess; a cancelled or wrong PIN opens nothing.
            ParentalControlDialog.Builder().onSuccess { startDetails(series) }.show(requireActivity())
        } else {
            startDetails(series)
        }
    }

    private fun startDetails(series: SeriesModel) = (requireActivity() as BaseActivity).startSeriesDetails(series)

    override fun isBackHandled(): Boolean {
        // Back is passed to the most recently added child when it is a MenuInterceptFragment,
        // normally the browse grid. Otherwise this fragment reports it as not handled.
        val last = childFragmentManager.fragments.lastOrNull()
        return last is MenuInterceptFragment && last.isBackHandled()
    }
}
