/*
 * Performs the update step for RefreshDataDaoImpl. updateRefreshData builds one of these and
 * passes it to CoroutinesRoom.execute. call then borrows the owner's shared update statement,
 * fills its placeholders, runs the statement inside a transaction and hands it back.
 */
package app.database.dao

import com.dorvobex.purplesdk.sdknums.PSStreamType

import java.util.concurrent.Callable

/**
 * Binds its four nullable values onto the owner's update statement (updated_at, count,
 * connectionId, stream_type), then executes it in one transaction. A null value binds SQL NULL.
 */
class RefreshDataUpdateCallable(
    val owner: RefreshDataDaoImpl,
    val connectionId: Long?,
    val count: Int?,
    val updatedAt: Long?,
    val streamType: PSStreamType?
) : Callable<Any> {

    override fun call(): Any {
        // acquire hands out the statement that SharedSQLiteStatement keeps for reuse. Each acquire
        // must be matched by a release, which the finally block ensures.
        val stmt = owner.updateStatement.acquire()

        // The indexes follow the placeholder positions in the update SQL, not the constructor
        // order, so they must change whenever that SQL changes.
        var argIndex = 3
        if (connectionId == null) {
            stmt.bindNull(argIndex)
        } else {
            stmt.bindLong(argIndex, connectionId)
        }

        argIndex = 2
        if (count == null) {
            stmt.bindNull(argIndex)
        } else {
            // count is widened to Long because the statement binds integers as Long.
            stmt.bindLong(argIndex, count.toLong())
        }

        argIndex = 1
        if (updatedAt == null) {
            stmt.bindNull(argIndex)
        } else {
            stmt.bindLong(argIndex, updatedAt)
        }

        argIndex = 4
        if (streamType == null) {
            stmt.bindNull(argIndex)
        } else {
            // The stream type is bound by its enum name. That value only matches columns stored in
            // the same form.
            stmt.bindString(
                argIndex, streamType.name
            )
        }

        // The transaction starts after binding. If setTransactionSuccessful is not reached,
        // endTransaction rolls back.
        owner.database.beginTransaction()

        try {
            // The count of affected rows is ignored, so an update that matches no row finishes
            // without an error.
            stmt.executeUpdateDelete()
            owner.database.setTransactionSuccessful()
        } finally {
            owner.database.endTransaction()
            // The statement goes back to its pool even when the update throws.
            owner.updateStatement.release(stmt)
        }

        // Callable<Any> must return a value, and Unit stands for no result.
        return Unit
    }
}
