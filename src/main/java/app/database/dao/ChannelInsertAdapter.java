/*
 * Room insert adapter: createQuery gives the INSERT text, and bind fills its 29 placeholders from
 * one LiveChannelModel per row. Integers bind with bindLong, booleans as 1 or 0, and each nullable
 * String either as text or as SQL NULL. Bind indexes follow the column order of the statement.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

/**
 * Insert adapter for LiveChannelModel, all 29 columns. A uid of 0 becomes NULL, so SQLite assigns
 * the row id.
 */
public final class ChannelInsertAdapter extends EntityInsertionAdapter<LiveChannelModel> {
   public ChannelInsertAdapter(PSDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // OR ABORT fails the statement on a duplicate key. The column list sets the 1-based indexes
      // used in bind, so a new column needs its bind call at the same position.
      return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connectionId`,`num`,`channel_count_per_group`,`default_category_index`,`countryCode`,`category_id`,`category_name`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`userAgent`,`added`,`custom_sid`,`direct_source`,`tv_archive`,`tv_archive_id`,`tv_archive_duration`,`is_adult`,`parental_control`,`favourite`,`set_as_default`,`hidden`,`archive`,`channel_archive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, LiveChannelModel entity) {
      // Index 1 feeds nullif(?, 0): uid 0 inserts NULL, while uid 42 inserts 42 and aborts if that
      // row already exists.
      statement.bindLong(1, entity.getUid());
      statement.bindLong(2, entity.getConnectionId());
      // These three are primitives, so they bind directly with no null branch.
      statement.bindLong(3, entity.getNum());
      statement.bindLong(4, entity.getChannel_count_per_group());
      statement.bindLong(5, entity.getDefault_category_index());
      // The null check is needed because bindString does not accept null; a null countryCode is
      // written as SQL NULL.
      if (entity.getCountryCode() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.getCountryCode());
      }
      if (entity.getCategory_id() == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, entity.getCategory_id());
      }
      if (entity.getCategory_name() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, entity.getCategory_name());
      }
      if (entity.getName() == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, entity.getName());
      }
      if (entity.getStream_type() == null) {
         statement.bindNull(10);
      } else {
         statement.bindString(10, entity.getStream_type());
      }
      if (entity.getStream_id() == null) {
         statement.bindNull(11);
      } else {
         statement.bindString(11, entity.getStream_id());
      }
      if (entity.getStream_icon() == null) {
         statement.bindNull(12);
      } else {
         statement.bindString(12, entity.getStream_icon());
      }
      if (entity.getEpg_channel_id() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, entity.getEpg_channel_id());
      }
      if (entity.getUserAgent() == null) {
         statement.bindNull(14);
      } else {
         statement.bindString(14, entity.getUserAgent());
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
      if (entity.getDirect_source() == null) {
         statement.bindNull(17);
      } else {
         statement.bindString(17, entity.getDirect_source());
      }
      // The three tv_archive fields are Strings and are stored as text, so "1" is saved as the
      // string "1".
      if (entity.getTv_archive() == null) {
         statement.bindNull(18);
      } else {
         statement.bindString(18, entity.getTv_archive());
      }
      if (entity.getTv_archive_id() == null) {
         statement.bindNull(19);
      } else {
         statement.bindString(19, entity.getTv_archive_id());
      }
      if (entity.getTv_archive_duration() == null) {
         statement.bindNull(20);
      } else {
         statement.bindString(20, entity.getTv_archive_duration());
      }
      // SQLite has no boolean type, so every flag from index 21 to 27 is stored as 1 or 0; archive
      // true writes 1 at index 26, which ArchivedContentDao matches when p is true.
      statement.bindLong(21, entity.getIs_adult() ? 1L : 0L);
      statement.bindLong(22, entity.getParental_control() ? 1L : 0L);
      statement.bindLong(23, entity.getFavourite() ? 1L : 0L);
      statement.bindLong(24, entity.getSet_as_default() ? 1L : 0L);
      statement.bindLong(25, entity.getHidden() ? 1L : 0L);
      statement.bindLong(26, entity.getArchive() ? 1L : 0L);
      statement.bindLong(27, entity.getChannel_archive() ? 1L : 0L);
      // The two link columns come last, at indexes 28 and 29, after the boolean block.
      if (entity.getLinkM3u8() == null) {
         statement.bindNull(28);
      } else {
         statement.bindString(28, entity.getLinkM3u8());
      }
      if (entity.getLinkTS() == null) {
         statement.bindNull(29);
      } else {
         statement.bindString(29, entity.getLinkTS());
      }
   }
}
