/*
 * Builds a Leanback home screen from four view-model streams: live channels, VOD, series and watch
 * history. Each stream becomes one headed row of cards in a shared adapter. Clicking a card opens
 * its item, but models flagged for parental control go through a ParentalControlDialog first. Row
 * selections are sent back to the view model, and a refresh signal from stateHolder rebinds the
 * selected card.
 */
package com.valnonix.dashboard.home

import android.os.Bundle
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import app.base.BaseActivity
import com.valnonix.base.BaseRowsSupportFragment
import app.base.GridObjectAdapter
import app.base.StartListRowPresenter
import com.valnonix.details.MovieDetailsActivity
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import dialogs.ParentalControlDialog
import io.reactivex.rxjava3.kotlin.addTo
import app.util.AppNavigator
import app.util.startSeriesDetails
import org.koin.androidx.viewmodel.ext.android.viewModel
import presenters.LiveChannelPresenter
import presenters.MovieCardPresenter

class HomeBrowseFragment : BaseRowsSupportFragment() {

    private val rowPresenter: Presenter = StartListRowPresenter(alignmentEnabled = true)
    /**
     * Scoped to the parent fragment, so this fragment shares the view model instance with whatever
     * else uses that owner; requireParentFragment throws if this fragment is not nested.
     */
    private val viewModel: HomeViewModel by viewModel(ownerProducer = { requireParentFragment() })
    private val rowsAdapter = GridObjectAdapter(rowPresenter)
    /**
     * Set whenever a flagged card is clicked and cleared only by the dialog's cancel callback.
     */
    var pendingParentalDialog: ParentalControlDialog? = null
    override fun isBackHandled(): Boolean {
        // Reports true only while this fragment's view holds focus and the first row is selected,
        // so back presses on lower rows are left to the base behaviour.
        return view?.hasFocus() == true && getSelectedRowIndex() == 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAdapter(rowsAdapter)
        observeViewModel()
        // Data is requested only on first creation; after a state restore loadData is not called.
        if (savedInstanceState == null) {
            loadData()
        }
        setOnItemViewSelectedListener { _, item, _, _ ->
            if (item != null) {
                viewModel.setItem(item)
            }
        }
    }

    private fun observeViewModel() {
        // A true value rebinds the selected card once, and the handler then publishes false, which
        // passes through this same subscriber as a no-op. The subscription lives until disposables
        // is cleared.
        stateHolder.refreshSubject.subscribe { hasVisited ->
            if (hasVisited) {
                val viewHolder = getRowViewHolder(selectedPosition)
                if (viewHolder != null) {
                    // The cast expects the selected row's holder to be a
                    // ListRowPresenter.ViewHolder; any other holder type would throw
                    // ClassCastException.
                    val rowViewHolder = viewHolder as ListRowPresenter.ViewHolder
                    val grid = rowViewHolder.gridView
                    // -1 means the row's grid has no selected item, so nothing is rebound.
                    // Otherwise only that item is notified, with a payload, so the presenter can
                    // do a partial bind.
                    if (grid.selectedPosition != -1) {
                        grid.isFocusableInTouchMode = true
                        grid.adapter?.notifyItemChanged(grid.selectedPosition, 100)
                    }
                }
                stateHolder.refreshSubject.onNext(false) // Reset the signal
            }
        }.addTo(disposables)


        // Null or empty emissions are ignored, so they never remove a row. Each non-empty emission
        // adds another row instead of replacing an earlier one.
        viewModel.liveChannels.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                bindChannelRows(it)
            }
        }

        viewModel.vod.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                bindVodRows(it)
            }
        }

        viewModel.history.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                bindHistoryRows(it)
            }
        }

        viewModel.series.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                bindSeriesRows(it)
            }
        }
    }

    private fun bindSeriesRows(list: List<SeriesModel>) {
        // One presenter is built per row. In both branches the view model is notified and
        // stateHolder.baseModel is set before the details screen starts.
        val presenter = MovieCardPresenter {
            if (it is SeriesModel) {
                if (it.parental_control) {
                    pendingParentalDialog = ParentalControlDialog.Builder()
                        .onCancel { pendingParentalDialog = null }
                        .onSuccess {
                            viewModel.showDialog()
                            stateHolder.baseModel = it
                            (activity as BaseActivity).startSeriesDetails(it)
                        }.show(requireActivity())
                } else {
                    viewModel.showDialog()
                    stateHolder.baseModel = it
                    (activity as BaseActivity).startSeriesDetails(it)
                }
            }

        }
        val listRow = ArrayObjectAdapter(presenter)
        val recentHeader = getString(R.string.latest_series)
        listRow.addAll(0, list)
        val rows = arrayListOf(ListRow(HeaderItem(recentHeader), listRow))
        // Appended at the current end, so the order of the VOD and series rows follows the order
        // in which their data arrives.
        rowsAdapter.addItems(rowsAdapter.size(), rows)
    }


    /**
     * The defaults give the recent-channels row at the top; history rows pass their own header and
     * position.
     */
    private fun bindChannelRows(list: List<LiveChannelModel>, header: Int = R.string.recent_channels, index: Int = 0) {
        val presenter = LiveChannelPresenter {
            if (it is LiveChannelModel && it.parental_control) {
                pendingParentalDialog = ParentalControlDialog.Builder()
                    .onCancel { pendingParentalDialog = null }
                    .onSuccess {
                        AppNavigator.openItem(requireActivity(), it)
                    }.show(requireActivity())
            } else {
                AppNavigator.openItem(requireActivity(), it)
            }
        }
        val listRow = ArrayObjectAdapter(presenter)
        val recentHeader = getString(header)
        listRow.addAll(0, list)
        val rows = arrayListOf(ListRow(HeaderItem(recentHeader), listRow))
        // Recent channels are inserted at index 0, so this row sits above the VOD and series rows
        // whatever order the data arrives in.
        rowsAdapter.addItems(index, rows)
    }

    private fun bindVodRows(list: List<VodModel>) {
        val presenter = MovieCardPresenter {
            if (it is VodModel) {
                if (it.parental_control) {
                    pendingParentalDialog = ParentalControlDialog.Builder()
                        .onCancel { pendingParentalDialog = null }
                        .onSuccess {
                            viewModel.showDialog()
                            stateHolder.baseModel = it
                            // stream_id is force-unwrapped and throws NullPointerException if it
                            // is null.
                            requireActivity().startActivity(
                                MovieDetailsActivity.createIntent(
                                    requireActivity(), it.stream_id!!
                                )
                            )
                        }
                        .show(requireActivity())
                } else {
                    viewModel.showDialog()
                    stateHolder.baseModel = it
                    requireActivity().startActivity(
                        MovieDetailsActivity.createIntent(
                            requireActivity(), it.stream_id!!
                        )
                    )
                }
            }
        }
        val listRow = ArrayObjectAdapter(presenter)
        val latestMovie = getString(R.string.latest_movie)
        listRow.addAll(0, list)
        val rows = arrayListOf(ListRow(HeaderItem(latestMovie), listRow))
        // Appended at the end, like the series row.
        rowsAdapter.addItems(rowsAdapter.size(), rows)
    }

    /** The channels watched last, found by their stream ids, in a row under the recent channels. */
    private fun bindHistoryRows(list: List<HistoryModel>) {
        // Looks up channels by the stream ids of the history entries, keeping the order given by
        // the history list.
        PurpleSDK.db.liveTv().getChannelsByStreamIds(list.map { it.stream_id }) {
            // The result is skipped when empty or when the fragment is no longer added. The index
            // is clamped to the adapter size: with 0 rows it inserts at 0, and with 3 rows it
            // inserts at 1, directly under the first row.
            if (it.isNotEmpty() && isAdded) bindChannelRows(it, R.string.continue_watching_movies, minOf(1, rowsAdapter.size()))
        }
    }

    private fun loadData() {
        // Clears every existing row before requesting data; only the last-played live request is
        // started here.
        rowsAdapter.clear()
        viewModel.loadLastPlayedLive()
    }
}
