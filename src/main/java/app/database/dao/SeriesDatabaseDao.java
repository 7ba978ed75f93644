/*
 * Gives coroutine-based access to SeriesModel rows in a Room database, with writes run inside an
 * explicit transaction and reads that turn cursor rows into SeriesModel objects. Each public
 * method binds its arguments by position into a statement and hands a Callable to
 * CoroutinesRoom.execute, which suspends the caller and resumes the given Continuation with the
 * Callable's result. Writes reuse one shared prepared statement per operation, all built in the
 * constructor and released after each use; reads take a pooled RoomSQLiteQuery per call. Most
 * reads are scoped by connectionId and apply a flag that can exclude rows whose hidden column is
 * 1, and many also take a sorting string that picks one ORDER BY key.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements SeriesDao over a Room database. All fields are final and set once in the constructor.
 * Apart from acquiring and releasing those shared statements or a pooled query, the methods keep
 * no state between calls, so they carry no required call order.
 */
public final class SeriesDatabaseDao implements SeriesDao {
    // Database and the prepared statements used by this DAO
    public final androidx.room.RoomDatabase __db;
    /**
     * Built once per DAO instance; insertSeries does not use it directly but passes the whole DAO
     * to BulkInsertTask.
     */
    public final SeriesInsertAdapter __insertionAdapterOfSeriesModel;
    /**
     * Shared statement behind deleteByConnection. The code around it follows one protocol:
     * acquire() before binding, and release() in a finally block after the transaction has ended,
     * so the statement comes back on success and on failure.
     */
    public final SeriesDeleteByConnectionStatement __preparedStmtOfDeleteSeriesByConnection;
    /**
     * Statement behind updateYear; its placeholders are bound as year, connectionId and seriesId
     * in that order, so the SQL it holds has to list them the same way.
     */
    public final SeriesYearUpdateStatement __preparedStmtOfUpdateSeriesYear;
    /**
     * Statement behind updateFavourite: placeholder 1 takes the flag as 1 or 0, 2 the connection
     * id and 3 the series id string.
     */
    public final SeriesFavouriteUpdateStatement __preparedStmtOfUpdateSeriesFavourite;
    /**
     * Statement behind updateParentalControl, bound in the same flag, connection, series id order
     * as the favourite statement.
     */
    public final ParentalControlUpdateQuery __preparedStmtOfUpdateSeriesParentalControl;
    /**
     * Statement behind updateHidden; the value it writes is the one the reading queries test in
     * their visibility CASE.
     */
    public final SeriesHiddenUpdateStatement __preparedStmtOfUpdateSeriesHidden;
    /**
     * Statement behind updateTmdbLogo; unlike the other updates its third placeholder is the
     * numeric uid rather than the series_id string.
     */
    public final UpdateSeriesTmdbLogoQuery __preparedStmtOfUpdateSeriesTmdbLogo;

    /**
     * Builds the insert adapter and the six shared update and delete statements from the one
     * database before any method can run, so no write method prepares its own statement per call.
     */
    public SeriesDatabaseDao(final PSDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSeriesModel = new SeriesInsertAdapter(__db);
        this.__preparedStmtOfDeleteSeriesByConnection = new SeriesDeleteByConnectionStatement(__db);
        this.__preparedStmtOfUpdateSeriesYear = new SeriesYearUpdateStatement(__db);
        this.__preparedStmtOfUpdateSeriesFavourite = new SeriesFavouriteUpdateStatement(__db);
        this.__preparedStmtOfUpdateSeriesParentalControl = new ParentalControlUpdateQuery(__db);
        this.__preparedStmtOfUpdateSeriesHidden = new SeriesHiddenUpdateStatement(__db);
        this.__preparedStmtOfUpdateSeriesTmdbLogo = new UpdateSeriesTmdbLogoQuery(__db);
    }

    /**
     * Inserts an untyped list of models by running BulkInsertTask, which receives both this DAO
     * and the list; nothing here checks that the list holds SeriesModel values. The true argument
     * makes CoroutinesRoom.execute pick Room's transaction executor for the task instead of the
     * query executor.
     */
    @Override
    public final Object insertSeries(final ArrayList models,
                               final Continuation continuation) {
        // Returns what CoroutinesRoom.execute returns: the coroutine suspension marker when the
        // call suspends, otherwise the task's result, so Kotlin callers see only the final value.
        return androidx.room.CoroutinesRoom.execute(__db, true, new BulkInsertTask(this, models),
                continuation);
    }

    /**
     * Runs the shared delete statement with connectionId as its only argument, inside a
     * transaction that this Callable opens and closes itself.
     */
    @Override
    public final Object deleteByConnection(final long connectionId,
                                           final Continuation<? super kotlin.Unit> continuation) {
        // The true flag only selects the transaction executor; the real transaction is the
        // beginTransaction/endTransaction pair inside call(). If the current thread is already
        // inside a database transaction, execute runs the Callable directly on that thread.
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // Takes the shared statement; the finally block below gives it back on every path,
                // including when the delete throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSeriesByConnection.acquire();
                // Binds the single placeholder; a connection id that owns no rows simply deletes
                // nothing and raises no error.
                _stmt.bindLong(1, connectionId);
                // The transaction opens only after binding, so a binding failure cannot leave a
                // transaction open.
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows affected, and that number is
                    // discarded, so callers cannot tell how many rows were removed.
                    _stmt.executeUpdateDelete();
                    // Reached only when the delete did not throw; without this call,
                    // endTransaction would roll the delete back.
                    __db.setTransactionSuccessful();
                    // Kotlin callers of a Unit-returning suspend function expect the Unit
                    // singleton, not null.
                    return kotlin.Unit.INSTANCE;
                } finally {
                    // Runs on success and on exception alike; it commits when
                    // setTransactionSuccessful was reached and rolls back otherwise.
                    __db.endTransaction();
                    // Hands the statement back only after the transaction has closed, on both the
                    // normal and the exceptional path.
                    __preparedStmtOfDeleteSeriesByConnection.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Sets the year text of one series in one connection, with the row picked by the series_id
     * string. A null year is written as SQL NULL rather than skipped, so passing null clears the
     * stored year.
     */
    @Override
    public final Object updateYear(final long connectionId, final String seriesId,
                                   final String year,
                                   final Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // Same acquire, bind, transaction, release sequence as deleteByConnection, but
                // with three placeholders.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeriesYear.acquire();
                // bindString does not accept null on Android statements, so a null year is bound
                // explicitly with bindNull at index 1.
                if (year == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, year);
                }
                // The connection id sits at placeholder 2, between the new value and the row key,
                // matching the order the shared statement's SQL expects.
                _stmt.bindLong(2, connectionId);
                // A null seriesId is bound as NULL; an SQL equality test against NULL is never
                // true, so if the statement matches series_id with =, such a call changes no row.
                if (seriesId == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, seriesId);
                }
                // Only the update itself runs inside the transaction; every binding was done
                // before it opened.
                __db.beginTransaction();
                try {
                    // The row count is ignored, so updating a series that does not exist completes
                    // normally without any change.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Returned after endTransaction so the shared year statement can be acquired
                    // again by the next call.
                    __preparedStmtOfUpdateSeriesYear.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Stores the favourite flag of one series as the integer 1 or 0. Example: favourite = true
     * binds 1 at placeholder 1, connectionId at 2 and seriesId at 3; countVisible and
     * getFavouriteSeries later select rows whose favourite compares equal to '1'.
     */
    @Override
    public final Object updateFavourite(final long connectionId, final String seriesId,
                                        final boolean favourite,
                                        final Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeriesFavourite.acquire();
                // SQLite has no boolean type, so the flag is written as 1L or 0L; the readers turn
                // any nonzero value back into true.
                _stmt.bindLong(1, favourite ? 1L : 0L);
                _stmt.bindLong(2, connectionId);
                if (seriesId == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, seriesId);
                }
                __db.beginTransaction();
                try {
                    // The number of rows changed is not checked, so toggling a series that is
                    // missing for this connection is silently a no-op.
                    _stmt.executeUpdateDelete();
                    // Without this mark, the finally block would roll the flag change back.
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released after the transaction ends, even when executeUpdateDelete throws.
                    __preparedStmtOfUpdateSeriesFavourite.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Sets the parental_control flag of one series; the readers copy that column into the model
     * argument held in _tmpIs_content_pin. The bind layout matches updateFavourite: flag,
     * connection id, series id.
     */
    @Override
    public final Object updateParentalControl(final long connectionId,
                                              final String seriesId,
                                              final boolean parentalControl,
                                              final Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                // Acquired fresh per call; the same shared object is reused across calls once
                // released.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeriesParentalControl.acquire();
                // true becomes 1 and false 0; readers treat any nonzero value as true, and this
                // method writes only those two values.
                _stmt.bindLong(1, parentalControl ? 1L : 0L);
                _stmt.bindLong(2, connectionId);
                // A null seriesId is bound as NULL rather than passed to bindString, which does
                // not accept null.
                if (seriesId == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, seriesId);
                }
                __db.beginTransaction();
                try {
                    // Affected row count is discarded here as in the other updates.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Hands the parental-control statement back after the transaction, on every
                    // path.
                    __preparedStmtOfUpdateSeriesParentalControl.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Writes the hidden flag that most reads filter on. Once a row holds 1, every query whose
     * visibility placeholder is bound as 1 leaves it out, while countSeries and getRandomSeries
     * still include it because they have no such filter.
     */
    @Override
    public final Object updateHidden(final long connectionId, final String seriesId,
                                     final boolean hidden,
                                     final Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeriesHidden.acquire();
                // hidden = true binds 1; a reader's CASE branch hidden = 0 then drops the row, and
                // its other branch, hidden = 1 OR hidden = 0, keeps it.
                _stmt.bindLong(1, hidden ? 1L : 0L);
                _stmt.bindLong(2, connectionId);
                // As in the other updates, a null seriesId is bound as SQL NULL.
                if (seriesId == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindString(3, seriesId);
                }
                __db.beginTransaction();
                try {
                    // Runs inside the explicit transaction opened just above; the returned row
                    // count is not used.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Released last, after the transaction has been committed or rolled back.
                    __preparedStmtOfUpdateSeriesHidden.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Replaces the stored logo value of a row picked by connection id and numeric uid rather than
     * by series_id, so callers need the uid from a loaded SeriesModel. A null logo is stored as
     * NULL.
     */
    @Override
    public final Object updateTmdbLogo(final long connectionId, final long uid,
                                 final String tmdbLogo,
                                 final Continuation<? super kotlin.Unit> continuation) {
        return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
            @Override
            public kotlin.Unit call() {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeriesTmdbLogo.acquire();
                // The logo text is placeholder 1; null is bound as NULL, which clears the column
                // for the matched row.
                if (tmdbLogo == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, tmdbLogo);
                }
                // Connection id and uid follow as placeholders 2 and 3, both bound as longs.
                _stmt.bindLong(2, connectionId);
                _stmt.bindLong(3, uid);
                __db.beginTransaction();
                try {
                    // If no row has this connection and uid, nothing changes and no error is
                    // raised.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return kotlin.Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // Shared logo statement returned after endTransaction, on success and on
                    // failure.
                    __preparedStmtOfUpdateSeriesTmdbLogo.release(_stmt);
                }
            }
        }, continuation);
    }

    /**
     * Returns one representative row per category_id of a connection, with a per-group row count,
     * ordered by the requested sorting. This method only acquires and binds the query; running it
     * and reading the cursor are done by SeriesListQuery, which receives this DAO and the bound
     * statement.
     */
    @Override
    public final Object getCategoryGroups(final long connectionId, final String categoryName,
                                    final String sorting,
                                    final boolean isHidden,
                                    final Continuation continuation) {
        // COUNT(*) counts the rows of each category_id group and is returned as
        // channel_count_per_group; the other columns of a grouped row come from one row of the
        // group, as SQLite allows bare columns with GROUP BY. The count argument 9 equals the
        // placeholders: connection, category pattern, visibility flag and six copies of sorting.
        // Each ORDER BY term is NULL for every row unless its key matches, so only the matching
        // term orders; sorting = 'AtoZ' orders groups by category_name ascending.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group From SeriesModel WHERE connectionId = ? AND category_name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (? == 'DEFAULT') THEN default_category_index END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN category_name END ASC, CASE WHEN (? == 'ZtoA') THEN category_name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC", 9);
        // Placeholder 1 scopes every group to one connection, so no group mixes rows of different
        // connections.
        statement.bindLong(1, connectionId);
        // categoryName is a LIKE pattern with no wildcards added here, so the caller supplies
        // them: '%' matches every category, while a null pattern makes LIKE yield NULL and no row
        // matches.
        if (categoryName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, categoryName);
        }
        // Visibility flag: 1 makes the CASE test hidden = 0, which drops hidden rows; 0 makes it
        // test hidden = 1 OR hidden = 0, which keeps both.
        statement.bindLong(3, isHidden ? 1L : 0L);
        // The same sorting string is bound six times, once per CASE in the ORDER BY, because each
        // ? is a separate placeholder; a null sorting makes every comparison NULL, so no term
        // orders and the row order is left to SQLite.
        if (sorting == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, sorting);
        }
        if (sorting == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, sorting);
        }
        // Placeholder 6 feeds the RELEASE_DATE term, which orders by year descending when chosen.
        if (sorting == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, sorting);
        }
        if (sorting == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, sorting);
        }
        if (sorting == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, sorting);
        }
        // Placeholder 9 feeds the last ORDER BY term; with sorting = 'RATING', groups whose
        // representative row has the larger rating come first.
        if (sorting == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, sorting);
        }
        // The signal is handed to CoroutinesRoom.execute, which cancels it when the calling
        // coroutine is cancelled while the work is pending.
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        // false selects Room's query executor; if the current thread is already inside a database
        // transaction, execute runs the Callable directly instead of switching threads.
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new SeriesListQuery(this, statement), continuation);
    }

    /**
     * Counts every row of one connection, hidden or not, because no visibility filter is applied;
     * an unknown connection yields 0.
     */
    @Override
    public final Object countSeries(final long connectionId, final Continuation<? super Long> continuation) {
        // COUNT(uid) counts rows whose uid is not NULL; the single placeholder is the connection
        // id.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(uid) From SeriesModel where connectionId = ?", 1);
        // Index of the only placeholder, used once.
        int i = 1;
        statement.bindLong(i, connectionId);
        // A new cancellation signal is made per call; none is shared between calls.
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        // The Callable owns the statement from here on and releases it in its own finally block.
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // false leaves the cursor uncopied, and the query itself receives no cancellation
                // signal.
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    final Long _result;
                    // An aggregate query without GROUP BY returns exactly one row, so moveToFirst
                    // succeeds; the 0L branch covers an empty cursor anyway.
                    if (_cursor.moveToFirst()) {
                        final long _tmp;
                        // Column 0 is the only result column, the COUNT value.
                        _tmp = _cursor.getLong(0);
                        _result = _tmp;
                    } else {
                        _result = 0L;
                    }
                    return _result;
                } finally {
                    // Closes the cursor before releasing the query, on success and on exception,
                    // so the pooled query goes back only after its cursor is done.
                    _cursor.close();
                    // Returns the RoomSQLiteQuery to Room's pool; it is not used again by this
                    // call afterwards.
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Counts favourite rows of one connection, subject to the visibility flag; unlike countSeries
     * it leaves out every row whose favourite does not compare equal to '1'.
     */
    @Override
    public final Object countVisible(final long connectionId, final boolean showHidden,
                               final Continuation<? super Long> continuation) {
        // favourite is compared with the text literal '1'. Rows written by updateFavourite(true)
        // hold the integer 1, and SQLite converts the literal to a number for that comparison when
        // the column has numeric affinity. The count argument 2 covers the connection id and the
        // flag.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) From SeriesModel WHERE connectionId = ? AND favourite = '1' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 2);
        statement.bindLong(1, connectionId);
        // showHidden = true binds 1, which keeps only rows with hidden = 0; false keeps rows whose
        // hidden is 0 or 1.
        statement.bindLong(2, showHidden ? 1L : 0L);
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    final Long _result;
                    // The single COUNT row is always present for an aggregate without GROUP BY;
                    // the else branch returning 0 is a fallback.
                    if (_cursor.moveToFirst()) {
                        final long _tmp;
                        _tmp = _cursor.getLong(0);
                        _result = _tmp;
                    } else {
                        _result = 0L;
                    }
                    return _result;
                } finally {
                    // Cursor closed and query released in this order on every path.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Counts rows of one connection whose name matches a LIKE pattern, under the visibility flag;
     * it applies the same WHERE clause as searchSeriesLimit and searchSeriesPageVisible, so its
     * value is the total for their result sets.
     */
    @Override
    public final Object countSearch(final long connectionId, final String query,
                                    final boolean isHidden,
                                    final Continuation<? super Long> continuation) {
        // The pattern is used as given: 'star%' counts names starting with star, and SQLite's
        // default LIKE ignores ASCII letter case, so 'Star Trek' counts too. Three placeholders:
        // connection, pattern, flag.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) From SeriesModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 3);
        statement.bindLong(1, connectionId);
        // A null query binds NULL; name LIKE NULL is never true, so the count is 0 rather than the
        // whole connection.
        if (query == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, query);
        }
        // Flag 1 counts only rows with hidden = 0; flag 0 counts hidden and visible rows alike.
        statement.bindLong(3, isHidden ? 1L : 0L);
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    final Long _result;
                    // moveToFirst lands on the single aggregate row; getLong(0) is the count.
                    if (_cursor.moveToFirst()) {
                        final long _tmp;
                        _tmp = _cursor.getLong(0);
                        _result = _tmp;
                    } else {
                        _result = 0L;
                    }
                    return _result;
                } finally {
                    // Same close-then-release order as the other inline readers.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Lists favourite rows of one connection whose name matches the pattern, filtered by
     * visibility and ordered by the sorting key. Running the query and mapping the cursor are left
     * to SeriesQueryCallable.
     */
    @Override
    public final Object getFavouriteSeries(final long connectionId, final String query,
                                     final String sorting,
                                     final boolean isHidden,
                                     final Continuation continuation) {
        // DEFAULT orders by num ascending, RECENTLY_ADDED by last_modified and RELEASE_DATE by
        // year both descending, AtoZ and ZtoA by name ascending and descending, RATING by rating
        // descending. Nine placeholders: connection, name pattern, visibility flag and six copies
        // of sorting.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * From SeriesModel WHERE connectionId = ? AND favourite = '1' AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC", 9);
        statement.bindLong(1, connectionId);
        // A null query binds NULL, which makes name LIKE NULL never true, so the list comes back
        // empty rather than unfiltered.
        if (query == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, query);
        }
        // The visibility flag sits at placeholder 3, between the name pattern and the sorting
        // copies.
        statement.bindLong(3, isHidden ? 1L : 0L);
        // Placeholder 4 feeds the DEFAULT term; with sorting = 'DEFAULT', rows with num 3, 1, 2
        // come back as 1, 2, 3, while the other five terms are NULL for every row and do not
        // affect order.
        if (sorting == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, sorting);
        }
        if (sorting == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, sorting);
        }
        if (sorting == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, sorting);
        }
        if (sorting == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, sorting);
        }
        // Placeholder 8 is the ZtoA term; bound from the same sorting value as the other five so
        // exactly one term, or none, can match.
        if (sorting == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, sorting);
        }
        if (sorting == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, sorting);
        }
        // Fresh signal per call, passed to execute rather than to the query.
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        // This method does not release the statement itself; it hands it with this DAO to
        // SeriesQueryCallable.
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new SeriesQueryCallable(this, statement), continuation);
    }

    /**
     * Loads the row of one connection with the given series_id, or null when no row passes the
     * filters; with the visibility flag set to true, a row whose hidden is 1 also yields null.
     */
    @Override
    public final Object getSeriesById(final long connectionId, final String seriesId,
                                final boolean isHidden,
                                final Continuation<? super SeriesModel> continuation) {
        // Three placeholders: connection, series_id compared with =, and the visibility flag.
        // There is no ORDER BY and no LIMIT, so if several rows share the series_id, the mapping
        // reads only the first one SQLite returns.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND series_id = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 3);
        statement.bindLong(1, connectionId);
        // A null seriesId binds NULL; series_id = NULL is never true, so the method resolves to
        // null.
        if (seriesId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, seriesId);
        }
        // Flag bound as 1 or 0, selecting between hidden = 0 and hidden = 1 OR hidden = 0.
        statement.bindLong(3, isHidden ? 1L : 0L);
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<SeriesModel>() {
            @Override
            public SeriesModel call() throws Exception {
                // Runs on the executor thread chosen by execute; false leaves the cursor uncopied.
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // Every column position is looked up by name once; getColumnIndexOrThrow
                    // throws IllegalArgumentException if SELECT * lacks any of these columns,
                    // which fails the whole call.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    // channel_count_per_group is read as a stored column here, since this query
                    // has no COUNT alias of that name.
                    final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
                    final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
                    final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
                    final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
                    final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
                    final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
                    final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
                    final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
                    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
                    final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
                    final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
                    final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
                    final SeriesModel _result;
                    // Only the first result row is read; further rows are ignored, and an empty
                    // cursor leads to a null result.
                    if (_cursor.moveToFirst()) {
                        final long _tmpUid;
                        // Numeric columns are read without a null check; Android SQLite cursors
                        // return 0 for NULL, so uid, connectionId and num default to 0.
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final long _tmpConnectionId;
                        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        final long _tmpNum;
                        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                        final int _tmpChannelCountPerGroup;
                        // Read with getInt, so this value is carried as an int in the model even
                        // though SQLite stores integers up to 64 bits.
                        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                        final int _tmpDefaultCategoryIndex;
                        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                        final String _tmpCategoryId;
                        // Text columns check isNull first, so SQL NULL maps to Java null
                        // explicitly.
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSeriesId;
                        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                            _tmpSeriesId = null;
                        } else {
                            _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                        }
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final String _tmpPlot;
                        if (_cursor.isNull(_cursorIndexOfPlot)) {
                            _tmpPlot = null;
                        } else {
                            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                        }
                        final String _tmpCast;
                        if (_cursor.isNull(_cursorIndexOfCast)) {
                            _tmpCast = null;
                        } else {
                            _tmpCast = _cursor.getString(_cursorIndexOfCast);
                        }
                        final String _tmpDirector;
                        if (_cursor.isNull(_cursorIndexOfDirector)) {
                            _tmpDirector = null;
                        } else {
                            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                        }
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        // last_modified is kept as text in the model; it is the column the
                        // RECENTLY_ADDED sort uses in other queries.
                        final String _tmpLast_modified;
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _tmpLast_modified = null;
                        } else {
                            _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
                        }
                        // year is also a String in the model, the same column updateYear writes
                        // and RELEASE_DATE sorts on.
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        // rating is read as text; its sort order in the RATING term depends on the
                        // type SQLite stored, not on this Java type.
                        final String _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        }
                        final String _tmpRating_5based;
                        if (_cursor.isNull(_cursorIndexOfRating5Based)) {
                            _tmpRating_5based = null;
                        } else {
                            _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5Based);
                        }
                        final String _tmpBackdrop;
                        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
                            _tmpBackdrop = null;
                        } else {
                            _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                        }
                        final String _tmpYouTube_trailer;
                        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                            _tmpYouTube_trailer = null;
                        } else {
                            _tmpYouTube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                        }
                        final String _tmpEpisode_run_time;
                        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                            _tmpEpisode_run_time = null;
                        } else {
                            _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpUserAgent;
                        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                            _tmpUserAgent = null;
                        } else {
                            _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                        }
                        final boolean _tmpIs_content_pin;
                        final int _tmp;
                        // parental_control feeds _tmpIs_content_pin: any nonzero integer is true,
                        // so both 1 and 2 read as true, and NULL reads as 0 and thus false.
                        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                        _tmpIs_content_pin = _tmp != 0;
                        final boolean _tmpIs_favourite;
                        final int _tmp_1;
                        // favourite uses the same nonzero rule; rows written by
                        // updateFavourite(true) hold 1 and read back as true.
                        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpIs_favourite = _tmp_1 != 0;
                        final boolean _tmpIs_hidden;
                        final int _tmp_2;
                        // hidden is mapped back to a boolean the same way, independent of the
                        // visibility flag used in the WHERE clause.
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpIs_hidden = _tmp_2 != 0;
                        final boolean _tmpIs_archive;
                        final int _tmp_3;
                        // archive follows the same nonzero-is-true conversion.
                        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                        _tmpIs_archive = _tmp_3 != 0;
                        final String _tmpTmdb_id;
                        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
                            _tmpTmdb_id = null;
                        } else {
                            _tmpTmdb_id = _cursor.getString(_cursorIndexOfTmdbId);
                        }
                        final String _tmpTmdb_logo;
                        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
                            _tmpTmdb_logo = null;
                        } else {
                            _tmpTmdb_logo = _cursor.getString(_cursorIndexOfTmdbLogo);
                        }
                        final String _tmpTmdb_backdrop;
                        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
                            _tmpTmdb_backdrop = null;
                        } else {
                            _tmpTmdb_backdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
                        }
                        // Arguments are positional and must stay in the order of SeriesModel's
                        // constructor; swapping two String columns would still compile but put
                        // values in the wrong fields.
                        _result = new SeriesModel(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpSeriesId, _tmpStreamType, _tmpPlot, _tmpCast, _tmpDirector, _tmpGenre, _tmpReleaseDate, _tmpLast_modified, _tmpYear, _tmpRating, _tmpRating_5based, _tmpBackdrop, _tmpYouTube_trailer, _tmpEpisode_run_time, _tmpCover, _tmpUserAgent, _tmpIs_content_pin, _tmpIs_favourite, _tmpIs_hidden, _tmpIs_archive, _tmpTmdb_id, _tmpTmdb_logo, _tmpTmdb_backdrop);
                    } else {
                        // Null signals that no row matched, which Kotlin callers see as a null
                        // SeriesModel.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Closes the cursor before releasing the query, whether mapping succeeded or
                    // threw.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns the most recently modified rows of one connection, up to limit, after dropping rows
     * whose name contains any of four listed substrings and applying the visibility flag. Mapping
     * is left to SeriesListCallable.
     */
    @Override
    public final Object getLatestSeries(final int limit, final long connectionId,
                                  final boolean isHidden,
                                  final Continuation continuation) {
        // Each NOT LIKE drops names containing that substring anywhere, ignoring ASCII case, and a
        // NULL name is dropped too because NULL NOT LIKE yields NULL. ORDER BY last_modified DESC
        // puts the largest value first, compared by the type SQLite stored. Three placeholders:
        // connection, flag, limit.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * From SeriesModel WHERE connectionId = ? AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY last_modified DESC LIMIT ?", 3);
        statement.bindLong(1, connectionId);
        // Flag at placeholder 2: 1 keeps only rows with hidden = 0.
        statement.bindLong(2, isHidden ? 1L : 0L);
        // limit is placeholder 3; SQLite treats a negative LIMIT as no limit, and 0 returns no
        // rows.
        statement.bindLong(3, limit);
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        // The bound statement passes to SeriesListCallable together with this DAO; this method
        // does not release it.
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new SeriesListCallable(this, statement), continuation);
    }

    /**
     * Picks up to limit rows of one connection in random order, with no visibility or favourite
     * filter; each call can return a different set.
     */
    @Override
    public final Object getRandomSeries(final long connectionId, final int limit,
                                  final Continuation<? super List<SeriesModel>> continuation) {
        // ORDER BY RANDOM() gives each row a random key and sorts all of the connection's rows
        // before LIMIT applies, so the cost grows with the number of rows in that connection.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? ORDER BY RANDOM() LIMIT ?", 2);
        statement.bindLong(1, connectionId);
        // Placeholder 2 is the limit; a negative value returns every row of the connection,
        // shuffled.
        statement.bindLong(2, limit);
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<SeriesModel>>() {
            @Override
            public List<SeriesModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // Column positions are resolved once per call, before the loop, so each row
                    // costs only typed reads.
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
                    final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
                    final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
                    final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
                    final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
                    final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
                    final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
                    final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
                    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
                    final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
                    final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
                    final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
                    // getCount() sizes the list to the result; with LIMIT 10 and only 4 rows in
                    // the connection, the capacity is 4.
                    final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits each row
                    // exactly once; an empty result leaves an empty list, never null.
                    while (_cursor.moveToNext()) {
                        final SeriesModel _item;
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final long _tmpConnectionId;
                        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        final long _tmpNum;
                        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                        final int _tmpChannelCountPerGroup;
                        // As in getSeriesById, the count column is read as int and
                        // default_category_index on the next line likewise.
                        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                        final int _tmpDefaultCategoryIndex;
                        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSeriesId;
                        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                            _tmpSeriesId = null;
                        } else {
                            _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                        }
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final String _tmpPlot;
                        if (_cursor.isNull(_cursorIndexOfPlot)) {
                            _tmpPlot = null;
                        } else {
                            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                        }
                        final String _tmpCast;
                        if (_cursor.isNull(_cursorIndexOfCast)) {
                            _tmpCast = null;
                        } else {
                            _tmpCast = _cursor.getString(_cursorIndexOfCast);
                        }
                        final String _tmpDirector;
                        if (_cursor.isNull(_cursorIndexOfDirector)) {
                            _tmpDirector = null;
                        } else {
                            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                        }
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        final String _tmpLast_modified;
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _tmpLast_modified = null;
                        } else {
                            _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
                        }
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        final String _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        }
                        final String _tmpRating_5based;
                        if (_cursor.isNull(_cursorIndexOfRating5Based)) {
                            _tmpRating_5based = null;
                        } else {
                            _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5Based);
                        }
                        final String _tmpBackdrop;
                        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
                            _tmpBackdrop = null;
                        } else {
                            _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                        }
                        final String _tmpYouTube_trailer;
                        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                            _tmpYouTube_trailer = null;
                        } else {
                            _tmpYouTube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                        }
                        final String _tmpEpisode_run_time;
                        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                            _tmpEpisode_run_time = null;
                        } else {
                            _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpUserAgent;
                        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                            _tmpUserAgent = null;
                        } else {
                            _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                        }
                        final boolean _tmpIs_content_pin;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                        _tmpIs_content_pin = _tmp != 0;
                        final boolean _tmpIs_favourite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpIs_favourite = _tmp_1 != 0;
                        final boolean _tmpIs_hidden;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpIs_hidden = _tmp_2 != 0;
                        final boolean _tmpIs_archive;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                        _tmpIs_archive = _tmp_3 != 0;
                        final String _tmpTmdb_id;
                        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
                            _tmpTmdb_id = null;
                        } else {
                            _tmpTmdb_id = _cursor.getString(_cursorIndexOfTmdbId);
                        }
                        final String _tmpTmdb_logo;
                        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
                            _tmpTmdb_logo = null;
                        } else {
                            _tmpTmdb_logo = _cursor.getString(_cursorIndexOfTmdbLogo);
                        }
                        final String _tmpTmdb_backdrop;
                        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
                            _tmpTmdb_backdrop = null;
                        } else {
                            _tmpTmdb_backdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
                        }
                        // Same positional constructor call as getSeriesById; the argument order
                        // has to follow SeriesModel's constructor.
                        _item = new SeriesModel(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpSeriesId, _tmpStreamType, _tmpPlot, _tmpCast, _tmpDirector, _tmpGenre, _tmpReleaseDate, _tmpLast_modified, _tmpYear, _tmpRating, _tmpRating_5based, _tmpBackdrop, _tmpYouTube_trailer, _tmpEpisode_run_time, _tmpCover, _tmpUserAgent, _tmpIs_content_pin, _tmpIs_favourite, _tmpIs_hidden, _tmpIs_archive, _tmpTmdb_id, _tmpTmdb_logo, _tmpTmdb_backdrop);
                        // Items are appended in cursor order, which here is the random order
                        // chosen by the query.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor closed and query released even if a row fails to map.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns one page of rows matching a name pattern and either a category or a genre, filtered
     * by visibility and ordered by sorting, using LIMIT and OFFSET. countSearchResults applies the
     * same WHERE clause, so it gives the total for these pages.
     */
    @Override
    public final Object searchSeriesPage(final long connectionId, final String query,
                                   final int limit, final int offset, final String categoryId,
                                   final String genre,
                                   final boolean isHidden,
                                   final String sorting,
                                   final Continuation<? super List<SeriesModel>> continuation) {
        // Fourteen placeholders: connection, name pattern, categoryId twice, genre, visibility
        // flag, six sorting copies, limit and offset. The middle CASE uses categoryId first as a
        // test and then as a value: when the test holds, rows must equal that category_id exactly,
        // otherwise the genre pattern applies instead.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * From SeriesModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (? != '') THEN category_id = ? ELSE genre LIKE ? END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC LIMIT ? OFFSET ?", 14);
        statement.bindLong(1, connectionId);
        if (query == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, query);
        }
        // Placeholder 3 is the test (? != ''); a null categoryId makes it NULL, which CASE treats
        // as not true, so the genre branch runs.
        if (categoryId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, categoryId);
        }
        // Placeholder 4 carries the same categoryId for category_id = ?; both have to come from
        // one value or the test and the match would disagree.
        if (categoryId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, categoryId);
        }
        // genre is a LIKE pattern used only when the category branch is not taken; if that branch
        // runs with a null genre, genre LIKE NULL excludes every row.
        if (genre == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, genre);
        }
        // Visibility flag at placeholder 6, after the category and genre arguments.
        statement.bindLong(6, isHidden ? 1L : 0L);
        // Six identical sorting bindings at 7 to 12 feed the six ORDER BY terms; a value that
        // matches none of the six keys leaves every term NULL, so the order is not fixed by the
        // query.
        if (sorting == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, sorting);
        }
        if (sorting == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, sorting);
        }
        if (sorting == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, sorting);
        }
        if (sorting == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, sorting);
        }
        if (sorting == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, sorting);
        }
        if (sorting == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, sorting);
        }
        // limit and offset are bound last, in the order LIMIT ? OFFSET ?; limit 20 with offset 40
        // returns sorted rows 41 to 60.
        statement.bindLong(13, limit);
        // Offset counts rows skipped after sorting; an offset past the last match gives an empty
        // list.
        statement.bindLong(14, offset);
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<SeriesModel>>() {
            @Override
            public List<SeriesModel> call() throws Exception {
                // Query runs on the executor thread; the cursor is read row by row below.
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
                    final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
                    final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
                    final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
                    final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
                    final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
                    final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
                    final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
                    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
                    final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
                    final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
                    final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
                    // Capacity equals the page size actually returned, at most limit.
                    final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
                    // Each page row becomes one SeriesModel in the sorted order produced by the
                    // query.
                    while (_cursor.moveToNext()) {
                        final SeriesModel _item;
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final long _tmpConnectionId;
                        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        final long _tmpNum;
                        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                        final int _tmpChannelCountPerGroup;
                        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                        final int _tmpDefaultCategoryIndex;
                        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSeriesId;
                        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                            _tmpSeriesId = null;
                        } else {
                            _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                        }
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final String _tmpPlot;
                        if (_cursor.isNull(_cursorIndexOfPlot)) {
                            _tmpPlot = null;
                        } else {
                            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                        }
                        final String _tmpCast;
                        if (_cursor.isNull(_cursorIndexOfCast)) {
                            _tmpCast = null;
                        } else {
                            _tmpCast = _cursor.getString(_cursorIndexOfCast);
                        }
                        final String _tmpDirector;
                        if (_cursor.isNull(_cursorIndexOfDirector)) {
                            _tmpDirector = null;
                        } else {
                            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                        }
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        final String _tmpLast_modified;
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _tmpLast_modified = null;
                        } else {
                            _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
                        }
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        final String _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        }
                        final String _tmpRating_5based;
                        if (_cursor.isNull(_cursorIndexOfRating5Based)) {
                            _tmpRating_5based = null;
                        } else {
                            _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5Based);
                        }
                        final String _tmpBackdrop;
                        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
                            _tmpBackdrop = null;
                        } else {
                            _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                        }
                        final String _tmpYouTube_trailer;
                        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                            _tmpYouTube_trailer = null;
                        } else {
                            _tmpYouTube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                        }
                        final String _tmpEpisode_run_time;
                        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                            _tmpEpisode_run_time = null;
                        } else {
                            _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpUserAgent;
                        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                            _tmpUserAgent = null;
                        } else {
                            _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                        }
                        final boolean _tmpIs_content_pin;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                        _tmpIs_content_pin = _tmp != 0;
                        final boolean _tmpIs_favourite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpIs_favourite = _tmp_1 != 0;
                        final boolean _tmpIs_hidden;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpIs_hidden = _tmp_2 != 0;
                        final boolean _tmpIs_archive;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                        _tmpIs_archive = _tmp_3 != 0;
                        final String _tmpTmdb_id;
                        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
                            _tmpTmdb_id = null;
                        } else {
                            _tmpTmdb_id = _cursor.getString(_cursorIndexOfTmdbId);
                        }
                        final String _tmpTmdb_logo;
                        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
                            _tmpTmdb_logo = null;
                        } else {
                            _tmpTmdb_logo = _cursor.getString(_cursorIndexOfTmdbLogo);
                        }
                        final String _tmpTmdb_backdrop;
                        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
                            _tmpTmdb_backdrop = null;
                        } else {
                            _tmpTmdb_backdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
                        }
                        // The 31 constructor arguments follow the column reads above one for one;
                        // adding a column means adding both a read and an argument in the right
                        // position.
                        _item = new SeriesModel(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpSeriesId, _tmpStreamType, _tmpPlot, _tmpCast, _tmpDirector, _tmpGenre, _tmpReleaseDate, _tmpLast_modified, _tmpYear, _tmpRating, _tmpRating_5based, _tmpBackdrop, _tmpYouTube_trailer, _tmpEpisode_run_time, _tmpCover, _tmpUserAgent, _tmpIs_content_pin, _tmpIs_favourite, _tmpIs_hidden, _tmpIs_archive, _tmpTmdb_id, _tmpTmdb_logo, _tmpTmdb_backdrop);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Close and release happen even when getColumnIndexOrThrow throws for a
                    // missing column.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Counts the rows searchSeriesPage can return, using the identical WHERE clause without ORDER
     * BY or paging; running the query and reading the count are left to CountCallable.
     */
    @Override
    public final Object countSearchResults(final long connectionId, final String query,
                                     final String categoryId, final String genre,
                                     final boolean isHidden, final Continuation continuation) {
        // Six placeholders in the same order as the first six of searchSeriesPage, so the two
        // methods stay comparable only while their bindings match.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT COUNT(*) From SeriesModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (? != '') THEN category_id = ? ELSE genre LIKE ? END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)", 6);
        statement.bindLong(1, connectionId);
        if (query == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, query);
        }
        // As in searchSeriesPage, a null categoryId makes the test NULL and switches the count to
        // the genre pattern.
        if (categoryId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, categoryId);
        }
        // Second copy of categoryId, used as the value in category_id = ?.
        if (categoryId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, categoryId);
        }
        // Genre pattern at placeholder 5; a null genre counts nothing whenever the genre branch is
        // taken.
        if (genre == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, genre);
        }
        // Flag 1 counts only rows with hidden = 0.
        statement.bindLong(6, isHidden ? 1L : 0L);
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        // Statement and this DAO go to CountCallable; this method does not release the statement.
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new CountCallable(this, statement), continuation);
    }

    /**
     * Returns the first limit rows whose name matches the pattern, under the visibility flag and
     * sorting, with no category or genre filter and no offset.
     */
    @Override
    public final Object searchSeriesLimit(final long connectionId, final String query,
                                    final boolean isHidden,
                                    final String sorting, final int limit,
                                    final Continuation<? super List<SeriesModel>> continuation) {
        // Ten placeholders: connection, pattern, flag, six sorting copies, then limit. Against
        // searchSeriesPageVisible only OFFSET is absent, so the result matches that method called
        // with offset 0.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * From SeriesModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC LIMIT ?", 10);
        statement.bindLong(1, connectionId);
        if (query == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, query);
        }
        // Visibility flag at placeholder 3, before the six sorting copies.
        statement.bindLong(3, isHidden ? 1L : 0L);
        // Sorting copies fill placeholders 4 to 9; with 'ZtoA' only the fifth term is non-NULL and
        // names come back in descending order.
        if (sorting == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, sorting);
        }
        if (sorting == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, sorting);
        }
        if (sorting == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, sorting);
        }
        if (sorting == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, sorting);
        }
        if (sorting == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, sorting);
        }
        if (sorting == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, sorting);
        }
        // limit is placeholder 10, right after the six sorting values; a negative limit returns
        // every match.
        statement.bindLong(10, limit);
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<SeriesModel>>() {
            @Override
            public List<SeriesModel> call() throws Exception {
                // The cursor is read on the executor thread chosen by execute.
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
                    final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
                    final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
                    final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
                    final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
                    final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
                    final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
                    final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
                    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
                    final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
                    final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
                    final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
                    // List sized to the returned row count, which never exceeds limit when limit
                    // is non-negative.
                    final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
                    // Rows are read in the query's sort order, one SeriesModel per row.
                    while (_cursor.moveToNext()) {
                        final SeriesModel _item;
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final long _tmpConnectionId;
                        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        final long _tmpNum;
                        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                        final int _tmpChannelCountPerGroup;
                        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                        final int _tmpDefaultCategoryIndex;
                        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSeriesId;
                        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                            _tmpSeriesId = null;
                        } else {
                            _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                        }
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final String _tmpPlot;
                        if (_cursor.isNull(_cursorIndexOfPlot)) {
                            _tmpPlot = null;
                        } else {
                            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                        }
                        final String _tmpCast;
                        if (_cursor.isNull(_cursorIndexOfCast)) {
                            _tmpCast = null;
                        } else {
                            _tmpCast = _cursor.getString(_cursorIndexOfCast);
                        }
                        final String _tmpDirector;
                        if (_cursor.isNull(_cursorIndexOfDirector)) {
                            _tmpDirector = null;
                        } else {
                            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                        }
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        final String _tmpLast_modified;
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _tmpLast_modified = null;
                        } else {
                            _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
                        }
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        final String _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        }
                        final String _tmpRating_5based;
                        if (_cursor.isNull(_cursorIndexOfRating5Based)) {
                            _tmpRating_5based = null;
                        } else {
                            _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5Based);
                        }
                        final String _tmpBackdrop;
                        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
                            _tmpBackdrop = null;
                        } else {
                            _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                        }
                        final String _tmpYouTube_trailer;
                        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                            _tmpYouTube_trailer = null;
                        } else {
                            _tmpYouTube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                        }
                        final String _tmpEpisode_run_time;
                        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                            _tmpEpisode_run_time = null;
                        } else {
                            _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpUserAgent;
                        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                            _tmpUserAgent = null;
                        } else {
                            _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                        }
                        final boolean _tmpIs_content_pin;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                        _tmpIs_content_pin = _tmp != 0;
                        final boolean _tmpIs_favourite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpIs_favourite = _tmp_1 != 0;
                        final boolean _tmpIs_hidden;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpIs_hidden = _tmp_2 != 0;
                        final boolean _tmpIs_archive;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                        _tmpIs_archive = _tmp_3 != 0;
                        final String _tmpTmdb_id;
                        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
                            _tmpTmdb_id = null;
                        } else {
                            _tmpTmdb_id = _cursor.getString(_cursorIndexOfTmdbId);
                        }
                        final String _tmpTmdb_logo;
                        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
                            _tmpTmdb_logo = null;
                        } else {
                            _tmpTmdb_logo = _cursor.getString(_cursorIndexOfTmdbLogo);
                        }
                        final String _tmpTmdb_backdrop;
                        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
                            _tmpTmdb_backdrop = null;
                        } else {
                            _tmpTmdb_backdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
                        }
                        // Positional constructor call, same order as in the other readers.
                        _item = new SeriesModel(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpSeriesId, _tmpStreamType, _tmpPlot, _tmpCast, _tmpDirector, _tmpGenre, _tmpReleaseDate, _tmpLast_modified, _tmpYear, _tmpRating, _tmpRating_5based, _tmpBackdrop, _tmpYouTube_trailer, _tmpEpisode_run_time, _tmpCover, _tmpUserAgent, _tmpIs_content_pin, _tmpIs_favourite, _tmpIs_hidden, _tmpIs_archive, _tmpTmdb_id, _tmpTmdb_logo, _tmpTmdb_backdrop);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Close then release, on every path out of the try block.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Pages through name matches under the visibility flag and sorting, without category or genre
     * filtering; countSearch counts the same rows and so gives the total for these pages.
     */
    @Override
    public final Object searchSeriesPageVisible(final long connectionId, final String query,
                                          final int limit, final int offset,
                                          final boolean isHidden,
                                          final String sorting,
                                          final Continuation<? super List<SeriesModel>> continuation) {
        // Eleven placeholders: connection, pattern, flag, six sorting copies, limit and offset.
        // The ORDER BY terms are the same six as in searchSeriesPage.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * From SeriesModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC LIMIT ? OFFSET ?", 11);
        statement.bindLong(1, connectionId);
        if (query == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, query);
        }
        // Flag 1 makes the page skip rows with hidden = 1.
        statement.bindLong(3, isHidden ? 1L : 0L);
        // Sorting copies fill 4 to 9; a null sorting leaves the order unspecified, which can make
        // consecutive pages overlap or skip rows.
        if (sorting == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, sorting);
        }
        if (sorting == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, sorting);
        }
        if (sorting == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, sorting);
        }
        if (sorting == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, sorting);
        }
        if (sorting == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, sorting);
        }
        if (sorting == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, sorting);
        }
        // With limit 25, offset 0 returns sorted rows 1 to 25 and offset 25 returns rows 26 to 50.
        statement.bindLong(10, limit);
        // Offset is the last placeholder, matching OFFSET ? at the end of the SQL.
        statement.bindLong(11, offset);
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<SeriesModel>>() {
            @Override
            public List<SeriesModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
                    final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
                    final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
                    final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
                    final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
                    final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
                    final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
                    final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
                    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
                    final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
                    final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
                    final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
                    // Capacity matches the page actually read, at most limit rows.
                    final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SeriesModel _item;
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final long _tmpConnectionId;
                        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        final long _tmpNum;
                        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                        final int _tmpChannelCountPerGroup;
                        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                        final int _tmpDefaultCategoryIndex;
                        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSeriesId;
                        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                            _tmpSeriesId = null;
                        } else {
                            _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                        }
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final String _tmpPlot;
                        if (_cursor.isNull(_cursorIndexOfPlot)) {
                            _tmpPlot = null;
                        } else {
                            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                        }
                        final String _tmpCast;
                        if (_cursor.isNull(_cursorIndexOfCast)) {
                            _tmpCast = null;
                        } else {
                            _tmpCast = _cursor.getString(_cursorIndexOfCast);
                        }
                        final String _tmpDirector;
                        if (_cursor.isNull(_cursorIndexOfDirector)) {
                            _tmpDirector = null;
                        } else {
                            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                        }
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        final String _tmpLast_modified;
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _tmpLast_modified = null;
                        } else {
                            _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
                        }
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        final String _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        }
                        final String _tmpRating_5based;
                        if (_cursor.isNull(_cursorIndexOfRating5Based)) {
                            _tmpRating_5based = null;
                        } else {
                            _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5Based);
                        }
                        final String _tmpBackdrop;
                        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
                            _tmpBackdrop = null;
                        } else {
                            _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                        }
                        final String _tmpYouTube_trailer;
                        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                            _tmpYouTube_trailer = null;
                        } else {
                            _tmpYouTube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                        }
                        final String _tmpEpisode_run_time;
                        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                            _tmpEpisode_run_time = null;
                        } else {
                            _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpUserAgent;
                        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                            _tmpUserAgent = null;
                        } else {
                            _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                        }
                        final boolean _tmpIs_content_pin;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                        _tmpIs_content_pin = _tmp != 0;
                        final boolean _tmpIs_favourite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpIs_favourite = _tmp_1 != 0;
                        final boolean _tmpIs_hidden;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpIs_hidden = _tmp_2 != 0;
                        final boolean _tmpIs_archive;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                        _tmpIs_archive = _tmp_3 != 0;
                        final String _tmpTmdb_id;
                        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
                            _tmpTmdb_id = null;
                        } else {
                            _tmpTmdb_id = _cursor.getString(_cursorIndexOfTmdbId);
                        }
                        final String _tmpTmdb_logo;
                        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
                            _tmpTmdb_logo = null;
                        } else {
                            _tmpTmdb_logo = _cursor.getString(_cursorIndexOfTmdbLogo);
                        }
                        final String _tmpTmdb_backdrop;
                        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
                            _tmpTmdb_backdrop = null;
                        } else {
                            _tmpTmdb_backdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
                        }
                        // Each row maps to one SeriesModel via the positional constructor.
                        _item = new SeriesModel(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpSeriesId, _tmpStreamType, _tmpPlot, _tmpCast, _tmpDirector, _tmpGenre, _tmpReleaseDate, _tmpLast_modified, _tmpYear, _tmpRating, _tmpRating_5based, _tmpBackdrop, _tmpYouTube_trailer, _tmpEpisode_run_time, _tmpCover, _tmpUserAgent, _tmpIs_content_pin, _tmpIs_favourite, _tmpIs_hidden, _tmpIs_archive, _tmpTmdb_id, _tmpTmdb_logo, _tmpTmdb_backdrop);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor closed and query released whether mapping finished or threw.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Returns one row per distinct genre value of a connection, under the visibility flag, giving
     * one sample series for each genre.
     */
    @Override
    public final Object getSeriesGroupedByGenre(final long connectionId, final boolean isHidden,
                                          final Continuation<? super List<SeriesModel>> continuation) {
        // GROUP BY genre collapses all rows of a genre into one; the other columns come from one
        // row of the group chosen by SQLite, and rows whose genre is NULL form a single group. No
        // ORDER BY is given, so the group order is not fixed by the query.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM SeriesModel WHERE connectionId = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY genre", 2);
        statement.bindLong(1, connectionId);
        // Flag 1 keeps only rows with hidden = 0, so a genre whose rows are all hidden yields no
        // group.
        statement.bindLong(2, isHidden ? 1L : 0L);
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<SeriesModel>>() {
            @Override
            public List<SeriesModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
                    final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
                    final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
                    final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
                    final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
                    final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
                    final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
                    final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
                    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
                    final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
                    final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
                    final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
                    // One list entry per group, in the order SQLite produced the groups.
                    final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SeriesModel _item;
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final long _tmpConnectionId;
                        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        final long _tmpNum;
                        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                        final int _tmpChannelCountPerGroup;
                        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                        final int _tmpDefaultCategoryIndex;
                        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSeriesId;
                        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                            _tmpSeriesId = null;
                        } else {
                            _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                        }
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final String _tmpPlot;
                        if (_cursor.isNull(_cursorIndexOfPlot)) {
                            _tmpPlot = null;
                        } else {
                            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                        }
                        final String _tmpCast;
                        if (_cursor.isNull(_cursorIndexOfCast)) {
                            _tmpCast = null;
                        } else {
                            _tmpCast = _cursor.getString(_cursorIndexOfCast);
                        }
                        final String _tmpDirector;
                        if (_cursor.isNull(_cursorIndexOfDirector)) {
                            _tmpDirector = null;
                        } else {
                            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                        }
                        // genre is the grouping key, so each returned model carries a different
                        // genre value.
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        final String _tmpLast_modified;
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _tmpLast_modified = null;
                        } else {
                            _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
                        }
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        final String _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        }
                        final String _tmpRating_5based;
                        if (_cursor.isNull(_cursorIndexOfRating5Based)) {
                            _tmpRating_5based = null;
                        } else {
                            _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5Based);
                        }
                        final String _tmpBackdrop;
                        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
                            _tmpBackdrop = null;
                        } else {
                            _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                        }
                        final String _tmpYouTube_trailer;
                        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                            _tmpYouTube_trailer = null;
                        } else {
                            _tmpYouTube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                        }
                        final String _tmpEpisode_run_time;
                        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                            _tmpEpisode_run_time = null;
                        } else {
                            _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpUserAgent;
                        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                            _tmpUserAgent = null;
                        } else {
                            _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                        }
                        final boolean _tmpIs_content_pin;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                        _tmpIs_content_pin = _tmp != 0;
                        final boolean _tmpIs_favourite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpIs_favourite = _tmp_1 != 0;
                        final boolean _tmpIs_hidden;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpIs_hidden = _tmp_2 != 0;
                        final boolean _tmpIs_archive;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                        _tmpIs_archive = _tmp_3 != 0;
                        final String _tmpTmdb_id;
                        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
                            _tmpTmdb_id = null;
                        } else {
                            _tmpTmdb_id = _cursor.getString(_cursorIndexOfTmdbId);
                        }
                        final String _tmpTmdb_logo;
                        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
                            _tmpTmdb_logo = null;
                        } else {
                            _tmpTmdb_logo = _cursor.getString(_cursorIndexOfTmdbLogo);
                        }
                        final String _tmpTmdb_backdrop;
                        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
                            _tmpTmdb_backdrop = null;
                        } else {
                            _tmpTmdb_backdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
                        }
                        // Same positional mapping as the other readers; only the sample row's
                        // values are filled in.
                        _item = new SeriesModel(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpSeriesId, _tmpStreamType, _tmpPlot, _tmpCast, _tmpDirector, _tmpGenre, _tmpReleaseDate, _tmpLast_modified, _tmpYear, _tmpRating, _tmpRating_5based, _tmpBackdrop, _tmpYouTube_trailer, _tmpEpisode_run_time, _tmpCover, _tmpUserAgent, _tmpIs_content_pin, _tmpIs_favourite, _tmpIs_hidden, _tmpIs_archive, _tmpTmdb_id, _tmpTmdb_logo, _tmpTmdb_backdrop);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Close and release in the finally block, on every path.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }

    /**
     * Same filtering and ordering as searchSeriesPage but returns every match, with neither LIMIT
     * nor OFFSET.
     */
    @Override
    public final Object searchSeriesSorted(final long connectionId, final String query,
                               final String categoryId, final String genre,
                               final boolean isHidden,
                               final String sorting,
                               final Continuation<? super List<SeriesModel>> continuation) {
        // Twelve placeholders: connection, name pattern, categoryId twice, genre, visibility flag
        // and six sorting copies. The CASE chooses between an exact category_id match and a genre
        // pattern depending on the categoryId test.
        final androidx.room.RoomSQLiteQuery statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * From SeriesModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (? != '') THEN category_id = ? ELSE genre LIKE ? END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC", 12);
        statement.bindLong(1, connectionId);
        if (query == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, query);
        }
        // A null categoryId makes the (? != '') test NULL, which sends rows through the genre
        // branch.
        if (categoryId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, categoryId);
        }
        // Same categoryId again, as the value compared with category_id when the category branch
        // runs.
        if (categoryId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, categoryId);
        }
        // Genre pattern for the other branch; with a null genre that branch matches no row.
        if (genre == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, genre);
        }
        // Flag 1 excludes rows with hidden = 1.
        statement.bindLong(6, isHidden ? 1L : 0L);
        // Placeholders 7 to 12 all hold the sorting value, one per ORDER BY term; 'RECENTLY_ADDED'
        // activates only the second term, largest last_modified first.
        if (sorting == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, sorting);
        }
        if (sorting == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, sorting);
        }
        if (sorting == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, sorting);
        }
        if (sorting == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, sorting);
        }
        if (sorting == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, sorting);
        }
        if (sorting == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, sorting);
        }
        // Fresh cancellation signal for this call, given to execute.
        final CancellationSignal __cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(__db, false, __cancellationSignal, new Callable<List<SeriesModel>>() {
            @Override
            public List<SeriesModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
                    final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
                    final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
                    final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
                    final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
                    final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
                    final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
                    final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
                    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
                    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
                    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
                    final int _cursorIndexOfBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop");
                    final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
                    final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
                    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
                    final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
                    final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
                    final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
                    final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
                    final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
                    final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
                    final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
                    final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
                    // The list holds every match, since no LIMIT caps the result.
                    final List<SeriesModel> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SeriesModel _item;
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        final long _tmpConnectionId;
                        _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                        final long _tmpNum;
                        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                        final int _tmpChannelCountPerGroup;
                        _tmpChannelCountPerGroup = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                        final int _tmpDefaultCategoryIndex;
                        _tmpDefaultCategoryIndex = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                        final String _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        }
                        final String _tmpCategoryName;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null;
                        } else {
                            _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpSeriesId;
                        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                            _tmpSeriesId = null;
                        } else {
                            _tmpSeriesId = _cursor.getString(_cursorIndexOfSeriesId);
                        }
                        final String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final String _tmpPlot;
                        if (_cursor.isNull(_cursorIndexOfPlot)) {
                            _tmpPlot = null;
                        } else {
                            _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
                        }
                        final String _tmpCast;
                        if (_cursor.isNull(_cursorIndexOfCast)) {
                            _tmpCast = null;
                        } else {
                            _tmpCast = _cursor.getString(_cursorIndexOfCast);
                        }
                        final String _tmpDirector;
                        if (_cursor.isNull(_cursorIndexOfDirector)) {
                            _tmpDirector = null;
                        } else {
                            _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
                        }
                        final String _tmpGenre;
                        if (_cursor.isNull(_cursorIndexOfGenre)) {
                            _tmpGenre = null;
                        } else {
                            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
                        }
                        final String _tmpReleaseDate;
                        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                            _tmpReleaseDate = null;
                        } else {
                            _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
                        }
                        final String _tmpLast_modified;
                        if (_cursor.isNull(_cursorIndexOfLastModified)) {
                            _tmpLast_modified = null;
                        } else {
                            _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
                        }
                        final String _tmpYear;
                        if (_cursor.isNull(_cursorIndexOfYear)) {
                            _tmpYear = null;
                        } else {
                            _tmpYear = _cursor.getString(_cursorIndexOfYear);
                        }
                        final String _tmpRating;
                        if (_cursor.isNull(_cursorIndexOfRating)) {
                            _tmpRating = null;
                        } else {
                            _tmpRating = _cursor.getString(_cursorIndexOfRating);
                        }
                        final String _tmpRating_5based;
                        if (_cursor.isNull(_cursorIndexOfRating5Based)) {
                            _tmpRating_5based = null;
                        } else {
                            _tmpRating_5based = _cursor.getString(_cursorIndexOfRating5Based);
                        }
                        final String _tmpBackdrop;
                        if (_cursor.isNull(_cursorIndexOfBackdrop)) {
                            _tmpBackdrop = null;
                        } else {
                            _tmpBackdrop = _cursor.getString(_cursorIndexOfBackdrop);
                        }
                        final String _tmpYouTube_trailer;
                        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                            _tmpYouTube_trailer = null;
                        } else {
                            _tmpYouTube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
                        }
                        final String _tmpEpisode_run_time;
                        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                            _tmpEpisode_run_time = null;
                        } else {
                            _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
                        }
                        final String _tmpCover;
                        if (_cursor.isNull(_cursorIndexOfCover)) {
                            _tmpCover = null;
                        } else {
                            _tmpCover = _cursor.getString(_cursorIndexOfCover);
                        }
                        final String _tmpUserAgent;
                        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                            _tmpUserAgent = null;
                        } else {
                            _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
                        }
                        final boolean _tmpIs_content_pin;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                        _tmpIs_content_pin = _tmp != 0;
                        final boolean _tmpIs_favourite;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                        _tmpIs_favourite = _tmp_1 != 0;
                        final boolean _tmpIs_hidden;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfHidden);
                        _tmpIs_hidden = _tmp_2 != 0;
                        final boolean _tmpIs_archive;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                        _tmpIs_archive = _tmp_3 != 0;
                        final String _tmpTmdb_id;
                        if (_cursor.isNull(_cursorIndexOfTmdbId)) {
                            _tmpTmdb_id = null;
                        } else {
                            _tmpTmdb_id = _cursor.getString(_cursorIndexOfTmdbId);
                        }
                        final String _tmpTmdb_logo;
                        if (_cursor.isNull(_cursorIndexOfTmdbLogo)) {
                            _tmpTmdb_logo = null;
                        } else {
                            _tmpTmdb_logo = _cursor.getString(_cursorIndexOfTmdbLogo);
                        }
                        final String _tmpTmdb_backdrop;
                        if (_cursor.isNull(_cursorIndexOfTmdbBackdrop)) {
                            _tmpTmdb_backdrop = null;
                        } else {
                            _tmpTmdb_backdrop = _cursor.getString(_cursorIndexOfTmdbBackdrop);
                        }
                        // Positional constructor call; its order has to follow SeriesModel's
                        // constructor exactly.
                        _item = new SeriesModel(_tmpUid, _tmpConnectionId, _tmpNum, _tmpChannelCountPerGroup, _tmpDefaultCategoryIndex, _tmpCategoryId, _tmpCategoryName, _tmpName, _tmpSeriesId, _tmpStreamType, _tmpPlot, _tmpCast, _tmpDirector, _tmpGenre, _tmpReleaseDate, _tmpLast_modified, _tmpYear, _tmpRating, _tmpRating_5based, _tmpBackdrop, _tmpYouTube_trailer, _tmpEpisode_run_time, _tmpCover, _tmpUserAgent, _tmpIs_content_pin, _tmpIs_favourite, _tmpIs_hidden, _tmpIs_archive, _tmpTmdb_id, _tmpTmdb_logo, _tmpTmdb_backdrop);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor first, then returns the pooled query, even when mapping
                    // throws.
                    _cursor.close();
                    statement.release();
                }
            }
        }, continuation);
    }
}
