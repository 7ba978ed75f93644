/*
 * Reads and writes rows of the LiveChannelModel table, plus related EPG rows, for one Room
 * database, keyed throughout by a connection id. Each read acquires a pooled RoomSQLiteQuery,
 * binds its placeholders in order, and hands a Callable to CoroutinesRoom.execute, which runs it
 * off the caller's thread and resumes the continuation with the result. The Callable maps cursor
 * rows into LiveChannelModel objects or reads a single count, then closes the cursor and returns
 * the query to the pool. Writes run with the transaction flag set and reuse shared statements
 * built once in the constructor. Many queries share two switches bound as 1 or 0, an archive
 * filter and a hidden filter, plus a sort key bound four times to pick one ORDER BY term.
 */
package app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;


import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


/**
 * Holds one database handle and one reusable write statement per update kind. Every overriding
 * method takes a Continuation and returns Object, which is the Java shape of a Kotlin suspend
 * function: the returned value is either the finished result or the coroutine suspension marker.
 * All fields are final and set in the constructor, so each statement stays paired with the same
 * database for the life of the DAO.
 */
public final class LiveChannelDaoImpl implements LiveChannelDao2 {
   /**
    * Database that every query and statement here runs against. It is public, so the task objects
    * that receive this DAO, such as FirstLongCallable and LiveChannelWithEpgModelQuery, can reach
    * it.
    */
   public final RoomDatabase __db;
   /**
    * Insertion adapter built against the same database. insertChannels does not use it directly;
    * it passes this DAO to InsertChannelListCallable instead.
    */
   public final ChannelInsertAdapter __insertionAdapterOfLiveChannelModel;
   /**
    * Shared delete statement that deleteChannels acquires, binds with the connection id at
    * position 1, and releases. Acquire and release must stay paired so the compiled statement can
    * be handed out again to the next caller.
    */
   public final LiveChannelDeleteByConnectionQuery __preparedStmtOfClearStaleModels;
   /**
    * Shared statement for the favourite flag. updateFavourite hands this DAO to FlagUpdateTask
    * rather than acquiring this statement itself.
    */
   public final UpdateFavouriteQuery __preparedStmtOfUpdateFavourite;
   /**
    * Shared statement used by updateParentalControl, bound in positions 1 to 3 as flag, connection
    * id and category id.
    */
   public final LiveChannelParentalUpdateStatement __preparedStmtOfUpdateParentalControl;
   /**
    * Shared statement used by updateHidden, with the same three-position binding as the parental
    * statement: flag, connection id, category id.
    */
   public final HiddenUpdateQuery __preparedStmtOfUpdateHidden;

   /**
    * Each holder receives the same database. Building them once here lets every write call reuse
    * one statement object per kind instead of preparing new SQL on each call.
    */
   public LiveChannelDaoImpl(PSDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfLiveChannelModel = new ChannelInsertAdapter(__db);
      this.__preparedStmtOfClearStaleModels = new LiveChannelDeleteByConnectionQuery(__db);
      this.__preparedStmtOfUpdateFavourite = new UpdateFavouriteQuery(__db);
      this.__preparedStmtOfUpdateParentalControl = new LiveChannelParentalUpdateStatement(__db);
      this.__preparedStmtOfUpdateHidden = new HiddenUpdateQuery(__db);
   }

   /**
    * Looks up one channel of a connection by stream id and returns it, or null when no row passes
    * the filters. The hidden switch decides whether hidden rows may be returned. If several rows
    * share the stream id, only the first row the cursor yields is mapped. The query has no ORDER
    * BY, so that row is whichever one SQLite reaches first.
    */
   @Override
   public final Object getChannelByStream(long connectionId, String streamId, boolean hideHidden, Continuation<? super LiveChannelModel> continuation) {
      // The CASE in the WHERE clause switches the hidden test on the third argument. Bound as 1,
      // it keeps only rows with hidden = 0. Bound as 0, it keeps rows whose hidden is 0 or 1. A
      // row whose hidden is NULL or any other number fails both branches and never matches. The
      // count 3 passed to acquire equals the number of question marks.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connectionId = ? AND stream_id = ? AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)",
         3);
      query.bindLong(1, connectionId);
      // A null stream id binds SQL NULL. stream_id = NULL is never true in SQLite, so a null
      // argument yields a null result rather than matching rows that have no stream id.
      if (streamId == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, streamId);
      }
      // SQLite has no boolean type, so the flag is bound as 1 or 0 to drive the CASE test in the
      // query.
      query.bindLong(3, (long) (hideHidden ? 1 : 0));
      // The signal goes to CoroutinesRoom.execute, which cancels it when the calling coroutine is
      // cancelled, so a query still running can stop early.
      CancellationSignal cts = DBUtil.createCancellationSignal();
      // The false argument runs the read without opening a transaction. The Callable runs on
      // Room's background executor, and its return value resumes the caller's continuation.
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<LiveChannelModel>() {
         @Override
         public LiveChannelModel call() {
            // The cursor is opened with false for copying, so rows are not buffered into memory
            // first, and with no cancellation signal of its own. It is closed in the finally block
            // below.
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            LiveChannelModel model;
            try {
               // Column positions are looked up by name once, before any row is read. Each lookup
               // throws if the column is absent, so renaming a table column makes this method fail
               // at run time instead of mapping the wrong data.
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               // Column names and local names do not always match. added is read into added_on and
               // tv_archive_duration into archiveDurationHrs. Further down, parental_control is
               // read into lockedAdult, set_as_default into isDefault, hidden into inactive,
               // archive into tvRecord, channel_archive into catchUp, and linkTS into linkTs.
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               // moveToFirst returns false on an empty result, and that is the only path that
               // leaves model null.
               if (cursor.moveToFirst()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  // Each text column is checked with isNull before reading, so a SQL NULL reaches
                  // the model as a Java null.
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  // Flag columns are read as integers. Any nonzero value becomes true, so 1, 2 or
                  // -1 all read as true and only 0 reads as false.
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  // Arguments are passed by position, so their order must follow the
                  // LiveChannelModel constructor exactly. Swapping two neighbouring strings such
                  // as category_id and category_name would still compile, but each value would
                  // land in the wrong field.
                  model = new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs);
               } else {
                  model = null;
               }
            } finally {
               // The cursor is closed before the query is released. release puts the
               // RoomSQLiteQuery back into Room's shared pool, where another call may reuse it, so
               // it must not be touched after this point.
               cursor.close();
               query.release();
            }
            return model;
         }
      }, continuation);
   }

   /**
    * Returns one LiveChannelModel per category of a connection, used as a group entry whose
    * channel_count_per_group holds the number of channels in that category. No archive or hidden
    * filter applies, so hidden channels are counted and can supply a group's other fields.
    */
   @Override
   public final Object getChannelGroups(long connectionId, Continuation<? super List<LiveChannelModel>> continuation) {
      // GROUP BY category_id folds the connection's rows into one per category. COUNT(*) is the
      // size of that group, and the other columns from * come from one row of the group chosen by
      // SQLite. For example, 3 rows in category 7 and 2 in category 9 give two rows with counts 3
      // and 2, ordered by default_category_index. Rows with a NULL category_id form a group of
      // their own.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connectionId=? group by category_id ORDER BY default_category_index",
         1);
      query.bindLong(1, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               // The list is sized to the cursor's row count up front, so adding the mapped rows
               // never has to grow it.
               result = new ArrayList<>(cursor.getCount());
               // moveToNext starts before the first row. An empty result skips the loop and
               // returns an empty list, never null.
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  // In this grouped query, the COUNT(*) value is aliased channel_count_per_group,
                  // the same name this column read looks up.
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            // The list is returned only after the finally block has closed the cursor and released
            // the query. The objects in it are plain models that stay valid after the cursor is
            // gone.
            return result;
         }
      }, continuation);
   }

   /**
    * Counts a connection's favourite channels that carry a usable EPG channel id, and boxes the
    * count as a Long for the continuation.
    */
   @Override
   public final Object countFavouriteEpgChannels(long connectionId, Continuation<? super Long> continuation) {
      // Three tests narrow the rows: favourite compared with '1', and epg_channel_id that is
      // neither the literal text null nor empty. A SQL NULL epg_channel_id also drops out, because
      // NULL != 'null' evaluates to NULL rather than true. For example, favourite rows with ids
      // 'ch1', '', 'null' and NULL give a count of 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != ''", 1
      );
      query.bindLong(1, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               // COUNT(*) yields exactly one row even when nothing matches, so the first column
               // holds the count. The 0 fallback only applies if the cursor has no row at all.
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Counts the channels of one category in one connection whose tv_archive equals '1'. Reading
    * the single count and releasing the query are left to FirstLongCallable, which receives this
    * DAO and the already bound query.
    */
   @Override
   public final Object countArchivedChannelsInCategoryByUid(long connectionId, String categoryId, Continuation continuation) {
      // Placeholder order here is category first, then connection, the reverse of most queries in
      // this class. The bindings below follow it: index 1 is the category id and index 2 the
      // connection id. COUNT(uid) counts only rows whose uid is not NULL.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(uid) From LiveChannelModel WHERE category_id = ? AND connectionId = ? AND tv_archive = '1'", 2);
      // A null category id binds NULL, which no category_id equals, so the count comes out 0.
      if (categoryId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, categoryId);
      }
      query.bindLong(2, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new FirstLongCallable(this, query), continuation);
   }

   /**
    * Counts the rows searchChannelsInCategory returns for the same arguments. It uses the same
    * WHERE clause and the same binding order but selects COUNT(*) in place of the rows. A change
    * to either statement's filter has to be made in the other to keep the count and the list in
    * agreement.
    */
   @Override
   public final Object countSearchInCategory(
      long connectionId,
      String searchQuery,
      String categoryId,
      boolean archiveOnly,
      String sortType,
      boolean hideHidden,
      Continuation<? super Long> continuation
   ) {
      // Filters by connection, name pattern and exact category, then applies two switches. The
      // archive switch at argument 4 keeps only tv_archive '1' when bound as 1, or both '1' and
      // '0' when bound as 0. The hidden switch at argument 5 keeps only hidden = 0 when bound as
      // 1. The ORDER BY cannot change a count, which is a single row, but its four placeholders
      // still take the sort value.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND category_id = ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
         9
      );
      // Arguments 1 to 5 follow the WHERE clause from left to right. Arguments 6 to 9 each fill
      // one of the four sort comparisons.
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         // The search text is matched with LIKE exactly as given, so the caller supplies any % or
         // _ wildcards. For example, "%sport%" matches "Sports HD" because SQLite's LIKE ignores
         // ASCII case. Plain "sport" only matches a name equal to it apart from case.
         query.bindString(2, searchQuery);
      }
      if (categoryId == null) {
         query.bindNull(3);
      } else {
         query.bindString(3, categoryId);
      }
      // The archive flag is bound as 1 or 0 for the first CASE in the WHERE clause.
      query.bindLong(4, (long) (archiveOnly ? 1 : 0));
      query.bindLong(5, (long) (hideHidden ? 1 : 0));
      // The same sortType is bound to all four sort placeholders, because each CASE in the ORDER
      // BY compares against its own copy of the value. A null sortType binds NULL in all four
      // places.
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      if (sortType == null) {
         query.bindNull(8);
      } else {
         query.bindString(8, sortType);
      }
      if (sortType == null) {
         query.bindNull(9);
      } else {
         query.bindString(9, sortType);
      }
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Counts a connection's channels that are both favourites and have tv_archive '1'. No hidden or
    * search filter applies, so hidden favourites are included.
    */
   @Override
   public final Object countArchivedFavourites(long connectionId, Continuation<? super Long> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' AND favourite = '1'", 1);
      query.bindLong(1, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Counts every channel row stored for a connection, with no filter on hidden, archive or
    * favourite. An unknown connection id gives 0.
    */
   @Override
   public final Object countChannelsForConnection(long connectionId, Continuation<? super Long> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ?", 1);
      query.bindLong(1, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Counts a connection's channels whose epg_channel_id is set. It uses the same two exclusions
    * as the favourite EPG count, the literal text null and the empty string, and SQL NULL ids drop
    * out as well.
    */
   @Override
   public final Object countChannelsForConnectionEpg(long connectionId, Continuation<? super Long> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != ''", 1);
      query.bindLong(1, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Lists the channels of one category in one connection whose names match a LIKE pattern,
    * filtered by the archive and hidden switches and ordered by the chosen sort key. The whole
    * result is built in memory in one call. searchChannelsInCategoryPaged applies the same filter
    * one page at a time.
    */
   @Override
   public final Object searchChannelsInCategory(
      long connectionId,
      String searchQuery,
      String categoryId,
      boolean archiveOnly,
      String sortType,
      boolean hideHidden,
      Continuation<? super List<LiveChannelModel>> continuation
   ) {
      // The ORDER BY picks one of four orders by comparing the sort argument with each key. Only
      // the CASE whose key matches yields a value; the others yield NULL for every row and reorder
      // nothing. For "AtoZ", the third term sorts by name ascending and the rest are NULL. For
      // "DEFAULT", rows sort by num ascending. A null or unrecognised sortType leaves all four
      // NULL, so no order is imposed.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND category_id = ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
         9
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      if (categoryId == null) {
         query.bindNull(3);
      } else {
         query.bindString(3, categoryId);
      }
      // Argument 4 is the archive switch and argument 5 the hidden switch, matching the order of
      // the two CASE tests in the WHERE clause.
      query.bindLong(4, (long) (archiveOnly ? 1 : 0));
      query.bindLong(5, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      if (sortType == null) {
         query.bindNull(8);
      } else {
         query.bindString(8, sortType);
      }
      if (sortType == null) {
         query.bindNull(9);
      } else {
         query.bindString(9, sortType);
      }
      // A fresh signal is created per call, so cancelling one search leaves other running queries
      // on this DAO untouched.
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Lists one page of a connection's channels whose names match a LIKE pattern, across all
    * categories, filtered by the archive and hidden switches and ordered by the sort key. The
    * parameter order differs from the placeholder order: limit and offset come third and fourth in
    * the signature but bind last, at positions 9 and 10.
    */
   @Override
   public final Object searchChannelsPaged(
      long connectionId,
      String searchQuery,
      int limit,
      int offset,
      boolean archiveOnly,
      String sortType,
      boolean hideHidden,
      Continuation<? super List<LiveChannelModel>> continuation
   ) {
      // LIMIT and OFFSET apply after the ORDER BY, so pages line up only if every call uses the
      // same sort key and filters. For example, limit 20 with offset 40 skips the first 40 sorted
      // matches and returns matches 41 to 60. An offset past the end returns an empty list.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ? OFFSET ?",
         10
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      // This query has no category placeholder. The archive switch therefore moves to index 3, the
      // hidden switch to 4, and the four sort values to 5 through 8.
      query.bindLong(3, (long) (archiveOnly ? 1 : 0));
      query.bindLong(4, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(5);
      } else {
         query.bindString(5, sortType);
      }
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      if (sortType == null) {
         query.bindNull(8);
      } else {
         query.bindString(8, sortType);
      }
      // The int limit and offset are widened to long for binding. In SQLite, a negative LIMIT
      // means no upper bound.
      query.bindLong(9, limit);
      query.bindLong(10, offset);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Returns at most limit channels of a connection whose names match the pattern, in the chosen
    * order, across all categories. It is the paged query without an OFFSET, so it always starts
    * from the first sorted match.
    */
   @Override
   public final Object searchChannelsLimited(
      long connectionId,
      String searchQuery,
      boolean archiveOnly,
      String sortType,
      boolean hideHidden,
      int limit,
      Continuation<? super List<LiveChannelModel>> continuation
   ) {
      // Nine placeholders, in order: connection, pattern, archive switch, hidden switch, four
      // copies of the sort key, then the limit. The signature takes the limit after the sort key,
      // and it binds last.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ?",
         9
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      query.bindLong(3, (long) (archiveOnly ? 1 : 0));
      query.bindLong(4, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(5);
      } else {
         query.bindString(5, sortType);
      }
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      if (sortType == null) {
         query.bindNull(8);
      } else {
         query.bindString(8, sortType);
      }
      // A limit of 0 returns an empty list. For example, limit 5 with 12 matches returns the first
      // 5 in sort order.
      query.bindLong(9, limit);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Finds channels in one category of a connection whose names match the pattern and which have a
    * usable epg_channel_id, ordered by the sort key. There is no archive switch, so the
    * placeholders are connection, pattern, category, hidden switch and four sort values. The
    * result type is set by LiveChannelWithEpgModelQuery, since the Continuation here is raw.
    */
   @Override
   public final Object searchEpgChannelsInCategory(
      long connectionId,
      String searchQuery,
      String categoryId,
      String sortType,
      boolean hideHidden,
      Continuation continuation
   ) {
      // The EPG tests drop rows whose epg_channel_id is empty or the literal text null. SQL NULL
      // ids drop out too, because comparing NULL yields NULL rather than true.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND category_id = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
         8
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      if (categoryId == null) {
         query.bindNull(3);
      } else {
         query.bindString(3, categoryId);
      }
      // The hidden switch sits at index 4 here, one place earlier than in the archive-filtered
      // searches, because this statement has no archive CASE.
      query.bindLong(4, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(5);
      } else {
         query.bindString(5, sortType);
      }
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      if (sortType == null) {
         query.bindNull(8);
      } else {
         query.bindString(8, sortType);
      }
      CancellationSignal cts = DBUtil.createCancellationSignal();
      // Row mapping and release of the query are done inside LiveChannelWithEpgModelQuery.
      return CoroutinesRoom.execute(this.__db, false, cts, new LiveChannelWithEpgModelQuery(this, query), continuation);
   }

   /**
    * Returns up to limit of a connection's channels with the largest added values whose names
    * avoid four substrings, with the archive and hidden switches applied. There is no search
    * pattern or sort key; the order is always added descending.
    */
   @Override
   public final Object getRecentSafeChannels(
      long connectionId,
      boolean archiveOnly,
      boolean hideHidden,
      int limit,
      Continuation<? super List<LiveChannelModel>> continuation
   ) {
      // Each NOT LIKE test drops a row whose name contains that substring anywhere, ignoring ASCII
      // case. For example, a name containing "Adult" is removed. A row with a NULL name is dropped
      // as well, because NOT LIKE on NULL yields NULL rather than true.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT * From LiveChannelModel WHERE connectionId = ? AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?",
         4
      );
      query.bindLong(1, connectionId);
      query.bindLong(2, (long) (archiveOnly ? 1 : 0));
      query.bindLong(3, (long) (hideHidden ? 1 : 0));
      // The four bindings follow the placeholders from left to right: connection, archive switch,
      // hidden switch, limit.
      query.bindLong(4, limit);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Fills the caller's lists with EPGModel rows. Each key in the map is an EPG channel id, and
    * its value is the list that should receive that channel's programme rows. Nothing is returned;
    * results land in the lists already stored in the map, so callers put a non-null list under
    * every key they want filled. The work runs synchronously on the calling thread.
    */
   public final void fetchRelationshipEpgModel(ArrayMap<String, ArrayList<EPGModel>> _map) {
      Set<String> _mapKeySet = _map.keySet();
      // With no keys there is nothing to look up, so the method returns before building any SQL.
      if (_mapKeySet.isEmpty()) {
         return;
      }
      // Large key sets are split into chunks of 999 and handled recursively.
      if (_map.size() > 999) {
         // For example, 2,500 keys are split into chunks of 999, 999 and 502. Each chunk map is
         // passed back into this method, where its size is at most 999, so the recursion goes only
         // one level deep. Keeping each IN list at 999 stays within SQLite's usual limit on bound
         // parameters.
         ArrayMap<String, ArrayList<EPGModel>> _tmpInnerMap = new ArrayMap<>(999);
         int _tmpIndex = 0;
         int _mapIndex = 0;
         int _limit = _map.size();

         while (_mapIndex < _limit) {
            // keyAt and valueAt walk the map by index. The value put into the chunk is the same
            // list object held in the caller's map, so rows added while handling the chunk appear
            // in the caller's list.
            _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
            _mapIndex++;
            _tmpIndex++;
            // When a chunk reaches 999 entries it is queried at once and a fresh map is started,
            // so no chunk ever holds more.
            if (_tmpIndex == 999) {
               this.fetchRelationshipEpgModel(_tmpInnerMap);
               _tmpInnerMap = new ArrayMap<>(999);
               _tmpIndex = 0;
            }
         }

         // The last, partly filled chunk is queried here. When the key count is an exact multiple
         // of 999, _tmpIndex is 0 and no empty chunk is sent.
         if (_tmpIndex > 0) {
            this.fetchRelationshipEpgModel(_tmpInnerMap);
         }
         // Returning here means the oversized map itself is never turned into a single query.
         return;
      }
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The columns are listed in a fixed order because the loop below reads them by position, 0
      // to 5, not by name.
      _stringBuilder.append(
         "SELECT `uid`,`connectionId`,`epg_channel_id`,`programme_title`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN ("
      );
      int _inputSize = _mapKeySet.size();
      // One ? is appended per key, separated by commas, so three keys give IN (?,?,?).
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      // The argument count equals the key count; adding 0 reserves no extra arguments beyond the
      // keys.
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize + 0);
      int _argIndex = 1;
      // Keys are bound in the key set's iteration order, starting at index 1. The order does not
      // matter to IN, only that each placeholder receives one key.
      for (String _item : _mapKeySet) {
         // A null key binds NULL, which IN never matches, so the list under a null key stays
         // unchanged.
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }
         _argIndex++;
      }
      // The query runs directly on the calling thread, with no coroutine wrapper, no cursor copy
      // and no cancellation signal.
      Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
      try {
         int _cursorIndexOfItemKey = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
         // getColumnIndex, unlike the OrThrow form, returns -1 for a missing column. In that case
         // the method returns early, and the finally block still closes the cursor.
         if (_cursorIndexOfItemKey == -1) {
            return;
         }
         while (_cursor.moveToNext()) {
            // Rows with a NULL epg_channel_id cannot be matched to any key, so they are skipped.
            if (!_cursor.isNull(_cursorIndexOfItemKey)) {
               // The row's EPG id selects the target list; a row whose id has no list in this map
               // is skipped. Several rows with the same id all go into the same list, in cursor
               // order.
               ArrayList<EPGModel> _tmpRelation = _map.get(_cursor.getString(_cursorIndexOfItemKey));
               if (_tmpRelation != null) {
                  // Positions 0 to 5 match the SELECT list: uid, connectionId, epg_channel_id,
                  // programme_title, start_time, end_time.
                  long _tmpUid = _cursor.getLong(0);
                  long _tmpConnectionId = _cursor.getLong(1);
                  String _tmpEpgId = _cursor.isNull(2) ? null : _cursor.getString(2);
                  String _tmpProgrammeTitle = _cursor.isNull(3) ? null : _cursor.getString(3);
                  long _tmpStartTimeHrs = _cursor.getLong(4);
                  long _tmpStopTimeHrs = _cursor.getLong(5);
                  EPGModel _item = new EPGModel(
                     _tmpUid, _tmpConnectionId, _tmpEpgId, _tmpProgrammeTitle, _tmpStartTimeHrs, _tmpStopTimeHrs
                  );
                  _tmpRelation.add(_item);
               }
            }
         }
      } finally {
         // Only the cursor is closed here; the caller's map now holds whatever rows were appended,
         // including from earlier chunks if this is a recursive call.
         _cursor.close();
      }
   }

   /**
    * Performs the same batched lookup as fetchRelationshipEpgModel, but against
    * EPGModelDescription rows, which carry a programme date, title and description in addition to
    * the times. Chunking, binding and list filling follow the same steps; only the selected
    * columns and the model built per row differ.
    */
   public final void fetchRelationshipEpgModelDescription(ArrayMap<String, ArrayList<EPGModelDescription>> _map) {
      Set<String> _mapKeySet = _map.keySet();
      if (_mapKeySet.isEmpty()) {
         return;
      }
      // Large key sets are split into chunks of 999 and handled recursively.
      if (_map.size() > 999) {
         ArrayMap<String, ArrayList<EPGModelDescription>> _tmpInnerMap = new ArrayMap<>(999);
         int _tmpIndex = 0;
         int _mapIndex = 0;
         int _limit = _map.size();

         while (_mapIndex < _limit) {
            // As in the EPGModel version, the chunk shares the caller's list objects, so rows
            // added per chunk reach the caller.
            _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
            _mapIndex++;
            _tmpIndex++;
            if (_tmpIndex == 999) {
               this.fetchRelationshipEpgModelDescription(_tmpInnerMap);
               _tmpInnerMap = new ArrayMap<>(999);
               _tmpIndex = 0;
            }
         }

         if (_tmpIndex > 0) {
            this.fetchRelationshipEpgModelDescription(_tmpInnerMap);
         }
         return;
      }
      StringBuilder _stringBuilder = StringUtil.newStringBuilder();
      // The SELECT order is uid, connectionId, epg_channel_id, programme_date, start_time,
      // end_time, programme_title, programme_desc. The reads below use positions 0 to 7 in exactly
      // that order, so the title sits at 6, after the times.
      _stringBuilder.append(
         "SELECT `uid`,`connectionId`,`epg_channel_id`,`programme_date`,`start_time`,`end_time`,`programme_title`,`programme_desc` FROM `EPGModelDescription` WHERE `epg_channel_id` IN ("
      );
      int _inputSize = _mapKeySet.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.append(")").toString(), _inputSize + 0);
      int _argIndex = 1;
      for (String _item : _mapKeySet) {
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindString(_argIndex, _item);
         }
         _argIndex++;
      }
      Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
      try {
         int _cursorIndexOfItemKey = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
         // A missing epg_channel_id column ends the method early, and the finally block still
         // closes the cursor.
         if (_cursorIndexOfItemKey == -1) {
            return;
         }
         while (_cursor.moveToNext()) {
            if (!_cursor.isNull(_cursorIndexOfItemKey)) {
               // Each matching row is appended to the list stored under its EPG channel id; ids
               // with no list in the map are ignored.
               ArrayList<EPGModelDescription> _tmpRelation = _map.get(_cursor.getString(_cursorIndexOfItemKey));
               if (_tmpRelation != null) {
                  long _tmpUid = _cursor.getLong(0);
                  long _tmpConnectionId = _cursor.getLong(1);
                  String _tmpEpgId = _cursor.isNull(2) ? null : _cursor.getString(2);
                  String _tmpProgrammeDate = _cursor.isNull(3) ? null : _cursor.getString(3);
                  long _tmpStartTimeHrs = _cursor.getLong(4);
                  long _tmpStopTimeHrs = _cursor.getLong(5);
                  // Title and description are the last two columns, read at 6 and 7 with null
                  // checks, so a programme without a description reaches the model with a null
                  // description.
                  String _tmpTitle = _cursor.isNull(6) ? null : _cursor.getString(6);
                  String _tmpDescription = _cursor.isNull(7) ? null : _cursor.getString(7);
                  EPGModelDescription _item = new EPGModelDescription(
                     _tmpUid,
                     _tmpConnectionId,
                     _tmpEpgId,
                     _tmpProgrammeDate,
                     _tmpStartTimeHrs,
                     _tmpStopTimeHrs,
                     _tmpTitle,
                     _tmpDescription
                  );
                  _tmpRelation.add(_item);
               }
            }
         }
      } finally {
         _cursor.close();
      }
   }

   /**
    * Counts a connection's rows by uid with no other filter. It differs from
    * countChannelsForConnection only in counting non-NULL uid values rather than all rows.
    */
   @Override
   public final Object countAllChannels(long connectionId, Continuation<? super Long> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(uid) From LiveChannelModel where connectionId = ?", 1);
      query.bindLong(1, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Takes a raw ArrayList of channels and resumes the caller with whatever the insert task
    * returns. This overload of execute receives no cancellation signal.
    */
   @Override
   public final Object insertChannels(ArrayList channelList, Continuation continuation) {
      // The true argument runs the insert inside a transaction. The actual insert work is in
      // InsertChannelListCallable.
      return CoroutinesRoom.execute(this.__db, true, new InsertChannelListCallable(this, channelList), continuation);
   }

   /**
    * Deletes the rows tied to a connection id through the shared delete statement, inside a
    * transaction, and resumes with Unit. The coroutine-level transaction flag is true, and the
    * Callable also opens its own transaction, which nests inside that one.
    */
   @Override
   public final Object deleteChannels(long connectionId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            // The shared statement is acquired before binding and released in the finally block
            // even when the delete throws, so the next caller can reuse it.
            SupportSQLiteStatement _stmt = LiveChannelDaoImpl.this.__preparedStmtOfClearStaleModels.acquire();
            _stmt.bindLong(1, connectionId);
            // The transaction begins after binding but before the update, so that marking it
            // successful covers only a delete that completed.
            LiveChannelDaoImpl.this.__db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               // If executeUpdateDelete throws, this line is skipped and endTransaction rolls the
               // delete back. The count of deleted rows it returns is not used.
               LiveChannelDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               // endTransaction runs first, closing the transaction whether or not it was marked
               // successful; then the statement goes back to its holder.
               LiveChannelDaoImpl.this.__db.endTransaction();
               LiveChannelDaoImpl.this.__preparedStmtOfClearStaleModels.release(_stmt);
            }
         }
      }, continuation);
   }

   /**
    * Counts all rows of one category in a connection, regardless of hidden or archive state.
    */
   @Override
   public final Object countChannelsInCategory(long connectionId, String categoryId, Continuation<? super Long> continuation) {
      // Category is the first placeholder and connection the second, so the bindings go category
      // then connection. A null category binds NULL and gives 0.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE category_id = ? AND connectionId = ?", 2);
      if (categoryId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, categoryId);
      }
      query.bindLong(2, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Lists a connection's favourite channels whose names match the pattern, across all categories,
    * with the archive and hidden switches and the sort key applied. The favourite test compares
    * with '1' and takes no argument.
    */
   @Override
   public final Object searchFavouriteChannels(
      long connectionId,
      String searchQuery,
      boolean archiveOnly,
      String sortType,
      boolean hideHidden,
      Continuation<? super List<LiveChannelModel>> continuation
   ) {
      // Eight placeholders: connection, pattern, archive switch, hidden switch, then the sort key
      // four times. For example, with sortType "RECENTLY_ADDED" only the second ORDER BY term is
      // non-NULL, and rows come out by added, highest value first.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND favourite = '1' AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
         8
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      // The archive switch binds at 3 and the hidden switch at 4, because the favourite test
      // between the pattern and the switches is a literal.
      query.bindLong(3, (long) (archiveOnly ? 1 : 0));
      query.bindLong(4, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(5);
      } else {
         query.bindString(5, sortType);
      }
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      if (sortType == null) {
         query.bindNull(8);
      } else {
         query.bindString(8, sortType);
      }
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Counts the rows searchFavouriteChannels returns for the same arguments, using the same WHERE
    * clause and placeholder order. The sort placeholders are bound only because they appear in the
    * ORDER BY.
    */
   @Override
   public final Object countSearchFavouriteChannels(
      long connectionId,
      String searchQuery,
      boolean archiveOnly,
      String sortType,
      boolean hideHidden,
      Continuation<? super Long> continuation
   ) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND favourite = '1' AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
         8
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      query.bindLong(3, (long) (archiveOnly ? 1 : 0));
      query.bindLong(4, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(5);
      } else {
         query.bindString(5, sortType);
      }
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      if (sortType == null) {
         query.bindNull(8);
      } else {
         query.bindString(8, sortType);
      }
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Counts a connection's channels in one category whose tv_archive equals '1'. It selects the
    * same rows as countArchivedChannelsInCategoryByUid but counts with COUNT(*), puts the
    * connection placeholder first, and reads the result inline instead of through
    * FirstLongCallable.
    */
   @Override
   public final Object countArchivedChannelsInCategory(long connectionId, String categoryId, Continuation<? super Long> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' AND category_id = ?", 2);
      query.bindLong(1, connectionId);
      if (categoryId == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, categoryId);
      }
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Returns up to limit of a connection's channels that have a usable EPG id and whose names
    * avoid the four filtered substrings, with the hidden switch applied and largest added first.
    * limit is the first parameter but binds last, at index 3.
    */
   @Override
   public final Object getSafeEpgChannels(int limit, long connectionId, boolean hideHidden, Continuation continuation) {
      // For example, with limit 10 and hideHidden true, rows with hidden = 0, an EPG id that is
      // neither empty nor the text null, and a name free of all four substrings are sorted by
      // added, largest first, and the first 10 are kept.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT * From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?",
         3
      );
      query.bindLong(1, connectionId);
      // The hidden flag binds at 2, directly after the connection, because this query has no
      // search pattern or archive switch.
      query.bindLong(2, (long) (hideHidden ? 1 : 0));
      query.bindLong(3, limit);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      // Row mapping and release of the query happen in LiveChannelWithEpgModelQuery.
      return CoroutinesRoom.execute(this.__db, false, cts, new LiveChannelWithEpgModelQuery(this, query), continuation);
   }

   /**
    * Returns one group row per category of a connection whose category_name matches a LIKE
    * pattern. The archive and hidden switches filter channels first, and channel_count_per_group
    * holds the number of surviving channels in each category. The sort key orders the groups, not
    * the channels inside them.
    */
   @Override
   public final Object getChannelGroupsByName(
      long connectionId,
      String categoryName,
      boolean archiveOnly,
      String sortType,
      boolean hideHidden,
      Continuation<? super List<LiveChannelModel>> continuation
   ) {
      // Filtering runs before grouping, so each count includes only channels that passed both
      // switches. A category with 5 channels, 2 of them hidden, reports 3 when hideHidden is true.
      // The sort key chooses default_category_index for DEFAULT, added for RECENTLY_ADDED, and
      // category_name for AtoZ and ZtoA; these values come from one row of each group.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *,COUNT(*) as channel_count_per_group From LiveChannelModel WHERE connectionId = ? AND category_name LIKE ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (? == 'DEFAULT') THEN default_category_index END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN category_name END ASC, CASE WHEN (? == 'ZtoA') THEN category_name END DESC",
         8
      );
      query.bindLong(1, connectionId);
      // The category name is matched with LIKE as passed, so a caller wanting a substring match
      // supplies the % wildcards, for example "%kids%".
      if (categoryName == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, categoryName);
      }
      query.bindLong(3, (long) (archiveOnly ? 1 : 0));
      query.bindLong(4, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(5);
      } else {
         query.bindString(5, sortType);
      }
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      if (sortType == null) {
         query.bindNull(8);
      } else {
         query.bindString(8, sortType);
      }
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Finds a connection's favourite channels that have a usable EPG id and whose names match the
    * pattern, sorted by the sort key, with the hidden switch applied. There is no archive switch
    * or category. Seven placeholders follow: connection, pattern, hidden switch, and the sort key
    * four times.
    */
   @Override
   public final Object searchFavouriteEpgChannelsByName(
      long connectionId,
      String searchQuery,
      String sortType,
      boolean hideHidden,
      Continuation continuation
   ) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
         7
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      // The hidden switch binds at 3 here, because neither a category nor an archive switch comes
      // before it.
      query.bindLong(3, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(4);
      } else {
         query.bindString(4, sortType);
      }
      if (sortType == null) {
         query.bindNull(5);
      } else {
         query.bindString(5, sortType);
      }
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      CancellationSignal cts = DBUtil.createCancellationSignal();
      // Row mapping and release of the query happen in LiveChannelWithEpgCallable.
      return CoroutinesRoom.execute(this.__db, false, cts, new LiveChannelWithEpgCallable(this, query), continuation);
   }

   /**
    * Returns one group row per category of a connection, counting only channels with tv_archive
    * '1', ordered by default_category_index. Categories with no archived channels do not appear at
    * all.
    */
   @Override
   public final Object getArchivedChannelGroups(long connectionId, Continuation<? super List<LiveChannelModel>> continuation) {
      // The archive test runs before grouping, so a category holding 4 channels, of which 1 is
      // archived, appears with channel_count_per_group 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connectionId = ? AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index",
         1
      );
      query.bindLong(1, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Sets the favourite flag from connectionId, streamId and name and resumes the caller once the
    * task finishes. Unlike the parental and hidden updates, this method prepares nothing itself.
    */
   @Override
   public final Object updateFavourite(long connectionId, String streamId, String name, boolean favourite, Continuation continuation) {
      // The write runs in a transaction. The binding order of favourite, connection, stream and
      // name is handled inside FlagUpdateTask.
      return CoroutinesRoom.execute(this.__db, true, new FlagUpdateTask(this, favourite, connectionId, streamId, name), continuation);
   }

   /**
    * Writes the parental-control flag through its shared statement, with the connection id and
    * category id as the other two arguments, inside a transaction, and resumes with Unit.
    */
   @Override
   public final Object updateParentalControl(long connectionId, String categoryId, boolean parentalControl, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            SupportSQLiteStatement _stmt = LiveChannelDaoImpl.this.__preparedStmtOfUpdateParentalControl.acquire();
            // Binding order is flag, connection, category. The flag is stored as 1 or 0 because
            // SQLite has no boolean type.
            _stmt.bindLong(1, (long) (parentalControl ? 1 : 0));
            _stmt.bindLong(2, connectionId);
            // A null category binds NULL at position 3.
            if (categoryId == null) {
               _stmt.bindNull(3);
            } else {
               _stmt.bindString(3, categoryId);
            }
            // The update runs inside an explicit transaction that commits only if
            // executeUpdateDelete returns normally. Otherwise endTransaction rolls it back, and
            // the statement is still released in the finally block.
            LiveChannelDaoImpl.this.__db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               LiveChannelDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               LiveChannelDaoImpl.this.__db.endTransaction();
               LiveChannelDaoImpl.this.__preparedStmtOfUpdateParentalControl.release(_stmt);
            }
         }
      }, continuation);
   }

   /**
    * Writes the hidden flag through its own shared statement, following the same acquire, bind,
    * transaction and release steps as updateParentalControl, and resumes with Unit.
    */
   @Override
   public final Object updateHidden(long connectionId, String categoryId, boolean hidden, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() {
            SupportSQLiteStatement _stmt = LiveChannelDaoImpl.this.__preparedStmtOfUpdateHidden.acquire();
            // Position 1 takes the flag as 1 or 0, position 2 the connection, and position 3 the
            // category, or NULL when none is given.
            _stmt.bindLong(1, (long) (hidden ? 1 : 0));
            _stmt.bindLong(2, connectionId);
            if (categoryId == null) {
               _stmt.bindNull(3);
            } else {
               _stmt.bindString(3, categoryId);
            }
            LiveChannelDaoImpl.this.__db.beginTransaction();
            try {
               _stmt.executeUpdateDelete();
               LiveChannelDaoImpl.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               LiveChannelDaoImpl.this.__db.endTransaction();
               LiveChannelDaoImpl.this.__preparedStmtOfUpdateHidden.release(_stmt);
            }
         }
      }, continuation);
   }

   /**
    * Returns up to limit channels of a connection in random order, optionally only those with
    * tv_archive '1'. There is no hidden switch, so hidden channels can appear. limit is the first
    * parameter but binds last.
    */
   @Override
   public final Object getRandomChannels(int limit, long connectionId, boolean archiveOnly, Continuation continuation) {
      // ORDER BY RANDOM() gives every matching row a new random key on each call. SQLite sorts all
      // matches before taking the first limit, so two calls with the same arguments usually return
      // different channels.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT * FROM LiveChannelModel WHERE connectionId = ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) ORDER BY RANDOM() LIMIT ?",
         3
      );
      query.bindLong(1, connectionId);
      // The archive switch binds at 2, between the connection and the limit, following the
      // placeholder order.
      query.bindLong(2, (long) (archiveOnly ? 1 : 0));
      query.bindLong(3, limit);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      // Row mapping and release of the query happen in LoadLiveChannelsTask.
      return CoroutinesRoom.execute(this.__db, false, cts, new LoadLiveChannelsTask(this, query), continuation);
   }

   /**
    * Returns a group row for one category of a connection, taken from its channels that have a
    * usable EPG id and pass the hidden switch. The WHERE clause fixes category_id to one value, so
    * GROUP BY category_id leaves at most one row: the list is empty when no channel matches and
    * has one entry otherwise.
    */
   @Override
   public final Object getEpgChannelGroups(
      long connectionId,
      String categoryId,
      boolean hideHidden,
      Continuation<? super List<LiveChannelModel>> continuation
   ) {
      // No COUNT(*) is selected here, so channel_count_per_group comes from the table column of
      // whichever row SQLite returns for the group, not from a count per category.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT * From LiveChannelModel WHERE connectionId = ? AND category_id = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id",
         3
      );
      query.bindLong(1, connectionId);
      if (categoryId == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, categoryId);
      }
      // The hidden switch binds at 3, after the category, because the EPG tests between them are
      // literals.
      query.bindLong(3, (long) (hideHidden ? 1 : 0));
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Runs the same query, with the same seven placeholders, as searchFavouriteEpgChannelsByName.
    * Only the result task differs: LiveChannelEpgModelListQuery here instead of
    * LiveChannelWithEpgCallable, and that task decides how rows are mapped and what is returned.
    */
   @Override
   public final Object searchFavouriteEpgChannels(
      long connectionId,
      String searchQuery,
      String sortType,
      boolean hideHidden,
      Continuation continuation
   ) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
         7
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      query.bindLong(3, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(4);
      } else {
         query.bindString(4, sortType);
      }
      if (sortType == null) {
         query.bindNull(5);
      } else {
         query.bindString(5, sortType);
      }
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      CancellationSignal cts = DBUtil.createCancellationSignal();
      // Row mapping and release of the query happen in LiveChannelEpgModelListQuery.
      return CoroutinesRoom.execute(this.__db, false, cts, new LiveChannelEpgModelListQuery(this, query), continuation);
   }

   /**
    * Uses the same SQL and the same eight bindings as searchEpgChannelsInCategory, but hands the
    * query to LiveChannelWithEpgDescQuery instead of LiveChannelWithEpgModelQuery. The two methods
    * differ only in the task that maps the rows.
    */
   @Override
   public final Object searchEpgChannelsInCategorySorted(
      long connectionId,
      String searchQuery,
      String categoryId,
      String sortType,
      boolean hideHidden,
      Continuation continuation
   ) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND category_id = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC",
         8
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      if (categoryId == null) {
         query.bindNull(3);
      } else {
         query.bindString(3, categoryId);
      }
      query.bindLong(4, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(5);
      } else {
         query.bindString(5, sortType);
      }
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      if (sortType == null) {
         query.bindNull(8);
      } else {
         query.bindString(8, sortType);
      }
      CancellationSignal cts = DBUtil.createCancellationSignal();
      // Row mapping and release of the query happen in LiveChannelWithEpgDescQuery.
      return CoroutinesRoom.execute(this.__db, false, cts, new LiveChannelWithEpgDescQuery(this, query), continuation);
   }

   /**
    * Fetches one channel by connection, stream id and category, or null when none matches. There
    * is no hidden filter, so a hidden channel is still returned. A null stream id or category
    * binds NULL, so no row can match and the result is null.
    */
   @Override
   public final Object getChannelByStreamInCategory(
      long connectionId, String streamId, String categoryId, Continuation<? super LiveChannelModel> continuation
   ) {
      // Three placeholders in order: connection, stream id, category. When several rows match,
      // only the first cursor row is mapped.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connectionId = ? AND stream_id = ? AND category_id = ?", 3);
      query.bindLong(1, connectionId);
      if (streamId == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, streamId);
      }
      if (categoryId == null) {
         query.bindNull(3);
      } else {
         query.bindString(3, categoryId);
      }
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<LiveChannelModel>() {
         @Override
         public LiveChannelModel call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            LiveChannelModel model;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               // An empty cursor leaves model null, and that null is what the continuation
               // receives.
               if (cursor.moveToFirst()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  model = new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs);
               } else {
                  model = null;
               }
            } finally {
               cursor.close();
               query.release();
            }
            return model;
         }
      }, continuation);
   }

   /**
    * Returns one page of a category's channels in a connection whose tv_archive equals '1'. The
    * statement has no ORDER BY, so rows come in the order SQLite scans them.
    */
   @Override
   public final Object getArchivedChannelsInCategoryPaged(
      long connectionId, String categoryId, int limit, int offset, Continuation<? super List<LiveChannelModel>> continuation
   ) {
      // Placeholders run category, connection, limit, offset. For example, limit 30 with offset 60
      // returns the 61st to 90th matching rows in scan order.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT * From LiveChannelModel WHERE category_id = ? AND connectionId = ? AND tv_archive = '1' LIMIT ? OFFSET ?", 4
      );
      if (categoryId == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, categoryId);
      }
      query.bindLong(2, connectionId);
      // limit and offset bind at 3 and 4, after the category and connection they follow in the SQL
      // text.
      query.bindLong(3, limit);
      query.bindLong(4, offset);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Counts a connection's channels whose names match the pattern, under the archive and hidden
    * switches, across all categories. With no ORDER BY it takes no sort key. It gives the total
    * that searchChannelsPaged pages through when both receive the same pattern and switches.
    */
   @Override
   public final Object countSearchChannels(
      long connectionId, String searchQuery, boolean archiveOnly, boolean hideHidden, Continuation<? super Long> continuation
   ) {
      // For example, with pattern "%news%", archiveOnly false and hideHidden true, a channel named
      // "News 24" with tv_archive '0' and hidden 0 is counted; the same channel with hidden 1 is
      // not.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)",
         4
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      // Only four bindings are needed, since the statement ends after the hidden CASE with no sort
      // or paging placeholders.
      query.bindLong(3, (long) (archiveOnly ? 1 : 0));
      query.bindLong(4, (long) (hideHidden ? 1 : 0));
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Returns one page of searchChannelsInCategory's results: the same filters and sort, with LIMIT
    * and OFFSET appended, giving eleven placeholders. limit and offset come before the sort key in
    * the signature but bind after it, at 10 and 11.
    */
   @Override
   public final Object searchChannelsInCategoryPaged(
      long connectionId,
      String searchQuery,
      String categoryId,
      int limit,
      int offset,
      boolean archiveOnly,
      String sortType,
      boolean hideHidden,
      Continuation<? super List<LiveChannelModel>> continuation
   ) {
      // A caller walking pages advances offset by limit. With limit 25, offsets 0, 25 and 50 give
      // matches 1 to 25, 26 to 50 and 51 to 75, consistent only while the sort key and the stored
      // rows stay the same.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT * From LiveChannelModel WHERE connectionId = ? AND name LIKE ? AND category_id = ? AND (CASE WHEN (?) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (? == 'AtoZ') THEN name END ASC, CASE WHEN (? == 'ZtoA') THEN name END DESC LIMIT ? OFFSET ?",
         11
      );
      query.bindLong(1, connectionId);
      if (searchQuery == null) {
         query.bindNull(2);
      } else {
         query.bindString(2, searchQuery);
      }
      if (categoryId == null) {
         query.bindNull(3);
      } else {
         query.bindString(3, categoryId);
      }
      // The archive switch binds at 4 and the hidden switch at 5, after the category at 3.
      query.bindLong(4, (long) (archiveOnly ? 1 : 0));
      query.bindLong(5, (long) (hideHidden ? 1 : 0));
      if (sortType == null) {
         query.bindNull(6);
      } else {
         query.bindString(6, sortType);
      }
      if (sortType == null) {
         query.bindNull(7);
      } else {
         query.bindString(7, sortType);
      }
      if (sortType == null) {
         query.bindNull(8);
      } else {
         query.bindString(8, sortType);
      }
      if (sortType == null) {
         query.bindNull(9);
      } else {
         query.bindString(9, sortType);
      }
      // Limit binds at 10 and offset at 11, the last two placeholders after the four sort values.
      query.bindLong(10, limit);
      query.bindLong(11, offset);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<List<LiveChannelModel>>() {
         @Override
         public List<LiveChannelModel> call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            List<LiveChannelModel> result;
            try {
               int uidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
               int connectionIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
               int numColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "num");
               int channelsPerGroupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
               int defaultCatIndexColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
               int countryCodeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "countryCode");
               int categoryIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
               int categoryNameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
               int nameColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "name");
               int typeColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
               int streamIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
               int iconPathColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
               int epgIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
               int userAgentColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
               int addedOnColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "added");
               int customSidColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
               int directSourceColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
               int tvArchiveColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
               int archiveIdColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_id");
               int archiveDurationColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
               int isAdultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "is_adult");
               int parentalColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
               int favouriteColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
               int setAsDefaultColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
               int hiddenColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
               int tvRecordColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
               int catchupColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "channel_archive");
               int linkHrsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
               int linkTsColumnId = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
               result = new ArrayList<>(cursor.getCount());
               while (cursor.moveToNext()) {
                  long uid = cursor.getLong(uidColumnId);
                  long connectionId = cursor.getLong(connectionIdColumnId);
                  long num = cursor.getLong(numColumnId);
                  int channel_count_per_group = cursor.getInt(channelsPerGroupColumnId);
                  int default_category_index = cursor.getInt(defaultCatIndexColumnId);
                  String countryCode = cursor.isNull(countryCodeColumnId) ? null : cursor.getString(countryCodeColumnId);
                  String category_id = cursor.isNull(categoryIdColumnId) ? null : cursor.getString(categoryIdColumnId);
                  String category_name = cursor.isNull(categoryNameColumnId) ? null : cursor.getString(categoryNameColumnId);
                  String name = cursor.isNull(nameColumnId) ? null : cursor.getString(nameColumnId);
                  String stream_type = cursor.isNull(typeColumnId) ? null : cursor.getString(typeColumnId);
                  String stream_id = cursor.isNull(streamIdColumnId) ? null : cursor.getString(streamIdColumnId);
                  String stream_icon = cursor.isNull(iconPathColumnId) ? null : cursor.getString(iconPathColumnId);
                  String epg_channel_id = cursor.isNull(epgIdColumnId) ? null : cursor.getString(epgIdColumnId);
                  String userAgent = cursor.isNull(userAgentColumnId) ? null : cursor.getString(userAgentColumnId);
                  String added_on = cursor.isNull(addedOnColumnId) ? null : cursor.getString(addedOnColumnId);
                  String custom_sid = cursor.isNull(customSidColumnId) ? null : cursor.getString(customSidColumnId);
                  String direct_source = cursor.isNull(directSourceColumnId) ? null : cursor.getString(directSourceColumnId);
                  String tv_archive = cursor.isNull(tvArchiveColumnId) ? null : cursor.getString(tvArchiveColumnId);
                  String archiveId = cursor.isNull(archiveIdColumnId) ? null : cursor.getString(archiveIdColumnId);
                  String archiveDurationHrs = cursor.isNull(archiveDurationColumnId) ? null : cursor.getString(archiveDurationColumnId);
                  boolean isAdult = cursor.getInt(isAdultColumnId) != 0;
                  boolean lockedAdult = cursor.getInt(parentalColumnId) != 0;
                  boolean favourite = cursor.getInt(favouriteColumnId) != 0;
                  boolean isDefault = cursor.getInt(setAsDefaultColumnId) != 0;
                  boolean inactive = cursor.getInt(hiddenColumnId) != 0;
                  boolean tvRecord = cursor.getInt(tvRecordColumnId) != 0;
                  boolean catchUp = cursor.getInt(catchupColumnId) != 0;
                  String linkM3u8 = cursor.isNull(linkHrsColumnId) ? null : cursor.getString(linkHrsColumnId);
                  String linkTs = cursor.isNull(linkTsColumnId) ? null : cursor.getString(linkTsColumnId);
                  result.add(new LiveChannelModel(uid, connectionId, num, channel_count_per_group, default_category_index, countryCode,
                     category_id, category_name, name, stream_type, stream_id, stream_icon, epg_channel_id, userAgent, added_on,
                     custom_sid, direct_source, tv_archive, archiveId, archiveDurationHrs, isAdult, lockedAdult, favourite, isDefault,
                     inactive, tvRecord, catchUp, linkM3u8, linkTs));
               }
            } finally {
               cursor.close();
               query.release();
            }
            return result;
         }
      }, continuation);
   }

   /**
    * Counts a connection's channels whose tv_archive equals '1', across all categories and
    * including hidden ones.
    */
   @Override
   public final Object countArchivedChannels(long connectionId, Continuation<? super Long> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND tv_archive = '1'", 1);
      query.bindLong(1, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Counts a connection's favourite rows with no archive, hidden or EPG filter. The rows counted
    * by countFavouriteEpgChannels and countArchivedFavourites are subsets of these, so this count
    * is never lower than either.
    */
   @Override
   public final Object countFavourites(long connectionId, Continuation<? super Long> continuation) {
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT COUNT(*) From LiveChannelModel WHERE connectionId = ? AND favourite = '1'", 1
      );
      query.bindLong(1, connectionId);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, cts, new Callable<Long>() {
         @Override
         public Long call() {
            Cursor cursor = DBUtil.query(LiveChannelDaoImpl.this.__db, query, false, null);
            try {
               return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
            } finally {
               cursor.close();
               query.release();
            }
         }
      }, continuation);
   }

   /**
    * Differs from getSafeEpgChannels only in the task that maps the rows:
    * LiveChannelWithEpgDescQuery here rather than LiveChannelWithEpgModelQuery.
    */
   @Override
   public final Object getLatestSafeEpgChannels(int limit, long connectionId, boolean hideHidden, Continuation continuation) {
      // This uses the same filter and newest-first limit as getSafeEpgChannels, with the
      // same three-placeholder order: connection, hidden flag, limit.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
         "SELECT * From LiveChannelModel WHERE connectionId = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT ?",
         3
      );
      // Bindings are connection at 1, hidden switch at 2 and limit at 3, although limit is the
      // first parameter.
      query.bindLong(1, connectionId);
      query.bindLong(2, (long) (hideHidden ? 1 : 0));
      query.bindLong(3, limit);
      CancellationSignal cts = DBUtil.createCancellationSignal();
      // Row mapping and release of the query happen in LiveChannelWithEpgDescQuery.
      return CoroutinesRoom.execute(this.__db, false, cts, new LiveChannelWithEpgDescQuery(this, query), continuation);
   }
}
