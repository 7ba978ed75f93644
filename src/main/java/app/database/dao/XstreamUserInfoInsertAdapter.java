package app.database.dao;

import androidx.room.EntityInsertionAdapter;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import t4.j_2;

/**
 * Insert adapter for XstreamUserInfoModel; all 18 columns are bound by position.
 */
public final class XstreamUserInfoInsertAdapter extends EntityInsertionAdapter {
   public XstreamUserInfoInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // uid is bound as given with no nullif, so a null uid becomes NULL, and a duplicate uid
      // aborts the insert.
      return "INSERT OR ABORT INTO `XstreamUserInfoModel` (`uid`,`connectionId`,`username`,`password`,`account_status`,`expiry_date`,`set_is_trial`,`active_connection`,`created_at`,`max_connection`,`timezone`,`port`,`https_port`,`server_protocol`,`rtmp_port`,`timestamp_now`,`time_now`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(j_2 statement, Object entity) {
      XstreamUserInfoModel model = (XstreamUserInfoModel)entity;
      // Each nullable field is bound as NULL when absent; the indexes follow the order of the
      // column list, 1 to 18.
      if (model.getUid() == null) {
         statement.y1(1);
      } else {
         statement.j1(1, (long)model.getUid());
      }

      if (model.getConnectionId() == null) {
         statement.y1(2);
      } else {
         statement.j1(2, model.getConnectionId());
      }

      if (model.getUsername() == null) {
         statement.y1(3);
      } else {
         statement.W0(3, model.getUsername());
      }

      if (model.getPassword() == null) {
         statement.y1(4);
      } else {
         statement.W0(4, model.getPassword());
      }

      if (model.getAccount_status() == null) {
         statement.y1(5);
      } else {
         statement.W0(5, model.getAccount_status());
      }

      if (model.getExpiry_date() == null) {
         statement.y1(6);
      } else {
         statement.W0(6, model.getExpiry_date());
      }

      if (model.getSet_is_trial() == null) {
         statement.y1(7);
      } else {
         statement.W0(7, model.getSet_is_trial());
      }

      if (model.getActive_connection() == null) {
         statement.y1(8);
      } else {
         statement.W0(8, model.getActive_connection());
      }

      if (model.getCreated_at() == null) {
         statement.y1(9);
      } else {
         statement.W0(9, model.getCreated_at());
      }

      if (model.getMax_connection() == null) {
         statement.y1(10);
      } else {
         statement.W0(10, model.getMax_connection());
      }

      if (model.getTimezone() == null) {
         statement.y1(11);
      } else {
         statement.W0(11, model.getTimezone());
      }

      // Ports are stored as text, the same as every other non-key field.
      if (model.getPort() == null) {
         statement.y1(12);
      } else {
         statement.W0(12, model.getPort());
      }

      if (model.getHttps_port() == null) {
         statement.y1(13);
      } else {
         statement.W0(13, model.getHttps_port());
      }

      if (model.getServer_protocol() == null) {
         statement.y1(14);
      } else {
         statement.W0(14, model.getServer_protocol());
      }

      if (model.getRtmp_port() == null) {
         statement.y1(15);
      } else {
         statement.W0(15, model.getRtmp_port());
      }

      if (model.getTimestamp_now() == null) {
         statement.y1(16);
      } else {
         statement.W0(16, model.getTimestamp_now());
      }

      if (model.getTime_now() == null) {
         statement.y1(17);
      } else {
         statement.W0(17, model.getTime_now());
      }

      if (model.getUrl() == null) {
         statement.y1(18);
      } else {
         statement.W0(18, model.getUrl());
      }
   }
}
