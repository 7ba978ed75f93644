/*
 * Drives the Movies screen under Robolectric against the server that AppHost starts once for the
 * class. It first seeds one history entry and one parental lock into the SDK database, then opens
 * the fragment and walks through sorting, a category filter with PIN entry, selection with preview
 * playback, and a click through to details. Every UI check polls through AppHost.runUntil because
 * loading and database callbacks finish asynchronously. The steps build on each other: the sort is
 * chosen before the filter, and the selection index assumes the filtered two-movie list.
 */
package com.valnonix.dashboard.movies

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import com.google.android.exoplayer2.ui.StyledPlayerView
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Catalogue
import com.valnonix.dashboard.movies.dialog.CategorySelectionDialog
import com.valnonix.dashboard.movies.dialog.SortDialog
import com.valnonix.details.MovieDetailsActivity
import app.util.AppPrefs
import app.util.PrefKey
import dialogs.ParentalControlDialog
import livetv.adapter.CategoryAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MoviesFragmentTest {
    companion object { @JvmStatic @BeforeClass fun server() { AppHost.startServer() } }

    /**
     * stopKoin clears the global Koin context after each test, so the next test's application
     * starts without an already started container.
     */
    @After fun tearDown() = stopKoin()

    @Test fun listsSortsAndFiltersTheMoviesShowsTheDetailsAndContinueWatchingAndOpensTheMovie() {
        Catalogue.fetch()
        // Counts the two database callbacks below, and the wait for saved == 2 makes both writes
        // land before the fragment reads history and locks.
        var saved = 0
        PurpleSDK.db.history().insertHistory(HistoryModel(connectionId = PurpleSDK.connection!!.uid, stream_type = PSStreamType.VOD,
            stream_id = "204", play_name = "Garden of Clocks", last_watch_at = "1", total_length = "6000", current_length = "1500")) { saved++ }
        // The PIN stored here, 1234, is what the parental dialog later accepts, and "12" is
        // flagged as parental-controlled through the VOD table.
        AppPrefs.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, "1234")
        PurpleSDK.db.vod().updateParentalControl("12", true) { saved++ }
        assertTrue(AppHost.runUntil { saved == 2 })
        val movies = Catalogue.open<MoviesFragment>(R.id.cllMoviesView)
        val view = movies.requireView()
        // Looked up on every call rather than stored once, so each check reads whichever browse
        // fragment the child manager holds at that moment.
        val browse = { movies.childFragmentManager.findFragmentById(R.id.browseFragment) as MoviesBrowseFragment }
        // Flattens every ListRow's items into one list of VodModel names, row by row and then item
        // by item; while the adapter is unset it gives an empty list, so polling can start before
        // loading ends.
        fun names(): List<String?> {
            val rows = browse().adapter ?: return emptyList()
            return (0 until rows.size()).flatMap { r -> (rows.get(r) as ListRow).adapter.let { a -> (0 until a.size()).map { (a.get(it) as VodModel).name } } }
        }
        // Unchecked cast to the requested dialog type; it returns null while no fragment with that
        // tag is attached, which the polls below rely on.
        fun <T : DialogFragment> dialog(tag: String) = movies.childFragmentManager.findFragmentByTag(tag) as T?

        assertTrue(AppHost.runUntil { names().size == 6 })
        val watched = view.findViewById<RecyclerView>(R.id.hgvWatchedSeries)
        // The continue-watching row is expected visible with one item, the history entry for
        // stream 204 inserted above.
        assertTrue(AppHost.runUntil { watched.visibility == View.VISIBLE && watched.adapter?.itemCount == 1 })
        assertTrue(AppHost.runUntil { watched.getChildAt(0)?.findViewById<TextView>(R.id.movieName)?.text == "Garden of Clocks" })

        view.findViewById<View>(R.id.llSort).performClick()
        assertTrue(AppHost.runUntil { dialog<SortDialog>(SortDialog.TAG)?.view != null })
        // sort4 is expected to order names ascending, so the check compares against a sorted copy
        // and expects Garden of Clocks first.
        dialog<SortDialog>(SortDialog.TAG)!!.requireView().findViewById<View>(R.id.sort4).performClick()
        assertTrue(AppHost.runUntil { names() == names().sortedBy { it } && names().first() == "Garden of Clocks" })

        view.findViewById<View>(R.id.llCategories).performClick()
        assertTrue(AppHost.runUntil { dialog<CategorySelectionDialog>(CategorySelectionDialog.TAG)?.view != null })
        val categories = dialog<CategorySelectionDialog>(CategorySelectionDialog.TAG)!!.requireView().findViewById<RecyclerView>(R.id.vgvCategories)
        assertTrue(AppHost.runUntil { categories.adapter?.itemCount == 4 })
        // The Drama position is found by category_name rather than fixed, so a change in category
        // order doesn't move the click.
        val drama = (categories.adapter as CategoryAdapter).currentList.indexOfFirst { (it as? VodModel)?.category_name == "Drama" }
        // Nothing lays the RecyclerView out here, so it is measured and laid out by hand at
        // 400x600; otherwise findViewHolderForAdapterPosition finds no bound holder for the click.
        categories.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        categories.layout(0, 0, 400, 600)
        categories.findViewHolderForAdapterPosition(drama)!!.itemView.performClick()
        // the locked category opens with the PIN, its movies then without
        assertTrue(AppHost.runUntil { ShadowDialog.getLatestDialog() is ParentalControlDialog })
        (ShadowDialog.getLatestDialog() as ParentalControlDialog).binding.run { passwordInput.setText("1234"); submitButton.performClick() }
        // After the PIN, the Drama filter leaves two movies, still in the ascending order chosen
        // earlier.
        assertTrue(AppHost.runUntil { names() == listOf("Garden of Clocks", "The Silent Harbour") })

        // Selects item 1 of row 0, which is expected to fill the description panel and start the
        // preview for that movie.
        browse().setSelectedPosition(0, false, ListRowPresenter.SelectItemViewHolderTask(1))
        val description = view.findViewById<View>(R.id.includeMovieDesc)
        assertTrue(AppHost.runUntil { description.findViewById<TextView>(R.id.txtName).text == "The Silent Harbour" })
        assertTrue(AppHost.runUntil { description.findViewById<TextView>(R.id.txtDescriptionTv).text.isNotEmpty() })

        val player = view.findViewById<StyledPlayerView>(R.id.exoPlayerDashboard)
        // The preview plays stream 203, the selected movie, and does so with its volume at 0.
        assertTrue(AppHost.runUntil { player.player?.currentMediaItem?.localConfiguration?.uri?.path?.endsWith("/203.mp4") == true })
        assertEquals(0f, player.player!!.volume)

        (browse().getRowViewHolder(0) as ListRowPresenter.ViewHolder).gridView.getChildAt(1).performClick()
        // The click starts MovieDetailsActivity and leaves the clicked movie in the fragment's
        // stateHolder.baseModel.
        val opened = shadowOf(movies.requireActivity()).nextStartedActivity
        assertEquals(MovieDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals("203", (movies.stateHolder.baseModel as VodModel).stream_id)
    }
}
