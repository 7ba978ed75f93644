/*
 * Turns a VodModel into one row of the VodModel table. createQuery gives the INSERT with 27
 * placeholders, and bind fills them by index from the entity's getters in the same column order.
 * Room's insertion adapter prepares the statement from that SQL and calls bind for each entity it
 * writes. The placeholder order and the bind indexes must stay in step: a column added to one and
 * not the other shifts every later value into the wrong column.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

/**
 * Insert adapter for VodModel, all 27 columns. A uid of 0 becomes NULL, so SQLite assigns the row
 * id.
 */
public final class VodInsertAdapter extends EntityInsertionAdapter<VodModel> {
   /**
    * The base adapter prepares the statement on this database and reuses it for each entity.
    */
   public VodInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR ABORT makes a unique-key clash fail this statement with an error. A model that carries
      // a non-zero uid keeps it, so it clashes when a row with that uid already exists.
      return "INSERT OR ABORT INTO `VodModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`category_id`,`category_name`,`stream_type`,`stream_id`,`name`,`stream_icon`,`year`,`rating`,`rating_5based`,`added`,`custom_sid`,`container_extension`,`direct_source`,`userAgent`,`is_adult`,`parental_control`,`favourite`,`hidden`,`archive`,`tmdb_id`,`tmdb_logo`,`tmdb_backdrop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, VodModel entity) {
      statement.bindLong(1, entity.getUid());
      statement.bindLong(2, entity.getConnectionId());
      statement.bindLong(3, entity.getNum());
      statement.bindLong(4, entity.getChannel_count_per_group());
      statement.bindLong(5, entity.getDefault_category_index());
      // Every nullable text column follows this pattern: a null field binds SQL NULL, so the
      // column reads back as null rather than as any text.
      if (entity.getCategory_id() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.getCategory_id());
      }
      if (entity.getCategory_name() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getCategory_name());
      }
      if (entity.getStream_type() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.getStream_type());
      }
      if (entity.getStream_id() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, entity.getStream_id());
      }
      if (entity.getName() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, entity.getName());
      }
      if (entity.getStream_icon() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, entity.getStream_icon());
      }
      if (entity.getYear() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, entity.getYear());
      }
      if (entity.getRating() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, entity.getRating());
      }
      if (entity.getRating_5based() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, entity.getRating_5based());
      }
      if (entity.getAdded() == null) {
         statement.bindNull(15);
      } else {
         statement.bindString(15, entity.getAdded());
      }
      if (entity.getCustom_sid() == null) {
         statement.bindNull(16);
      } else {
         statement.bindString(16, entity.getCustom_sid());
      }
      if (entity.getContainer_extension() == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, entity.getContainer_extension());
      }
      if (entity.getDirect_source() == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, entity.getDirect_source());
      }
      if (entity.getUserAgent() == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, entity.getUserAgent());
      }
      // The five flags, indexes 20 to 24, are stored as 1 or 0, which are the values the DAO's
      // hidden = 0 and favourite = '1' filters compare against.
      statement.bindLong(20, entity.is_adult() ? 1L : 0L);
      statement.bindLong(21, entity.getParental_control() ? 1L : 0L);
      statement.bindLong(22, entity.getFavourite() ? 1L : 0L);
      statement.bindLong(23, entity.getHidden() ? 1L : 0L);
      statement.bindLong(24, entity.getArchive() ? 1L : 0L);
      // The three tmdb columns take the last indexes, 25 to 27, matching the end of the column
      // list.
      if (entity.getTmdb_id() == null) {
         statement.bindNull(25);
      } else {
         statement.bindString(25, entity.getTmdb_id());
      }
      if (entity.getTmdb_logo() == null) {
         statement.bindNull(26);
      } else {
         statement.bindString(26, entity.getTmdb_logo());
      }
      if (entity.getTmdb_backdrop() == null) {
         statement.bindNull(27);
      } else {
         statement.bindString(27, entity.getTmdb_backdrop());
      }
   }
}
