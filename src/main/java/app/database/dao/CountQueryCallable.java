/*
 * Runs a prepared query on the VOD DAO's database and returns the first column of its first row as
 * a long, or 0L when no row comes back.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountQueryCallable implements Callable {
    public final RoomSQLiteQuery query;
    public final VodModelDaoImpl dao;

    public CountQueryCallable(VodModelDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            } else {
                return 0L;
            }
        } finally {
            // Cursor and query are freed even if reading throws.
            cursor.close();
            query.release();
        }
    }
}
