/*
 * Blocking Room DAO for LiveChannelModelForSc rows. Reads build a RoomSQLiteQuery and go through
 * read or findUidByKey, which map columns by name. Updates and deletes go through write with a
 * shared statement, and insert uses the insertion adapter inside its own transaction. A row is
 * identified by a five-part key (connection, stream id, programme title, start and end), which
 * keyQuery binds into keySql. Every path first calls assertNotSuspendingTransaction, so calling
 * these methods from inside a coroutine-based Room transaction fails.
 */
package app.database.dao

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import app.database.converter.StreamTypeConverter
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc
import com.dorvobex.purplesdk.sdknums.PSReminderStatus

/**
 * Room DAO implementation of LiveChannelDao (catch-up reminders, LiveChannelModelForSc), in the
 * style of the generated implementations. Its calls are blocking, as the interface declares.
 */
class LiveChannelConverters(psDatabase: PSDatabase) : LiveChannelDao {
    private val __db: RoomDatabase = psDatabase

    val converters = StreamTypeConverter()

    /**
     * Kotlin initialises properties in order, so converters is already set if the adapter reads
     * this DAO while it is being built.
     */
    internal val __insertionAdapterOfLiveChannelModelForSc = LiveChannelInsertAdapter(this, psDatabase)

    /**
     * This is the statement behind deleteByChannelUid. Its SQL must have exactly one placeholder,
     * because only index 1 is bound.
     */
    private val __preparedStmtOfDeleteByChannelUid = DeleteScLiveChannelQuery(psDatabase)

    private val __preparedStmtOfUpdateStatus = object : SharedSQLiteStatement(psDatabase) {
        // Status is written as the enum constant's name and read back with valueOf, so renaming a
        // PSReminderStatus constant makes older rows fail to read.
        override fun createQuery(): String = "UPDATE LiveChannelModelForSc SET status = ? WHERE uid = ?"
    }

    /**
     * Starts with a space so it can follow SELECT * or SELECT uid directly. keyQuery binds its
     * five placeholders in this order.
     */
    private val keySql = " FROM LiveChannelModelForSc WHERE connection_id = ? AND stream_id = ? AND programme_title = ? AND start_time = ? AND end_time = ?"

    override fun getAllForConnection(connectionId: Long): List<LiveChannelModelForSc> {
        val statement = RoomSQLiteQuery.acquire("SELECT * From LiveChannelModelForSc WHERE connection_id = ?", 1)
        statement.bindLong(1, connectionId)
        return read(statement)
    }

    override fun insert(channel: LiveChannelModelForSc) {
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            // If the adapter throws, the success mark is skipped and endTransaction rolls the
            // insert back.
            __insertionAdapterOfLiveChannelModelForSc.insert(channel)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun deleteByChannelUid(channelUid: Long) = write(__preparedStmtOfDeleteByChannelUid) {
        it.bindLong(1, channelUid)
    }

    /**
     * Reads every matching row and keeps the first, or returns null when none match.
     */
    override fun findChannelByKey(connectionId: Long, streamId: String?, title: String?, startTime: Long, endTime: Long) =
        read(keyQuery("SELECT *", connectionId, streamId, title, startTime, endTime)).firstOrNull()

    override fun findEntryByKey(connectionId: Long, streamId: String?, title: String?, startTime: Long, endTime: Long) =
        findChannelByKey(connectionId, streamId, title, startTime, endTime)

    override fun updateStatus(uid: Long, status: PSReminderStatus) = write(__preparedStmtOfUpdateStatus) {
        it.bindString(1, status.name)
        it.bindLong(2, uid)
    }

    override fun findUidByKey(connectionId: Long, streamId: String?, title: String?, startTime: Long, endTime: Long): Long {
        val statement = keyQuery("SELECT uid", connectionId, streamId, title, startTime, endTime)
        __db.assertNotSuspendingTransaction()
        val c = query(__db, statement, false, null)
        try {
            // 0 stands for no match.
            return if (c.moveToFirst()) c.getLong(0) else 0L
        } finally {
            c.close()
            statement.release()
        }
    }

    private fun keyQuery(select: String, connectionId: Long, streamId: String?, title: String?, startTime: Long, endTime: Long): RoomSQLiteQuery {
        val statement = RoomSQLiteQuery.acquire(select + keySql, 5)
        statement.bindLong(1, connectionId)
        // Nulls are bound as SQL NULL, and a comparison with NULL is never true, so a key with a
        // null stream id or title never finds a row.
        if (streamId == null) statement.bindNull(2) else statement.bindString(2, streamId)
        if (title == null) statement.bindNull(3) else statement.bindString(3, title)
        statement.bindLong(4, startTime)
        statement.bindLong(5, endTime)
        return statement
    }

    private fun write(shared: SharedSQLiteStatement, bind: (androidx.sqlite.db.SupportSQLiteStatement) -> Unit) {
        __db.assertNotSuspendingTransaction()
        val statement = shared.acquire()
        // Parameters are bound before the transaction opens. The outer finally returns the
        // statement to the shared pool even if beginTransaction or the update throws.
        bind(statement)
        try {
            __db.beginTransaction()
            try {
                statement.executeUpdateDelete()
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        } finally {
            shared.release(statement)
        }
    }

    private fun read(statement: RoomSQLiteQuery): List<LiveChannelModelForSc> {
        __db.assertNotSuspendingTransaction()
        val c = query(__db, statement, false, null)
        try {
            // SQL NULL text becomes Kotlin null, numeric columns are read directly, and flag
            // treats any nonzero value as true.
            fun text(column: String) = getColumnIndexOrThrow(c, column).let { if (c.isNull(it)) null else c.getString(it) }
            fun int(column: String) = c.getInt(getColumnIndexOrThrow(c, column))
            fun long(column: String) = c.getLong(getColumnIndexOrThrow(c, column))
            fun flag(column: String) = int(column) != 0
            val result = ArrayList<LiveChannelModelForSc>(c.count)
            while (c.moveToNext()) {
                // Arguments are positional, so their order must match LiveChannelModelForSc's
                // constructor exactly. A NULL status throws at !!, and an unknown name throws in
                // valueOf; either one aborts the whole read.
                result.add(
                    LiveChannelModelForSc(
                        long("uid"), int("channelUid"), int("connection_id"), text("category_id"),
                        int("channel_count_per_group"), text("category_name"), int("num"), text("name"),
                        text("stream_type"), text("stream_id"), text("stream_icon"), text("epg_channel_id"),
                        text("user_agent"), text("added"), text("custom_sid"), text("tv_archive"),
                        text("direct_source"), text("tv_archive_duration"), flag("parental_control"),
                        flag("favourite"), int("default_category_index"), flag("set_as_default"),
                        flag("archive"), flag("channelarchive"), text("programme_title"),
                        text("programme_desc"), long("start_time"), long("end_time"),
                        PSReminderStatus.valueOf(text("status")!!)
                    )
                )
            }
            return result
        } finally {
            c.close()
            // The query is released after the cursor closes, even when mapping throws.
            statement.release()
        }
    }
}
