/*
 * Reads and writes RefreshDataModel rows on PSDatabase. Each read builds a RoomSQLiteQuery, binds
 * connectionId and, where needed, the stream type, and runs read inside CoroutinesRoom.execute;
 * read maps the rows and releases the query. Writes go through callables that receive this object
 * as owner and use its public database, insertionAdapter and updateStatement. The stream type
 * passes through converter on insert and select, while the update callable binds it by enum name.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import app.database.converter.StreamTypeConverter
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.concurrent.Callable

/**
 * Room DAO for RefreshDataModel rows, in the style of the generated implementations. The insert
 * runs through RefreshDataInsertCallable and the update through RefreshDataUpdateCallable.
 */
class RefreshDataDaoImpl(psDatabase: PSDatabase) : RefreshDataDao {
    /**
     * Public so that RefreshDataUpdateCallable can begin, mark and end transactions on the same
     * database.
     */
    @JvmField
    val database: RoomDatabase = psDatabase

    val converter = StreamTypeConverter()

    @JvmField
    val insertionAdapter = object : EntityInsertionAdapter<RefreshDataModel>(psDatabase) {
        // nullif(?, 0) turns a uid of 0 into NULL so the table's key generation can fill it, and
        // any other uid is inserted as given. OR ABORT makes a constraint clash throw instead of
        // replacing the row.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `RefreshDataModel` (`uid`,`connectionId`,`stream_type`,`count`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?)"

        // Indexes 1 to 6 follow the column order in createQuery. Each nullable property binds SQL
        // NULL when it is null.
        override fun bind(statement: SupportSQLiteStatement, entity: RefreshDataModel) {
            statement.bindLong(1, entity.uid)
            entity.connectionId.let { if (it == null) statement.bindNull(2) else statement.bindLong(2, it) }
            converter.fromStreamType(entity.streamType).let { if (it == null) statement.bindNull(3) else statement.bindString(3, it) }
            // count is an Int and is widened to Long for bindLong.
            entity.count.let { if (it == null) statement.bindNull(4) else statement.bindLong(4, it.toLong()) }
            entity.created_at.let { if (it == null) statement.bindNull(5) else statement.bindLong(5, it) }
            entity.updated_at.let { if (it == null) statement.bindNull(6) else statement.bindLong(6, it) }
        }
    }

    /** The update statement; RefreshDataUpdateCallable binds and runs it. */
    @JvmField
    val updateStatement = RefreshDataUpdateStatement(psDatabase)

    override suspend fun getRefreshDataByConnectionId(connectionId: Long?): List<RefreshDataModel>? {
        // The 1 is the placeholder count. A null connectionId binds connectionId = NULL, which is
        // never true, so the result is then an empty list rather than null.
        val statement = RoomSQLiteQuery.acquire("SELECT * From RefreshDataModel WHERE connectionId = ?", 1)
        if (connectionId == null) statement.bindNull(1) else statement.bindLong(1, connectionId)
        // read releases the statement in its finally block, so the statement must not be used
        // again after this call.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable { read(statement) })
    }

    override suspend fun getRefreshData(connectionId: Long?, streamType: PSStreamType?): RefreshDataModel? {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * From RefreshDataModel WHERE connectionId = ? AND stream_type = ?", 2
        )
        if (connectionId == null) statement.bindNull(1) else statement.bindLong(1, connectionId)
        converter.fromStreamType(streamType).let { if (it == null) statement.bindNull(2) else statement.bindString(2, it) }
        // firstOrNull returns null when no row matches, and it drops any further rows that match
        // the same connection and stream type.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), Callable { read(statement).firstOrNull() })
    }

    override suspend fun insertRefreshData(refreshDataModel: RefreshDataModel) {
        // The true runs the insert in Room's transaction context.
        CoroutinesRoom.execute(database, true, RefreshDataInsertCallable(this, refreshDataModel))
    }

    override suspend fun updateRefreshData(connectionId: Long?, streamType: PSStreamType?, count: Int?, updatedTime: Long?) {
        // The callable takes count before updatedTime, unlike this method's parameters, and binds
        // each value by its own placeholder index.
        CoroutinesRoom.execute(database, true, RefreshDataUpdateCallable(this, connectionId, count, updatedTime, streamType))
    }

    override suspend fun updateAndInsertRefreshData(refreshDataModel: RefreshDataModel) {
        // withTransaction runs the interface's default body as one transaction, so its steps
        // commit together or all roll back if it throws.
        database.withTransaction { super.updateAndInsertRefreshData(refreshDataModel) }
    }

    /** Maps every row of the query, then closes the cursor and releases the query. */
    private fun read(statement: RoomSQLiteQuery): List<RefreshDataModel> {
        // The false asks Room not to copy the cursor into memory. The null signal means this step
        // has no cancellation of its own.
        val c = query(database, statement, false, null)
        try {
            // Column indexes are looked up once by name. A missing column throws
            // IllegalArgumentException before any row is read.
            val uid = getColumnIndexOrThrow(c, "uid")
            val connectionId = getColumnIndexOrThrow(c, "connectionId")
            val streamType = getColumnIndexOrThrow(c, "stream_type")
            val count = getColumnIndexOrThrow(c, "count")
            val createdAt = getColumnIndexOrThrow(c, "created_at")
            val updatedAt = getColumnIndexOrThrow(c, "updated_at")
            // The cursor's row count presizes the list, so it does not grow while rows are added.
            val result = ArrayList<RefreshDataModel>(c.count)
            while (c.moveToNext()) {
                // Each nullable column is checked with isNull first, so a NULL maps to null rather
                // than 0.
                result.add(
                    RefreshDataModel(
                        c.getLong(uid),
                        if (c.isNull(connectionId)) null else c.getLong(connectionId),
                        converter.toStreamType(if (c.isNull(streamType)) null else c.getString(streamType)),
                        if (c.isNull(count)) null else c.getInt(count),
                        if (c.isNull(createdAt)) null else c.getLong(createdAt),
                        if (c.isNull(updatedAt)) null else c.getLong(updatedAt)
                    )
                )
            }
            return result
        } finally {
            // The cursor is closed and the query released even when mapping throws.
            c.close()
            statement.release()
        }
    }
}
