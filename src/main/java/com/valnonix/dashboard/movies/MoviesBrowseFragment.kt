/*
 * Shows one movie category as a Leanback rows grid of six-card rows and loads it page by page
 * through a view model shared with the parent fragment. Selecting a category resets paging and
 * passes its id to playCategory. The count observer then sets the page total and requests the
 * current page, and each page that arrives through categoryMovies is split into rows and added.
 * Selecting a row near the end of the grid requests the next page, guarded by the loadMore and
 * loading flags. pagePair restores a row and column selection, and a stateHolder refresh reselects
 * the current category.
 */
package com.valnonix.dashboard.movies

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter

import com.valnonix.base.BaseRowsSupportFragment
import com.valnonix.dashboard.livetv.categoryIdOf
import com.valnonix.dashboard.livetv.categoryNameOf
import com.valnonix.dashboard.movies.presenter.MoviesPresenter
import com.valnonix.details.MovieDetailsActivity
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

import dialogs.ParentalControlDialog
import io.reactivex.rxjava3.kotlin.addTo
import app.util.FusionLogger
import app.device.DevicePaging
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.base.GridObjectAdapter
import app.base.StartListRowPresenter

class MoviesBrowseFragment : BaseRowsSupportFragment() {

    private val gridConfig: Presenter = StartListRowPresenter()
    /**
     * The view model comes from the parent fragment's scope, so its selected item, sort option and
     * loaded data are shared with that fragment.
     */
    private val viewModel by viewModel<MoviesViewModel>(ownerProducer = { requireParentFragment() })
    private val rowsAdapter = GridObjectAdapter(gridConfig)
    /**
     * Null until a category is first selected; its id filters incoming pages and is used for every
     * page request.
     */
    private var category: Any? = null
    /**
     * Cards per row, used both to chunk each page into rows and to divide the view width into card
     * widths.
     */
    val columns = 6
    private var totalCount = 0L
    private var loadedCount = 0
    private var totalPages = 0
    /**
     * Next page to request; it starts at 1 and increases after each page is added.
     */
    private var currentPage = 1
    /**
     * True while a next-page request is in flight; addRows clears it.
     */
    private var loadMore = false
    /**
     * True from a reset until the first page is added, which blocks selection-triggered requests
     * during that time.
     */
    private var loading = true
    private var lastPage = 0

    /**
     * Back is handled here only while this view has focus and the first row is selected.
     */
    override fun isBackHandled(): Boolean {
        return view?.hasFocus() == true && getSelectedRowIndex() == 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = rowsAdapter
        setupObserver()
        // Categories are requested only on first creation; after recreation the view model's
        // existing state is observed instead.
        if (savedInstanceState == null) {
            viewModel.loadCategories()
        }
        // Keeps the selected row aligned 25% down from the top edge of the grid window.
        verticalGridView?.apply {
            windowAlignment = BaseGridView.WINDOW_ALIGN_LOW_EDGE
            windowAlignmentOffsetPercent = 25f
            windowAlignmentOffset = 0
            itemAlignmentOffset = 0
            itemAlignmentOffsetPercent = 0f
        }

        setOnItemViewSelectedListener { _, item, rowViewHolder, _ ->
            run {
                FusionLogger.error("movies selected item :: ")
                configureRow(rowViewHolder)
                item?.apply {
                    // selectedPosition is the selected row's index in the rows adapter; progress
                    // is hidden on the first row and shown on any other.
                    val idx = selectedPosition
                    if (idx == 0) {
                        viewModel.hideProgress()
                    } else {
                        viewModel.showProgress()
                    }
                    when (this) {
                        is VodModel -> viewModel.selectVod(this)
                        is Pair<*, *> -> {
                            viewModel.selectVod(this.second as VodModel)
                        }
                    }
                    viewModel.forceUpdate = false

                    // A further page is requested only when no load is in flight and the selected
                    // row is within three rows of the end of the adapter.
                    val canLoadNextPage = !loadMore
                            && !loading
                            && adapter.size() <= idx + 3
                            && currentPage <= totalPages

                    FusionLogger.errorWithTag(
                        TAG, "canLoadNextPage :: $canLoadNextPage - loadMore - ${loadMore} " +
                                "loading - $loading adapter size - ${adapter.size()} ${idx + 3}  " +
                                "currentPage - $currentPage totalPage - $totalPages"

                    )

                    // For example, with 8 rows loaded, selecting row 5 gives 8 <= 5 + 3, and a
                    // page is requested if currentPage is at most totalPages. loadMore is set
                    // first, so later selections wait until addRows finishes.
                    if (canLoadNextPage) {

                        loadMore = true
                        viewModel.loadVodList(category?.categoryIdOf()!!, currentPage)
                    }
                }
            }
        }
    }


    private fun setupObserver() {

        // Reselecting the current category resets paging and reloads it. The subject is then set
        // back to false so the same signal is not handled again.
        stateHolder.refreshSubject
            .subscribe { refresh ->
                if (refresh) {
                    category?.let {
                        selectCategory(it)
                    }
                    stateHolder.refreshSubject.onNext(false)
                }
            }.addTo(disposables)

        viewModel.pagePair.observe(
            viewLifecycleOwner
        ) {
            try {
                scrollTo(it.first, it.second)
            } catch (e: Exception) {
            }
        }

        viewModel.sortOption
            .observe(viewLifecycleOwner) {
                // A new sort order restarts paging and reloads the current category from page 1.
                resetPaging()
                category?.let {
                    selectCategory(it)
                }
            }


        viewModel.categoryMovies
            .observe(viewLifecycleOwner) {
                // Empty pages and pages for a category other than the one shown are dropped, so a
                // late response after a switch adds no rows.
                if (it.second.isNotEmpty() &&
                    it.first == category?.categoryIdOf()
                ) {
                    addRows(it.second)
                }
            }

        viewModel.categoryCount
            .observe(viewLifecycleOwner) {
                totalCount = it

                // A count of 2 × PAGE_SIZE + 1 gives 3 pages. A count of zero leaves totalPages at
                // 0 and requests nothing.
                if (totalCount > 0) {
                    // A page holds 48 movies; a partial last page counts as a page.
                    totalPages = ((totalCount + DevicePaging.PAGE_SIZE - 1) / DevicePaging.PAGE_SIZE).toInt()
                    viewModel.loadVodList(category?.categoryIdOf()!!, currentPage)
                }
            }

        viewModel.categoryList.observe(viewLifecycleOwner) {
            // The first category is selected only before any category is selected, which keeps a
            // re-emission from overriding the current choice.
            if (it.isNotEmpty() && category == null) {
                // setSelectedItem feeds the selectedItem observer below, which calls
                // selectCategory.
                viewModel.setSelectedItem(it[0])
            }
        }

        viewModel.selectedItem.observe(viewLifecycleOwner) {
            selectCategory(it)
        }
    }


    /**
     * A category whose id is null changes nothing. Otherwise paging is reset before the category
     * is stored and its id is passed to playCategory.
     */
    private fun selectCategory(category: Any) {
        val categoryId = category.categoryIdOf()
        categoryId?.let {
            resetPaging()
            this.category = category
            viewModel.playCategory(categoryId)
        }
    }

    private fun scrollTo(x: Int, y: Int) {

        // selects column y of row x once that row is bound
        val layoutChangeListener =
            @SuppressLint("RestrictedApi")
            object : ListRowPresenter.SelectItemViewHolderTask(y) {

                // After the superclass selects column y, focus is requested on the bound row's
                // view. The movie at row x, column y is reported to the view model, and
                // forceUpdate is then cleared.
                override fun run(holder: Presenter.ViewHolder?) {
                    super.run(holder)

                    holder?.view?.requestFocus()
                    (if (x < rowsAdapter.size()) (rowsAdapter.get(x) as? ListRow)?.adapter else null)?.apply {
                        // x is the row and y the column, read from the rows of every loaded page.
                        // Out-of-range positions are ignored rather than selected.
                        if (y < size()) {
                            (get(y) as? VodModel)?.let { viewModel.selectVod(it) }
                            viewModel.forceUpdate = false
                        }
                    }
                }
            }
        // The jump is made without animation, so the selection lands at once.
        layoutChangeListener.isSmoothScroll = false
        setSelectedPosition(x, false, layoutChangeListener)
    }


    private fun openDetails(streamId: String?) {

        // The view model is marked pending before details open. A null stream id is passed as an
        // empty string.
        viewModel.markPending()
        requireActivity().startActivity(
            MovieDetailsActivity.createIntent(
                requireActivity(),
                streamId ?: ""
            )
        )
    }

    private fun addRows(data: List<VodModel>) {
        loadedCount += data.size
        val headerRow = rowsAdapter

        // Page 1 replaces all rows; later pages are appended after the existing rows.
        if (currentPage == 1) {
            headerRow.clear()
        }

        val categoryLabel = category?.categoryNameOf()


        // For example, a 1920 px wide view with 20 px spacing gives hSpacing 120, a card width of
        // (1920 − 120) / 6 = 300 and a height of 330 × 300 / 252 ≈ 392.9.
        val width = requireView().width
        val hSpacing = resources.getDimension(R.dimen.lb_browse_item_horizontal_spacing).times(columns)

        val imageCardWidth = (width - hSpacing) / columns
        val imageCardHeight = 330 * imageCardWidth / 252

        var index = 0

        val position = if (currentPage == 1) {
            0
        } else {
            rowsAdapter.size()
        }

        val headers = mutableListOf<ListRow>()
        // Each page is split into rows of six; 50 movies make 8 full rows and a last row of 2.
        // Only the first row of page 1 carries the category header.
        data.chunked(size = columns).forEach {
            val itemAdapter = ArrayObjectAdapter(MoviesPresenter(imageCardWidth, imageCardHeight) {

                when (it) {
                    is VodModel -> {
                        // The clicked movie is stored in stateHolder before details open.
                        stateHolder.baseModel = it

                        // The parental dialog appears only for flagged movies in these three
                        // category ids, and details open only after it succeeds. Other movies open
                        // directly.
                        if (category.categoryIdOf() in
                            listOf(
                                "All Movies",
                                "Favorites",
                                "Recently Added"
                            )
                            && it.parental_control
                        ) {
                            val dialogBuilder = ParentalControlDialog.Builder()
                                .onSuccess { openDetails(it.stream_id) }
                            dialogBuilder.show(requireActivity())

                        } else {
                            openDetails(it.stream_id)
                        }
                    }
                }
            })
            itemAdapter.addAll(0, it)
            headers += if (index == 0 && currentPage == 1) {
                ListRow(HeaderItem(categoryLabel), itemAdapter)
            } else {
                ListRow(itemAdapter)
            }
            index += 1
        }
        rowsAdapter.addAll(position, headers)
        // Advancing the page and clearing both flags lets the selection listener request the next
        // page again.
        currentPage++
        if (loadMore)
            loadMore = false
        loading = false
    }


    /**
     * Clears all paging state for a new category or sort. Setting loading back to true blocks page
     * requests until the first page arrives.
     */
    private fun resetPaging() {
        loadedCount = 0
        totalPages = 0
        currentPage = 1
        loadMore = false
        lastPage = 0
        loading = true
        totalCount = 0
    }


    /**
     * On the selected row's inner grid, scrolling follows item focus and the grid's own scrolling
     * is turned off.
     */
    @SuppressLint("RestrictedApi")
    private fun configureRow(row: RowPresenter.ViewHolder) {
        (row.view as ListRowView).gridView.run {
            focusScrollStrategy = BaseGridView.FOCUS_SCROLL_ITEM
            isScrollEnabled = false
        }
    }

    companion object {
        const val TAG = "MoviesBrowseFragment"
    }
}
