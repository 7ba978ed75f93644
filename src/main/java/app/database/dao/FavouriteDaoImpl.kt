/*
 * Hand-written Room implementation of FavouriteDao. Each query builds a RoomSQLiteQuery with
 * acquire and runs it through CoroutinesRoom.execute with a cancellation signal. Full rows are
 * mapped by callables taken from the other DAO implementations, name lists are read by names, and
 * each reset runs one shared statement through update. The SQL strings repeat the interface's
 * @Query text with ? in place of named parameters, so the two must change together.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import java.util.concurrent.Callable

/**
 * Room DAO implementation of FavouriteDao, in the style of the generated ones. Rows are mapped by
 * the channel, VOD and series DAOs' own list callables.
 */
@Suppress("UNCHECKED_CAST")
class FavouriteDaoImpl(private val psDatabase: PSDatabase) : FavouriteDao {
    private val __db: RoomDatabase = psDatabase
    /**
     * Each shared statement is created once per DAO instance, so Room can reuse the compiled
     * statement across calls.
     */
    private val __preparedStmtOfClearFavouriteVods = VodClearFavouriteStatement(psDatabase)
    private val __preparedStmtOfClearFavouriteSeries = SeriesClearFavouriteStatement(psDatabase)
    private val __preparedStmtOfClearFavouriteLiveChannels = ClearFavouritesQuery(psDatabase)

    override suspend fun clearFavouriteVods() = __db.update(__preparedStmtOfClearFavouriteVods)

    override suspend fun getFavouriteVods(connectionId: Long, isExcludeHidden: Boolean): List<VodModel> {
        // connectionId goes into placeholder 1 and the flag into placeholder 2 as 1 or 0, matching
        // the fixed order used by acquire.
        val statement = acquire("SELECT * FROM VodModel WHERE connectionId =? AND favourite ='1' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) LIMIT 500", connectionId, isExcludeHidden)
        // vodDao() must return a VodModelDaoImpl, or the cast throws ClassCastException. The
        // unchecked cast of the result list is why the class suppresses UNCHECKED_CAST.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), VodListCallable2(psDatabase.vodDao() as VodModelDaoImpl, statement)) as List<VodModel>
    }

    override suspend fun getFavouriteVodNames(connectionId: Long): List<String> =
        __db.names(acquire("SELECT name FROM VodModel WHERE connectionId =? AND favourite ='1' LIMIT 500", connectionId))

    override suspend fun clearFavouriteSeries() = __db.update(__preparedStmtOfClearFavouriteSeries)

    override suspend fun getFavouriteSeries(connectionId: Long, isExcludeHidden: Boolean): List<SeriesModel> {
        val statement = acquire("SELECT * FROM SeriesModel WHERE connectionId =? AND favourite ='1' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) LIMIT 500", connectionId, isExcludeHidden)
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), SeriesListCallable(psDatabase.seriesDao() as SeriesDatabaseDao, statement)) as List<SeriesModel>
    }

    override suspend fun getFavouriteSeriesNames(connectionId: Long): List<String> =
        __db.names(acquire("SELECT name FROM SeriesModel WHERE connectionId =? AND favourite ='1' LIMIT 500", connectionId))

    override suspend fun clearFavouriteLiveChannels() = __db.update(__preparedStmtOfClearFavouriteLiveChannels)

    override suspend fun getFavouriteLiveChannels(connectionId: Long, isExcludeHidden: Boolean): List<LiveChannelModel> {
        val statement = acquire("SELECT * FROM LiveChannelModel WHERE connectionId =? AND favourite ='1' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) LIMIT 500", connectionId, isExcludeHidden)
        // The callable's result type already fits the return type, so no cast is needed.
        return CoroutinesRoom.execute(__db, false, createCancellationSignal(), LoadLiveChannelsTask(psDatabase.liveChannelDao() as LiveChannelDaoImpl, statement))
    }

    override suspend fun getFavouriteLiveChannelNames(connectionId: Long): List<String> =
        __db.names(acquire("SELECT name FROM LiveChannelModel WHERE connectionId =? AND favourite ='1' LIMIT 500", connectionId))
}

/** A query with the connection id bound at 1 and, when given, the flag at 2. */
internal fun acquire(sql: String, connectionId: Long, flag: Boolean? = null): RoomSQLiteQuery {
    // The argument count must equal the number of ? in sql: 1 without a flag and 2 with one.
    // Example: acquire(sql, 7, true) binds 7 at index 1 and 1 at index 2.
    val statement = RoomSQLiteQuery.acquire(sql, if (flag == null) 1 else 2)
    statement.bindLong(1, connectionId)
    // SQLite has no boolean type, so the flag is bound as 1 or 0, and CASE WHEN (?) tests that
    // number.
    if (flag != null) statement.bindLong(2, if (flag) 1L else 0L)
    return statement
}

/** Reads the first column of every row as text, then releases the query. */
internal suspend fun RoomDatabase.names(statement: RoomSQLiteQuery): List<String> =
    CoroutinesRoom.execute(this, false, createCancellationSignal(), Callable {
        val cursor = query(this, statement, false, null)
        try {
            val result = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) result.add(cursor.getString(0))
            result
        } finally {
            cursor.close()
            statement.release()
        }
    })

/** Runs a shared update statement with no parameters in a transaction. */
internal suspend fun RoomDatabase.update(shared: SharedSQLiteStatement) {
    // With true, execute runs the callable as a write on Room's transaction path.
    CoroutinesRoom.execute(this, true, Callable {
        val statement = shared.acquire()
        beginTransaction()
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // change back.
            statement.executeUpdateDelete()
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The statement is released only after the transaction ends, so it is not handed to
            // another caller while the update is still running.
            shared.release(statement)
        }
    })
}
