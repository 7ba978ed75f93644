/*
 * Checks the search screen across its channel, movie and series tabs. Typing part of a name
 * filters each tab, the first result opens the matching screen, and a term with no matches shows
 * the empty message. names() maps the adapter's mixed list to display names, and openFirst lays
 * the grid out so it has a child to click before reading the started activity's class. A second
 * test adds 54 movies to reach 60 in all and checks paging at 48 a page.
 */
package com.valnonix.search

import android.view.View
import android.widget.EditText
import androidx.leanback.widget.HorizontalGridView
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.valnonix.Viewer
import kotlinx.coroutines.runBlocking
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Catalogue
import com.valnonix.details.MovieDetailsActivity
import com.valnonix.details.SeriesDetailsActivity
import com.valnonix.player.LivePlayerActivity
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {
    companion object { @JvmStatic @BeforeClass fun server() { AppHost.startServer() } }

    @After fun tearDown() = stopKoin()

    @Test fun findsAChannelAMovieAndASeriesByPartOfTheNameAndSaysSoWhenNothingMatches() {
        Catalogue.fetch()
        val view = Catalogue.open<SearchFragment>(R.id.cllSearchView).requireView()
        val results = view.findViewById<RecyclerView>(R.id.hgvSearchList)
        val noData = view.findViewById<View>(R.id.txtNoDataMsg)
        // Items of any other type map to null, so an unexpected entry makes the list comparison
        // fail.
        fun names() = (results.adapter as SearchAdapter).currentList.map {
            when (it) { is LiveChannelModel -> it.name; is VodModel -> it.name; is SeriesModel -> it.name; else -> null }
        }

        fun openFirst(): String {
            // Measuring and laying out at 800x400 by hand gives the grid child views; the click's
            // started activity is then read from the host activity's shadow.
            results.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            results.layout(0, 0, 800, 400)
            results.getChildAt(0).performClick()
            return shadowOf(view.context as android.app.Activity).nextStartedActivity.component!!.className
        }

        // the first listing lands before the search is typed: each search replaces the list when its answer lands
        assertTrue(AppHost.runUntil { names().isNotEmpty() })
        // "harb" matches one channel, one movie and one series, and the channel tab is the one
        // shown first.
        view.findViewById<EditText>(R.id.edtSearch).setText("harb")
        assertTrue(AppHost.runUntil { names() == listOf("Harbour News") })
        assertEquals(LivePlayerActivity::class.java.name, openFirst())
        view.findViewById<View>(R.id.tabMovie).performClick()
        assertTrue(AppHost.runUntil { names() == listOf("The Silent Harbour") })
        // The tab label carries the count of matching movies.
        assertEquals("Movies (1)", view.findViewById<android.widget.TextView>(R.id.tabMovie).text.toString())
        assertEquals(MovieDetailsActivity::class.java.name, openFirst())
        view.findViewById<View>(R.id.tabSeries).performClick()
        assertTrue(AppHost.runUntil { names() == listOf("Harbour Precinct") })
        assertEquals(SeriesDetailsActivity::class.java.name, openFirst())
        // While results are shown, the empty message stays gone.
        assertEquals(View.GONE, noData.visibility)

        view.findViewById<EditText>(R.id.edtSearch).setText("zzz")
        assertTrue(AppHost.runUntil { noData.visibility == View.VISIBLE })
    }

    // The row shows 48 results a page: the next page loads as the selection nears the row's end.
    @Test fun loadsTheNextPageAsTheSelectionNearsTheEnd() {
        Catalogue.fetch()
        // Inserts 54 movies in category 11 with stream ids 1001 to 1054; added to the six fetched
        // movies, that makes 60.
        runBlocking { Viewer.db.vodDao().insertVods(ArrayList((1..54).map { VodModel(connectionId = PurpleSDK.connection!!.uid, category_id = "11", stream_id = "${1000 + it}", name = "Extra $it") })) }
        val view = Catalogue.open<SearchFragment>(R.id.cllSearchView).requireView()
        view.findViewById<View>(R.id.tabMovie).performClick()
        val results = view.findViewById<HorizontalGridView>(R.id.hgvSearchList)
        assertTrue(AppHost.runUntil { results.adapter?.itemCount == 48 })
        // The tab label counts all 60 movies, while the adapter holds only the first page of 48.
        assertEquals("Movies (60)", view.findViewById<android.widget.TextView>(R.id.tabMovie).text.toString())
        // Position 45 is three from the end of the first 48, and selecting it loads the next page
        // of 12, for 60 in all.
        results.selectedPosition = 45
        assertTrue(AppHost.runUntil { results.adapter?.itemCount == 60 })
    }
}
