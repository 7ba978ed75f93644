/*
 * Room insertion adapter for XstreamUserInfoModel: createQuery gives an 18-column INSERT OR ABORT,
 * and bind copies one model into its placeholders. Every field is checked for null first, so a
 * missing value reaches SQLite as NULL rather than failing inside the bind call.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class XstreamUserInfoInsertAdapter extends EntityInsertionAdapter {
   public XstreamUserInfoInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // Unlike the EPG adapter, uid is bound as given with no nullif, so a uid of 0 is inserted as
      // 0; OR ABORT aborts the statement on a constraint conflict.
      return "INSERT OR ABORT INTO `XstreamUserInfoModel` (`uid`,`connectionId`,`username`,`password`,`account_status`,`expiry_date`,`set_is_trial`,`active_connection`,`created_at`,`max_connection`,`timezone`,`port`,`https_port`,`server_protocol`,`rtmp_port`,`timestamp_now`,`time_now`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      XstreamUserInfoModel model = (XstreamUserInfoModel)entity;
      // uid is a boxed value here: null binds NULL, and otherwise it is cast to long; connectionId
      // follows the same rule at index 2.
      if (model.getUid() == null) {
         statement.bindNull(1);
      } else {
         statement.bindLong(1, (long)model.getUid());
      }

      if (model.getConnectionId() == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, model.getConnectionId());
      }

      // Indexes 3 to 18 are all text columns, bound in the exact order of the column list in
      // createQuery; adding or removing a column means renumbering every later index.
      if (model.getUsername() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, model.getUsername());
      }

      if (model.getPassword() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, model.getPassword());
      }

      if (model.getAccount_status() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, model.getAccount_status());
      }

      if (model.getExpiry_date() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, model.getExpiry_date());
      }

      if (model.getSet_is_trial() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, model.getSet_is_trial());
      }

      if (model.getActive_connection() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, model.getActive_connection());
      }

      if (model.getCreated_at() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, model.getCreated_at());
      }

      if (model.getMax_connection() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, model.getMax_connection());
      }

      if (model.getTimezone() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, model.getTimezone());
      }

      // Ports, dates and values such as max_connection and timestamp_now are bound as strings, not
      // numbers, exactly as the model returns them.
      if (model.getPort() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, model.getPort());
      }

      if (model.getHttps_port() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, model.getHttps_port());
      }

      if (model.getServer_protocol() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, model.getServer_protocol());
      }

      if (model.getRtmp_port() == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, model.getRtmp_port());
      }

      if (model.getTimestamp_now() == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, model.getTimestamp_now());
      }

      if (model.getTime_now() == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, model.getTime_now());
      }

      // url is the 18th and last placeholder, matching the 18 question marks in createQuery.
      if (model.getUrl() == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, model.getUrl());
      }
   }
}
