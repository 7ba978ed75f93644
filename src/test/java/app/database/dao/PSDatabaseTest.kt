package app.database.dao

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The SDK's database as the app's Koin module builds it, through the hand-written DAO Impls. */
@RunWith(RobolectricTestRunner::class)
class PSDatabaseTest {
    private val db: PSDatabase = GlobalContext.get().get()

    @After fun tearDown() {
        db.close()
        stopKoin()
    }

    private fun channel(name: String, archive: String, hidden: Boolean) = LiveChannelModel(
        0, 1, 0, 0, 0, null, "7", "News", name, "live", name, null, null, null, "1", null, null,
        archive, null, null, false, false, false, false, hidden, false, false, null, null
    )

    @Test fun pagesSearchesAndCountsChannelsByCatchUpAndHidden() = runBlocking {
        val dao = db.liveChannelDao()
        dao.insertChannels(arrayListOf(channel("A", "1", false), channel("B", "0", true), channel("C", "1", true)))
        assertEquals(3L, dao.countAllChannels(1))

        // catch-up only, hidden kept: A and C
        assertEquals(2L, dao.countSearchChannels(1, "%", true, false))
        assertEquals(listOf("C"), dao.searchChannelsPaged(1, "%", 1, 1, true, "AtoZ", false).map { it.name })
        // hidden left out, any archive: A
        assertEquals(1L, dao.countSearchInCategory(1, "%", "7", false, "AtoZ", true))
        assertEquals(listOf("A"), dao.searchChannelsInCategory(1, "%", "7", false, "AtoZ", true).map { it.name })
        assertEquals(listOf("B"), dao.searchChannelsLimited(1, "%B%", false, "AtoZ", false, 10).map { it.name })
    }

    @Test fun insertsThenUpdatesRefreshData() = runBlocking {
        val dao = db.refreshDataDao()
        dao.updateAndInsertRefreshData(RefreshDataModel(connectionId = 1, streamType = PSStreamType.LIVE, count = 10))
        val first = dao.getRefreshData(1, PSStreamType.LIVE)!!
        dao.updateAndInsertRefreshData(RefreshDataModel(connectionId = 1, streamType = PSStreamType.LIVE, count = 25))
        val rows = dao.getRefreshDataByConnectionId(1)!!
        assertEquals(1, rows.size)
        assertEquals(25, rows[0].count)
        assertEquals(first.created_at, rows[0].created_at)
    }
}
