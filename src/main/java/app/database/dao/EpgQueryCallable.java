/*
 * Maps every row of a prepared Room query to an EPGModel and returns them as an ArrayList; the
 * finally block closes the cursor and releases the query even when mapping throws.
 */
package app.database.dao;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class EpgQueryCallable implements Callable {
   public final EpgDaoImpl owner;
   public final RoomSQLiteQuery query;

   public EpgQueryCallable(EpgDaoImpl owner, RoomSQLiteQuery query) {
      this.owner = owner;
      this.query = query;
   }

   @Override
   public final Object call() {
      // false turns off cursor copying, and null means no cancellation signal.
      Cursor cursor = DBUtil.query(this.owner.__db, this.query, false, null);

      ArrayList list;
      try {
         // Column indexes are looked up once by name; a missing column throws
         // IllegalArgumentException before any row is read.
         int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
         int connectionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
         int channelIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
         int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "programme_title");
         int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_time");
         int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_time");
         // An empty result yields an empty list.
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            EPGModel model = new EPGModel(cursor.getLong(uidIndex), cursor.getLong(connectionIdIndex), cursor.isNull(channelIdIndex) ? null : cursor.getString(channelIdIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex), cursor.getLong(startTimeIndex), cursor.getLong(endTimeIndex));
            list.add(model);
         }
      } finally {
         cursor.close();
         // Returns the RoomSQLiteQuery to Room for reuse, so this callable's query is not usable
         // after call().
         this.query.release();
      }

      return list;
   }
}
