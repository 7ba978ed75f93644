/*
 * Room insertion adapter for EPGModel rows: createQuery supplies the SQL, and bind fills its six
 * placeholders from one model in column order.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class EpgInsertAdapter extends EntityInsertionAdapter {
   public EpgInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) sends a uid of 0 as NULL, and INSERT OR ABORT aborts the statement on a
      // constraint conflict.
      return "INSERT OR ABORT INTO `EPGModel` (`uid`,`connectionId`,`epg_channel_id`,`programme_title`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      EPGModel model = (EPGModel)entity;
      statement.bindLong(1, model.getUid());
      statement.bindLong(2, model.getConnectionId());
      // bindString only ever gets non-null values here, so a null channel id or title becomes SQL
      // NULL instead.
      if (model.getEpg_channel_id() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, model.getEpg_channel_id());
      }

      if (model.getProgramme_title() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, model.getProgramme_title());
      }

      statement.bindLong(5, model.getStart_time());
      statement.bindLong(6, model.getEnd_time());
   }
}
