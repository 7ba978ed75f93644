/*
 * Checks under Robolectric that the sports fragment's WebView loads /api/sports.php from the URL
 * that AppHost.serverUrl() gives.
 */
package com.valnonix.sportsguide

import android.webkit.WebView
import com.nio.smart.skyvip.R
import com.valnonix.AppHost
import com.valnonix.Catalogue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SportsGuideFragmentTest {
    companion object { @JvmStatic @BeforeClass fun server() { AppHost.startServer() } }

    /**
     * Koin's global context is stopped after each test, so a later test can start a new one.
     */
    @After fun tearDown() = stopKoin()

    @Test fun loadsTheSportsPageFromTheServerThatTheSettingNames() {
        val view = Catalogue.open<SportsGuideFragment>(R.id.cllSportsView).requireView()
        // The shadow reports the URL last passed to loadUrl; what the page then shows is not
        // checked.
        assertEquals(AppHost.serverUrl() + "/api/sports.php", shadowOf(view.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
