/*
 * Loads one EPG programme description by running a prepared query on the description DAO's
 * database and turning the first result row into an EPGModelDescription. Column positions are
 * looked up by name first, then read from that row, and an empty result yields null. The cursor
 * and query are freed in a finally block, so the query is spent after one call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.concurrent.Callable;

public final class EpgDescriptionLoader implements Callable {

    public final EpgDescriptionDaoImpl database;
    public final RoomSQLiteQuery query;

    public EpgDescriptionLoader(EpgDescriptionDaoImpl epgDescriptionDao, RoomSQLiteQuery roomQuery) {
        database = epgDescriptionDao;
        query = roomQuery;
    }

    @Override
    public final Object call() {
        RoomDatabase roomDatabase = database.__db;
        RoomSQLiteQuery queryToBeExecuted = query;
        Cursor cursor = DBUtil.query(roomDatabase, queryToBeExecuted, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the query's result lacks that column,
            // so the select must return all eight.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programme_date");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
            int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programme_desc");
            EPGModelDescription description = null;
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToFirst()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                // Text columns are checked with isNull so a SQL NULL stays null instead of being
                // read as a string.
                String channelId = cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex);
                String date = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                long startTime = cursor.getLong(startTimeIndex);
                long endTime = cursor.getLong(endTimeIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
                // Arguments follow the column order: uid, connection, channel, date, start, end,
                // title, description.
                description = new EPGModelDescription(uid, connectionId, channelId, date, startTime, endTime, title, desc);
            }
            return description;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
