/*
 * Implements the EPG description DAO by hand on top of Room. Each method wraps its SQL in a
 * Callable and passes it to CoroutinesRoom.execute, which runs it on Room's background executor
 * and resumes the given Continuation with the result. Writes go through the insert and update
 * adapters or the two shared delete statements, all built once in the constructor against the same
 * database and run inside an explicit transaction. Reads acquire a RoomSQLiteQuery and bind its
 * parameters before execution, then map cursor rows into EPGModelDescription and release the
 * cursor and query when done.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each public method returns Object because it is the Java form of a Kotlin suspend function: the
 * result either arrives through the Continuation or the method returns the coroutine suspension
 * marker.
 */
public final class EpgDescriptionDaoImpl implements EpgDescriptionDao {
    /**
     * Every query and transaction here runs on this database, and the adapters and statements
     * below are built from the same instance, so their writes join the transactions begun on it.
     */
    public final RoomDatabase __db;
    /**
     * Shared, precompiled statements are reused across calls, so each user must acquire one and
     * release it in a finally block so that the next call can reuse it.
     */
    public final EpgDescriptionDeleteAllStatement clearStatement;
    /**
     * Takes the connection id, which deleteEpgByConnectionId binds at parameter index 1.
     */
    public final EpgDescriptionDeleteByConnectionStatement deleteByConnectionStatement;
    /**
     * Binds an EPGModelDescription to a prepared insert and serves both the single-entity insert
     * and the list insert.
     */
    public final EpgDescriptionInsertionAdapter insertAdapter;
    /**
     * Used only by updateEpgDescription.
     */
    public final EpgDescriptionUpdateAdapter updateAdapter;

    /**
     * All four helpers are created eagerly from the given database, so none of them is built
     * lazily or rebuilt per call.
     */
    public EpgDescriptionDaoImpl(PSDatabase database) {
        this.__db = database;
        this.insertAdapter = new EpgDescriptionInsertionAdapter(database);
        this.updateAdapter = new EpgDescriptionUpdateAdapter(database);
        this.clearStatement = new EpgDescriptionDeleteAllStatement(database);
        this.deleteByConnectionStatement = new EpgDescriptionDeleteByConnectionStatement(database);
    }

    @Override
    public Object deleteEpgByConnectionId(long connectionId, Continuation<? super Unit> continuation) {
        // The true flag selects Room's transaction executor for the Callable, and the transaction
        // itself is begun explicitly below.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction starts and released only after
                // it ends, so it is never handed back to the shared slot while still executing.
                SupportSQLiteStatement statement = deleteByConnectionStatement.acquire();
                // SQLite parameter indices start at 1, so the connection id goes into the first
                // slot.
                statement.bindLong(1, connectionId);
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // If executeUpdateDelete throws, this line is skipped and endTransaction rolls
                    // the delete back instead of committing it.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    deleteByConnectionStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllEpgDescriptions(Continuation<? super List<EPGModelDescription>> continuation) {
        // LIMIT 10 with no ORDER BY returns at most ten rows, and which ten is left to SQLite, so
        // the selection is not guaranteed to be the same between calls.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From EPGModelDescription LIMIT 10", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false runs the Callable on Room's query executor without a transaction, and the query
        // has no parameters to bind.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<EPGModelDescription>>() {
            @Override
            public List<EPGModelDescription> call() {
                Cursor cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the mapping
                    // does not depend on the table's column order, and a missing column throws
                    // instead of reading the wrong value.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_date");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_desc");
                    // The list is sized from the row count, and an empty table yields an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(columnIndexOrThrow);
                        long j2 = cursor.getLong(columnIndexOrThrow2);
                        // The isNull checks carry SQL NULL over as Java null for the four text
                        // columns, while uid, connectionId and the two time columns are read with
                        // getLong directly.
                        String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        // Arguments follow the constructor's order: uid, connectionId, channel id,
                        // date, start, end, title, description. Each is matched to its column
                        // through the indices found above, not by table position.
                        arrayList.add(new EPGModelDescription(j, j2, string, string2, cursor.getLong(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    // The cursor and query are released even if mapping throws, which returns the
                    // RoomSQLiteQuery to Room's shared pool for reuse.
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEpgByChannelAndStartTime(long startTime, String channelId, Continuation continuation) {
        // Both conditions are exact equalities, so a programme is found only when its stored
        // start_time equals startTime exactly.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * From EPGModelDescription WHERE epg_channel_id = ? AND start_time= ?", 2);
        // A null channelId binds SQL NULL, and epg_channel_id = NULL is never true, so a null id
        // matches no row.
        if (channelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channelId);
        }
        // Bind order follows the placeholders: the channel id at 1 and the start time at 2.
        statement.bindLong(2, startTime);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // Uses the same loader type as getEpgByChannelAndTimes, so both lookups map their result
        // the same way.
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new EpgDescriptionLoader(this, statement), continuation);
    }

    @Override
    public Object getEpgByChannelAndTimes(long startTime, long endTime, String channelId, Continuation continuation) {
        // All three conditions are equalities. With startTime 1000 and endTime 2000, a row stored
        // with start 1000 and end 2500 is not returned.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * From EPGModelDescription WHERE epg_channel_id = ? AND start_time=? AND end_time=?", 3);
        if (channelId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, channelId);
        }
        statement.bindLong(2, startTime);
        // The end time takes index 3, after the channel id and the start time.
        statement.bindLong(3, endTime);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // EpgDescriptionLoader maps the first row and owns releasing the statement.
        return CoroutinesRoom.execute(__db, false, cancellationSignal, new EpgDescriptionLoader(this, statement), continuation);
    }

    @Override
    public Object getEpgDescriptions(Continuation<? super List<EPGModelDescription>> continuation) {
        // With no WHERE or LIMIT, the whole table is read into one in-memory list, so the result
        // grows with the amount of stored EPG data.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From EPGModelDescription ", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<EPGModelDescription>>() {
            @Override
            public List<EPGModelDescription> call() {
                // Row mapping is identical to getAllEpgDescriptions; only the SQL differs.
                Cursor cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_date");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_desc");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(columnIndexOrThrow);
                        long j2 = cursor.getLong(columnIndexOrThrow2);
                        String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        arrayList.add(new EPGModelDescription(j, j2, string, string2, cursor.getLong(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getEpgDescriptionsByChannel(String channelId, Continuation<? super List<EPGModelDescription>> continuation) {
        // Returns every row for one channel across all connections, since connectionId is not part
        // of the filter.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From EPGModelDescription WHERE epg_channel_id = ?", 1);
        // A null channelId binds NULL, which matches no row and gives an empty list.
        if (channelId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, channelId);
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<EPGModelDescription>>() {
            @Override
            public List<EPGModelDescription> call() {
                Cursor cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_date");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_desc");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(columnIndexOrThrow);
                        long j2 = cursor.getLong(columnIndexOrThrow2);
                        String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        arrayList.add(new EPGModelDescription(j, j2, string, string2, cursor.getLong(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getLatestEpgDescription(Continuation<? super EPGModelDescription> continuation) {
        // The newest row is taken to be the one with the highest uid. With uids 3, 7 and 5 stored,
        // the row with uid 7 is returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From EPGModelDescription order by uid desc LIMIT 1", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<EPGModelDescription>() {
            @Override
            public EPGModelDescription call() {
                // Stays null when the table is empty, so the caller receives null rather than an
                // exception.
                EPGModelDescription entity = null;
                Cursor cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_date");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "programme_desc");
                    // moveToFirst returns false on an empty result, and LIMIT 1 means at most one
                    // row can exist.
                    if (cursor.moveToFirst()) {
                        long j = cursor.getLong(columnIndexOrThrow);
                        long j2 = cursor.getLong(columnIndexOrThrow2);
                        String string = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                        String string2 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                        entity = new EPGModelDescription(j, j2, string, string2, cursor.getLong(columnIndexOrThrow5), cursor.getLong(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                    }
                    return entity;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getProgrammeDates(long connectionId, Continuation<? super List<String>> continuation) {
        // GROUP BY collapses duplicates into one row per distinct date, and the ordering compares
        // the values as text. Stored dates "b", "a", "b" come back as ["a", "b"].
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT programme_date From EPGModelDescription WHERE connectionId = ? GROUP BY programme_date ORDER BY programme_date ASC", 1);
        _statement.bindLong(1, connectionId);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only programme_date is selected, so it is always at column 0.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // A NULL date becomes a single null entry, which SQLite orders before all
                        // text values.
                        arrayList.add(cursor.isNull(0) ? null : cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEpgDescription(EPGModelDescription description, Continuation<? super Unit> continuation) {
        // The insert runs inside an explicit transaction on Room's transaction executor, and
        // conflict handling is left to the adapter.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    insertAdapter.insert(description);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertEpgDescriptions(List<EPGModelDescription> descriptions, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The whole list is written in one transaction. If any insert throws,
                    // setTransactionSuccessful is skipped and every row from this call is rolled
                    // back.
                    insertAdapter.insert(descriptions);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateEpgDescription(EPGModelDescription description, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                __db.beginTransaction();
                try {
                    // The adapter's handle call performs the update, but the caller receives only
                    // Unit and learns nothing about how many rows changed.
                    updateAdapter.handle(description);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object clearEpg(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Like the connection delete, the statement is acquired before the transaction and
                // released after it, so a failed delete still frees it, and no parameters are
                // bound.
                SupportSQLiteStatement statement = clearStatement.acquire();
                __db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Reached only if the delete succeeded; otherwise endTransaction rolls it
                    // back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    clearStatement.release(statement);
                }
            }
        }, continuation);
    }
}
