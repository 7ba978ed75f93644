/*
 * Each keystroke or tab change restarts at page 1 and asks the view model for both the total count
 * and the first page. The results observer replaces the list on page 1 and appends any later page,
 * while the count observer labels the tabs and swaps the list for the empty message. The page
 * counter is the shared state: search resets it, the selection listener raises it before asking
 * for more, and the results observer reads it to choose between replace and append.
 */
package com.valnonix.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.ui.binding.FragmentSearchBinding
import app.base.BaseActivity
import app.device.DevicePaging
import app.util.AppNavigator
import app.util.startSeriesDetails
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment
import com.valnonix.details.MovieDetailsActivity
import dialogs.ParentalControlDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Searches the live channels, movies or series (one tab each) by part of the name: the selected
 * tab shows the number found, the row shows a page at a time, and a search that finds nothing
 * shows the no-data message. A result opens the live player, the movie details or the series details.
 */
class SearchFragment : BaseFragment() {
    private lateinit var binding: FragmentSearchBinding
    private val viewModel by viewModel<SearchViewModel>()
    /**
     * Every result goes through openResult, so the parental check runs before any screen opens.
     */
    private val adapter = SearchAdapter { openResult(it) }
    private var streamType = PSStreamType.LIVE
    /**
     * Starts at 1 and must be reset before the page 1 results arrive, since the results observer
     * decides from it whether to replace or append.
     */
    private var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hgvSearchList.adapter = adapter
        binding.tabLiveTv.setOnClickListener { selectTab(PSStreamType.LIVE) }
        binding.tabMovie.setOnClickListener { selectTab(PSStreamType.VOD) }
        binding.tabSeries.setOnClickListener { selectTab(PSStreamType.SERIES) }
        binding.edtSearch.doAfterTextChanged { search() }
        // Whether to replace or append is decided by page when the results are delivered, not when
        // they were asked for.
        viewModel.results.observe(viewLifecycleOwner) { adapter.submitList(if (page == 1) it else adapter.currentList + it) }
        // The next page is asked for once the last one is in, as the selection comes within six cards of the row's end.
        binding.hgvSearchList.setOnChildSelectedListener { _, _, position, _ ->
            val shown = adapter.itemCount
            // Say the page size were 20 and 20 cards are shown on page 1: selecting position 14 or
            // later asks for page 2, but only if the count is above 20. The shown == page * size
            // check stops a second request while page 2 is still loading, and it also ends paging
            // once a short page has arrived.
            if (position + 6 >= shown && shown == page * DevicePaging.PAGE_SIZE && shown < (viewModel.count.value ?: 0L)) viewModel.searchPage(text(), ++page, streamType)
        }
        viewModel.count.observe(viewLifecycleOwner) { count ->
            tabs().forEach { (type, tab) -> tab.text = getString(labelOf(type)) + if (type == streamType) " ($count)" else "" }
            // A count of zero shows the no-data message and hides the list; any other count does
            // the reverse.
            binding.txtNoDataMsg.visibility = if (count == 0L) View.VISIBLE else View.GONE
            binding.hgvSearchList.visibility = if (count == 0L) View.GONE else View.VISIBLE
        }
        // Live TV is the starting tab, and selecting it also runs the first search with the
        // current text, which is empty on a fresh view.
        selectTab(PSStreamType.LIVE)
        binding.edtSearch.requestFocus()
    }

    private fun tabs(): List<Pair<PSStreamType, TextView>> = listOf(
        PSStreamType.LIVE to binding.tabLiveTv, PSStreamType.VOD to binding.tabMovie, PSStreamType.SERIES to binding.tabSeries
    )

    /**
     * Any type other than LIVE or VOD is labelled as series.
     */
    private fun labelOf(type: PSStreamType) = when (type) {
        PSStreamType.LIVE -> R.string.live_tv
        PSStreamType.VOD -> R.string.movies
        else -> R.string.series
    }

    private fun selectTab(type: PSStreamType) {
        streamType = type
        tabs().forEach { (tabType, tab) -> tab.isSelected = tabType == type }
        search()
    }

    /**
     * Null text reads as empty, and surrounding spaces are dropped, so " news " searches as
     * "news".
     */
    private fun text() = binding.edtSearch.text?.toString().orEmpty().trim()

    private fun search() {
        // The reset comes first so that the results answering this search replace the list instead
        // of being appended to it.
        page = 1
        val text = text()
        viewModel.searchCount(text, streamType)
        viewModel.searchPage(text, 1, streamType)
    }

    /** A result of a locked category opens only once the parental PIN is given. */
    private fun openResult(item: BaseModel) {
        // Items of any other type are never locked.
        val locked = when (item) {
            is LiveChannelModel -> item.parental_control
            is VodModel -> item.parental_control
            is SeriesModel -> item.parental_control
            else -> false
        }
        if (locked) ParentalControlDialog.Builder().onSuccess { open(item) }.show(requireActivity()) else open(item)
    }

    private fun open(item: BaseModel) {
        // The host activity must be a BaseActivity; any other host makes this cast throw.
        val activity = requireActivity() as BaseActivity
        when (item) {
            is LiveChannelModel -> AppNavigator.openItem(activity, item)
            is VodModel -> {
                // The chosen movie is put on stateHolder before the details screen opens, because
                // that screen is given only the stream id, or an empty string when the id is null.
                stateHolder.baseModel = item
                activity.startActivity(MovieDetailsActivity.createIntent(activity, item.stream_id ?: ""))
            }
            is SeriesModel -> activity.startSeriesDetails(item)
        }
    }
}
