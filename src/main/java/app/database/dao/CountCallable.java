/*
 * Runs a prepared count query against the series DAO's database and returns the first column of
 * the first row as a Long.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountCallable implements Callable {
    public final RoomSQLiteQuery statement;
    public final SeriesDatabaseDao dao;

    public CountCallable(SeriesDatabaseDao impl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = impl;
        this.statement = roomSQLiteQuery;
    }

    @NonNull
    @Override
    public final Object call() {
        Long count;
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            if (cursor.moveToFirst()) {
                count = Long.valueOf(cursor.getLong(0));
            } else {
                // An empty result set yields 0 instead of null.
                count = 0L;
            }
            return count;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
