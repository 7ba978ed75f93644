/*
 * Reads and writes watch-history rows in the HistoryModel table through Room's low-level query,
 * cursor and statement APIs. Each read binds its arguments into a pooled RoomSQLiteQuery and runs
 * it through CoroutinesRoom.execute with a cancellation signal. It then looks up the column
 * positions by name, maps each row into a HistoryModel, and closes the cursor and releases the
 * query in a finally block. Every write runs through CoroutinesRoom.execute with the transaction
 * flag set, and wraps its work in an explicit begin, mark-successful, end sequence. stream_type is
 * read as text and turned back into PSStreamType by one shared converter on every read. Every
 * other nullable column is read as a string after an explicit NULL check.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

import app.database.converter.StreamTypeConverter

import java.util.concurrent.Callable

/**
 * Implements HistoryDao over one PSDatabase. The insert adapter, the two update statements and the
 * converter are created once per instance, and every call made on that instance shares them.
 */
class HistoryDaoImpl(
    psDatabase: PSDatabase
) : HistoryDao {
    /**
     * The handle passed to every CoroutinesRoom.execute and query call. The write methods also use
     * it directly for their beginTransaction and endTransaction pairs.
     */
    val database = psDatabase
    /**
     * Performs the row insert for insertHistory. It is built with this DAO and the same database,
     * and it is called only inside insertHistory's transaction.
     */
    val insertAdapter = HistoryInsertAdapter(this, psDatabase)
    /**
     * This statement binds currentLength, lastWatchAt, streamId and then uid, in that order.
     * updateProgress depends on that order.
     */
    val updateStatement = UpdateHistoryProgressQuery(psDatabase)
    /**
     * Used only by updateLastWatch. It binds lastWatchAt first and uid second.
     */
    val updateLastWatchStatement = UpdateHistoryWatchTimeStatement(psDatabase)

    @JvmField
    val converter = StreamTypeConverter()

    /**
     * Inserts one row and returns Unit. The true flag makes Room run the callable as a write on
     * its transaction dispatcher. The explicit transaction inside commits only if
     * insertAdapter.insert returns normally. If it throws, setTransactionSuccessful is skipped,
     * endTransaction rolls back, and the exception reaches the caller.
     */
    override suspend fun insertHistory(historyModel: HistoryModel) =
        CoroutinesRoom.execute(database, true, Callable {
            // The transaction begins inside the callable, so the insert and the commit run on the
            // thread Room handed the work to.
            database.beginTransaction()
            try {
                insertAdapter.insert(historyModel)
                // This marks the work to be committed. Without it, endTransaction in the finally
                // block would roll the insert back.
                database.setTransactionSuccessful()
                // Gives the callable an explicit Unit result, which insertHistory returns to its
                // caller.
                Unit
            } finally {
                // Runs on success and on failure, so a thrown insert never leaves the transaction
                // open.
                database.endTransaction()
            }
        })

    /**
     * Returns the first row matching both the connection and the stream id, or null when none
     * matches. The read runs on Room's query dispatcher. Cancelling the calling coroutine cancels
     * the query through the signal created below.
     */
    override suspend fun getStreamHistory(
        connectionId: Long,
        streamId: String?
    ): HistoryModel? {

        // LIMIT 1 keeps at most one row in the cursor. The query has no ORDER BY, so if several
        // rows share this connection and stream id, the one returned is whichever SQLite yields
        // first.
        val sql = "SELECT * From HistoryModel WHERE connectionId=? AND stream_id=? LIMIT 1"
        // Takes a pooled query sized for two placeholders. The finally block inside the callable
        // releases it after the cursor is closed.
        val _statement = RoomSQLiteQuery.acquire(sql, 2)
        var _argIndex = 1
        // connectionId fills the first placeholder. Bind indexes start at 1, not 0.
        _statement.bindLong(_argIndex, connectionId)
        _argIndex = 2
        // A null streamId binds SQL NULL. The query tests stream_id with =, and an SQL comparison
        // with NULL is never true. So a null id matches no row and the method returns null.
        if (streamId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, streamId)
        }
        // The signal is handed to Room, so cancelling the coroutine can abort the running read.
        return createCancellationSignal().let { cancellationSignal ->
            CoroutinesRoom.execute(
                database,
                false,
                cancellationSignal,
                callable = Callable {
                    // Runs the bound query inside the callable. The false and null arguments ask
                    // for no cursor copy and no extra signal for this call.
                    val _cursor = query(database, _statement, false, null)
                    try {
                        // Column positions are looked up by name once per query rather than
                        // assumed from SELECT *, so a reordered table still maps correctly. If a
                        // column is missing, getColumnIndexOrThrow throws, and the finally block
                        // still closes the cursor and releases the query.
                        val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfConnectionId = getColumnIndexOrThrow(_cursor, "connectionId")
                        val _cursorIndexOfStreamType = getColumnIndexOrThrow(_cursor, "stream_type")
                        val _cursorIndexOfStreamId = getColumnIndexOrThrow(_cursor, "stream_id")
                        val _cursorIndexOfSeriesId = getColumnIndexOrThrow(_cursor, "series_id")
                        val _cursorIndexOfPlayName = getColumnIndexOrThrow(_cursor, "play_name")
                        val _cursorIndexOfFirstWatchAt = getColumnIndexOrThrow(_cursor, "first_watch_at")
                        val _cursorIndexOfLastWatchAt = getColumnIndexOrThrow(_cursor, "last_watch_at")
                        val _cursorIndexOfTotalLength = getColumnIndexOrThrow(_cursor, "total_length")
                        val _cursorIndexOfCurrentLength = getColumnIndexOrThrow(_cursor, "current_length")
                        val _cursorIndexOfPlayingUrl = getColumnIndexOrThrow(_cursor, "playing_url")
                        val _cursorIndexOfPlayerType = getColumnIndexOrThrow(_cursor, "player_type")
                        val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor, "category_id")
                        // Holds either the one mapped row or null. moveToFirst returns false on an
                        // empty cursor, which selects the null branch.
                        val _result: HistoryModel?
                        if (_cursor.moveToFirst()) {
                            val _tmpUid: Long
                            // Unlike the text columns, uid and connectionId are read into non-null
                            // Long locals without an isNull check.
                            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
                            val _tmpConnectionId: Long
                            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId)
                            // stream_type is first read as nullable text into _tmp and then
                            // converted. A NULL column reaches toStreamType as null, and whatever
                            // toStreamType returns for it becomes the model's stream_type.
                            val _tmpStreamType: PSStreamType?
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfStreamType)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfStreamType)
                            }

                            // run only scopes the call to the converter instance. Its lambda runs
                            // exactly once, which is what lets the val declared above be assigned
                            // inside it.
                            converter.run {
                                _tmpStreamType = toStreamType(_tmp)
                            }
                            // Every remaining column follows the same pattern: isNull selects
                            // null, otherwise getString. This keeps an empty string and NULL
                            // distinct in the model.
                            val _tmpStreamId: String?
                            if (_cursor.isNull(_cursorIndexOfStreamId)) {
                                _tmpStreamId = null
                            } else {
                                _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId)
                            }
                            val _tmpSeriesId: String?
                            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                                _tmpSeriesId = null
                            } else {
                                _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
                            }
                            val _tmpPlayName: String?
                            if (_cursor.isNull(_cursorIndexOfPlayName)) {
                                _tmpPlayName = null
                            } else {
                                _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName)
                            }
                            val _tmpFirstWatchAt: String?
                            if (_cursor.isNull(_cursorIndexOfFirstWatchAt)) {
                                _tmpFirstWatchAt = null
                            } else {
                                _tmpFirstWatchAt = _cursor.getString(_cursorIndexOfFirstWatchAt)
                            }
                            val _tmpLastWatchAt: String?
                            if (_cursor.isNull(_cursorIndexOfLastWatchAt)) {
                                _tmpLastWatchAt = null
                            } else {
                                _tmpLastWatchAt = _cursor.getString(_cursorIndexOfLastWatchAt)
                            }
                            // total_length, current_length and the watch times are all read with
                            // getString, so the model always receives their text form, never a
                            // number.
                            val _tmpTotalLength: String?
                            if (_cursor.isNull(_cursorIndexOfTotalLength)) {
                                _tmpTotalLength = null
                            } else {
                                _tmpTotalLength = _cursor.getString(_cursorIndexOfTotalLength)
                            }
                            val _tmpCurrentLength: String?
                            if (_cursor.isNull(_cursorIndexOfCurrentLength)) {
                                _tmpCurrentLength = null
                            } else {
                                _tmpCurrentLength = _cursor.getString(_cursorIndexOfCurrentLength)
                            }
                            val _tmpPlayingUrl: String?
                            if (_cursor.isNull(_cursorIndexOfPlayingUrl)) {
                                _tmpPlayingUrl = null
                            } else {
                                _tmpPlayingUrl = _cursor.getString(_cursorIndexOfPlayingUrl)
                            }
                            val _tmpPlayerType: String?
                            if (_cursor.isNull(_cursorIndexOfPlayerType)) {
                                _tmpPlayerType = null
                            } else {
                                _tmpPlayerType = _cursor.getString(_cursorIndexOfPlayerType)
                            }
                            val _tmpCategoryId: String?
                            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null
                            } else {
                                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
                            }
                            // Named arguments tie each value to its field, so the constructor's
                            // parameter order does not matter here.
                            _result =
                                HistoryModel(
                                    uid = _tmpUid,
                                    connectionId = _tmpConnectionId,
                                    stream_type = _tmpStreamType,
                                    stream_id = _tmpStreamId,
                                    series_id = _tmpSeriesId,
                                    play_name = _tmpPlayName,
                                    first_watch_at = _tmpFirstWatchAt,
                                    last_watch_at = _tmpLastWatchAt,
                                    total_length = _tmpTotalLength,
                                    current_length = _tmpCurrentLength,
                                    playing_url = _tmpPlayingUrl,
                                    player_type = _tmpPlayerType,
                                    categoryId = _tmpCategoryId
                                )
                        } else {
                            // Reached when no row matches, which includes the null-streamId case
                            // described above.
                            _result = null
                        }
                        // The callable's value, which CoroutinesRoom.execute hands back to the
                        // suspended caller.
                        _result
                    } finally {
                        // The cursor is closed before the query goes back to the pool. Both steps
                        // run even if mapping throws.
                        _cursor.close()
                        // After release, the pool may give this query object to another caller, so
                        // nothing here touches it again.
                        _statement.release()
                    }
                }
            )
        }
    }

    /**
     * The same lookup as getStreamHistory, but keyed on series_id, so it returns one row for the
     * series whatever its stream_id holds.
     */
    override suspend fun getSeriesHistory(
        connectionId: Long,
        seriesId: String?
    ): HistoryModel? {

        // There is no ORDER BY. When several rows share the connection and series id, the row
        // returned is whichever SQLite yields first. getLatestLiveHistory shows the ordered form.
        val sql = "SELECT * From HistoryModel WHERE connectionId=? AND series_id=? LIMIT 1"
        val _statement = RoomSQLiteQuery.acquire(sql, 2)
        var _argIndex = 1
        _statement.bindLong(_argIndex, connectionId)
        // The first placeholder is the connection; the series id fills the second.
        _argIndex = 2
        // A null seriesId binds NULL, which series_id=? never matches, so the result is null.
        if (seriesId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, seriesId)
        }
        // Cancelling the caller's coroutine reaches the query through this signal, as in
        // getStreamHistory.
        return createCancellationSignal().let { cancellationSignal ->
            CoroutinesRoom.execute(
                database,
                false,
                cancellationSignal,
                callable = Callable {
                    val _cursor = query(database, _statement, false, null)
                    try {
                        // Indexes are resolved on each call. If the table lacks any of these
                        // thirteen columns, this throws before any row is read.
                        val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfConnectionId = getColumnIndexOrThrow(_cursor, "connectionId")
                        val _cursorIndexOfStreamType = getColumnIndexOrThrow(_cursor, "stream_type")
                        val _cursorIndexOfStreamId = getColumnIndexOrThrow(_cursor, "stream_id")
                        val _cursorIndexOfSeriesId = getColumnIndexOrThrow(_cursor, "series_id")
                        val _cursorIndexOfPlayName = getColumnIndexOrThrow(_cursor, "play_name")
                        val _cursorIndexOfFirstWatchAt = getColumnIndexOrThrow(_cursor, "first_watch_at")
                        val _cursorIndexOfLastWatchAt = getColumnIndexOrThrow(_cursor, "last_watch_at")
                        val _cursorIndexOfTotalLength = getColumnIndexOrThrow(_cursor, "total_length")
                        val _cursorIndexOfCurrentLength = getColumnIndexOrThrow(_cursor, "current_length")
                        val _cursorIndexOfPlayingUrl = getColumnIndexOrThrow(_cursor, "playing_url")
                        val _cursorIndexOfPlayerType = getColumnIndexOrThrow(_cursor, "player_type")
                        val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor, "category_id")
                        val _result: HistoryModel?
                        if (_cursor.moveToFirst()) {
                            val _tmpUid: Long
                            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
                            val _tmpConnectionId: Long
                            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId)
                            val _tmpStreamType: PSStreamType?
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfStreamType)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfStreamType)
                            }

                            // The same stream_type conversion as in the other readers. The
                            // converter instance is shared, not created per row.
                            converter.run {
                                _tmpStreamType = toStreamType(_tmp)
                            }
                            val _tmpStreamId: String?
                            if (_cursor.isNull(_cursorIndexOfStreamId)) {
                                _tmpStreamId = null
                            } else {
                                _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId)
                            }
                            val _tmpSeriesId: String?
                            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                                _tmpSeriesId = null
                            } else {
                                _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
                            }
                            val _tmpPlayName: String?
                            if (_cursor.isNull(_cursorIndexOfPlayName)) {
                                _tmpPlayName = null
                            } else {
                                _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName)
                            }
                            val _tmpFirstWatchAt: String?
                            if (_cursor.isNull(_cursorIndexOfFirstWatchAt)) {
                                _tmpFirstWatchAt = null
                            } else {
                                _tmpFirstWatchAt = _cursor.getString(_cursorIndexOfFirstWatchAt)
                            }
                            val _tmpLastWatchAt: String?
                            if (_cursor.isNull(_cursorIndexOfLastWatchAt)) {
                                _tmpLastWatchAt = null
                            } else {
                                _tmpLastWatchAt = _cursor.getString(_cursorIndexOfLastWatchAt)
                            }
                            val _tmpTotalLength: String?
                            if (_cursor.isNull(_cursorIndexOfTotalLength)) {
                                _tmpTotalLength = null
                            } else {
                                _tmpTotalLength = _cursor.getString(_cursorIndexOfTotalLength)
                            }
                            val _tmpCurrentLength: String?
                            if (_cursor.isNull(_cursorIndexOfCurrentLength)) {
                                _tmpCurrentLength = null
                            } else {
                                _tmpCurrentLength = _cursor.getString(_cursorIndexOfCurrentLength)
                            }
                            val _tmpPlayingUrl: String?
                            if (_cursor.isNull(_cursorIndexOfPlayingUrl)) {
                                _tmpPlayingUrl = null
                            } else {
                                _tmpPlayingUrl = _cursor.getString(_cursorIndexOfPlayingUrl)
                            }
                            val _tmpPlayerType: String?
                            if (_cursor.isNull(_cursorIndexOfPlayerType)) {
                                _tmpPlayerType = null
                            } else {
                                _tmpPlayerType = _cursor.getString(_cursorIndexOfPlayerType)
                            }
                            val _tmpCategoryId: String?
                            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null
                            } else {
                                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
                            }
                            // The mapping here matches getStreamHistory field for field. A change
                            // to the columns has to be mirrored in all five readers, because each
                            // one repeats this mapping.
                            _result =
                                HistoryModel(
                                    uid = _tmpUid,
                                    connectionId = _tmpConnectionId,
                                    stream_type = _tmpStreamType,
                                    stream_id = _tmpStreamId,
                                    series_id = _tmpSeriesId,
                                    play_name = _tmpPlayName,
                                    first_watch_at = _tmpFirstWatchAt,
                                    last_watch_at = _tmpLastWatchAt,
                                    total_length = _tmpTotalLength,
                                    current_length = _tmpCurrentLength,
                                    playing_url = _tmpPlayingUrl,
                                    player_type = _tmpPlayerType,
                                    categoryId = _tmpCategoryId
                                )
                        } else {
                            // No row exists for this connection and series.
                            _result = null
                        }
                        _result
                    } finally {
                        // Close, then release, in that order, on every path.
                        _cursor.close()
                        _statement.release()
                    }
                }
            )
        }
    }

    /**
     * Returns the connection's LIVE row with the greatest last_watch_at, or null if the connection
     * has no such row.
     */
    override suspend fun getLatestLiveHistory(connectionId: Long): HistoryModel? {

        // The stream type is a literal here, so this matches only rows whose stored stream_type
        // text is exactly LIVE. getRecentHistory binds the type instead. SQLite treats NULL as
        // smaller than any value, so rows with a NULL last_watch_at sort last under DESC.
        val sql =
            "select * from HistoryModel where connectionId = ? AND stream_type = 'LIVE' order by last_watch_at desc limit 1"
        // One placeholder, for connectionId only.
        val _statement = RoomSQLiteQuery.acquire(sql, 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, connectionId)
        return createCancellationSignal().let { cancellationSignal ->
            CoroutinesRoom.execute(
                database,
                false,
                cancellationSignal,
                callable = Callable {
                    // The read runs without a transaction, as in the other readers, because the
                    // second argument to execute above is false.
                    val _cursor = query(database, _statement, false, null)
                    try {
                        val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfConnectionId = getColumnIndexOrThrow(_cursor, "connectionId")
                        val _cursorIndexOfStreamType = getColumnIndexOrThrow(_cursor, "stream_type")
                        val _cursorIndexOfStreamId = getColumnIndexOrThrow(_cursor, "stream_id")
                        val _cursorIndexOfSeriesId = getColumnIndexOrThrow(_cursor, "series_id")
                        val _cursorIndexOfPlayName = getColumnIndexOrThrow(_cursor, "play_name")
                        val _cursorIndexOfFirstWatchAt = getColumnIndexOrThrow(_cursor, "first_watch_at")
                        val _cursorIndexOfLastWatchAt = getColumnIndexOrThrow(_cursor, "last_watch_at")
                        val _cursorIndexOfTotalLength = getColumnIndexOrThrow(_cursor, "total_length")
                        val _cursorIndexOfCurrentLength = getColumnIndexOrThrow(_cursor, "current_length")
                        val _cursorIndexOfPlayingUrl = getColumnIndexOrThrow(_cursor, "playing_url")
                        val _cursorIndexOfPlayerType = getColumnIndexOrThrow(_cursor, "player_type")
                        val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor, "category_id")
                        val _result: HistoryModel?
                        if (_cursor.moveToFirst()) {
                            val _tmpUid: Long
                            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
                            val _tmpConnectionId: Long
                            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId)
                            val _tmpStreamType: PSStreamType?
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfStreamType)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfStreamType)
                            }

                            // The stored text is converted as in every reader. The row is already
                            // known to hold LIVE, because of the WHERE clause.
                            converter.run {
                                _tmpStreamType = toStreamType(_tmp)
                            }
                            val _tmpStreamId: String?
                            if (_cursor.isNull(_cursorIndexOfStreamId)) {
                                _tmpStreamId = null
                            } else {
                                _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId)
                            }
                            val _tmpSeriesId: String?
                            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                                _tmpSeriesId = null
                            } else {
                                _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
                            }
                            val _tmpPlayName: String?
                            if (_cursor.isNull(_cursorIndexOfPlayName)) {
                                _tmpPlayName = null
                            } else {
                                _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName)
                            }
                            val _tmpFirstWatchAt: String?
                            if (_cursor.isNull(_cursorIndexOfFirstWatchAt)) {
                                _tmpFirstWatchAt = null
                            } else {
                                _tmpFirstWatchAt = _cursor.getString(_cursorIndexOfFirstWatchAt)
                            }
                            val _tmpLastWatchAt: String?
                            if (_cursor.isNull(_cursorIndexOfLastWatchAt)) {
                                _tmpLastWatchAt = null
                            } else {
                                _tmpLastWatchAt = _cursor.getString(_cursorIndexOfLastWatchAt)
                            }
                            val _tmpTotalLength: String?
                            if (_cursor.isNull(_cursorIndexOfTotalLength)) {
                                _tmpTotalLength = null
                            } else {
                                _tmpTotalLength = _cursor.getString(_cursorIndexOfTotalLength)
                            }
                            val _tmpCurrentLength: String?
                            if (_cursor.isNull(_cursorIndexOfCurrentLength)) {
                                _tmpCurrentLength = null
                            } else {
                                _tmpCurrentLength = _cursor.getString(_cursorIndexOfCurrentLength)
                            }
                            val _tmpPlayingUrl: String?
                            if (_cursor.isNull(_cursorIndexOfPlayingUrl)) {
                                _tmpPlayingUrl = null
                            } else {
                                _tmpPlayingUrl = _cursor.getString(_cursorIndexOfPlayingUrl)
                            }
                            val _tmpPlayerType: String?
                            if (_cursor.isNull(_cursorIndexOfPlayerType)) {
                                _tmpPlayerType = null
                            } else {
                                _tmpPlayerType = _cursor.getString(_cursorIndexOfPlayerType)
                            }
                            val _tmpCategoryId: String?
                            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null
                            } else {
                                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
                            }
                            _result =
                                HistoryModel(
                                    uid = _tmpUid,
                                    connectionId = _tmpConnectionId,
                                    stream_type = _tmpStreamType,
                                    stream_id = _tmpStreamId,
                                    series_id = _tmpSeriesId,
                                    play_name = _tmpPlayName,
                                    first_watch_at = _tmpFirstWatchAt,
                                    last_watch_at = _tmpLastWatchAt,
                                    total_length = _tmpTotalLength,
                                    current_length = _tmpCurrentLength,
                                    playing_url = _tmpPlayingUrl,
                                    player_type = _tmpPlayerType,
                                    categoryId = _tmpCategoryId
                                )
                        } else {
                            // The connection has no LIVE row.
                            _result = null
                        }
                        _result
                    } finally {
                        // The query is released on every path, including when
                        // getColumnIndexOrThrow throws.
                        _cursor.close()
                        _statement.release()
                    }
                }
            )
        }
    }

    /**
     * Returns every row for a connection as a list, which is empty when there are none. The query
     * has no ORDER BY, so the list order is whatever SQLite yields.
     */
    override suspend fun getHistoryByConnection(connectionId: Long): List<HistoryModel> {

        val sql = "SELECT * From HistoryModel WHERE connectionId=?"
        // There is no LIMIT, so the connection's whole history is mapped into memory in one call.
        val _statement = RoomSQLiteQuery.acquire(sql, 1)
        var _argIndex = 1
        _statement.bindLong(_argIndex, connectionId)
        return createCancellationSignal().let { cancellationSignal ->
            CoroutinesRoom.execute(
                database,
                false,
                cancellationSignal,
                callable = Callable {
                    val _cursor = query(database, _statement, false, null)
                    try {
                        // Index lookups happen once, before the loop, not once per row.
                        val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfConnectionId = getColumnIndexOrThrow(_cursor, "connectionId")
                        val _cursorIndexOfStreamType = getColumnIndexOrThrow(_cursor, "stream_type")
                        val _cursorIndexOfStreamId = getColumnIndexOrThrow(_cursor, "stream_id")
                        val _cursorIndexOfSeriesId = getColumnIndexOrThrow(_cursor, "series_id")
                        val _cursorIndexOfPlayName = getColumnIndexOrThrow(_cursor, "play_name")
                        val _cursorIndexOfFirstWatchAt = getColumnIndexOrThrow(_cursor, "first_watch_at")
                        val _cursorIndexOfLastWatchAt = getColumnIndexOrThrow(_cursor, "last_watch_at")
                        val _cursorIndexOfTotalLength = getColumnIndexOrThrow(_cursor, "total_length")
                        val _cursorIndexOfCurrentLength = getColumnIndexOrThrow(_cursor, "current_length")
                        val _cursorIndexOfPlayingUrl = getColumnIndexOrThrow(_cursor, "playing_url")
                        val _cursorIndexOfPlayerType = getColumnIndexOrThrow(_cursor, "player_type")
                        val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor, "category_id")
                        // Presized from the cursor's row count, so a connection with 40 rows
                        // allocates a 40-slot list up front.
                        val _result: MutableList<HistoryModel> = ArrayList(_cursor.count)
                        // The cursor starts before the first row, so moveToNext both advances and
                        // ends the loop when the rows run out. An empty cursor gives an empty
                        // list, never null.
                        while (_cursor.moveToNext()) {
                            val _item: HistoryModel
                            val _tmpUid: Long
                            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
                            val _tmpConnectionId: Long
                            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId)
                            val _tmpStreamType: PSStreamType?
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfStreamType)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfStreamType)
                            }

                            // Each row gets its own PSStreamType from the shared converter.
                            converter.run {
                                _tmpStreamType = toStreamType(_tmp)
                            }
                            val _tmpStreamId: String?
                            if (_cursor.isNull(_cursorIndexOfStreamId)) {
                                _tmpStreamId = null
                            } else {
                                _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId)
                            }
                            val _tmpSeriesId: String?
                            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                                _tmpSeriesId = null
                            } else {
                                _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
                            }
                            val _tmpPlayName: String?
                            if (_cursor.isNull(_cursorIndexOfPlayName)) {
                                _tmpPlayName = null
                            } else {
                                _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName)
                            }
                            val _tmpFirstWatchAt: String?
                            if (_cursor.isNull(_cursorIndexOfFirstWatchAt)) {
                                _tmpFirstWatchAt = null
                            } else {
                                _tmpFirstWatchAt = _cursor.getString(_cursorIndexOfFirstWatchAt)
                            }
                            val _tmpLastWatchAt: String?
                            if (_cursor.isNull(_cursorIndexOfLastWatchAt)) {
                                _tmpLastWatchAt = null
                            } else {
                                _tmpLastWatchAt = _cursor.getString(_cursorIndexOfLastWatchAt)
                            }
                            val _tmpTotalLength: String?
                            if (_cursor.isNull(_cursorIndexOfTotalLength)) {
                                _tmpTotalLength = null
                            } else {
                                _tmpTotalLength = _cursor.getString(_cursorIndexOfTotalLength)
                            }
                            val _tmpCurrentLength: String?
                            if (_cursor.isNull(_cursorIndexOfCurrentLength)) {
                                _tmpCurrentLength = null
                            } else {
                                _tmpCurrentLength = _cursor.getString(_cursorIndexOfCurrentLength)
                            }
                            val _tmpPlayingUrl: String?
                            if (_cursor.isNull(_cursorIndexOfPlayingUrl)) {
                                _tmpPlayingUrl = null
                            } else {
                                _tmpPlayingUrl = _cursor.getString(_cursorIndexOfPlayingUrl)
                            }
                            val _tmpPlayerType: String?
                            if (_cursor.isNull(_cursorIndexOfPlayerType)) {
                                _tmpPlayerType = null
                            } else {
                                _tmpPlayerType = _cursor.getString(_cursorIndexOfPlayerType)
                            }
                            val _tmpCategoryId: String?
                            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null
                            } else {
                                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
                            }
                            _item =
                                HistoryModel(
                                    uid = _tmpUid,
                                    connectionId = _tmpConnectionId,
                                    stream_type = _tmpStreamType,
                                    stream_id = _tmpStreamId,
                                    series_id = _tmpSeriesId,
                                    play_name = _tmpPlayName,
                                    first_watch_at = _tmpFirstWatchAt,
                                    last_watch_at = _tmpLastWatchAt,
                                    total_length = _tmpTotalLength,
                                    current_length = _tmpCurrentLength,
                                    playing_url = _tmpPlayingUrl,
                                    player_type = _tmpPlayerType,
                                    categoryId = _tmpCategoryId
                                )
                            // Rows are appended in cursor order.
                            _result.add(_item)
                        }
                        // The MutableList built here is returned as the declared List.
                        _result
                    } finally {
                        _cursor.close()
                        _statement.release()
                    }
                }
            )
        }
    }

    /**
     * Returns up to limit rows of one stream type for a connection, newest last_watch_at first.
     * For example, with limit 3 and five matching rows, the three with the greatest last_watch_at
     * come back, greatest first.
     */
    override suspend fun getRecentHistory(connectionId:Long,streamType: PSStreamType,limit:Int): List<HistoryModel> {

        // Three placeholders, bound in this order: connectionId, the type name, then the row cap.
        val sql = "SELECT * FROM HistoryModel WHERE connectionId = ? AND " +
                "stream_type = ? ORDER BY last_watch_at DESC LIMIT ?"
        // The pooled query is sized for the three arguments bound below.
        val _statement = RoomSQLiteQuery.acquire(sql, 3)
        var _argIndex = 1
        _statement.bindLong(_argIndex,connectionId)
        _argIndex = 2
        // The type is bound as its enum name, so a constant named X binds the text X. A row
        // matches only when its stream_type was stored in that same text form.
        converter.run {
            val _tmp: String? = streamType.name
            if (_tmp == null) {
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindString(_argIndex, _tmp)
            }
        }
        _argIndex = 3
        // limit is bound as a long. Under SQLite's LIMIT rules, 0 gives an empty list and a
        // negative value removes the cap, returning every matching row.
        _statement.bindLong(_argIndex,limit.toLong())
        return createCancellationSignal().let { cancellationSignal ->
            CoroutinesRoom.execute(
                database,
                false,
                cancellationSignal,
                callable = Callable {
                    val _cursor = query(database, _statement, false, null)
                    try {
                        // The same thirteen columns as in every reader. SELECT * must still return
                        // all of them, or this throws.
                        val _cursorIndexOfUid = getColumnIndexOrThrow(_cursor, "uid")
                        val _cursorIndexOfConnectionId = getColumnIndexOrThrow(_cursor, "connectionId")
                        val _cursorIndexOfStreamType = getColumnIndexOrThrow(_cursor, "stream_type")
                        val _cursorIndexOfStreamId = getColumnIndexOrThrow(_cursor, "stream_id")
                        val _cursorIndexOfSeriesId = getColumnIndexOrThrow(_cursor, "series_id")
                        val _cursorIndexOfPlayName = getColumnIndexOrThrow(_cursor, "play_name")
                        val _cursorIndexOfFirstWatchAt = getColumnIndexOrThrow(_cursor, "first_watch_at")
                        val _cursorIndexOfLastWatchAt = getColumnIndexOrThrow(_cursor, "last_watch_at")
                        val _cursorIndexOfTotalLength = getColumnIndexOrThrow(_cursor, "total_length")
                        val _cursorIndexOfCurrentLength = getColumnIndexOrThrow(_cursor, "current_length")
                        val _cursorIndexOfPlayingUrl = getColumnIndexOrThrow(_cursor, "playing_url")
                        val _cursorIndexOfPlayerType = getColumnIndexOrThrow(_cursor, "player_type")
                        val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_cursor, "category_id")
                        // Sized to the rows the LIMIT let through, so it holds at most limit rows
                        // when limit is positive.
                        val _result: MutableList<HistoryModel> = ArrayList(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: HistoryModel
                            val _tmpUid: Long
                            _tmpUid = _cursor.getLong(_cursorIndexOfUid)
                            val _tmpConnectionId: Long
                            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId)
                            val _tmpStreamType: PSStreamType?
                            val _tmp_1: String?
                            if (_cursor.isNull(_cursorIndexOfStreamType)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfStreamType)
                            }

                            converter.run {
                                _tmpStreamType = toStreamType(_tmp_1)
                            }
                            val _tmpStreamId: String?
                            if (_cursor.isNull(_cursorIndexOfStreamId)) {
                                _tmpStreamId = null
                            } else {
                                _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId)
                            }
                            val _tmpSeriesId: String?
                            if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                                _tmpSeriesId = null
                            } else {
                                _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId)
                            }
                            val _tmpPlayName: String?
                            if (_cursor.isNull(_cursorIndexOfPlayName)) {
                                _tmpPlayName = null
                            } else {
                                _tmpPlayName = _cursor.getString(_cursorIndexOfPlayName)
                            }
                            val _tmpFirstWatchAt: String?
                            if (_cursor.isNull(_cursorIndexOfFirstWatchAt)) {
                                _tmpFirstWatchAt = null
                            } else {
                                _tmpFirstWatchAt = _cursor.getString(_cursorIndexOfFirstWatchAt)
                            }
                            val _tmpLastWatchAt: String?
                            if (_cursor.isNull(_cursorIndexOfLastWatchAt)) {
                                _tmpLastWatchAt = null
                            } else {
                                _tmpLastWatchAt = _cursor.getString(_cursorIndexOfLastWatchAt)
                            }
                            val _tmpTotalLength: String?
                            if (_cursor.isNull(_cursorIndexOfTotalLength)) {
                                _tmpTotalLength = null
                            } else {
                                _tmpTotalLength = _cursor.getString(_cursorIndexOfTotalLength)
                            }
                            val _tmpCurrentLength: String?
                            if (_cursor.isNull(_cursorIndexOfCurrentLength)) {
                                _tmpCurrentLength = null
                            } else {
                                _tmpCurrentLength = _cursor.getString(_cursorIndexOfCurrentLength)
                            }
                            val _tmpPlayingUrl: String?
                            if (_cursor.isNull(_cursorIndexOfPlayingUrl)) {
                                _tmpPlayingUrl = null
                            } else {
                                _tmpPlayingUrl = _cursor.getString(_cursorIndexOfPlayingUrl)
                            }
                            val _tmpPlayerType: String?
                            if (_cursor.isNull(_cursorIndexOfPlayerType)) {
                                _tmpPlayerType = null
                            } else {
                                _tmpPlayerType = _cursor.getString(_cursorIndexOfPlayerType)
                            }
                            val _tmpCategoryId: String?
                            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                                _tmpCategoryId = null
                            } else {
                                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId)
                            }
                            _item =
                                HistoryModel(
                                    uid = _tmpUid,
                                    connectionId = _tmpConnectionId,
                                    stream_type = _tmpStreamType,
                                    stream_id = _tmpStreamId,
                                    series_id = _tmpSeriesId,
                                    play_name = _tmpPlayName,
                                    first_watch_at = _tmpFirstWatchAt,
                                    last_watch_at = _tmpLastWatchAt,
                                    total_length = _tmpTotalLength,
                                    current_length = _tmpCurrentLength,
                                    playing_url = _tmpPlayingUrl,
                                    player_type = _tmpPlayerType,
                                    categoryId = _tmpCategoryId
                                )
                            // The ORDER BY order is kept, newest first.
                            _result.add(_item)
                        }
                        _result
                    } finally {
                        // The cursor is closed, then the pooled query is returned.
                        _cursor.close()
                        _statement.release()
                    }
                }
            )
        }
    }

    /**
     * Sets currentLength, lastWatchAt and streamId for the history row uid through the prepared
     * update. Null arguments are stored as NULL, not skipped.
     */
    override suspend fun updateProgress(
        uid: Long,
        currentLength: String?,
        lastWatchAt: String?,
        streamId: String?
    ) = CoroutinesRoom.execute(database, true, Callable {
        // acquire hands this call the prepared update. The finally block returns it with release
        // after the transaction ends, so the statement is held only for this call's binding and
        // execution.
        val _stmt = updateStatement.acquire()
        var _argIndex = 1
        // Example: updateProgress(7, "120", null, "s1") binds "120", NULL, "s1" and 7. Row 7 ends
        // up with a NULL lastWatchAt instead of keeping its old value.
        if (currentLength == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, currentLength)
        }
        _argIndex = 2
        if (lastWatchAt == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, lastWatchAt)
        }
        _argIndex = 3
        if (streamId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindString(_argIndex, streamId)
        }
        // uid is bound last because it fills the fourth placeholder.
        _argIndex = 4
        _stmt.bindLong(_argIndex, uid)

        // Binding happens before the transaction begins; only execution and the commit sit inside
        // it.
        database.beginTransaction()
        try {
            // The count of changed rows that executeUpdateDelete returns is discarded. A uid with
            // no row therefore completes without error, and the caller is told nothing.
            _stmt.executeUpdateDelete()
            // Without this mark, endTransaction rolls the update back.
            database.setTransactionSuccessful()
            Unit
        } finally {
            database.endTransaction()
            // Release follows endTransaction, so the statement is not handed back while its
            // transaction is still open.
            updateStatement.release(_stmt)
        }
    })

    /**
     * Runs the statement bound with lastWatchAt and then uid inside a write transaction. A
     * null lastWatchAt binds NULL.
     */
    override suspend fun updateLastWatch(uid: Long, lastWatchAt: String?) =
        CoroutinesRoom.execute(database, true, Callable {
            // The same acquire, bind, execute and release sequence as updateProgress, with two
            // arguments instead of four.
            val _stmt = updateLastWatchStatement.acquire()
            var _argIndex = 1
            // Example: updateLastWatch(7, null) binds NULL and then 7, storing NULL as the watch
            // time for uid 7.
            if (lastWatchAt == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindString(_argIndex, lastWatchAt)
            }
            _argIndex = 2
            // The binding order here must follow the statement's placeholders. Changing it without
            // changing the statement sends each value to the wrong place.
            _stmt.bindLong(_argIndex, uid)

            // Unlike the reads, this runs inside a write transaction on the thread Room chose
            // because of the true flag.
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
                Unit
            } finally {
                // Commits or rolls back, and always finishes before the statement is released on
                // the next line.
                database.endTransaction()
                updateLastWatchStatement.release(_stmt)
            }
        })
}
