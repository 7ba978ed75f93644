/*
 * Stores and reads category rows in the CategoryModel SQLite table through Room. It turns
 * CategoryModel objects into bound statement parameters, and cursor rows back into CategoryModel
 * objects. Writes go through an insertion adapter or one of four reusable update and delete
 * statements built once in init; each runs in a database transaction that is marked successful
 * only after the statement completes. Reads take a pooled RoomSQLiteQuery, bind values in the
 * exact order the placeholders appear in the SQL, run it through CoroutinesRoom.execute and map
 * each row field by field. One StreamTypeConverter turns PSStreamType into the text kept in the
 * streamType column and back, so every streamType filter compares against that text form.
 */
package app.database.dao

import android.database.Cursor
import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement

import app.database.converter.StreamTypeConverter

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

import java.util.concurrent.Callable

/**
 * Implements CategoryDao on a PSDatabase, which is stored in a RoomDatabase field and so is used
 * only through the RoomDatabase API here. Every statement object is created once per instance in
 * init and reused on each call, so the SQL strings are fixed for the lifetime of the instance.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CategoryDao_Impl(
  __db: PSDatabase,
) : CategoryDao {
  /**
   * Every statement and query below runs against this database, and each write begins and ends its
   * transaction on it.
   */
  private val __db: RoomDatabase

  /**
   * Holds the INSERT OR REPLACE statement and binds one CategoryModel per execution;
   * insertCategories passes it the whole list at once.
   */
  private val __insertAdapterOfCategoryModel: EntityInsertionAdapter<CategoryModel>

  /**
   * The same converter instance is used when binding PSStreamType parameters and when reading
   * streamType back from a cursor, so the text written and the text compared come from one
   * mapping.
   */
  private val __streamTypeConverter: StreamTypeConverter = StreamTypeConverter()

  /**
   * Deletes all categories of one connection and stream type; the compiled statement is shared
   * between calls through acquire and release.
   */
  private val __preparedStmtOfDeleteCategories: SharedSQLiteStatement

  /**
   * Sets the hidden flag on rows that match connectionId, categoryId and streamType together.
   */
  private val __preparedStmtOfSetCategoryHidden: SharedSQLiteStatement

  /**
   * Sets parental_control on rows that match connectionId, categoryId and streamType together.
   */
  private val __preparedStmtOfUpdateCategoryParentalControlQuery: SharedSQLiteStatement

  /**
   * Sets isCatchupCategory; unlike the other updates, its SQL uses categoryId and streamType in
   * two placeholders each.
   */
  private val __preparedStmtOfUpdateCatchupCategory: SharedSQLiteStatement

  init {
    // Assigns the constructor parameter to the field of the same name; the adapter and statements
    // built after this line receive the parameter directly.
    this.__db = __db
    this.__insertAdapterOfCategoryModel = object : EntityInsertionAdapter<CategoryModel>(__db) {
      // OR REPLACE makes SQLite delete any existing row that breaks a uniqueness constraint with
      // the new one and then insert the new row, so inserting a category again overwrites it
      // instead of failing. nullif(?, 0) stores NULL in place of a uid of 0. The column order here
      // fixes the bind indexes 1 to 15 used below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CategoryModel` (`uid`,`connectionId`,`categoryIndex`,`categoryId`,`countryIndex`,`categoryName`,`streamType`,`countryName`,`countryCode`,`categoryImage`,`countryNameByCatId`,`countryCodeByCatId`,`parental_control`,`isCatchupCategory`,`hidden`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds each field to the placeholder at the same position in the column list; null strings
      // are bound as SQL NULL rather than as text.
      protected override fun bind(statement: SupportSQLiteStatement, entity: CategoryModel) {
        // uid goes in unchanged and the nullif in the SQL does the mapping: uid 0 reaches the
        // column as NULL, while uid 42 reaches it as 42.
        statement.bindLong(1, entity.uid)
        statement.bindLong(2, entity.connectionId)
        statement.bindLong(3, entity.categoryIndex.toLong())
        val _tmpCategoryId: String? = entity.categoryId
        if (_tmpCategoryId == null) {
          statement.bindNull(4)
        } else {
          statement.bindString(4, _tmpCategoryId)
        }
        statement.bindLong(5, entity.countryIndex.toLong())
        val _tmpCategoryName: String? = entity.categoryName
        if (_tmpCategoryName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpCategoryName)
        }
        // A null streamType skips the converter and binds NULL; the converter's return type also
        // allows null, which is bound as NULL in the same way.
        val _tmpStreamType: PSStreamType? = entity.streamType
        val _tmp: String? = if (_tmpStreamType == null) null else
            __streamTypeConverter.fromStreamType(_tmpStreamType)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindString(7, _tmp)
        }
        val _tmpCountryName: String? = entity.countryName
        if (_tmpCountryName == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpCountryName)
        }
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpCountryCode)
        }
        val _tmpCategoryImage: String? = entity.categoryImage
        if (_tmpCategoryImage == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpCategoryImage)
        }
        val _tmpCountryNameByCatId: String? = entity.countryNameByCatId
        if (_tmpCountryNameByCatId == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmpCountryNameByCatId)
        }
        val _tmpCountryCodeByCatId: String? = entity.countryCodeByCatId
        if (_tmpCountryCodeByCatId == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, _tmpCountryCodeByCatId)
        }
        // The three flags are written as 1 or 0; every reader below treats any nonzero value as
        // true, so parentalControl true is stored as 1 and read back as true.
        val _tmp_1: Int = if (entity.parentalControl) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isCatchupCategory) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.hidden) 1 else 0
        statement.bindLong(15, _tmp_3.toLong())
      }
    }
    this.__preparedStmtOfDeleteCategories = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // With NULL bound for streamType, streamType = NULL is never true in SQL, so such a call
        // deletes nothing.
        val _query: String = "DELETE FROM CategoryModel where connectionId = ? and streamType = ?"
        return _query
      }
    }
    this.__preparedStmtOfSetCategoryHidden = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // A NULL categoryId or streamType matches no row, because = NULL is never true.
        val _query: String =
            "Update CategoryModel SET hidden = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateCategoryParentalControlQuery = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Same matching rule as the hidden update: all three of connectionId, categoryId and
        // streamType must be equal for a row to change.
        val _query: String =
            "Update CategoryModel SET parental_control = ? WHERE connectionId = ? AND categoryId = ? AND streamType = ?"
        return _query
      }
    }
    this.__preparedStmtOfUpdateCatchupCategory = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        // Six placeholders, bound in this order: the flag, connectionId, categoryId twice and the
        // stream type twice.
        val _query: String =
            "Update CategoryModel SET isCatchupCategory = ? WHERE connectionId = ? AND CASE WHEN (? == null) THEN 0 ELSE categoryId = ? END AND CASE WHEN (? == null) THEN 0 ELSE streamType = ? END"
        return _query
      }
    }
  }

  /**
   * Inserts the whole list in one transaction: if any row throws, the transaction ends without
   * being marked successful and none of the list is kept. An empty list commits a transaction that
   * changes nothing.
   */
  public override suspend fun insertCategories(categories: List<CategoryModel>): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // Runs the INSERT once per element in list order, so with OR REPLACE a later duplicate in
        // the same list overwrites an earlier one.
        __insertAdapterOfCategoryModel.insert(categories)
        // Must come after the insert and inside the try: only a transaction marked successful
        // before endTransaction is committed.
        __db.setTransactionSuccessful()
      } finally {
        // Runs even when the insert throws, so the transaction is always closed and is rolled back
        // unless it was marked successful.
        __db.endTransaction()
      }
    }
  })

  /**
   * isCatchup is written to isCatchupCategory, as 1 or 0.
   */
  public override suspend fun updateCatchupCategory(
    connectionId: Long,
    categoryId: String?,
    isCatchup: Boolean,
    streamType: PSStreamType?,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    // Binds the six placeholders in the order they appear in the SQL, then executes the update
    // inside its own transaction.
    public override fun call() {
      // acquire hands out the shared compiled statement; it is paired with release in the finally
      // block so the next call can reuse it.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateCatchupCategory.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (isCatchup) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, connectionId)
      _argIndex = 3
      // categoryId fills two placeholders, so it is bound once here and again at index 4; both
      // must carry the same value.
      if (categoryId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, categoryId)
      }
      _argIndex = 4
      // Second copy of categoryId, for the other categoryId placeholder.
      if (categoryId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, categoryId)
      }
      _argIndex = 5
      // The stream type is converted separately for each of its two placeholders; a null
      // streamType or a null converter result binds NULL in both.
      val _tmp_1: String? = if (streamType == null) null else
          __streamTypeConverter.fromStreamType(streamType)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp_1)
      }
      _argIndex = 6
      val _tmp_2: String? = if (streamType == null) null else
          __streamTypeConverter.fromStreamType(streamType)
      if (_tmp_2 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp_2)
      }
      // executeUpdateDelete returns the number of changed rows, which is not used here, so
      // updating a category that does not exist finishes without error.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // release sits in the same finally as endTransaction, so the statement is given back even
        // when the update throws.
        __preparedStmtOfUpdateCatchupCategory.release(_stmt)
      }
    }
  })

  /**
   * Removes every row of connectionId whose streamType text equals the converted value; for
   * example, connection 3 with one stream type loses only that type's rows, while other types and
   * other connections are kept. The delete runs in its own transaction.
   */
  public override suspend fun deleteCategories(connectionId: Long, streamType: PSStreamType?):
      Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Paired with release in the finally block below.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteCategories.acquire()
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, connectionId)
      _argIndex = 2
      // A null streamType binds NULL, and the delete then matches no row.
      val _tmp: String? = if (streamType == null) null else
          __streamTypeConverter.fromStreamType(streamType)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp)
      }
      // The transaction makes the delete all or nothing; if it throws, nothing is committed.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfDeleteCategories.release(_stmt)
      }
    }
  })

  /**
   * Returns at most one row per country name for the given connection and stream type.
   * useUnofficialCountryName chooses the column that is filtered and grouped on:
   * countryNameByCatId when true, countryName when false. Rows whose chosen column is 'OTHER' are
   * left out. includeCatchupCategory true keeps only rows with isCatchupCategory 1, while false
   * keeps both 0 and 1. showHidden true keeps only hidden = 0, while false keeps both 0 and 1.
   */
  public override suspend fun getCategoriesGroupedByCountry(
    connectionId: Long,
    streamType: PSStreamType,
    showHidden: Boolean,
    useUnofficialCountryName: Boolean,
    includeCatchupCategory: Boolean,
  ): List<CategoryModel> {
    // Trace with useUnofficialCountryName true: placeholders 3, 6 and 7 are 1, so WHERE tests
    // countryNameByCatId != 'OTHER' and GROUP BY uses countryNameByCatId. A row with NULL in that
    // column makes the != test NULL and is dropped. Both ORDER BY branches use countryIndex, so
    // groups always come back in ascending countryIndex.
    val _sql: String =
        "SELECT * From CategoryModel WHERE connectionId = ? AND streamType = ? AND (CASE WHEN (?) THEN countryNameByCatId != 'OTHER' ELSE countryName != 'OTHER' END) AND (CASE WHEN (?) THEN isCatchupCategory = '1' ELSE isCatchupCategory = '1' OR isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY CASE WHEN (?) THEN countryNameByCatId ELSE countryName END ORDER BY CASE WHEN (?) THEN countryIndex ELSE countryIndex END"
    // The 7 must equal the number of ? in _sql; the query object comes from a pool and goes back
    // to it through release in the finally block.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, connectionId)
    _argIndex = 2
    // streamType cannot be null here, but the converter's result may still be null, in which case
    // NULL is bound and no row matches.
    val _tmp: String? = __streamTypeConverter.fromStreamType(streamType)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    // Flags become 1 or 0 and are used directly as CASE WHEN conditions, where SQLite reads 0 as
    // false and any other number as true.
    _argIndex = 3
    val _tmp_1: Int = if (useUnofficialCountryName) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 4
    val _tmp_2: Int = if (includeCatchupCategory) 1 else 0
    _statement.bindLong(_argIndex, _tmp_2.toLong())
    _argIndex = 5
    val _tmp_3: Int = if (showHidden) 1 else 0
    _statement.bindLong(_argIndex, _tmp_3.toLong())
    // The same flag is bound again because the GROUP BY CASE has its own placeholder.
    _argIndex = 6
    val _tmp_4: Int = if (useUnofficialCountryName) 1 else 0
    _statement.bindLong(_argIndex, _tmp_4.toLong())
    // A third copy of the flag, for the ORDER BY CASE.
    _argIndex = 7
    val _tmp_5: Int = if (useUnofficialCountryName) 1 else 0
    _statement.bindLong(_argIndex, _tmp_5.toLong())
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // false runs this read outside Room's transaction context; the cancellation signal goes to
    // CoroutinesRoom.execute with the block.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<CategoryModel>> {
      public override fun call(): List<CategoryModel> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
          // throws if a column is missing from the result instead of reading the wrong field.
          val _columnIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_cursor, "connectionId")
          val _columnIndexOfCategoryIndex: Int = getColumnIndexOrThrow(_cursor, "categoryIndex")
          val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "categoryId")
          val _columnIndexOfCountryIndex: Int = getColumnIndexOrThrow(_cursor, "countryIndex")
          val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "categoryName")
          val _columnIndexOfStreamType: Int = getColumnIndexOrThrow(_cursor, "streamType")
          val _columnIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "countryName")
          val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
          val _columnIndexOfCategoryImage: Int = getColumnIndexOrThrow(_cursor, "categoryImage")
          val _columnIndexOfCountryNameByCatId: Int = getColumnIndexOrThrow(_cursor,
              "countryNameByCatId")
          val _columnIndexOfCountryCodeByCatId: Int = getColumnIndexOrThrow(_cursor,
              "countryCodeByCatId")
          val _columnIndexOfParentalControl: Int = getColumnIndexOrThrow(_cursor, "parental_control")
          val _columnIndexOfIsCatchupCategory: Int = getColumnIndexOrThrow(_cursor,
              "isCatchupCategory")
          val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
          // Sized from the cursor's row count; a query that matches nothing returns an empty list,
          // not null.
          val _result: MutableList<CategoryModel> = ArrayList<CategoryModel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CategoryModel
            val _tmpUid: Long
            _tmpUid = _cursor.getLong(_columnIndexOfUid)
            val _tmpConnectionId: Long
            _tmpConnectionId = _cursor.getLong(_columnIndexOfConnectionId)
            val _tmpCategoryIndex: Int
            _tmpCategoryIndex = _cursor.getInt(_columnIndexOfCategoryIndex)
            val _tmpCategoryId: String?
            if (_cursor.isNull(_columnIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getString(_columnIndexOfCategoryId)
            }
            val _tmpCountryIndex: Int
            _tmpCountryIndex = _cursor.getInt(_columnIndexOfCountryIndex)
            val _tmpCategoryName: String?
            if (_cursor.isNull(_columnIndexOfCategoryName)) {
              _tmpCategoryName = null
            } else {
              _tmpCategoryName = _cursor.getString(_columnIndexOfCategoryName)
            }
            val _tmpStreamType: PSStreamType?
            val _tmp_6: String?
            if (_cursor.isNull(_columnIndexOfStreamType)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_columnIndexOfStreamType)
            }
            // The converter receives null when the column is NULL; whatever it returns for null or
            // unknown text becomes the model's streamType.
            _tmpStreamType = __streamTypeConverter.toStreamType(_tmp_6)
            val _tmpCountryName: String?
            if (_cursor.isNull(_columnIndexOfCountryName)) {
              _tmpCountryName = null
            } else {
              _tmpCountryName = _cursor.getString(_columnIndexOfCountryName)
            }
            val _tmpCountryCode: String?
            if (_cursor.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _cursor.getString(_columnIndexOfCountryCode)
            }
            val _tmpCategoryImage: String?
            if (_cursor.isNull(_columnIndexOfCategoryImage)) {
              _tmpCategoryImage = null
            } else {
              _tmpCategoryImage = _cursor.getString(_columnIndexOfCategoryImage)
            }
            val _tmpCountryNameByCatId: String?
            if (_cursor.isNull(_columnIndexOfCountryNameByCatId)) {
              _tmpCountryNameByCatId = null
            } else {
              _tmpCountryNameByCatId = _cursor.getString(_columnIndexOfCountryNameByCatId)
            }
            val _tmpCountryCodeByCatId: String?
            if (_cursor.isNull(_columnIndexOfCountryCodeByCatId)) {
              _tmpCountryCodeByCatId = null
            } else {
              _tmpCountryCodeByCatId = _cursor.getString(_columnIndexOfCountryCodeByCatId)
            }
            val _tmpParentalControl: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_columnIndexOfParentalControl)
            // Any nonzero stored value reads as true: 1 or 2 gives true, 0 gives false.
            _tmpParentalControl = _tmp_7 != 0
            val _tmpIsCatchupCategory: Boolean
            val _tmp_8: Int
            _tmp_8 = _cursor.getInt(_columnIndexOfIsCatchupCategory)
            _tmpIsCatchupCategory = _tmp_8 != 0
            val _tmpHidden: Boolean
            val _tmp_9: Int
            _tmp_9 = _cursor.getInt(_columnIndexOfHidden)
            _tmpHidden = _tmp_9 != 0
            // The arguments are positional and must stay in the order of CategoryModel's
            // constructor parameters.
            _item = CategoryModel(_tmpUid,_tmpConnectionId,_tmpCategoryIndex,_tmpCategoryId,_tmpCountryIndex,_tmpCategoryName,_tmpStreamType,_tmpCountryName,_tmpCountryCode,_tmpCategoryImage,_tmpCountryNameByCatId,_tmpCountryCodeByCatId,_tmpParentalControl,_tmpIsCatchupCategory,_tmpHidden)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed first and the query is then released, on both the normal and the
          // exception path.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Filters by connection and stream type. includeCatchupCategory true keeps only catchup rows,
   * and includeHiddenCategories true keeps only rows with hidden = 0; when false, each of these
   * filters keeps both 0 and 1. sortBy is compared case-sensitively against 'DEFAULT'
   * (categoryIndex ascending), 'AtoZ' (categoryName ascending) and 'ZtoA' (categoryName
   * descending).
   */
  public override suspend fun getSortedCategories(
    connectionId: Long,
    streamType: PSStreamType,
    includeHiddenCategories: Boolean,
    sortBy: String?,
    includeCatchupCategory: Boolean,
  ): List<CategoryModel> {
    // Each ORDER BY term is NULL unless its sortBy text matches, so at most one term sorts. For
    // example, 'ZtoA' makes the first two terms NULL for every row, and the third sorts names in
    // descending order. Any other text, or null, leaves all three terms NULL, and the row order is
    // then not set by this ORDER BY.
    val _sql: String =
        "SELECT * From CategoryModel WHERE connectionId = ? AND streamType = ? AND (CASE WHEN (?) THEN isCatchupCategory = '1' ELSE isCatchupCategory = '1' OR isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN categoryIndex END, CASE WHEN (? == 'AtoZ') THEN categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN categoryName END DESC"
    // Seven placeholders: connectionId, the stream type, two flags and sortBy three times.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 7)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, connectionId)
    _argIndex = 2
    val _tmp: String? = __streamTypeConverter.fromStreamType(streamType)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    val _tmp_1: Int = if (includeCatchupCategory) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    _argIndex = 4
    val _tmp_2: Int = if (includeHiddenCategories) 1 else 0
    _statement.bindLong(_argIndex, _tmp_2.toLong())
    _argIndex = 5
    // sortBy is bound three times, once for each ORDER BY term, at indexes 5, 6 and 7.
    if (sortBy == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sortBy)
    }
    _argIndex = 6
    if (sortBy == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sortBy)
    }
    _argIndex = 7
    if (sortBy == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sortBy)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<CategoryModel>> {
      public override fun call(): List<CategoryModel> {
        // Row mapping is the same as in getCategoriesGroupedByCountry.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_cursor, "connectionId")
          val _columnIndexOfCategoryIndex: Int = getColumnIndexOrThrow(_cursor, "categoryIndex")
          val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "categoryId")
          val _columnIndexOfCountryIndex: Int = getColumnIndexOrThrow(_cursor, "countryIndex")
          val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "categoryName")
          val _columnIndexOfStreamType: Int = getColumnIndexOrThrow(_cursor, "streamType")
          val _columnIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "countryName")
          val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
          val _columnIndexOfCategoryImage: Int = getColumnIndexOrThrow(_cursor, "categoryImage")
          val _columnIndexOfCountryNameByCatId: Int = getColumnIndexOrThrow(_cursor,
              "countryNameByCatId")
          val _columnIndexOfCountryCodeByCatId: Int = getColumnIndexOrThrow(_cursor,
              "countryCodeByCatId")
          val _columnIndexOfParentalControl: Int = getColumnIndexOrThrow(_cursor, "parental_control")
          val _columnIndexOfIsCatchupCategory: Int = getColumnIndexOrThrow(_cursor,
              "isCatchupCategory")
          val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
          // An empty result gives an empty list.
          val _result: MutableList<CategoryModel> = ArrayList<CategoryModel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CategoryModel
            val _tmpUid: Long
            _tmpUid = _cursor.getLong(_columnIndexOfUid)
            val _tmpConnectionId: Long
            _tmpConnectionId = _cursor.getLong(_columnIndexOfConnectionId)
            val _tmpCategoryIndex: Int
            _tmpCategoryIndex = _cursor.getInt(_columnIndexOfCategoryIndex)
            val _tmpCategoryId: String?
            if (_cursor.isNull(_columnIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getString(_columnIndexOfCategoryId)
            }
            val _tmpCountryIndex: Int
            _tmpCountryIndex = _cursor.getInt(_columnIndexOfCountryIndex)
            val _tmpCategoryName: String?
            if (_cursor.isNull(_columnIndexOfCategoryName)) {
              _tmpCategoryName = null
            } else {
              _tmpCategoryName = _cursor.getString(_columnIndexOfCategoryName)
            }
            val _tmpStreamType: PSStreamType?
            val _tmp_3: String?
            if (_cursor.isNull(_columnIndexOfStreamType)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_columnIndexOfStreamType)
            }
            // The stream type read back goes through the same converter that produced the bound
            // filter value.
            _tmpStreamType = __streamTypeConverter.toStreamType(_tmp_3)
            val _tmpCountryName: String?
            if (_cursor.isNull(_columnIndexOfCountryName)) {
              _tmpCountryName = null
            } else {
              _tmpCountryName = _cursor.getString(_columnIndexOfCountryName)
            }
            val _tmpCountryCode: String?
            if (_cursor.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _cursor.getString(_columnIndexOfCountryCode)
            }
            val _tmpCategoryImage: String?
            if (_cursor.isNull(_columnIndexOfCategoryImage)) {
              _tmpCategoryImage = null
            } else {
              _tmpCategoryImage = _cursor.getString(_columnIndexOfCategoryImage)
            }
            val _tmpCountryNameByCatId: String?
            if (_cursor.isNull(_columnIndexOfCountryNameByCatId)) {
              _tmpCountryNameByCatId = null
            } else {
              _tmpCountryNameByCatId = _cursor.getString(_columnIndexOfCountryNameByCatId)
            }
            val _tmpCountryCodeByCatId: String?
            if (_cursor.isNull(_columnIndexOfCountryCodeByCatId)) {
              _tmpCountryCodeByCatId = null
            } else {
              _tmpCountryCodeByCatId = _cursor.getString(_columnIndexOfCountryCodeByCatId)
            }
            val _tmpParentalControl: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_columnIndexOfParentalControl)
            _tmpParentalControl = _tmp_4 != 0
            val _tmpIsCatchupCategory: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfIsCatchupCategory)
            _tmpIsCatchupCategory = _tmp_5 != 0
            val _tmpHidden: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfHidden)
            _tmpHidden = _tmp_6 != 0
            _item = CategoryModel(_tmpUid,_tmpConnectionId,_tmpCategoryIndex,_tmpCategoryId,_tmpCountryIndex,_tmpCategoryName,_tmpStreamType,_tmpCountryName,_tmpCountryCode,_tmpCategoryImage,_tmpCountryNameByCatId,_tmpCountryCodeByCatId,_tmpParentalControl,_tmpIsCatchupCategory,_tmpHidden)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before the query is released, whether mapping succeeded or threw.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the categories of one country. The country is matched on countryNameByCatId when
   * useUnofficialCountryName is true and on countryName otherwise. A null name binds NULL, and =
   * NULL is never true, so the result is then empty. The catchup, hidden and sortBy rules work as
   * in getSortedCategories.
   */
  public override suspend fun getCategoriesByCountryName(
    connectionId: Long,
    streamType: PSStreamType,
    name: String?,
    showHidden: Boolean,
    sortBy: String?,
    useUnofficialCountryName: Boolean,
    includeCatchupCategory: Boolean,
  ): List<CategoryModel> {
    // Trace with useUnofficialCountryName false and a given name: placeholder 3 is 0, so the CASE
    // takes its ELSE branch and compares countryName with placeholder 5. Placeholder 4 is bound to
    // the same name but is not used in that case.
    val _sql: String =
        "SELECT * From CategoryModel WHERE connectionId = ? AND streamType = ? AND (CASE WHEN (?) THEN countryNameByCatId = ? ELSE countryName = ? END) AND (CASE WHEN (?) THEN isCatchupCategory = '1' ELSE isCatchupCategory = '1' OR isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN categoryIndex END, CASE WHEN (? == 'AtoZ') THEN categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN categoryName END DESC"
    // Ten placeholders in this order: connectionId, the stream type, useUnofficialCountryName,
    // name twice, includeCatchupCategory, showHidden and sortBy three times.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 10)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, connectionId)
    _argIndex = 2
    val _tmp: String? = __streamTypeConverter.fromStreamType(streamType)
    if (_tmp == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, _tmp)
    }
    _argIndex = 3
    val _tmp_1: Int = if (useUnofficialCountryName) 1 else 0
    _statement.bindLong(_argIndex, _tmp_1.toLong())
    // name fills both CASE branches, so either choice of column compares against the same value.
    _argIndex = 4
    if (name == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, name)
    }
    _argIndex = 5
    if (name == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, name)
    }
    _argIndex = 6
    val _tmp_2: Int = if (includeCatchupCategory) 1 else 0
    _statement.bindLong(_argIndex, _tmp_2.toLong())
    _argIndex = 7
    val _tmp_3: Int = if (showHidden) 1 else 0
    _statement.bindLong(_argIndex, _tmp_3.toLong())
    // The three sortBy copies fill the ORDER BY terms at indexes 8, 9 and 10.
    _argIndex = 8
    if (sortBy == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sortBy)
    }
    _argIndex = 9
    if (sortBy == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sortBy)
    }
    _argIndex = 10
    if (sortBy == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, sortBy)
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        object : Callable<List<CategoryModel>> {
      public override fun call(): List<CategoryModel> {
        // Runs on the bound query; the mapping that follows matches the other two readers.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _columnIndexOfUid: Int = getColumnIndexOrThrow(_cursor, "uid")
          val _columnIndexOfConnectionId: Int = getColumnIndexOrThrow(_cursor, "connectionId")
          val _columnIndexOfCategoryIndex: Int = getColumnIndexOrThrow(_cursor, "categoryIndex")
          val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "categoryId")
          val _columnIndexOfCountryIndex: Int = getColumnIndexOrThrow(_cursor, "countryIndex")
          val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_cursor, "categoryName")
          val _columnIndexOfStreamType: Int = getColumnIndexOrThrow(_cursor, "streamType")
          val _columnIndexOfCountryName: Int = getColumnIndexOrThrow(_cursor, "countryName")
          val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_cursor, "countryCode")
          val _columnIndexOfCategoryImage: Int = getColumnIndexOrThrow(_cursor, "categoryImage")
          val _columnIndexOfCountryNameByCatId: Int = getColumnIndexOrThrow(_cursor,
              "countryNameByCatId")
          val _columnIndexOfCountryCodeByCatId: Int = getColumnIndexOrThrow(_cursor,
              "countryCodeByCatId")
          val _columnIndexOfParentalControl: Int = getColumnIndexOrThrow(_cursor, "parental_control")
          val _columnIndexOfIsCatchupCategory: Int = getColumnIndexOrThrow(_cursor,
              "isCatchupCategory")
          val _columnIndexOfHidden: Int = getColumnIndexOrThrow(_cursor, "hidden")
          val _result: MutableList<CategoryModel> = ArrayList<CategoryModel>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: CategoryModel
            val _tmpUid: Long
            _tmpUid = _cursor.getLong(_columnIndexOfUid)
            val _tmpConnectionId: Long
            _tmpConnectionId = _cursor.getLong(_columnIndexOfConnectionId)
            val _tmpCategoryIndex: Int
            _tmpCategoryIndex = _cursor.getInt(_columnIndexOfCategoryIndex)
            val _tmpCategoryId: String?
            if (_cursor.isNull(_columnIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getString(_columnIndexOfCategoryId)
            }
            val _tmpCountryIndex: Int
            _tmpCountryIndex = _cursor.getInt(_columnIndexOfCountryIndex)
            val _tmpCategoryName: String?
            if (_cursor.isNull(_columnIndexOfCategoryName)) {
              _tmpCategoryName = null
            } else {
              _tmpCategoryName = _cursor.getString(_columnIndexOfCategoryName)
            }
            val _tmpStreamType: PSStreamType?
            val _tmp_4: String?
            if (_cursor.isNull(_columnIndexOfStreamType)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_columnIndexOfStreamType)
            }
            _tmpStreamType = __streamTypeConverter.toStreamType(_tmp_4)
            val _tmpCountryName: String?
            if (_cursor.isNull(_columnIndexOfCountryName)) {
              _tmpCountryName = null
            } else {
              _tmpCountryName = _cursor.getString(_columnIndexOfCountryName)
            }
            val _tmpCountryCode: String?
            if (_cursor.isNull(_columnIndexOfCountryCode)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _cursor.getString(_columnIndexOfCountryCode)
            }
            val _tmpCategoryImage: String?
            if (_cursor.isNull(_columnIndexOfCategoryImage)) {
              _tmpCategoryImage = null
            } else {
              _tmpCategoryImage = _cursor.getString(_columnIndexOfCategoryImage)
            }
            val _tmpCountryNameByCatId: String?
            if (_cursor.isNull(_columnIndexOfCountryNameByCatId)) {
              _tmpCountryNameByCatId = null
            } else {
              _tmpCountryNameByCatId = _cursor.getString(_columnIndexOfCountryNameByCatId)
            }
            val _tmpCountryCodeByCatId: String?
            if (_cursor.isNull(_columnIndexOfCountryCodeByCatId)) {
              _tmpCountryCodeByCatId = null
            } else {
              _tmpCountryCodeByCatId = _cursor.getString(_columnIndexOfCountryCodeByCatId)
            }
            val _tmpParentalControl: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfParentalControl)
            _tmpParentalControl = _tmp_5 != 0
            val _tmpIsCatchupCategory: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfIsCatchupCategory)
            _tmpIsCatchupCategory = _tmp_6 != 0
            val _tmpHidden: Boolean
            val _tmp_7: Int
            _tmp_7 = _cursor.getInt(_columnIndexOfHidden)
            _tmpHidden = _tmp_7 != 0
            // The three readers map rows the same way, so a change to the table's columns has to
            // be made in all three.
            _item = CategoryModel(_tmpUid,_tmpConnectionId,_tmpCategoryIndex,_tmpCategoryId,_tmpCountryIndex,_tmpCategoryName,_tmpStreamType,_tmpCountryName,_tmpCountryCode,_tmpCategoryImage,_tmpCountryNameByCatId,_tmpCountryCodeByCatId,_tmpParentalControl,_tmpIsCatchupCategory,_tmpHidden)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing before release also holds here on the exception path.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Sets parental_control to 1 or 0 on the rows that match connectionId, categoryId and the
   * converted stream type. A null categoryId binds NULL and changes nothing.
   */
  public override suspend fun updateParentalControl(
    connectionId: Long,
    categoryId: String?,
    parentalControl: Boolean,
    streamType: PSStreamType,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Paired with release in the finally block so the shared statement can be reused.
      val _stmt: SupportSQLiteStatement =
          __preparedStmtOfUpdateCategoryParentalControlQuery.acquire()
      var _argIndex: Int = 1
      val _tmp: Int = if (parentalControl) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, connectionId)
      _argIndex = 3
      if (categoryId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, categoryId)
      }
      _argIndex = 4
      // A null converter result binds NULL, so no row matches.
      val _tmp_1: String? = __streamTypeConverter.fromStreamType(streamType)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp_1)
      }
      // The single UPDATE runs in its own transaction, which is committed only if
      // executeUpdateDelete returns.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        __preparedStmtOfUpdateCategoryParentalControlQuery.release(_stmt)
      }
    }
  })

  /**
   * Sets hidden for one category. A row set to 1 here is left out of the read queries only when
   * their showHidden or includeHiddenCategories argument is true; when that argument is false, the
   * row is still returned.
   */
  public override suspend fun updateHidden(
    connectionId: Long,
    categoryId: String?,
    hidden: Boolean,
    streamType: PSStreamType,
  ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Paired with release in the finally block below.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfSetCategoryHidden.acquire()
      var _argIndex: Int = 1
      // true is stored as 1 and false as 0, the values that the hidden = 0 filters in the readers
      // compare against.
      val _tmp: Int = if (hidden) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindLong(_argIndex, connectionId)
      _argIndex = 3
      if (categoryId == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, categoryId)
      }
      _argIndex = 4
      // The stream type is converted to the same text that insertCategories wrote, so the WHERE
      // clause can match it.
      val _tmp_1: String? = __streamTypeConverter.fromStreamType(streamType)
      if (_tmp_1 == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindString(_argIndex, _tmp_1)
      }
      // Same commit rule as the other writes: the update is committed only if it returns without
      // throwing.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // The statement is returned after the transaction ends, including when the update throws.
        __preparedStmtOfSetCategoryHidden.release(_stmt)
      }
    }
  })
}
