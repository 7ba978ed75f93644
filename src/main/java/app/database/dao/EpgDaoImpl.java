/*
 * Implements the EPG data access methods against the Room database, and each method hands its work
 * to CoroutinesRoom.execute for a suspend-style result. Write methods run a callable that opens a
 * transaction, makes one adapter or shared-statement call, marks success and ends the transaction
 * in a finally block. Read methods acquire a pooled RoomSQLiteQuery, bind its arguments on the
 * calling thread, then map cursor rows to EPGModel inside a callable. The constructor builds the
 * insert adapter, the deletion adapter and two shared statements once, and the write methods reuse
 * them through the shared __db handle.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class EpgDaoImpl implements EpgDao {
    public final RoomDatabase __db;
    /**
     * Binds and inserts EPGModel rows; used by insert for one model and by insertAll for a list.
     */
    public final EpgInsertAdapter __insertAdapterOfEPGModel;
    /**
     * Its handle call is run for a single model in delete.
     */
    public final EpgDeletionAdapter __deletionAdapterOfEPGModel;
    /**
     * Shared statement run with no bound arguments by deleteAll; each acquire must be paired with
     * a release so the compiled statement can be reused.
     */
    public final DeleteEpgQuery clearQuery;
    /**
     * Shared statement with one placeholder, bound to the connection id in deleteByConnectionId.
     */
    public final EpgDeleteByConnectionStatement deleteByConnectionQuery;

    /**
     * Builds every adapter and statement against the same database, so their work joins the
     * transactions each method opens on __db.
     */
    public EpgDaoImpl(PSDatabase psDatabase) {
        this.__db = psDatabase;
        this.__insertAdapterOfEPGModel = new EpgInsertAdapter(psDatabase);
        this.__deletionAdapterOfEPGModel = new EpgDeletionAdapter(psDatabase);
        this.clearQuery = new DeleteEpgQuery(psDatabase);
        this.deleteByConnectionQuery = new EpgDeleteByConnectionStatement(psDatabase);
    }

    /**
     * Passing true selects Room's transaction executor for the callable, which then opens its own
     * transaction.
     */
    @Override // app.database.dao.EpgDao
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Acquired before the transaction starts and released in the finally after it
                // ends, so the statement is returned even when the delete throws.
                SupportSQLiteStatement statement = EpgDaoImpl.this.clearQuery.acquire();
                EpgDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Reached only if the delete did not throw; endTransaction then commits, and
                    // otherwise it rolls back.
                    EpgDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EpgDaoImpl.this.__db.endTransaction();
                    EpgDaoImpl.this.clearQuery.release(statement);
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.EpgDao
    public final Object deleteByConnectionId(final long connectionId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                SupportSQLiteStatement statement = EpgDaoImpl.this.deleteByConnectionQuery.acquire();
                // Index 1 is the statement's only placeholder; it is bound after acquire and
                // before the transaction opens.
                statement.bindLong(1, connectionId);
                EpgDaoImpl.this.__db.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    EpgDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EpgDaoImpl.this.__db.endTransaction();
                    EpgDaoImpl.this.deleteByConnectionQuery.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Placeholders are bound in SQL order, channel id at 1 and start time at 2, although the
     * parameters arrive the other way round. Reads pass false plus a cancellation signal so the
     * query can be cancelled along with the coroutine; mapping the result is left to
     * EpgFirstProgrammeQuery, which receives this dao and the bound query.
     */
    @Override // app.database.dao.EpgDao
    public final Object findByChannelAndStart(final long startTime, final String channelId, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From EPGModel WHERE epg_channel_id = ? AND start_time= ?", 2);
        // A null channel id binds SQL NULL rather than throwing.
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        query.bindLong(2, startTime);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new EpgFirstProgrammeQuery(this, query), continuation);
    }

    @Override // app.database.dao.EpgDao
    public final Object findInTimeWindow(final long startFrom, final long startTo, final String channelId, Continuation continuation) {
        // BETWEEN includes both bounds: for example, startFrom 100 and startTo 200 match start
        // times 100, 150 and 200 but not 201. If startFrom is greater than startTo, no row
        // matches.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From EPGModel WHERE epg_channel_id = ? AND start_time BETWEEN ? AND ? ", 3);
        if (channelId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, channelId);
        }
        query.bindLong(2, startFrom);
        query.bindLong(3, startTo);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new EpgQueryCallable(this, query), continuation);
    }

    @Override // app.database.dao.EpgDao
    public final Object getAll(Continuation<? super List<EPGModel>> continuation) {
        // Argument count 0, since the query has no placeholders; acquired outside the callable and
        // released in its finally, after the cursor is closed.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From EPGModel ", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<EPGModel>>() {
            @Override // java.util.concurrent.Callable
            public List<EPGModel> call() {
                // false means the cursor is not copied into memory, so it stays backed by the
                // database until it is closed below.
                Cursor cursor = DBUtil.query(EpgDaoImpl.this.__db, query, false, null);
                try {
                    // Column positions are resolved by name once, before the loop;
                    // getColumnIndexOrThrow throws if a column is absent, so a schema mismatch
                    // fails here instead of reading the wrong columns.
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    // Sized to the row count so adding every row needs no regrowth.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Text columns are checked for NULL and mapped to Java null; id and time
                        // columns are read directly as longs.
                        arrayList.add(new EPGModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex)));
                    }
                    return arrayList;
                } finally {
                    // Closing the cursor and releasing the pooled query both run on success and on
                    // failure; the query must not be used after release.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.EpgDao
    public final Object getFirstTen(Continuation<? super List<EPGModel>> continuation) {
        // Same mapping as getAll, but LIMIT 10 caps the list at ten rows; with no ORDER BY, SQLite
        // decides which ten.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From EPGModel LIMIT 10", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<EPGModel>>() {
            @Override // java.util.concurrent.Callable
            public List<EPGModel> call() {
                Cursor cursor = DBUtil.query(EpgDaoImpl.this.__db, query, false, null);
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new EPGModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.EpgDao
    public final Object getLatest(Continuation<? super EPGModel> continuation) {
        // Ordering by uid descending puts the row with the highest uid first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From EPGModel order by uid desc LIMIT 1", 0);
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<EPGModel>() {
            @Override // java.util.concurrent.Callable
            public EPGModel call() {
                // Stays null when the table is empty, so callers receive null rather than an
                // exception.
                EPGModel epgModel = null;
                Cursor cursor = DBUtil.query(EpgDaoImpl.this.__db, query, false, null);
                try {
                    int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                    int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
                    int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
                    // Only the first row is read; LIMIT 1 means there is at most one.
                    if (cursor.moveToFirst()) {
                        epgModel = new EPGModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex));
                    }
                    return epgModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.EpgDao
    public final Object insert(final EPGModel epgModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // The single model is inserted in its own transaction; if the insert throws,
                // setTransactionSuccessful is skipped and nothing is written.
                EpgDaoImpl.this.__db.beginTransaction();
                try {
                    EpgDaoImpl.this.__insertAdapterOfEPGModel.insert(epgModel);
                    EpgDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EpgDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.EpgDao
    public final Object insertAll(final List<EPGModel> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Every row goes in one transaction, so if any insert throws the whole list is
                // rolled back; an empty list inserts nothing and commits.
                EpgDaoImpl.this.__db.beginTransaction();
                try {
                    EpgDaoImpl.this.__insertAdapterOfEPGModel.insert(list);
                    EpgDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EpgDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override // app.database.dao.EpgDao
    public final Object delete(final EPGModel epgModel, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            public Unit call() {
                // Runs the deletion adapter for one model inside a transaction; the adapter's own
                // query decides how the row is matched.
                EpgDaoImpl.this.__db.beginTransaction();
                try {
                    EpgDaoImpl.this.__deletionAdapterOfEPGModel.handle(epgModel);
                    EpgDaoImpl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EpgDaoImpl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }
}
