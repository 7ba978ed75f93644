package com.valnonix.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Catalogue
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
        val view = Catalogue.show(SearchFragment()).requireView()
        val results = view.findViewById<RecyclerView>(R.id.hgvSearchList)
        val noData = view.findViewById<View>(R.id.txtNoDataMsg)
        fun names() = (results.adapter as SearchAdapter).currentList.map {
            when (it) { is LiveChannelModel -> it.name; is VodModel -> it.name; is SeriesModel -> it.name; else -> null }
        }

        view.findViewById<EditText>(R.id.edtSearch).setText("harb")
        assertTrue(AppHost.runUntil { names() == listOf("Harbour News") })
        view.findViewById<View>(R.id.tabMovie).performClick()
        assertTrue(AppHost.runUntil { names() == listOf("The Silent Harbour") })
        assertEquals("Movies (1)", view.findViewById<android.widget.TextView>(R.id.tabMovie).text.toString())
        view.findViewById<View>(R.id.tabSeries).performClick()
        assertTrue(AppHost.runUntil { names() == listOf("Harbour Precinct") })
        assertEquals(View.GONE, noData.visibility)

        view.findViewById<EditText>(R.id.edtSearch).setText("zzz")
        assertTrue(AppHost.runUntil { noData.visibility == View.VISIBLE })
    }
}
