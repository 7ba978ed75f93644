/*
 * Opens the dashboard's Series screen under Robolectric, with catalogue data from the local test
 * server, and checks it end to end. The first test drives the browse rows through sorting,
 * category filtering and card clicks, including a series locked by parental control. The second
 * cycles the dashboard activity to check the continue-watching row. Views and fragments are looked
 * up again on each check, and every assertion waits through AppHost.runUntil for the asynchronous
 * loads.
 */
package com.valnonix.dashboard.series

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.valnonix.dashboard.DashboardActivity
import org.robolectric.Robolectric
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Catalogue
import com.valnonix.details.SeriesDetailsActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.valnonix.dashboard.movies.dialog.CategorySelectionDialog
import com.valnonix.dashboard.movies.dialog.SortDialog
import dialogs.ParentalControlDialog
import livetv.adapter.CategoryAdapter
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SeriesFragmentTest {
    companion object { @JvmStatic @BeforeClass fun server() { AppHost.startServer() } }

    @After fun tearDown() = stopKoin()

    /**
     * A fixed landscape screen gives the layout real sizes, which the header position check below
     * depends on.
     */
    @Config(qualifiers = "w960dp-h540dp-land-mdpi")
    @Test fun listsSortsAndFiltersTheSeriesAndOpensALockedOneBehindThePin() {
        Catalogue.fetch()
        val series = Catalogue.open<SeriesFragment>(R.id.cllSeriesView)
        // Looked up on every call, so each check reads whichever browse fragment is attached at
        // that moment.
        val browse = { series.childFragmentManager.findFragmentById(R.id.browseFragment) as SeriesBrowseFragment }
        fun names(): List<String?> {
            // A null adapter means no rows yet and gives no names. Otherwise names come row by
            // row, left to right.
            val rows = browse().adapter ?: return emptyList()
            return (0 until rows.size()).flatMap { r -> (rows.get(r) as ListRow).adapter.let { a -> (0 until a.size()).map { (a.get(it) as SeriesModel).name } } }
        }
        // Unchecked cast. It gives null while no dialog with that tag is attached.
        fun <T : DialogFragment> dialog(tag: String) = series.childFragmentManager.findFragmentByTag(tag) as T?
        fun pick(category: String) {
            val categories = dialog<CategorySelectionDialog>(CategorySelectionDialog.TAG)!!.requireView().findViewById<RecyclerView>(R.id.vgvCategories)
            // Waits for the four category entries before searching them.
            assertTrue(AppHost.runUntil { (categories.adapter as CategoryAdapter).itemCount == 4 })
            // This is -1 when no entry has that category name. findViewHolderForAdapterPosition
            // then yields null and the !! fails the test.
            val position = (categories.adapter as CategoryAdapter).currentList.indexOfFirst { (it as? SeriesModel)?.category_name == category }
            // The list gets an explicit measure and layout pass because
            // findViewHolderForAdapterPosition only returns holders that have been laid out.
            categories.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
            categories.layout(0, 0, 400, 600)
            categories.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }

        // This is the initial order of the three series, before any sort is chosen.
        assertTrue(AppHost.runUntil { names() == listOf("Harbour Precinct", "Orbit Station", "The Weekend House") })
        // the first row's header shows below the Categories button, not under it
        fun top(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]
        val buttons = series.requireView().findViewById<View>(R.id.llCategories)
        assertTrue(AppHost.runUntil { (browse().getRowViewHolder(0) as ListRowPresenter.ViewHolder?)?.headerViewHolder?.view?.let { top(it) >= top(buttons) + buttons.height } == true })
        series.requireView().findViewById<View>(R.id.llSort).performClick()
        assertTrue(AppHost.runUntil { dialog<SortDialog>(SortDialog.TAG)?.view != null })
        // The option with id sort5 reverses that order, as the next wait expects.
        dialog<SortDialog>(SortDialog.TAG)!!.requireView().findViewById<View>(R.id.sort5).performClick()
        assertTrue(AppHost.runUntil { names() == listOf("The Weekend House", "Orbit Station", "Harbour Precinct") })

        series.requireView().findViewById<View>(R.id.llCategories).performClick()
        assertTrue(AppHost.runUntil { dialog<CategorySelectionDialog>(CategorySelectionDialog.TAG)?.view != null })
        pick("Crime")
        // Only one of the three series belongs to Crime.
        assertTrue(AppHost.runUntil { names() == listOf("Harbour Precinct") })

        val card = { (browse().getRowViewHolder(0) as ListRowPresenter.ViewHolder).gridView.getChildAt(0) }
        card().performClick()
        // nextStartedActivity removes the intent it returns, so the later null check sees only
        // starts made after this point.
        assertEquals(SeriesDetailsActivity::class.java.name, shadowOf(series.requireActivity()).nextStartedActivity.component!!.className)

        var locked = false
        // Locks series "21" in the database. Waiting on the callback makes sure the lock is stored
        // before the category is picked again.
        PurpleSDK.db.series().updateParentalControl("21", true) { locked = true }
        assertTrue(AppHost.runUntil { locked })
        series.requireView().findViewById<View>(R.id.llCategories).performClick()
        assertTrue(AppHost.runUntil { dialog<CategorySelectionDialog>(CategorySelectionDialog.TAG)?.view != null })
        pick("Crime")
        // Waiting for exactly one card in the grid makes card() return the rebuilt view rather
        // than one from the earlier list.
        assertTrue(AppHost.runUntil { names() == listOf("Harbour Precinct") && (browse().getRowViewHolder(0) as ListRowPresenter.ViewHolder?)?.gridView?.childCount == 1 })
        card().performClick()
        assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog() is ParentalControlDialog })
        // The PIN dialog stands between the click and the details screen, so no activity was
        // started.
        assertEquals(null, shadowOf(series.requireActivity()).nextStartedActivity)
    }

    // An episode watched part-way shows in the continue-watching row on the return to Series; with
    // the history gone, the row hides on the next return.
    @Test fun continueWatchingShowsTheSeriesWatchedOnReturnAndHidesWhenTheHistoryIsEmpty() {
        Catalogue.fetch()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        dashboard.get().findViewById<View>(R.id.cllSeriesView).performClick()
        assertTrue(AppHost.runUntil { dashboard.get().supportFragmentManager.findFragmentById(R.id.browseFrameLayout) is SeriesFragment })
        var saved = false
        // A series id is needed because loadLastWatchedSeries drops history entries without one.
        // last_watch_at "1" parses as a number for its ordering.
        PurpleSDK.db.history().insertHistory(HistoryModel(stream_type = PSStreamType.SERIES, stream_id = "30111", series_id = "301",
            last_watch_at = "1", current_length = "500")) { saved = true }
        assertTrue(AppHost.runUntil { saved })
        // Stops and restarts the activity as leaving and coming back would, and the row is
        // expected to reload then.
        dashboard.pause().stop().restart().start().resume()
        val watched = dashboard.get().findViewById<RecyclerView>(R.id.hgvWatchedSeries)
        assertTrue(AppHost.runUntil { watched.visibility == View.VISIBLE && watched.adapter?.itemCount == 1 })
        // Clears all history with raw SQL, bypassing the DAO.
        GlobalContext.get().get<PSDatabase>().openHelper.writableDatabase.execSQL("DELETE FROM HistoryModel")
        dashboard.pause().stop().restart().start().resume()
        assertTrue(AppHost.runUntil { watched.visibility == View.GONE })
    }
}
