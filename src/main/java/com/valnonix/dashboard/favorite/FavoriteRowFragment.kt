/*
 * Shows the user's favourites as up to three Leanback rows (live channels, movies, series),
 * rebuilt from the favorites LiveData of a view model shared with the parent fragment. When the
 * view is created, the fragment attaches its grid adapter and observers, and on a fresh start asks
 * the view model to load favourites. Each emitted list clears the grid, sorts items by type and
 * adds one row per non-empty group in a fixed order. Clicks on parental-controlled items pass
 * through a parental control dialog first. Movies and series also record the item in stateHolder
 * and call viewModel.showDialog before their details screen opens.
 */
package com.valnonix.dashboard.favorite

import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import app.base.BaseActivity
import app.base.GridObjectAdapter
import app.base.StartListRowPresenter
import com.valnonix.base.BaseRowsSupportFragment
import com.valnonix.details.MovieDetailsActivity
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import io.reactivex.rxjava3.kotlin.addTo
import app.util.AppNavigator
import app.util.startSeriesDetails
import org.koin.androidx.viewmodel.ext.android.viewModel
import dialogs.ParentalControlDialog
import presenters.LiveChannelPresenter
import presenters.MovieCardPresenter

class FavoriteRowFragment : BaseRowsSupportFragment() {

    private val gridConfig: Presenter = StartListRowPresenter(useFocusDimmer = true)

    /**
     * Returns true only when this fragment's view holds focus and the first row is selected; any
     * other state reports the back press as not handled.
     */
    override fun isBackHandled(): Boolean = view?.hasFocus() == true && getSelectedRowIndex() == 0

    // Shared with the parent fragment, which owns the view model store
    private val viewModel: FavoriteViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val adapter = GridObjectAdapter(gridConfig)
    private var parentalControlDialog: ParentalControlDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter(adapter)
        setupObservers()
        // A recreated view skips the reload, because the observer set up above receives the list
        // already held by the shared view model.
        if (savedInstanceState == null) {
            dismissLoader()
            viewModel.loadFavorites()
        }
        // Every non-null selected card is passed to the view model.
        setOnItemViewSelectedListener { _, item, _, _ ->
            item?.let { viewModel.selectItem(it) }
        }
    }

    private fun buildLiveChannelRow(data: List<LiveChannelModel>, items: ArrayList<ListRow>) {
        if (data.isNotEmpty()) {
            val adapter = ArrayObjectAdapter(
                LiveChannelPresenter { item ->
                    if (item is LiveChannelModel && item.parental_control) {
                        // The dialog is kept in a field that cancelling clears. Only a successful
                        // check opens the channel.
                        parentalControlDialog = ParentalControlDialog.Builder()
                            .onCancel { parentalControlDialog = null }
                            .onSuccess {
                                AppNavigator.openItem(requireActivity(), item)
                            }
                            .show(requireActivity())
                    } else {
                        AppNavigator.openItem(requireActivity(), item)
                    }
                }
            )
            val title = getString(R.string.Favourite_channels)
            // Inserting at index 0 into the empty adapter keeps the order of the given list.
            adapter.addAll(0, data)
            items.add(ListRow(HeaderItem(title), adapter))
        }
    }

    private fun buildVodRow(data: List<VodModel>, items: ArrayList<ListRow>) {
        if (data.isEmpty()) return

        val adapter = ArrayObjectAdapter(
            MovieCardPresenter { item ->
                if (item is VodModel) {
                    if (item.parental_control) {
                        parentalControlDialog = ParentalControlDialog.Builder()
                            .onCancel { parentalControlDialog = null }
                            .onSuccess {
                                // The movie is stored in the shared state holder before the
                                // details screen starts, the same as in the unprotected branch.
                                stateHolder.baseModel = item
                                showMovieDetails(item.stream_id)
                            }
                            .show(requireActivity())
                    } else {
                        stateHolder.baseModel = item
                        showMovieDetails(item.stream_id)
                    }
                }
            }
        )

        val title = getString(R.string.Favourite_movie)
        adapter.addAll(0, data)

        items.add(ListRow(HeaderItem(title), adapter))
    }

    private fun buildSeriesRow(data: List<SeriesModel>, items: ArrayList<ListRow>) {
        if (data.isEmpty()) return

        val adapter = ArrayObjectAdapter(
            MovieCardPresenter { item ->
                if (item is SeriesModel) {
                    if (item.parental_control) {
                        parentalControlDialog = ParentalControlDialog.Builder()
                            .onCancel { parentalControlDialog = null }
                            .onSuccess {
                                // playSeries does its own stateHolder and dialog steps, so both
                                // branches behave the same after the check.
                                playSeries(item)
                            }
                            .show(requireActivity())
                    } else {
                        playSeries(item)
                    }
                }
            }
        )

        val title = getString(R.string.Favourite_series)
        adapter.addAll(0, data)

        items.add(ListRow(HeaderItem(title), adapter))
    }

    /**
     * A null stream id is passed to the details intent as an empty string.
     */
    private fun showMovieDetails(streamId: String?) {
        viewModel.showDialog()
        requireActivity().startActivity(
            MovieDetailsActivity.createIntent(requireActivity(), streamId ?: ""),
        )
    }

    private fun playSeries(model: SeriesModel) {
        stateHolder.baseModel = model
        viewModel.showDialog()
        (activity as BaseActivity).startSeriesDetails(
            model
        )
    }

    private fun setupObservers() {
        // When true arrives, the selected card of the selected row is rebound with payload 100
        // (row 1, card 3 gives notifyItemChanged(3, 100)). Then false is pushed so the flag
        // resets; that emission reaches this same subscriber and does nothing.
        stateHolder.refreshSubject.subscribe {
            if (it) {
                getRowViewHolder(selectedPosition)?.let { rowViewHolder ->
                    val gridView = (rowViewHolder as ListRowPresenter.ViewHolder).gridView
                    // A value of -1 means the row has no selected card, so nothing is rebound.
                    if (gridView.selectedPosition != -1) {
                        gridView.adapter?.notifyItemChanged(gridView.selectedPosition, 100)
                    }
                }
                stateHolder.refreshSubject.onNext(false)
            }
        }.addTo(disposables)
        // Every favourite-change emission reloads the whole list, whatever value it carries.
        stateHolder.favouriteSubject.subscribe {
            viewModel.loadFavorites()
        }.addTo(disposables)
        val data = viewModel.favorites
        // Tied to the view lifecycle, so updates stop when the view is destroyed.
        data.observe(this.viewLifecycleOwner) { itemsList ->
            adapter.clear()
            hideLoader()
            // An empty list leaves the grid cleared, with no rows.
            if (itemsList.isNotEmpty()) {
                val liveChannels = arrayListOf<LiveChannelModel>()
                val movies = arrayListOf<VodModel>()
                val series = arrayListOf<SeriesModel>()

                // Items of any other type are dropped without a row.
                for (data in itemsList) {
                    when (data) {
                        is LiveChannelModel -> liveChannels.add(data)
                        is VodModel -> movies.add(data)
                        is SeriesModel -> series.add(data)
                    }
                }
                // Rows always come in the order channels, movies, series, and empty groups are
                // skipped. For example, two movies and one series with no channels give two rows,
                // with Movies at index 0.
                val items = arrayListOf<ListRow>()

                buildLiveChannelRow(liveChannels, items)
                buildVodRow(movies, items)
                buildSeriesRow(series, items)
                adapter.addItems(0, items)
            }
        }
    }
}
