/*
 * Hand-written Room DAO. Each method binds its arguments into a statement through acquire, then
 * runs a row-mapping callable borrowed from another DAO through CoroutinesRoom.execute. That call
 * runs the query off the caller's thread and cancels it when the coroutine is cancelled.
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
 * Room DAO implementation of ArchivedContentDao, in the style of the generated ones. Rows are
 * mapped by the channel, VOD and series DAOs' own list callables.
 */
@Suppress("UNCHECKED_CAST")
class ArchivedContentDaoImpl(private val psDatabase: PSDatabase) : ArchivedContentDao {
    /**
     * The same database is held twice: as PSDatabase for its DAO accessors and as RoomDatabase for
     * CoroutinesRoom.
     */
    private val __db: RoomDatabase = psDatabase

    override suspend fun getArchivedLiveChannelsByChannelArchive(connectionId: Long, p: Boolean): List<LiveChannelModel> {
        // The SQL repeats the interface's @Query with ? placeholders in the same order,
        // connectionId first and p second, so both must change together.
        val statement = acquire("SELECT * FROM LiveChannelModel WHERE connectionId =? AND channel_archive =?", connectionId, p)
        // false means no transaction wraps the read; the cast needs liveChannelDao() to return a
        // LiveChannelDaoImpl, otherwise it throws ClassCastException.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), LoadLiveChannelsTask(psDatabase.liveChannelDao() as LiveChannelDaoImpl, statement))
    }

    override suspend fun getArchivedLiveChannels(connectionId: Long, p: Boolean): List<LiveChannelModel> {
        val statement = acquire("SELECT * FROM LiveChannelModel WHERE connectionId =? AND archive =?", connectionId, p)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), LoadLiveChannelsTask(psDatabase.liveChannelDao() as LiveChannelDaoImpl, statement))
    }

    override suspend fun getArchivedVod(connectionId: Long, p: Boolean): List<VodModel> {
        val statement = acquire("SELECT * FROM VodModel WHERE connectionId =? AND archive =?", connectionId, p)
        // The callable's result is cast to List<VodModel> without a check, which the class-level
        // Suppress covers.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VodListCallable2(psDatabase.vodDao() as VodModelDaoImpl, statement)) as List<VodModel>
    }

    override suspend fun getArchivedSeries(connectionId: Long, p: Boolean): List<SeriesModel> {
        val statement = acquire("SELECT * FROM SeriesModel WHERE connectionId =? AND archive =?", connectionId, p)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), SeriesListCallable(psDatabase.seriesDao() as SeriesDatabaseDao, statement)) as List<SeriesModel>
    }
}
