/*
 * Checks that saving refresh data twice for the same connection and stream type updates one row
 * instead of adding a second. The database is taken from Koin's global context.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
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
        // Closing the database and stopping Koin lets the next test build a fresh context.
        db.close()
        stopKoin()
    }

    @Test fun insertsThenUpdatesRefreshData() = runBlocking {
        val dao = db.refreshDataDao()
        dao.updateAndInsertRefreshData(RefreshDataModel(connectionId = 1, streamType = PSStreamType.LIVE, count = 10))
        // Kept so that created_at can be compared after the update.
        val first = dao.getRefreshData(1, PSStreamType.LIVE)!!
        dao.updateAndInsertRefreshData(RefreshDataModel(connectionId = 1, streamType = PSStreamType.LIVE, count = 25))
        val rows = dao.getRefreshDataByConnectionId(1)!!
        assertEquals(1, rows.size)
        assertEquals(25, rows[0].count)
        // The update changes count but keeps the row's first created_at.
        assertEquals(first.created_at, rows[0].created_at)
    }
}
