/*
 * Reads and writes VodModel rows one connection at a time through Room, with every public method
 * taking a Kotlin Continuation and returning whatever CoroutinesRoom.execute returns. Query
 * methods build a pooled RoomSQLiteQuery and bind values by 1-based position. They then hand a
 * Callable to execute, which opens a cursor, turns the rows into a count, a single VodModel or a
 * List<VodModel>, and closes the cursor and releases the query in a finally block. Update and
 * delete methods instead borrow a statement from one of the holder fields built in the
 * constructor, bind it, run it inside a database transaction and hand it back. Most queries share
 * one hidden-row filter and a six-branch ORDER BY whose active branch is picked by a bound
 * keyword, so the same binding layout recurs across many methods.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements VodDao on top of one database instance. The seven holder fields are created once and
 * reused by the write methods, while each read method builds and releases its own query object on
 * every call.
 */
public final class VodModelDaoImpl implements VodDao {
      /**
       * Shared by every method: reads pass it to DBUtil.query, writes call beginTransaction,
       * setTransactionSuccessful and endTransaction on it, and every call hands it to
       * CoroutinesRoom.execute. The constructor stores a PSDatabase here, seen only through the
       * RoomDatabase type.
       */
      public final androidx.room.RoomDatabase database;

  /**
   * Statement for updateYear. Its three placeholders are filled with the year, then the connection
   * id, then the stream id, so any change to its SQL has to keep that order.
   */
  public final VodYearUpdateStatement yearUpdateStatement;

  /**
   * Statement for updateHiddenByCategory, filled as flag (1 or 0), connection id, category id.
   * Each call borrows it with acquire and returns it with release.
   */
  public final VodHiddenUpdateStatement hiddenUpdateStatement;

  /**
   * Statement for updateFavourite, filled as favourite flag (1 or 0), connection id, stream id.
   */
  public final SetVodFavouriteStatement favouriteUpdateAdapter;

  /**
   * Statement for updateParentalControlByCategory, filled in the same flag, connection id,
   * category id order as hiddenUpdateStatement.
   */
  public final UpdateVodParentalControlStatement parentalControlUpdateStatement;

  /**
   * Statement for updateTmdbLogo, filled as logo text or NULL, then connection id, then num; its
   * third value is num, not a stream id.
   */
  public final UpdateVodTmdbLogoStatement tmdbLogoUpdateStatement;

  /**
   * Built on the same database as the other holders; insertVods passes the whole DAO, this field
   * included, to InsertListCallable rather than using the field in this class.
   */
  public final VodInsertAdapter insertAdapter;

  /**
   * Statement for deleteVodByConnection; its single placeholder takes the connection id.
   */
  public final VodModelDeleteByConnectionQuery deleteAdapter;

  /**
   * Stores the database and builds all seven statement holders against it up front. No holder is
   * created lazily during a call, and every method works against the same database.
   */
  public VodModelDaoImpl(@NonNull PSDatabase __db) {
    this.database = __db;
    this.insertAdapter = new VodInsertAdapter(__db);
    this.deleteAdapter = new VodModelDeleteByConnectionQuery(__db);
    this.yearUpdateStatement = new VodYearUpdateStatement(__db);
    this.favouriteUpdateAdapter = new SetVodFavouriteStatement(__db);
    this.parentalControlUpdateStatement = new UpdateVodParentalControlStatement(__db);
    this.hiddenUpdateStatement = new VodHiddenUpdateStatement(__db);
    this.tmdbLogoUpdateStatement = new UpdateVodTmdbLogoStatement(__db);
  }

  /**
   * Counts favourite rows of one connection. isAvailable picks the hidden filter: true counts only
   * rows with hidden = 0, and false counts rows with hidden 0 or 1. For example, with three
   * favourites of which one is hidden, true yields 2 and false yields 3.
   */
  @Override
public final Object countFavouriteVod(final long connectionId, final boolean isAvailable,
      @NonNull final Continuation<? super Long> $completion) {
    // favourite is compared with the text '1', and the CASE turns the bound flag into a per-row
    // test. Rows whose hidden is neither 0 nor 1, such as NULL, fail both branches: hidden = 0 and
    // hidden = 1 both evaluate to NULL, so those rows are not counted.
    final String _sql = "SELECT COUNT(*) From VodModel WHERE connectionId = ? AND favourite = '1' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)";
    // The second argument must equal the number of ? placeholders in _sql. acquire hands back a
    // pooled query object that must be released after use, which call does in its finally block.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // SQLite has no boolean type, so the flag travels as 1 or 0, and CASE WHEN (?) treats 1 as
    // true and 0 as false.
    final int _tmp = isAvailable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The signal is passed to execute so Room can tie the query to coroutine cancellation.
    // DBUtil.query inside call receives null rather than this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read outside a transaction. execute suspends the caller until call
    // returns and then resumes it with the Long.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The false argument skips Room's cursor copy, so the returned cursor reads directly from
        // the database and has to be closed in finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) without GROUP BY yields exactly one row, so moveToFirst succeeds in practice;
          // the else branch returns 0 if the cursor is empty anyway.
          if (_cursor.moveToFirst()) {
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(0);
            _result = _tmp_1;
          } else {
            _result = 0L;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Inserts the given list as a write, through execute with inTransaction set to true. The list
   * and the Continuation are raw types, so the compiler does not check the element type here, and
   * this overload of execute takes no cancellation signal.
   */
  @Override
public final Object insertVods(final ArrayList list, final Continuation $completion) {
    // InsertListCallable receives this DAO and the list; the insert itself, and the value passed
    // on through the Continuation, come from that class.
    return androidx.room.CoroutinesRoom.execute(database, true, new InsertListCallable(this, list), $completion);
  }

  /**
   * Writes the logo value on rows chosen by connection id and num. A null streamLogo is bound as
   * SQL NULL, so passing null still runs the update, with NULL as the first value.
   */
  @Override
public final Object updateTmdbLogo(final long connectionId, final long num,
      @Nullable final String streamLogo, @NonNull final Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        // Borrows the shared statement. The release call sits in the finally block below, so an
        // exception anywhere between here and the end still reaches it.
        final SupportSQLiteStatement stmt = tmdbLogoUpdateStatement.acquire();
        int _argIndex = 1;
        // Both branches bind position 1, so the statement never runs with that placeholder left
        // unset.
        if (streamLogo == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, streamLogo);
        }
        // Positions 2 and 3 take connectionId and num in that order and must line up with the
        // placeholders in the holder's SQL; swapping them would bind num where the connection id
        // is expected.
        _argIndex = 2;
        stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        stmt.bindLong(_argIndex, num);
        // Starts an explicit transaction inside execute's write path. endTransaction in finally
        // commits only if setTransactionSuccessful ran first, and otherwise rolls back.
        database.beginTransaction();
        try {
          // The affected-row count returned here is discarded, so the coroutine completes with
          // Unit whether zero or many rows matched.
          stmt.executeUpdateDelete();
          // Marked successful only after the update returned. If executeUpdateDelete throws, this
          // line is skipped and the transaction is rolled back.
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          // endTransaction runs before release, so the statement is handed back only after the
          // commit or rollback. Both lines run even when executeUpdateDelete throws, and the
          // exception then propagates through execute to the caller.
          database.endTransaction();
          tmdbLogoUpdateStatement.release(stmt);
        }
      }
    }, $completion);
  }

  /**
   * Writes the favourite flag on rows matching a connection id and a stream id. newFavouriteState
   * true is bound as 1 and false as 0.
   */
  @Override
public final Object updateFavourite(final long connectionId, @Nullable final String streamId,
      final boolean newFavouriteState, @NonNull final Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        // Borrowed from favouriteUpdateAdapter and returned to it in the finally block, after the
        // transaction ends.
        final SupportSQLiteStatement stmt = favouriteUpdateAdapter.acquire();
        int _argIndex = 1;
        final int _tmp = newFavouriteState ? 1 : 0;
        // The flag takes position 1 ahead of the identifying values, the same layout as the
        // category-wide flag updates.
        stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        // A null streamId is bound as SQL NULL instead of skipping the bind, so all three
        // placeholders are filled before execution.
        if (streamId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, streamId);
        }
        // Same transaction pattern as updateTmdbLogo: mark success only after the update, end in
        // finally, then release the statement.
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
          favouriteUpdateAdapter.release(stmt);
        }
      }
    }, $completion);
  }

  /**
   * The hidden flag comes last before the Continuation in the Java signature but is bound fourth in
   * SQL.
   */
  @Override
public final Object countVodInCategory(final long connectionId, @Nullable final String type,
      @Nullable final String searchQuery, final boolean isHidden,
      @NonNull final Continuation $completion) {
    // type is the value compared with category_id, and searchQuery is used as the LIKE pattern
    // exactly as given. No % is added, so 'abc' matches only names equal to abc (ignoring ASCII
    // case), while '%abc%' matches names containing it.
    final String _sql = "SELECT COUNT(*) From VodModel WHERE connectionId = ? AND category_id = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)";
    // Four placeholders: connection id, category id, name pattern and hidden flag, matching the
    // binds below one for one.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // A null type binds NULL, and category_id = NULL is never true in SQL, so no row passes the
    // filter and COUNT(*) is 0.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    // A null searchQuery likewise makes name LIKE NULL evaluate to NULL, so nothing is counted.
    if (searchQuery == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchQuery);
    }
    _argIndex = 4;
    // isHidden true binds 1, which limits the count to rows with hidden = 0; false binds 0 and
    // counts rows with either hidden value.
    final int _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // CountQueryCallable receives this DAO and the bound query; reading the count from the cursor
    // and releasing the query are left to that class.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new CountQueryCallable(this, _statement), $completion);
  }

  /**
   * Returns one page of rows for a connection. The arguments map to SQL as follows: type is the
   * name LIKE pattern, isHidden is the hidden filter, categoryId is the sort keyword bound into
   * all six ORDER BY branches, and limit and offset come last.
   */
  @Override
public final Object searchVodPage(final long connectionId, @Nullable String type,
      final int limit, final int offset, final boolean isHidden,
      @Nullable final String categoryId, @NonNull final Continuation<? super List<VodModel>> $completion) {
    // Only the ORDER BY branch whose keyword matches yields a column value; the others yield NULL
    // for every row and do not change the order. For example, 'RATING' sorts by rating descending
    // and 'DEFAULT' sorts by num ascending. A keyword that matches none of the six, or NULL,
    // leaves the order unspecified before LIMIT and OFFSET cut out the page.
    final String _sql = "SELECT * From VodModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC LIMIT ? OFFSET ?";
    // Eleven placeholders: connection id, name pattern, hidden flag, six copies of the sort
    // keyword, limit, offset.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // type goes into name LIKE ? unchanged, so the caller supplies any % wildcards, and a null
    // type matches no rows.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    // true binds 1 and keeps only rows with hidden = 0; false binds 0 and admits rows with hidden
    // 0 or 1.
    final int _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Positions 4 through 9 each take categoryId. All six have to hold the same keyword because
    // each CASE tests its own placeholder, and only the one whose literal matches contributes a
    // sort key.
    _argIndex = 4;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 5;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 6;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 7;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 8;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 9;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 10;
    // With limit 20 and offset 40, SQLite skips the first 40 sorted rows and returns rows 41 to
    // 60. A negative limit in SQLite means no upper bound.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 11;
    _statement.bindLong(_argIndex, offset);
    // Created for this call and passed to execute, so cancelling the caller's coroutine can reach
    // the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VodModel>>() {
      @Override
      @NonNull
      public List<VodModel> call() throws Exception {
        // The cursor is opened inside call, on the thread execute runs it on, and is closed in
        // finally whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
          // throws if a column is missing from the result, so these names have to match the
          // table's column names.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
          final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
          final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
          final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
          final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
          final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
          final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
          // getCount sizes the list up front; with LIMIT it is at most the bound limit.
          final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
          // A fresh cursor sits before the first row, so moveToNext both advances and reports
          // whether a row exists. An empty result yields an empty list, not null.
          while (_cursor.moveToNext()) {
            final VodModel _item;
            final long _tmpUid;
            // Numeric columns are read without an isNull check, unlike the text columns below.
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
            // Text columns go through isNull first, so a SQL NULL becomes a Java null instead of
            // relying on what getString returns for NULL.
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
            final String _tmpStreamType;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStreamType = null;
            } else {
              _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            }
            final String _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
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
            final String _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final String _tmpUserAgent;
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmpUserAgent = null;
            } else {
              _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
            }
            final boolean _tmpIs_adult;
            final int _tmp_1;
            // Flag columns are read as integers, and any nonzero value becomes true: 1 and 2 both
            // read as true, and only 0 reads as false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIs_adult = _tmp_1 != 0;
            final boolean _tmpParental_control;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
            _tmpParental_control = _tmp_2 != 0;
            final boolean _tmpFavourite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_3 != 0;
            final boolean _tmpHidden;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_4 != 0;
            final boolean _tmpArchive;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
            _tmpArchive = _tmp_5 != 0;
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
            // VodModel is built positionally from 27 values. The order here has to match its
            // constructor exactly, because adjacent String parameters would accept swapped values
            // without a compile error.
            _item = new VodModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpStreamId,_tmpName,_tmpStreamIcon,_tmpYear,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCustomSid,_tmpContainerExtension,_tmpDirectSource,_tmpUserAgent,_tmpIs_adult,_tmpParental_control,_tmpFavourite,_tmpHidden,_tmpArchive,_tmpTmdb_id,_tmpTmdb_logo,_tmpTmdb_backdrop);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing before release keeps the query object out of Room's pool until the cursor over
          // it is gone.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The value bound first is the year. The statement used is yearUpdateStatement.
   */
  @Override
public final Object updateYear(final long connectionId, @Nullable final String streamId,
      @Nullable final String year, @NonNull final Continuation<? super kotlin.Unit> $completion) {
    // Runs the year update as a write through execute; the caller receives Unit once the
    // transaction has ended.
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement stmt = yearUpdateStatement.acquire();
        int _argIndex = 1;
        // A null year is bound as SQL NULL, so the update still runs, with NULL as its first
        // value.
        if (year == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, year);
        }
        _argIndex = 2;
        // connectionId and then streamId fill positions 2 and 3; a null streamId is bound as NULL
        // as well.
        stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        if (streamId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, streamId);
        }
        // The explicit transaction is committed only when setTransactionSuccessful is reached. An
        // exception from the update skips that line, and endTransaction rolls back.
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Release sits in finally, so it runs after both commit and rollback.
          yearUpdateStatement.release(stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets a flag on every row of one category in one connection. The statement used is
   * parentalControlUpdateStatement.
   */
  @Override
public final Object updateParentalControlByCategory(final long connectionId,
      @Nullable final String categoryId, final boolean newIsAdultState,
      @NonNull final Continuation<? super kotlin.Unit> $completion) {
    // The boolean is bound first as 1 or 0, followed by the connection id and the category id,
    // through the same borrow, bind, transaction and release sequence as the other update methods.
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        final SupportSQLiteStatement stmt = parentalControlUpdateStatement.acquire();
        int _argIndex = 1;
        // true becomes 1 and false becomes 0, the integer form the flag columns are read back in
        // elsewhere in this class.
        final int _tmp = newIsAdultState ? 1 : 0;
        stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        // A null categoryId is still bound, as SQL NULL, so the statement never runs with an unset
        // placeholder.
        if (categoryId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, categoryId);
        }
        // The transaction wraps a single statement; if it throws, the rollback leaves the rows as
        // they were before the call.
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // The statement goes back to parentalControlUpdateStatement only after endTransaction,
          // on success and failure alike.
          parentalControlUpdateStatement.release(stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets a flag on every row of one category in one connection. The statement used is
   * hiddenUpdateStatement.
   */
  @Override
public final Object updateHiddenByCategory(final long connectionId,
      @Nullable final String categoryId, final boolean newIsAdultState,
      @NonNull final Continuation<? super kotlin.Unit> $completion) {
    // The parameter named newIsAdultState supplies the first bound value for
    // hiddenUpdateStatement: true is bound as 1 and false as 0, followed by the connection id and
    // the category id.
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      @NonNull
      public kotlin.Unit call() throws Exception {
        // Borrowed from hiddenUpdateStatement, not from the parental-control holder, even though
        // the binding layout is identical.
        final SupportSQLiteStatement stmt = hiddenUpdateStatement.acquire();
        int _argIndex = 1;
        final int _tmp = newIsAdultState ? 1 : 0;
        stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        stmt.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        // A null categoryId is bound as SQL NULL rather than left unset.
        if (categoryId == null) {
          stmt.bindNull(_argIndex);
        } else {
          stmt.bindString(_argIndex, categoryId);
        }
        // Commit only if the update returned normally; otherwise endTransaction rolls back.
        database.beginTransaction();
        try {
          stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
          // Released after the transaction ends, on both paths.
          hiddenUpdateStatement.release(stmt);
        }
      }
    }, $completion);
  }

  /**
   * Returns the first limit rows for a connection, with query as the name pattern, isHidden as the
   * hidden filter and categoryId as the sort keyword repeated into all six ORDER BY branches.
   */
  @Override
public final Object getVodSearchLimited(final long connectionId, @Nullable final String query,
      final boolean isHidden, @Nullable final String categoryId, final int limit,
      @NonNull final Continuation<? super List<VodModel>> $completion) {
    // Same filter and sort as searchVodPage but without OFFSET, so the result always starts at the
    // first row of the sorted list.
    final String _sql = "SELECT * From VodModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC LIMIT ?";
    // Ten placeholders: connection id, name pattern, hidden flag, six sort keywords, limit.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // query goes into the LIKE unchanged; the caller supplies the wildcards, and null matches
    // nothing.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    final int _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // categoryId fills positions 4 to 9. 'AtoZ', for instance, activates only the fourth branch
    // and sorts by name ascending.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 5;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 6;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 7;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 8;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 9;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 10;
    // A limit of 0 returns an empty list; a negative one removes the cap in SQLite.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VodModel>>() {
      @Override
      @NonNull
      public List<VodModel> call() throws Exception {
        // Same mapping as searchVodPage: column indexes first, then one VodModel per row.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
          final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
          final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
          final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
          final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
          final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
          final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
          // The list capacity comes from the cursor's row count, which is at most limit here.
          final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodModel _item;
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
            // Each nullable text column is tested before it is read, so NULL reaches VodModel as
            // null.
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
            final String _tmpStreamType;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStreamType = null;
            } else {
              _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            }
            final String _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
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
            final String _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final String _tmpUserAgent;
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmpUserAgent = null;
            } else {
              _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
            }
            final boolean _tmpIs_adult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIs_adult = _tmp_1 != 0;
            final boolean _tmpParental_control;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
            _tmpParental_control = _tmp_2 != 0;
            final boolean _tmpFavourite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_3 != 0;
            final boolean _tmpHidden;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
            // With isHidden true, the filter admitted only hidden = 0, so this reads false on
            // every returned row.
            _tmpHidden = _tmp_4 != 0;
            final boolean _tmpArchive;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
            _tmpArchive = _tmp_5 != 0;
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
            // Positional construction in the same order as the other list methods; a new column
            // would have to be added in each copy of this mapping.
            _item = new VodModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpStreamId,_tmpName,_tmpStreamIcon,_tmpYear,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCustomSid,_tmpContainerExtension,_tmpDirectSource,_tmpUserAgent,_tmpIs_adult,_tmpParental_control,_tmpFavourite,_tmpHidden,_tmpArchive,_tmpTmdb_id,_tmpTmdb_logo,_tmpTmdb_backdrop);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first and the pooled query released second, even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Counts rows of a connection whose name matches the pattern, under the same hidden filter. Its
   * WHERE clause is identical to searchVodPage's, so it gives the total those pages are cut from.
   * For example, a count of 45 with limit 20 means pages at offsets 0, 20 and 40, the last one
   * holding 5 rows.
   */
  @Override
public final Object countVodBySearch(final long connectionId, @Nullable final String query,
      final boolean isHidden, @NonNull final Continuation<? super Long> $completion) {
    final String _sql = "SELECT COUNT(*) From VodModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)";
    // Three placeholders, bound in WHERE order: connection id, name pattern, hidden flag.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The pattern is bound unchanged; null makes LIKE yield NULL and the count 0.
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    final int _tmp = isHidden ? 1 : 0;
    // 1 restricts the count to hidden = 0; 0 counts both hidden values.
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Long _result;
          // COUNT(*) returns a single row; 0 is the fallback if the cursor is empty.
          if (_cursor.moveToFirst()) {
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(0);
            _result = _tmp_1;
          } else {
            _result = 0L;
          }
          return _result;
        } finally {
          // Released in finally so the pooled query returns even if reading the count throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns up to i rows of one connection in random order, with no hidden filter and no name
   * filter.
   */
  @Override
public final Object getRandomVod(final long connectionId, final int i,
	    @NonNull final Continuation<? super List<VodModel>> $completion) {
	  // ORDER BY RANDOM() gives each matching row a new random key and sorts on it before LIMIT.
	  // Two calls can therefore return different rows, and all of the connection's rows are sorted
	  // on every call.
	  final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM VodModel WHERE connectionId = ? ORDER BY RANDOM() LIMIT ?", 2);
	  long _tmp = connectionId;
	  _statement.bindLong(1, _tmp);
	  // The int count is widened to long for binding. If i exceeds the row count, every row of the
	  // connection comes back, in random order.
	  long _tmp_1 = i;
	  _statement.bindLong(2, _tmp_1);
	   // The cancellation signal is created inline and passed directly to execute.
	   return androidx.room.CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), new Callable<List<VodModel>>() {
	      @Override
	      @NonNull
	      public List<VodModel> call() throws Exception {
	        // The cursor reads directly from the database and is closed in finally.
	        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
	        try {
	          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
	          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
	          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
	          final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
	          final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
	          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
	          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
	          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
	          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
	          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
	          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
	          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
	          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
	          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
	          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
	          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
	          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
	          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
	          final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
	          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
	          final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
	          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
	          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
	          final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
	          final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
	          final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
	          final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
	          // The list capacity is the cursor's row count, at most i.
	          final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
	          while (_cursor.moveToNext()) {
	            final VodModel _item;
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
	            final String _tmpStreamType;
	            if (_cursor.isNull(_cursorIndexOfStreamType)) {
	              _tmpStreamType = null;
	            } else {
	              _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
	            }
	            final String _tmpStreamId;
	            if (_cursor.isNull(_cursorIndexOfStreamId)) {
	              _tmpStreamId = null;
	            } else {
	              _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
	            }
	            final String _tmpName;
	            if (_cursor.isNull(_cursorIndexOfName)) {
	              _tmpName = null;
	            } else {
	              _tmpName = _cursor.getString(_cursorIndexOfName);
	            }
	            final String _tmpStreamIcon;
	            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
	              _tmpStreamIcon = null;
	            } else {
	              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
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
	            final String _tmpRating5based;
	            if (_cursor.isNull(_cursorIndexOfRating5based)) {
	              _tmpRating5based = null;
	            } else {
	              _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
	            }
	            final String _tmpAdded;
	            if (_cursor.isNull(_cursorIndexOfAdded)) {
	              _tmpAdded = null;
	            } else {
	              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
	            }
	            final String _tmpCustomSid;
	            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
	              _tmpCustomSid = null;
	            } else {
	              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
	            }
	            final String _tmpContainerExtension;
	            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
	              _tmpContainerExtension = null;
	            } else {
	              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
	            }
	            final String _tmpDirectSource;
	            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
	              _tmpDirectSource = null;
	            } else {
	              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
	            }
	            final String _tmpUserAgent;
	            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
	              _tmpUserAgent = null;
	            } else {
	              _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
	            }
	            final boolean _tmpIs_adult;
	            final int _tmp_1;
	            // is_adult is read back regardless of the filters, since this query applies none
	            // beyond the connection id.
	            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
	            _tmpIs_adult = _tmp_1 != 0;
	            final boolean _tmpParental_control;
	            final int _tmp_2;
	            _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
	            _tmpParental_control = _tmp_2 != 0;
	            final boolean _tmpFavourite;
	            final int _tmp_3;
	            _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
	            _tmpFavourite = _tmp_3 != 0;
	            final boolean _tmpHidden;
	            final int _tmp_4;
	            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
	            _tmpHidden = _tmp_4 != 0;
	            final boolean _tmpArchive;
	            final int _tmp_5;
	            _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
	            _tmpArchive = _tmp_5 != 0;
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
	            // Same positional VodModel construction as the other readers.
	            _item = new VodModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpStreamId,_tmpName,_tmpStreamIcon,_tmpYear,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCustomSid,_tmpContainerExtension,_tmpDirectSource,_tmpUserAgent,_tmpIs_adult,_tmpParental_control,_tmpFavourite,_tmpHidden,_tmpArchive,_tmpTmdb_id,_tmpTmdb_logo,_tmpTmdb_backdrop);
	            _result.add(_item);
	          }
	          return _result;
	        } finally {
	          // Cursor first, then the query back to Room's pool.
	          _cursor.close();
	          _statement.release();
	        }
	      }
	  },$completion);
	}

  /**
   * Looks up one row by connection id and stream id under the hidden filter, resolving to null
   * when none matches.
   */
  @Override
public final Object getVodByStreamId(final long connectionId, @Nullable final String streamId,
      final boolean isHidden, @NonNull final Continuation<? super VodModel> $completion) {
    // No ORDER BY and no LIMIT: if several rows share the stream id, all are fetched, but only the
    // first one the cursor yields is mapped.
    final String _sql = "SELECT * FROM VodModel WHERE connectionId = ? AND stream_id = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // A null streamId makes stream_id = NULL false for every row, so the result is null.
    if (streamId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, streamId);
    }
    _argIndex = 3;
    // true keeps only rows with hidden = 0; a hidden match then resolves to null.
    final int _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<VodModel>() {
      // The Callable is declared Nullable because an empty cursor produces null instead of a
      // VodModel.
      @Override
      @Nullable
      public VodModel call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
          final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
          final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
          final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
          final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
          final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
          final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
          final VodModel _result;
          // moveToFirst returns false on an empty cursor; otherwise only the first row is read and
          // the rest are ignored.
          if (_cursor.moveToFirst()) {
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
            final String _tmpStreamType;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStreamType = null;
            } else {
              _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            }
            final String _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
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
            final String _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final String _tmpUserAgent;
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmpUserAgent = null;
            } else {
              _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
            }
            final boolean _tmpIs_adult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIs_adult = _tmp_1 != 0;
            final boolean _tmpParental_control;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
            _tmpParental_control = _tmp_2 != 0;
            final boolean _tmpFavourite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_3 != 0;
            final boolean _tmpHidden;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
            _tmpHidden = _tmp_4 != 0;
            final boolean _tmpArchive;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
            _tmpArchive = _tmp_5 != 0;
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
            // A single VodModel built from the first row, using the same constructor order as the
            // list readers.
            _result = new VodModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpStreamId,_tmpName,_tmpStreamIcon,_tmpYear,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCustomSid,_tmpContainerExtension,_tmpDirectSource,_tmpUserAgent,_tmpIs_adult,_tmpParental_control,_tmpFavourite,_tmpHidden,_tmpArchive,_tmpTmdb_id,_tmpTmdb_logo,_tmpTmdb_backdrop);
          } else {
            // No matching row resolves the Continuation with null.
            _result = null;
          }
          return _result;
        } finally {
          // Closed and released in finally on both paths.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Lists every favourite row of a connection whose name matches the pattern, sorted by the
   * keyword, with no paging.
   */
  @Override
public final Object searchFavouriteVod(final long connectionId, @Nullable final String query,
      @Nullable final String sortOrder, final boolean isHidden,
      @NonNull final Continuation $completion) {
    // favourite = '1' restricts the result to favourites ahead of the LIKE and hidden tests; the
    // ORDER BY branches are the same six as in the paged queries.
    final String _sql = "SELECT * From VodModel WHERE connectionId = ? AND favourite = '1' AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC,CASE WHEN (? == 'RATING') THEN rating END DESC";
    // Nine placeholders: connection id, name pattern, hidden flag, six sort keywords.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    final int _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // sortOrder is repeated into positions 4 to 9 so every CASE sees the same keyword. With
    // 'ZtoA', only the fifth branch yields a value and names sort descending.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 5;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 6;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 7;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 8;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 9;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // VodListCallable2 receives this DAO and the bound query; mapping the cursor and releasing the
    // query happen there.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new VodListCallable2(this, _statement), $completion);
  }

  /**
   * Returns one row per category of a connection, each carrying a row count in
   * channel_count_per_group, filtered by a category name pattern and the hidden flag.
   */
  @Override
public final Object getCategoryGroups(final long connectionId, @Nullable final String categoryName,
      @Nullable final String sortOrder, final boolean isHidden,
      @NonNull final Continuation $completion) {
    // GROUP BY category_id collapses each category to one row. Under SQLite's bare-column rule,
    // the other columns come from one row of that group, and COUNT(*) counts the group's rows left
    // after WHERE. Here 'DEFAULT' sorts by default_category_index and 'AtoZ'/'ZtoA' sort by
    // category_name, unlike the per-item queries. Rows with a NULL category_id form one group
    // together.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group From VodModel WHERE connectionId = ? AND category_name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (? == 'DEFAULT') THEN default_category_index END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN category_name END ASC, CASE WHEN (? == 'ZtoA') THEN category_name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC";
    // Nine placeholders, in the same order as searchFavouriteVod but with the category name
    // pattern in place of the item name pattern.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // categoryName is matched against category_name, not name; '%news%' would match categories
    // whose name contains news.
    if (categoryName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryName);
    }
    _argIndex = 3;
    // With isHidden true, hidden rows are dropped before grouping, so each count covers only rows
    // with hidden = 0.
    final int _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // sortOrder fills positions 4 to 9, one copy per CASE branch.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 5;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 6;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 7;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 8;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 9;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Mapped by VodListCallable2, the same callable the favourite search uses.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new VodListCallable2(this, _statement), $completion);
  }

  /**
   * Lists the rows of one category in one connection whose name matches the pattern, sorted by the
   * keyword, without paging.
   */
  @Override
public final Object searchVodInCategory(final long connectionId, @Nullable final String categoryId,
      @Nullable final String query, @Nullable final String sortOrder,
      final boolean isHidden, @NonNull final Continuation $completion) {
    // category_id = ? needs an exact, non-null id; the name LIKE and hidden tests then narrow that
    // category.
    final String _sql = "SELECT * From VodModel WHERE connectionId = ? AND category_id = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC";
    // Ten placeholders: connection id, category id, name pattern, hidden flag, six sort keywords.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 10);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // A null categoryId binds NULL, which equals nothing, so no row matches.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    final int _tmp = isHidden ? 1 : 0;
    // 1 keeps only hidden = 0 rows of the category; 0 admits both hidden values.
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 5;
    // sortOrder fills positions 5 to 10, one position later than in searchFavouriteVod because the
    // category id takes position 2.
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 6;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 7;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 8;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 9;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    _argIndex = 10;
    if (sortOrder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sortOrder);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Handed to VodListCallable2 together with this DAO, like the other unpaged list queries.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new VodListCallable2(this, _statement), $completion);
  }

  /**
   * Returns one page of a category: type is compared with category_id, query is the name pattern,
   * isHidden is the hidden filter, categoryId is the sort keyword repeated into six branches, and
   * limit and offset come last.
   */
  @Override
public final Object getVodInCategoryPage(final long connectionId, @Nullable final String type,
      @Nullable String query, final int limit, final int offset, final boolean isHidden,
      @Nullable final String categoryId, @NonNull final Continuation<? super List<VodModel>> $completion) {
    // Same shape as searchVodInCategory's SQL with LIMIT and OFFSET appended, giving twelve
    // placeholders.
    final String _sql = "SELECT * From VodModel WHERE connectionId = ? AND category_id = ? AND name LIKE ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC, CASE WHEN (? == 'RATING') THEN rating END DESC LIMIT ? OFFSET ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 12);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // type is bound at position 2, the category_id test; null there matches no row.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 3;
    // query is the LIKE pattern at position 3, bound unchanged.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    // The hidden flag takes position 4, after both string filters.
    final int _tmp = isHidden ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // categoryId supplies the sort keyword at positions 5 to 10. For 'RECENTLY_ADDED', only the
    // second branch yields a value and rows sort by added descending.
    _argIndex = 5;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 6;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 7;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 8;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 9;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 10;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 11;
    // limit and offset take the last two positions; offset 0 with limit 30 returns the first 30
    // sorted rows of the category.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 12;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<VodModel>>() {
      @Override
      @NonNull
      public List<VodModel> call() throws Exception {
        // The live cursor is mapped here and closed in finally.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionId");
          final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
          final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
          final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
          final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
          final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
          final int _cursorIndexOfRating5based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
          final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
          final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
          final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
          final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
          final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "userAgent");
          final int _cursorIndexOfIsAdult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_adult");
          final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
          final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
          final int _cursorIndexOfTmdbId = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_id");
          final int _cursorIndexOfTmdbLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_logo");
          final int _cursorIndexOfTmdbBackdrop = CursorUtil.getColumnIndexOrThrow(_cursor, "tmdb_backdrop");
          // Capacity from the cursor's count, which the LIMIT bounds.
          final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final VodModel _item;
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
            final String _tmpStreamType;
            if (_cursor.isNull(_cursorIndexOfStreamType)) {
              _tmpStreamType = null;
            } else {
              _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
            }
            final String _tmpStreamId;
            if (_cursor.isNull(_cursorIndexOfStreamId)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _cursor.getString(_cursorIndexOfStreamId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpStreamIcon;
            if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
              _tmpStreamIcon = null;
            } else {
              _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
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
            final String _tmpRating5based;
            if (_cursor.isNull(_cursorIndexOfRating5based)) {
              _tmpRating5based = null;
            } else {
              _tmpRating5based = _cursor.getString(_cursorIndexOfRating5based);
            }
            final String _tmpAdded;
            if (_cursor.isNull(_cursorIndexOfAdded)) {
              _tmpAdded = null;
            } else {
              _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
            }
            final String _tmpCustomSid;
            if (_cursor.isNull(_cursorIndexOfCustomSid)) {
              _tmpCustomSid = null;
            } else {
              _tmpCustomSid = _cursor.getString(_cursorIndexOfCustomSid);
            }
            final String _tmpContainerExtension;
            if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
              _tmpContainerExtension = null;
            } else {
              _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
            }
            final String _tmpDirectSource;
            if (_cursor.isNull(_cursorIndexOfDirectSource)) {
              _tmpDirectSource = null;
            } else {
              _tmpDirectSource = _cursor.getString(_cursorIndexOfDirectSource);
            }
            final String _tmpUserAgent;
            if (_cursor.isNull(_cursorIndexOfUserAgent)) {
              _tmpUserAgent = null;
            } else {
              _tmpUserAgent = _cursor.getString(_cursorIndexOfUserAgent);
            }
            final boolean _tmpIs_adult;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdult);
            _tmpIs_adult = _tmp_1 != 0;
            final boolean _tmpParental_control;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
            _tmpParental_control = _tmp_2 != 0;
            final boolean _tmpFavourite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
            _tmpFavourite = _tmp_3 != 0;
            final boolean _tmpHidden;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfHidden);
            // With isHidden true, the filter admitted only hidden = 0, so this reads false on
            // every returned row.
            _tmpHidden = _tmp_4 != 0;
            final boolean _tmpArchive;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
            _tmpArchive = _tmp_5 != 0;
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
            // Positional construction again; keep it in step with the other copies of this
            // mapping.
            _item = new VodModel(_tmpUid,_tmpConnectionId,_tmpNum,_tmpChannelCountPerGroup,_tmpDefaultCategoryIndex,_tmpCategoryId,_tmpCategoryName,_tmpStreamType,_tmpStreamId,_tmpName,_tmpStreamIcon,_tmpYear,_tmpRating,_tmpRating5based,_tmpAdded,_tmpCustomSid,_tmpContainerExtension,_tmpDirectSource,_tmpUserAgent,_tmpIs_adult,_tmpParental_control,_tmpFavourite,_tmpHidden,_tmpArchive,_tmpTmdb_id,_tmpTmdb_logo,_tmpTmdb_backdrop);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed, then the query returned to the pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the newest rows of a connection, up to limit, skipping names that contain any of four
   * substrings and applying the hidden flag. limit comes first in the Java signature but is bound
   * last.
   */
  @Override
  public final Object getRecentVod(int limit, long connectionId, boolean isHiddenEnabled, @NonNull Continuation $completion) {
    // SQLite's LIKE ignores ASCII case, so 'ADULT' or 'Porn' in a name also excludes the row. A
    // NULL name makes NOT LIKE yield NULL, so such rows are dropped too. The remaining rows sort
    // by added descending.
    final String _sql = "SELECT * From VodModel WHERE connectionId = ? AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?";
    // Three placeholders: connection id, hidden flag, limit; the name filters are literals inside
    // the SQL.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // true binds 1 and keeps only hidden = 0 rows; false keeps both.
    final int _tmp = isHiddenEnabled ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // With limit 10, the ten rows with the greatest added value are returned.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Mapped by VodListCallable2 like the other unpaged lists.
    return androidx.room.CoroutinesRoom.execute(database, false, _cancellationSignal, new VodListCallable2(this, _statement), $completion);
  }

  /**
   * Counts every row of a connection regardless of hidden, favourite or name. COUNT(uid) counts
   * the rows whose uid is not NULL.
   */
  @Override
  public final Object getVodCount(long connectionId, @NonNull Continuation<? super Long> $completion) {
      final String _sql = "SELECT COUNT(uid) From VodModel where connectionId = ?";
      final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1,connectionId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();

    return androidx.room.CoroutinesRoom.execute(
            database,
            false,
            _cancellationSignal,
            new Callable<Long>() {
                @Override
                @NonNull
                public Long call() throws Exception {
                    // The cursor reads directly from the database and is closed in finally.
                    @NonNull final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                    try {
                        final Long _result;
                        // The single COUNT row gives the total; an empty cursor falls back to 0.
                        if (_cursor.moveToFirst()) {
                            final long _tmp = _cursor.getLong(0);
                            _result = _tmp;
                        } else {
                            _result = 0L;
                        }
                        return _result;
                    } finally {
                        _cursor.close();
                        // The pooled query is released after the cursor is closed.
                        _statement.release();
                    }
                }
            },
            $completion
    );
  }

  /**
   * Runs deleteAdapter's statement with the connection id as its only value, inside a transaction,
   * and completes with Unit.
   */
  @Override
public final Object deleteVodByConnection(long connectionId,
	    @NonNull Continuation<? super kotlin.Unit> $completion) {
	      return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
	         @Override
	         @NonNull
	         public kotlin.Unit call() throws Exception {
	           // Borrowed from deleteAdapter and returned to it in the finally block.
	           final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
	           long _tmp = connectionId;
	           _stmt.bindLong(1, _tmp);
	           // Same commit-or-rollback pattern as the update methods; if the statement throws,
	           // the rollback leaves the rows as they were.
	           database.beginTransaction();
	           try {
	             _stmt.executeUpdateDelete();
	             database.setTransactionSuccessful();
	             return kotlin.Unit.INSTANCE;
	           } finally {
	             database.endTransaction();
	             // Released after endTransaction, whether the delete committed or rolled back.
	             deleteAdapter.release(_stmt);
	           }
	         }
	       }, $completion);
	}
}
