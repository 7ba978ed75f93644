/*
 * Binds a flag, connection id, stream id and name into the DAO's shared four-placeholder update
 * and runs it in a transaction; call() returns Unit once the write commits, and the statement is
 * handed back whether the update succeeds or throws.
 */
package app.database.dao;

import kotlin.Unit;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

// Writes a channel's favourite flag inside a transaction, using the DAO's shared update statement.
public final class FlagUpdateTask implements Callable<Unit> {
    public final long connectionId;
    public final boolean flag;
    public final String name;
    public final String streamId;
    public final LiveChannelDaoImpl dao;

    public FlagUpdateTask(LiveChannelDaoImpl dao, boolean flag, long connectionId, String streamId, String name) {
        this.dao = dao;
        this.flag = flag;
        this.connectionId = connectionId;
        this.streamId = streamId;
        this.name = name;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() {
        // The shared compiled statement is borrowed here and must be returned by the release in
        // the finally block.
        SupportSQLiteStatement statement = this.dao.__preparedStmtOfUpdateFavourite.acquire();
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(1, this.flag ? 1L : 0L);
        statement.bindLong(2, this.connectionId);
        String streamIdValue = this.streamId;
        // Null strings go through bindNull because bindString rejects null.
        if (streamIdValue == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, streamIdValue);
        }
        String nameValue = this.name;
        if (nameValue == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, nameValue);
        }
        this.dao.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the update back.
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
            this.dao.__preparedStmtOfUpdateFavourite.release(statement);
        }
    }
}
