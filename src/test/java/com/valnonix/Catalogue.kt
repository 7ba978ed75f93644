/*
 * Prepares the database and screens for UI tests. fetch logs in over Xtream with the demo account,
 * then downloads live, VOD and series in turn. open builds the dashboard and switches its main
 * fragment with a left-menu click. Each callback stores either a response or a PSError in one Any?
 * variable, so a failed request also ends the wait, and the assert tells the two apart.
 */
package com.valnonix

import androidx.fragment.app.Fragment
import android.view.View
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.nio.smart.skyvip.R
import com.valnonix.dashboard.DashboardActivity
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdkrequest.PSLoginRequest
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric

/** The stand-in's catalogue in the app's database, as an Xtream login and the data fetch leave it. */
object Catalogue {
    fun fetch() {
        var login: Any? = null
        PSLoginRequest.XstreamLoginBuilder(AppHost.serverUrl(), PSLoginType.XSTREAM).setUsername("demo").setPassword("demo123")
            .setPlaylistName("Home").onResponse { login = it }.onError { login = it }.execute()
        assertTrue("login", AppHost.runUntil { login != null } && login !is PSError)
        for (type in listOf(PSStreamType.LIVE, PSStreamType.VOD, PSStreamType.SERIES)) {
            var fetched: Any? = null
            PurpleSDK.fetchData(type).onResponse { fetched = it }.onError { fetched = it }.execute()
            // The next type is requested only after this one has answered.
            assertTrue("fetch $type", AppHost.runUntil(30_000) { fetched != null } && fetched !is PSError)
        }
    }

    /** Starts the dashboard and opens a screen from its left menu, as a click on the item does. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> open(menuItem: Int): T {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        val screen = { dashboard.supportFragmentManager.findFragmentById(R.id.browseFrameLayout) }
        // The starting fragment is kept so the wait can tell the new screen from it.
        val home = screen()
        dashboard.findViewById<View>(menuItem).performClick()
        // Also waits for the fragment's view to exist, so callers can look up its widgets at once.
        assertTrue("menu", AppHost.runUntil { screen().let { it != null && it !== home && it.view != null } })
        return screen() as T
    }
}
