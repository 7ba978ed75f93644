/*
 * Runs one Room query against the DAO's database and returns the first column of the first row as
 * a Long; an empty result gives 0, and the cursor and query are released however call exits.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FirstLongCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final LiveChannelDaoImpl dao;

    public FirstLongCallable(LiveChannelDaoImpl liveChannelDaoImpl, RoomSQLiteQuery query) {
        this.dao = liveChannelDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            if (cursor.moveToFirst()) {
                return Long.valueOf(cursor.getLong(0));
            }
            return 0L;
        } finally {
            cursor.close();
            // Release hands the RoomSQLiteQuery back to Room's pool, so one instance is meant for
            // a single call.
            this.statement.release();
        }
    }
}
