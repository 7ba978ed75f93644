/*
 * Reads and writes XstreamUserInfoModel rows through Room for Kotlin coroutine callers. Each
 * public method wraps its database work in a Callable and hands it to CoroutinesRoom.execute,
 * which runs it off the caller's thread and resumes the caller through the Continuation argument.
 * The two reads bind a pooled RoomSQLiteQuery, map each cursor row column by column into a new
 * model, and close the cursor and release the query in finally blocks. The two writes open an
 * explicit transaction and use the insert adapter and the pooled statement built once in the
 * constructor, all against the single database field.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * All state lives in the three final fields set by the constructor; each call builds its own query
 * or borrows the pooled statement.
 */
public final class UserInfoDaoImpl implements XstreamUserInfoDao {
    /**
     * Typed as RoomDatabase but assigned the PSDatabase given to the constructor; every cursor,
     * transaction and execute call in this class goes through it.
     */
    public final androidx.room.RoomDatabase database;

    /**
     * Built once against the same database and reused by every insert call.
     */
    public final XstreamUserInfoInsertAdapter insertAdapter;

    /**
     * Wraps one reusable compiled statement; deleteAll pairs each acquire with a release so the
     * cached statement is handed back for reuse.
     */
    public final DeleteXstreamUserInfoQuery statementPool;

    /**
     * The adapter and the pooled statement receive the same database as the field, so reads,
     * inserts and deletes in this class all target one database.
     */
    public UserInfoDaoImpl(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new XstreamUserInfoInsertAdapter(database);
        this.statementPool = new DeleteXstreamUserInfoQuery(database);
    }

    /**
     * Suspends until the read finishes and resolves to the first row whose connectionId equals the
     * argument, or null when none matches; the Object return type is how a Kotlin suspend function
     * appears to Java.
     */
    @Override
    public final Object getByConnectionId(final long connection, final Continuation<? super XstreamUserInfoModel> $completion) {
        // The 1 reserves one argument slot; acquire may hand back a pooled query object, which is
        // why it is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From XstreamUserInfoModel WHERE connectionId = ?", 1);
        _statement.bindLong(1, connection);
        // Created here so the read can be cancelled when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read is not wrapped in a transaction, so Room schedules it as a plain
        // query.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<XstreamUserInfoModel>() {
            @Override
            public XstreamUserInfoModel call() throws Exception {
                // Runs inside call, so on the thread Room chose rather than the caller's.
                final Cursor _cursor = DBUtil.query(UserInfoDaoImpl.this.database, _statement, false, null);
                try {
                    // Column positions are looked up by name once before any row is read; a
                    // missing column throws IllegalArgumentException, so the table must keep all
                    // 18 of these names.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
                    final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
                    final int _cursorIndexOfSetIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "set_is_trial");
                    final int _cursorIndexOfActiveConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "active_connection");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfMaxConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "max_connection");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
                    final int _cursorIndexOfHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "https_port");
                    final int _cursorIndexOfServerProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "server_protocol");
                    final int _cursorIndexOfRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_port");
                    final int _cursorIndexOfTimestampNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_now");
                    final int _cursorIndexOfTimeNow = CursorUtil.getColumnIndexOrThrow(_cursor, "time_now");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final XstreamUserInfoModel _result;
                    // Only the first row is mapped: if several rows share this connectionId the
                    // rest are ignored, and an empty result leaves _result null.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpUid;
                        // Each column is tested with isNull first because getInt and getLong would
                        // turn SQL NULL into 0; keeping the boxed Integer preserves null, e.g. a
                        // row with no uid yields a model whose uid is null rather than 0.
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        }
                        // connectionId uses a boxed Long for the same reason, so a row whose
                        // connectionId is NULL still maps, with null in that field.
                        final Long _tmpConnectionId;
                        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                            _tmpConnectionId = null;
                        } else {
                            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        }
                        // Text columns follow the same null-or-value pattern, so any of them may
                        // be null in the returned model.
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpAccountStatus;
                        if (_cursor.isNull(_cursorIndexOfAccountStatus)) {
                            _tmpAccountStatus = null;
                        } else {
                            _tmpAccountStatus = _cursor.getString(_cursorIndexOfAccountStatus);
                        }
                        final String _tmpExpiryDate;
                        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                            _tmpExpiryDate = null;
                        } else {
                            _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                        }
                        // set_is_trial, max_connection and the port and time columns are read with
                        // getString, so the model receives them as text, not numbers.
                        final String _tmpSetIsTrial;
                        if (_cursor.isNull(_cursorIndexOfSetIsTrial)) {
                            _tmpSetIsTrial = null;
                        } else {
                            _tmpSetIsTrial = _cursor.getString(_cursorIndexOfSetIsTrial);
                        }
                        final String _tmpActiveConnection;
                        if (_cursor.isNull(_cursorIndexOfActiveConnection)) {
                            _tmpActiveConnection = null;
                        } else {
                            _tmpActiveConnection = _cursor.getString(_cursorIndexOfActiveConnection);
                        }
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpMaxConnection;
                        if (_cursor.isNull(_cursorIndexOfMaxConnection)) {
                            _tmpMaxConnection = null;
                        } else {
                            _tmpMaxConnection = _cursor.getString(_cursorIndexOfMaxConnection);
                        }
                        final String _tmpTimezone;
                        if (_cursor.isNull(_cursorIndexOfTimezone)) {
                            _tmpTimezone = null;
                        } else {
                            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                        }
                        final String _tmpPort;
                        if (_cursor.isNull(_cursorIndexOfPort)) {
                            _tmpPort = null;
                        } else {
                            _tmpPort = _cursor.getString(_cursorIndexOfPort);
                        }
                        final String _tmpHttpsPort;
                        if (_cursor.isNull(_cursorIndexOfHttpsPort)) {
                            _tmpHttpsPort = null;
                        } else {
                            _tmpHttpsPort = _cursor.getString(_cursorIndexOfHttpsPort);
                        }
                        final String _tmpServerProtocol;
                        if (_cursor.isNull(_cursorIndexOfServerProtocol)) {
                            _tmpServerProtocol = null;
                        } else {
                            _tmpServerProtocol = _cursor.getString(_cursorIndexOfServerProtocol);
                        }
                        final String _tmpRtmpPort;
                        if (_cursor.isNull(_cursorIndexOfRtmpPort)) {
                            _tmpRtmpPort = null;
                        } else {
                            _tmpRtmpPort = _cursor.getString(_cursorIndexOfRtmpPort);
                        }
                        final String _tmpTimestampNow;
                        if (_cursor.isNull(_cursorIndexOfTimestampNow)) {
                            _tmpTimestampNow = null;
                        } else {
                            _tmpTimestampNow = _cursor.getString(_cursorIndexOfTimestampNow);
                        }
                        final String _tmpTimeNow;
                        if (_cursor.isNull(_cursorIndexOfTimeNow)) {
                            _tmpTimeNow = null;
                        } else {
                            _tmpTimeNow = _cursor.getString(_cursorIndexOfTimeNow);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        // Arguments go to the constructor positionally, in the same order the
                        // indexes were resolved; reordering either list would put values into the
                        // wrong fields.
                        _result = new XstreamUserInfoModel(_tmpUid,_tmpConnectionId,_tmpUsername,_tmpPassword,_tmpAccountStatus,_tmpExpiryDate,_tmpSetIsTrial,_tmpActiveConnection,_tmpCreatedAt,_tmpMaxConnection,_tmpTimezone,_tmpPort,_tmpHttpsPort,_tmpServerProtocol,_tmpRtmpPort,_tmpTimestampNow,_tmpTimeNow,_tmpUrl);
                    } else {
                        _result = null;
                    }
                    // Returned only after the finally block has run, so the caller never receives
                    // an open cursor.
                    return _result;
                } finally {
                    // Closing the cursor and releasing the query here runs whether mapping
                    // succeeds or throws; after release the query may be reused, so it must not be
                    // touched again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Stores every model in the array as one unit: either all rows are written or, if any insert
     * throws, none are.
     */
    @Override
    public final Object insert(final XstreamUserInfoModel[] model, final Continuation<? super kotlin.Unit> $completion) {
        // true marks this as transactional work, so Room runs it on its transaction dispatcher
        // rather than the query one.
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // The explicit transaction groups all inserts of the array; beginTransaction must
                // be matched by the endTransaction in finally.
                UserInfoDaoImpl.this.database.beginTransaction();
                try {
                    UserInfoDaoImpl.this.insertAdapter.insert(model);
                    // Reached only if the insert returned normally, so an exception skips it and
                    // endTransaction then rolls back.
                    UserInfoDaoImpl.this.database.setTransactionSuccessful();
                    // Unit is Kotlin's no-value result for the suspend function.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    UserInfoDaoImpl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Suspends until every row of XstreamUserInfoModel has been read and resolves to a list in
     * cursor order; an empty table gives an empty list, never null.
     */
    @Override
    public final Object getAll(final Continuation<? super List<XstreamUserInfoModel>> $completion) {
        // Zero argument slots because the SQL has no placeholders; the query is still pooled and
        // released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * From XstreamUserInfoModel ", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // Same read pattern as getByConnectionId: no transaction, cancellable through the signal,
        // run off the caller's thread.
        return CoroutinesRoom.execute(this.database, false, _cancellationSignal, new Callable<List<XstreamUserInfoModel>>() {
            @Override
            public List<XstreamUserInfoModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(UserInfoDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
                    final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
                    final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
                    final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
                    final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
                    final int _cursorIndexOfSetIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "set_is_trial");
                    final int _cursorIndexOfActiveConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "active_connection");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
                    final int _cursorIndexOfMaxConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "max_connection");
                    final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
                    final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
                    final int _cursorIndexOfHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "https_port");
                    final int _cursorIndexOfServerProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "server_protocol");
                    final int _cursorIndexOfRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_port");
                    final int _cursorIndexOfTimestampNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_now");
                    final int _cursorIndexOfTimeNow = CursorUtil.getColumnIndexOrThrow(_cursor, "time_now");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    // Presized to the cursor's row count so the list does not grow while rows are
                    // added.
                    final List<XstreamUserInfoModel> _result = new ArrayList<XstreamUserInfoModel>(_cursor.getCount());
                    // A fresh cursor starts before the first row, so moveToNext visits each row
                    // once, including the first, and stops after the last.
                    while (_cursor.moveToNext()) {
                        final XstreamUserInfoModel _item;
                        final Integer _tmpUid;
                        if (_cursor.isNull(_cursorIndexOfUid)) {
                            _tmpUid = null;
                        } else {
                            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
                        }
                        final Long _tmpConnectionId;
                        if (_cursor.isNull(_cursorIndexOfConnectionId)) {
                            _tmpConnectionId = null;
                        } else {
                            _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        }
                        final String _tmpUsername;
                        if (_cursor.isNull(_cursorIndexOfUsername)) {
                            _tmpUsername = null;
                        } else {
                            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
                        }
                        final String _tmpPassword;
                        if (_cursor.isNull(_cursorIndexOfPassword)) {
                            _tmpPassword = null;
                        } else {
                            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
                        }
                        final String _tmpAccountStatus;
                        if (_cursor.isNull(_cursorIndexOfAccountStatus)) {
                            _tmpAccountStatus = null;
                        } else {
                            _tmpAccountStatus = _cursor.getString(_cursorIndexOfAccountStatus);
                        }
                        final String _tmpExpiryDate;
                        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
                            _tmpExpiryDate = null;
                        } else {
                            _tmpExpiryDate = _cursor.getString(_cursorIndexOfExpiryDate);
                        }
                        final String _tmpSetIsTrial;
                        if (_cursor.isNull(_cursorIndexOfSetIsTrial)) {
                            _tmpSetIsTrial = null;
                        } else {
                            _tmpSetIsTrial = _cursor.getString(_cursorIndexOfSetIsTrial);
                        }
                        final String _tmpActiveConnection;
                        if (_cursor.isNull(_cursorIndexOfActiveConnection)) {
                            _tmpActiveConnection = null;
                        } else {
                            _tmpActiveConnection = _cursor.getString(_cursorIndexOfActiveConnection);
                        }
                        final String _tmpCreatedAt;
                        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                            _tmpCreatedAt = null;
                        } else {
                            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
                        }
                        final String _tmpMaxConnection;
                        if (_cursor.isNull(_cursorIndexOfMaxConnection)) {
                            _tmpMaxConnection = null;
                        } else {
                            _tmpMaxConnection = _cursor.getString(_cursorIndexOfMaxConnection);
                        }
                        final String _tmpTimezone;
                        if (_cursor.isNull(_cursorIndexOfTimezone)) {
                            _tmpTimezone = null;
                        } else {
                            _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                        }
                        final String _tmpPort;
                        if (_cursor.isNull(_cursorIndexOfPort)) {
                            _tmpPort = null;
                        } else {
                            _tmpPort = _cursor.getString(_cursorIndexOfPort);
                        }
                        final String _tmpHttpsPort;
                        if (_cursor.isNull(_cursorIndexOfHttpsPort)) {
                            _tmpHttpsPort = null;
                        } else {
                            _tmpHttpsPort = _cursor.getString(_cursorIndexOfHttpsPort);
                        }
                        final String _tmpServerProtocol;
                        if (_cursor.isNull(_cursorIndexOfServerProtocol)) {
                            _tmpServerProtocol = null;
                        } else {
                            _tmpServerProtocol = _cursor.getString(_cursorIndexOfServerProtocol);
                        }
                        final String _tmpRtmpPort;
                        if (_cursor.isNull(_cursorIndexOfRtmpPort)) {
                            _tmpRtmpPort = null;
                        } else {
                            _tmpRtmpPort = _cursor.getString(_cursorIndexOfRtmpPort);
                        }
                        final String _tmpTimestampNow;
                        if (_cursor.isNull(_cursorIndexOfTimestampNow)) {
                            _tmpTimestampNow = null;
                        } else {
                            _tmpTimestampNow = _cursor.getString(_cursorIndexOfTimestampNow);
                        }
                        final String _tmpTimeNow;
                        if (_cursor.isNull(_cursorIndexOfTimeNow)) {
                            _tmpTimeNow = null;
                        } else {
                            _tmpTimeNow = _cursor.getString(_cursorIndexOfTimeNow);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        // Same positional mapping as in getByConnectionId; both must change
                        // together if a column is added.
                        _item = new XstreamUserInfoModel(_tmpUid,_tmpConnectionId,_tmpUsername,_tmpPassword,_tmpAccountStatus,_tmpExpiryDate,_tmpSetIsTrial,_tmpActiveConnection,_tmpCreatedAt,_tmpMaxConnection,_tmpTimezone,_tmpPort,_tmpHttpsPort,_tmpServerProtocol,_tmpRtmpPort,_tmpTimestampNow,_tmpTimeNow,_tmpUrl);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cleanup runs even if a row fails to map, so the cursor is not left open and
                    // the query returns to the pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Suspends until the statement held by statementPool has run inside its own transaction;
     * resolves to Unit and reports no row count.
     */
    @Override
    public final Object deleteAll(final Continuation<? super kotlin.Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() throws Exception {
                // Borrowed before the transaction starts and given back in finally, so every path,
                // including a failed execute, returns it.
                final SupportSQLiteStatement _stmt = UserInfoDaoImpl.this.statementPool.acquire();
                UserInfoDaoImpl.this.database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of affected rows, which is discarded
                    // here.
                    _stmt.executeUpdateDelete();
                    // Runs only if the statement returned without throwing; a failure skips it, so
                    // endTransaction rolls the change back.
                    UserInfoDaoImpl.this.database.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // endTransaction comes before release, so the statement is handed back only
                    // after the transaction has committed or rolled back.
                    UserInfoDaoImpl.this.database.endTransaction();
                    UserInfoDaoImpl.this.statementPool.release(_stmt);
                }
            }
        }, $completion);
    }
}
