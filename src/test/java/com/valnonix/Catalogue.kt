package com.valnonix

import androidx.fragment.app.Fragment
import app.base.BaseActivity
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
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
            assertTrue("fetch $type", AppHost.runUntil(30_000) { fetched != null } && fetched !is PSError)
        }
    }

    /** Shows the fragment in an app screen, as the dashboard puts its screens in place. */
    fun <T : Fragment> show(fragment: T): T {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }
}
