/*
 * Runs a prepared Room query and maps at most its first row into an EPGModel, returning null when
 * the query yields no rows. The constructor takes the DAO, whose database handle opens the cursor,
 * and a query that call closes and releases, so each instance serves a single call.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class EpgFirstProgrammeQuery implements Callable {
    public final RoomSQLiteQuery statement;
    public final EpgDaoImpl dao;

    public EpgFirstProgrammeQuery(EpgDaoImpl epgDaoImpl, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = epgDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override 
    public final Object call() {
        EPGModel epgModel;
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // Each lookup throws if the query does not project that column, so the SQL must select
            // all six columns named here.
            int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int epgChannelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            int programmeTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
            int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
            int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
            // Only the first row is read; any further rows the query returns are ignored.
            if (cursor.moveToFirst()) {
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                String epgChannelId = cursor.isNull(epgChannelIdIndex) ? null : cursor.getString(epgChannelIdIndex);
                String programmeTitle = cursor.isNull(programmeTitleIndex) ? null : cursor.getString(programmeTitleIndex);
                epgModel = new EPGModel(uid, connectionId, epgChannelId, programmeTitle, cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex));
            } else {
                epgModel = null;
            }
            return epgModel;
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor is closed and the query
            // returned to Room even on error.
            cursor.close();
            this.statement.release();
        }
    }
}
