/*
 * Shows the category chosen in the shared SeriesViewModel as a grid of rows, six cards to a row,
 * and pages in more series as the selection nears the end. Choosing a category or a sort order
 * resets paging and asks the view model for the category count. The count sets totalPages and
 * requests page 1. Each posted page becomes rows and moves currentPage on. The loading flag stops
 * the selection listener from requesting a page while another is still outstanding.
 */
package com.valnonix.dashboard.series

import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import app.base.GridObjectAdapter
import app.base.StartListRowPresenter
import app.device.DevicePaging
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseRowsSupportFragment
import com.valnonix.dashboard.livetv.CategoryHelper
import com.valnonix.dashboard.movies.presenter.MoviesPresenter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * MoviesBrowseFragment's twin for series: the selected category in rows of six cards, loaded 48
 * at a time as the selection nears the last rows, in the chosen sort order.
 */
class SeriesBrowseFragment : BaseRowsSupportFragment() {
    /**
     * Scoped to the parent fragment, so this grid and SeriesFragment share one view model and one
     * selection.
     */
    private val viewModel by viewModel<SeriesViewModel>(ownerProducer = { requireParentFragment() })
    private val rowsAdapter = GridObjectAdapter(StartListRowPresenter())
    private var category: Any? = null
    private var currentPage = 1
    private var totalPages = 0
    /**
     * Starts true, so scrolling cannot request a page before the first page has arrived.
     */
    private var loading = true
    private val columns = 6

    override fun isBackHandled(): Boolean = view?.hasFocus() == true && getSelectedRowIndex() == 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = rowsAdapter
        // Categories load only on first creation. After a restore, the view model's LiveData
        // replays its last values to the new observers.
        if (savedInstanceState == null) viewModel.loadCategories()
        verticalGridView?.apply {
            windowAlignment = BaseGridView.WINDOW_ALIGN_LOW_EDGE
            windowAlignmentOffsetPercent = 25f
            windowAlignmentOffset = 0
            itemAlignmentOffset = 0
            itemAlignmentOffsetPercent = 0f
        }
        setOnItemViewSelectedListener { _, item, _, _ ->
            (item as? SeriesModel)?.let { viewModel.selectSeries(it) }
            // The next page is requested once the selected row is within three of the end. For
            // example, 8 rows with row 5 selected gives 8 <= 8. The check currentPage <=
            // totalPages stops requests after the last page.
            if (!loading && rowsAdapter.size() <= selectedPosition + 3 && currentPage <= totalPages) {
                loading = true
                viewModel.loadSeriesList(categoryId(), currentPage)
            }
        }
        viewModel.categoryList.observe(viewLifecycleOwner) {
            // Only while no category is chosen does the first entry become the selection; later
            // lists leave the current choice alone.
            if (it.isNotEmpty() && category == null) viewModel.setSelectedItem(it[0])
        }
        viewModel.selectedItem.observe(viewLifecycleOwner) { selectCategory(it) }
        viewModel.sortOption.observe(viewLifecycleOwner) { category?.let { selectCategory(it) } }
        viewModel.categoryCount.observe(viewLifecycleOwner) { count ->
            totalPages = ((count + DevicePaging.PAGE_SIZE - 1) / DevicePaging.PAGE_SIZE).toInt()
            if (count > 0) viewModel.loadSeriesList(categoryId(), currentPage)
        }
        viewModel.categorySeries.observe(viewLifecycleOwner) {
            // The pair carries its category id, so pages that arrive for a category no longer
            // selected are dropped.
            if (it.first == categoryId() && it.second.isNotEmpty()) addRows(it.second)
        }
    }

    private fun categoryId() = CategoryHelper.categoryIdOf(category) ?: ""

    private fun selectCategory(item: Any) {
        category = item
        currentPage = 1
        totalPages = 0
        loading = true
        rowsAdapter.clear()
        viewModel.playCategory(categoryId())
    }

    private fun addRows(series: List<SeriesModel>) {
        // Every card is given one horizontal spacing, so card width is (view width - 6 spacings) /
        // 6. The view must already be laid out, or the width is 0.
        val spacing = resources.getDimension(R.dimen.lb_browse_item_horizontal_spacing) * columns
        val cardWidth = (requireView().width - spacing) / columns
        val rows = series.chunked(columns).mapIndexed { index, chunk ->
            val cards = ArrayObjectAdapter(MoviesPresenter(cardWidth, 330 * cardWidth / 252) {
                (parentFragment as? SeriesFragment)?.openSeries(it as SeriesModel)
            })
            cards.addAll(0, chunk)
            // Only the first row of page 1 carries the category header.
            if (index == 0 && currentPage == 1) ListRow(HeaderItem(CategoryHelper.categoryNameOf(category)), cards) else ListRow(cards)
        }
        // Rows are appended after the existing ones. currentPage then names the next page to
        // request, and clearing loading lets the listener ask for it.
        rowsAdapter.addAll(rowsAdapter.size(), rows)
        currentPage++
        loading = false
    }
}
