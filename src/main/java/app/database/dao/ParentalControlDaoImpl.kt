/*
 * Implements ParentalControlDao by hand over PSDatabase. Each method builds its query through
 * acquire from the SQL and the two arguments. The query then goes either to
 * CoroutinesRoom.execute, with a row-mapping callable built on the matching content DAO, or to
 * names for the category lists. The SQL strings repeat those in the interface's @Query
 * annotations, with ? in place of named parameters, so the two must be changed together.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.util.createCancellationSignal
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * Room DAO implementation of ParentalControlDao, in the style of the generated ones. Rows are
 * mapped by the channel, VOD and series DAOs' own list callables.
 */
@Suppress("UNCHECKED_CAST")
class ParentalControlDaoImpl(private val psDatabase: PSDatabase) : ParentalControlDao {
    /**
     * PSDatabase is a RoomDatabase, and the field is kept under that type for CoroutinesRoom and
     * for the names helper.
     */
    private val __db: RoomDatabase = psDatabase

    override suspend fun getChannelsByParentalControl(connectionId: Long, p: Boolean): List<LiveChannelModel> {
        val statement = acquire("SELECT * FROM LiveChannelModel WHERE connectionId =? AND parental_control =?", connectionId, p)
        // The false runs the read outside a transaction, and the cancellation signal lets the
        // query stop when the calling coroutine is cancelled. If liveChannelDao returns any type
        // other than LiveChannelDaoImpl, the cast throws ClassCastException.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), LoadLiveChannelsTask(psDatabase.liveChannelDao() as LiveChannelDaoImpl, statement))
    }

    override suspend fun getLiveCategoryNames(connectionId: Long, p: Boolean): List<String> =
        __db.names(acquire("SELECT category_name FROM LiveChannelModel WHERE connectionId =? AND parental_control=? GROUP BY category_name", connectionId, p))

    override suspend fun getVodCategoryNames(connectionId: Long, p: Boolean): List<String> =
        __db.names(acquire("SELECT category_name FROM VodModel WHERE connectionId =? AND parental_control=? GROUP BY category_name", connectionId, p))

    override suspend fun getSeriesCategoryNames(connectionId: Long, p: Boolean): List<String> =
        __db.names(acquire("SELECT category_name FROM SeriesModel WHERE connectionId =? AND parental_control=? GROUP BY category_name", connectionId, p))

    override suspend fun getSeriesByParentalControl(connectionId: Long, p: Boolean): List<SeriesModel> {
        val statement = acquire("SELECT * FROM SeriesModel WHERE connectionId =? AND parental_control =?", connectionId, p)
        // The callable's result is cast to List<SeriesModel> without a check, and the class-level
        // suppression covers that cast. A wrong element type would only surface when an element is
        // used. seriesDao must return a SeriesDatabaseDao.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), SeriesListCallable(psDatabase.seriesDao() as SeriesDatabaseDao, statement)) as List<SeriesModel>
    }

    override suspend fun getVodByParentalControl(connectionId: Long, p: Boolean): List<VodModel> {
        val statement = acquire("SELECT * FROM VodModel WHERE connectionId =? AND parental_control =?", connectionId, p)
        // Follows the series pattern. vodDao must return VodModelDaoImpl or the cast throws, and
        // the list cast is unchecked.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VodListCallable2(psDatabase.vodDao() as VodModelDaoImpl, statement)) as List<VodModel>
    }
}
