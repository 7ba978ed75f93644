/*
 * Shows the channels of one selected category as a Leanback grid of six-card rows, and loads more
 * pages as the user moves down. Categories come from the shared LiveTvViewModel and the first one
 * is picked automatically. Each category choice, sort change or refresh goes through setCategory,
 * which resets paging and asks the view model for that category. A positive channel count sets
 * totalPages and requests a page, and each page that arrives for the current category is bound by
 * bindChannelRows. The selection listener requests the next page when focus nears the last rows,
 * guarded by isLoading and pendingLoad.
 */
package com.valnonix.dashboard.livetv

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ListRowView
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter
import app.base.GridObjectAdapter
import app.base.StartListRowPresenter
import app.card.ChannelCardPresenter
import app.device.DevicePaging
import dialogs.ParentalControlDialog
import app.util.FusionLogger
import app.util.AppNavigator
import com.valnonix.base.BaseRowsSupportFragment
import com.valnonix.dashboard.catchup.CatchUpFragment
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import io.reactivex.rxjava3.kotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveTVBrowseFragment : BaseRowsSupportFragment() {
    private var pinDialog: ParentalControlDialog? = null
    private val channels = ArrayList<Any>()
    private var selectedCategory: Any? = null
    /**
     * Scoped to the parent fragment, so the view model outlives this fragment's view and can be
     * shared with the parent.
     */
    private val viewModel: LiveTvViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val cardPresenter = StartListRowPresenter()
    /**
     * A missing or null argument falls back to false, so newInstance() with no value gives the
     * non-catch-up mode.
     */
    private val isCatchup: Boolean by lazy { arguments?.getBoolean("isCatchup", false) ?: false }
    /**
     * Holds ListRow items, one per row of up to six cards, so its size counts rows and not
     * channels.
     */
    private val adapter: GridObjectAdapter = GridObjectAdapter(cardPresenter)
    private var totalCount: Long = 0
    private var totalPages: Int = 0
    private var currentPage: Int = 1
    private var isLoading: Boolean = false
    /**
     * True from a reset until the first page is bound, which blocks scroll paging before any rows
     * exist.
     */
    private var pendingLoad: Boolean = true
    private var loadedCount: Int = 0

    /**
     * Back is handled here while this view has focus and the first row is selected.
     */
    override fun isBackHandled(): Boolean {
        // On the first row Back is claimed; on any other row or without focus it is passed on.
        return if (this.view?.hasFocus() == true && getSelectedRowIndex() == 0) {
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.let {
            setAdapter(it)
        }
        setupObserver()
        // Categories are fetched only on first creation; after recreation the view model kept by
        // the parent fragment still holds them.
        if (savedInstanceState == null) {
            viewModel.setFilterEnabled(isCatchup)
            viewModel.fetchCategories()
        } // End of if

        setOnItemViewSelectedListener { itemViewHolder, item, rowViewHolder, row ->

            disableRowScroll(rowViewHolder!!)

            item?.let {
                // This is the selected row index in the grid, not the card index within the row.
                val currentSelectedIndex = this.selectedPosition
                if (currentSelectedIndex == 0) {
                    viewModel.hideLoading()
                } else {
                    viewModel.showLoading()
                }

                viewModel.selectChannel(it as LiveChannelModel)

                // Paging starts when focus is within three rows of the end. For example, with 8
                // rows, selecting row 5 gives 8 <= 8, so the page at currentPage is requested if
                // it does not pass totalPages.
                val canLoadNextPage = !isLoading && !pendingLoad && adapter.size() <= currentSelectedIndex.plus(3) && currentPage <= totalPages

                FusionLogger.debug(
                    TAG, "canLoadNextPage :: $canLoadNextPage - loadMore - " +
                            "${isLoading} loading - $pendingLoad adapter size - ${adapter.size()} ${currentSelectedIndex.plus(3)}  currentPage - ${currentPage} totalPage - $totalPages")
                if (canLoadNextPage) {
                    val category = CategoryHelper.categoryIdOf(selectedCategory!!)
                    // Set before the request so further selections don't start a second load of
                    // the same page; bindChannelRows clears it.
                    isLoading = true
                    viewModel.loadChannelGroup(category!!,currentPage)
                }
            }
        }
    }

    companion object {
        fun newInstance(isCatchup: Boolean? = null): LiveTVBrowseFragment {
            return LiveTVBrowseFragment().apply {
                // A null isCatchup is stored as a null value, which the getBoolean read in
                // isCatchup turns into false.
                val bundle = bundleOf("isCatchup" to isCatchup)
                arguments = bundle
            }
        }
        const val TAG = "LiveTVBrowseFragment"
    }

    /**
     * Returns paging to page 1 and sets pendingLoad so nothing pages in until the new category's
     * first rows are bound.
     */
    private fun resetPaging() {
        totalCount = 0
        currentPage = 1
        totalPages = 0
        loadedCount = 0
        isLoading = false
        pendingLoad = true
    }
    private fun setupObserver() {
        viewModel.sortOption.observe(viewLifecycleOwner) {
            selectedCategory?.let {
                setCategory(it)
            }
        }
        viewModel.categoryChannels.observe(viewLifecycleOwner) { pair ->
            if (pair.second.isNotEmpty() && pair.first == selectedCategory?.let { CategoryHelper.categoryIdOf(it) }) {
                bindChannelRows(pair.second)
            }
        }
        stateHolder.refreshSubject.subscribe {
            if (it) {
                selectedCategory?.let {
                    setCategory(it)
                }
                // The flag is pushed back to false once handled, so a single true triggers one
                // reload.
                stateHolder.refreshSubject.onNext(false)
            }
        }.addTo(disposables)
        viewModel.getCount().observe(viewLifecycleOwner) {
            totalCount = it
            if (it > 0){
                // Pages hold 48 channels; a part page counts as one, so 49 channels give 2 pages.
                totalPages = ((totalCount + DevicePaging.PAGE_SIZE - 1) / DevicePaging.PAGE_SIZE).toInt()
                val category = selectedCategory?.let { CategoryHelper.categoryIdOf(it) }

                // Requests the page at currentPage, which is 1 just after setCategory has reset
                // paging.
                viewModel.loadChannelGroup(category!!,currentPage)
            }
        }
        viewModel.categoryList.observe(viewLifecycleOwner) { list ->
            channels.clear()
            channels.addAll(list)
            if (list.isNotEmpty() && selectedCategory == null) {
                // The first category is chosen automatically only when none is selected yet, so a
                // later list update keeps the current choice.
                viewModel.selectItem(list[0])
            }

        }
        viewModel.selectedItem.observe(viewLifecycleOwner) { category ->
            setCategory(category)
        }
    }

    private fun setCategory(category: Any) {
        // A category without an id is ignored, and paging and the grid are left as they were.
        CategoryHelper.categoryIdOf(category)?.let {
            resetPaging()
            selectedCategory = category
            viewModel.loadChannelsForCategory(it)
        }
    }
    private fun bindChannelRows(data: List<LiveChannelModel>) {
        if (currentPage == 1){
            adapter.clear()
        }
        val categoryName = selectedCategory?.let {
            CategoryHelper.categoryNameOf(it)
        }

        val startPadding = 0
        val endPadding = 0
        val screenWidth = requireView().width
        val noOfRows = 6
        val horizontalMarginPerRow = resources.getDimension(R.dimen.lb_browse_item_horizontal_spacing)
        // Six cards and their spacing fill the view width. For example, a width of 1920 with a
        // spacing of 20 gives (1920 - 120) / 6 = 300, and the height 300 * 231 / 258 is about
        // 268.6.
        val width = ((screenWidth - startPadding - endPadding - (horizontalMarginPerRow*noOfRows)) / noOfRows)
        val height = width * 231 / 258
        Log.d(TAG, "addLiveTvData: -> (${startPadding} : ${screenWidth} : ${width} : ${height})")
        // Page 1 starts from a cleared adapter at index 0, and later pages are appended after the
        // existing rows.
        val startIndex = if (currentPage == 1) 0 else adapter.size()
        val adapterList = ArrayList<ListRow>().apply {
            for ((index, row) in data.chunked(noOfRows).withIndex()) {
                val listRowAdapter = ArrayObjectAdapter(ChannelCardPresenter(isCatchup, width, height) {
                    // The PIN dialog appears only for parental_control channels when the selected
                    // category id is one of these three names; otherwise the channel opens
                    // directly.
                    if (it is LiveChannelModel && listOf("All Channels", "Favorites", "Recently Added").contains(CategoryHelper.categoryIdOf(selectedCategory)) && it.parental_control) {
                        pinDialog = ParentalControlDialog.Builder()
                            .onCancel { pinDialog = null }
                            .onSuccess {
                                openChannel(it)
                            }
                            .show(requireActivity())
                    } else {
                        openChannel(it)
                    }
                })
                listRowAdapter.addAll(0, row)
                // Only the first row of page 1 gets the category name as a header, so the title
                // shows once at the top.
                add(if (index == 0 && currentPage == 1) ListRow(HeaderItem(categoryName), listRowAdapter) else ListRow(listRowAdapter))
            }
        }
        adapter.addItems(startIndex,adapterList)
        if (currentPage == 1 ){
            // After a new category loads, this selects the first card of row 0 without animation
            // and gives it focus.
            val task = object : ListRowPresenter.SelectItemViewHolderTask(0) {
                override fun run(holder: Presenter.ViewHolder?) {
                    super.run(holder)

                    holder?.let {
                        it.view?.requestFocus()
                    } // End of let
                }
            }.apply {
                isSmoothScroll = false
            }
            setSelectedPosition(0, false, task)
        }

        // Advances to the next page so the next loadChannelGroup asks for the following page.
        currentPage ++
        if (isLoading) isLoading = false
        pendingLoad = false
    }

    private fun openChannel(model: BaseModel) {
        // In catch-up mode the choice goes to the parent CatchUpFragment, if there is one;
        // otherwise the app navigator opens the item.
        if (isCatchup) {
            (parentFragment as? CatchUpFragment)?.onChannelSelected(model)
        } else {
            AppNavigator.openItem(requireActivity(), model)
        }
    }

    /**
     * Disables scrolling of the row's horizontal grid.
     */
    @SuppressLint("RestrictedApi")
    private fun disableRowScroll(rowViewHolder: RowPresenter.ViewHolder) {
        val gridView =
            (rowViewHolder.view as ListRowView).gridView.apply {
                // Cards are sized so six fit across the view, so the row never needs to scroll
                // sideways.
                setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
                setScrollEnabled(false)
            }
    }
}
