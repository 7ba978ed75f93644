/*
 * Runs the SDK's login flows under Robolectric against the server AppHost starts. Each test checks
 * the code a flow reports and the connections it saves in the database. Every request goes through
 * await, which turns the onResponse and onError callbacks into a value by running the main looper.
 * code reduces an error to its errorCode. Koin is stopped after each test, so the next test starts
 * from a new context.
 */
package com.dorvobex.purplesdk.sdkcore

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdkrequest.PSLoginRequest
import com.valnonix.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The logins of the SDK against the stand-in server, as the screens start them. */
@RunWith(RobolectricTestRunner::class)
class PurpleSDKTest {
    companion object {
        /**
         * Started once for the whole class.
         */
        @JvmStatic @BeforeClass fun server() { AppHost.startServer() }
    }

    @After fun tearDown() = stopKoin()

    /** Starts a request and runs the main looper until it reports. */
    private fun await(start: ((Any) -> Unit) -> Unit): Any {
        var result: Any? = null
        // The same callback serves as both the response and the error handler, so either one ends
        // the wait.
        start { result = it }
        AppHost.runUntil { result != null }
        // "no answer" comes back if the loop ends with no result.
        return result ?: "no answer"
    }

    private fun code(result: Any) = if (result is PSError) result.errorCode else result

    private fun config(appId: String) = await {
        // Loads the app config for appId. The code and MAC key tests depend on which config is
        // loaded.
        PurpleSDK.getConfigFromAPI("https://config.example/w/$appId/api/player/mobile/v1/an.json").onResponse(it).onError(it).execute()
    }

    private fun xtream(username: String, password: String) = code(await {
        PSLoginRequest.XstreamLoginBuilder(AppHost.serverUrl(), PSLoginType.XSTREAM).setUsername(username)
            .setPassword(password).setPlaylistName("Home").onResponse(it).onError(it).execute()
    })

    private fun connections() = runBlocking { GlobalContext.get().get<PSDatabase>().connectionInfoDao().getAll() }

    @Test fun m3uLoginSavesThePlaylistWithItsEpgAsTheCurrentConnection() {
        val url = AppHost.serverUrl() + "/get.php?username=demo&password=demo123&type=m3u_plus&output=ts"
        val epg = AppHost.serverUrl() + "/xmltv.php?username=demo&password=demo123"
        assertEquals(1, code(await {
            PSLoginRequest.M3ULoginBuilder(url, PSLoginType.M3U).setPlaylistName("Playlist").setEpgUrl(epg)
                .onResponse(it).onError(it).execute()
        }))
        val saved = connections().single()
        // The saved row keeps the exact playlist and EPG addresses and becomes PurpleSDK's current
        // connection.
        assertEquals(listOf(url, epg, saved.uid), listOf(saved.domainUrl, saved.epgUrl, PurpleSDK.connection!!.uid))
    }

    @Test fun switchProfileMakesASavedConnectionCurrentAndLogsIn() {
        xtream("demo", "demo123")
        val uid = connections().single().uid
        // A uid with no saved connection answers 14. The saved uid answers 1 and becomes the
        // current connection.
        assertEquals(14, code(await { PurpleSDK.switchProfile(uid + 1).onResponse(it).onError(it).execute() }))
        assertEquals(1, code(await { PurpleSDK.switchProfile(uid).onResponse(it).onError(it).execute() }))
        assertEquals(uid, PurpleSDK.connection!!.uid)
    }

    @Test fun loginWithCodeDecodesItsAnswerAndSavesThePlaylistsUnlessTheConfigExpired() {
        config("expired-app")
        val login = { code: String -> code(await {
            PSLoginRequest.LoginWithCodeBuilder(code, PSLoginType.LOGIN_WITH_CODE).onResponse(it).onError(it).execute()
        }) }
        // With the expired config, the code login answers 7 and saves nothing. After APP_ID is
        // loaded, the same code answers 1 and saves two playlists, both with user demo.
        assertEquals(7, login("246810"))
        assertTrue(connections().isEmpty())
        config("APP_ID")
        assertEquals(1, login("246810"))
        assertEquals(listOf("demo", "demo"), connections().filter { it.loginType == PSLoginType.LOGIN_WITH_CODE }.map { it.username })
    }

    @Test fun macKeySavesItsPlaylistsAndMarksThemRemovedWhenTheServerDropsThem() {
        config("APP_ID")
        val login = { key: String -> code(await {
            PSLoginRequest.MacKeyLoginBuilder(key, PSLoginType.MAC_KEY, true).setAppName("Sky VIP").onResponse(it).onError(it).execute()
        }) }
        assertEquals(1, login("MK1111"))
        // The first key saves two playlists still on the server. The second key answers 8, after
        // which every saved playlist is marked as deleted from the server.
        assertEquals(2, connections().count { !it.isDeletedFromServer })
        assertEquals(8, login("MK2222"))
        assertTrue(connections().all { it.isDeletedFromServer })
    }
}
