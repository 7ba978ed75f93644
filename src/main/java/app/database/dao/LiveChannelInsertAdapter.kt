/*
 * Inserts LiveChannelModelForSc entities as new rows. createQuery gives one INSERT naming 29
 * columns, and bind fills the 29 placeholders from the entity's fields in that column order.
 * Room's insertion adapter prepares the statement and calls bind once for each entity it inserts.
 * The owner is used only to reach its converters when writing the status column.
 */
package app.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc

internal class LiveChannelInsertAdapter(
  val owner: LiveChannelConverters,
  database: PSDatabase,
) : EntityInsertionAdapter<LiveChannelModelForSc>(database) {
  /**
   * nullif(?, 0) turns a uid of 0 into NULL, and any other uid is inserted as given. OR ABORT
   * makes a conflict, such as an existing uid, fail the insert with an exception rather than
   * replace the row.
   */
  override fun createQuery(): String =
      "INSERT OR ABORT INTO `LiveChannelModelForSc` (`uid`,`channelUid`,`connection_id`,`category_id`,`channel_count_per_group`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`default_category_index`,`set_as_default`,`archive`,`channelarchive`,`programme_title`,`programme_desc`,`start_time`,`end_time`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: LiveChannelModelForSc) {
    statement.bindLong(1, entity.uid)
    // Int fields are widened with toLong before binding. Every Int fits in a Long, so no value is
    // cut off.
    statement.bindLong(2, entity.channelUid.toLong())
    statement.bindLong(3, entity.connection_id.toLong())
    // Nullable text columns get SQL NULL when the field is null, never an empty string.
    if (entity.category_id == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, entity.category_id)
    }
    statement.bindLong(5, entity.channel_count_per_group.toLong())
    if (entity.category_name == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.category_name)
    }
    statement.bindLong(7, entity.num.toLong())
    if (entity.name == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, entity.name)
    }
    if (entity.stream_type == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, entity.stream_type)
    }
    if (entity.stream_id == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity.stream_id)
    }
    if (entity.stream_icon == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, entity.stream_icon)
    }
    if (entity.epg_channel_id == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, entity.epg_channel_id)
    }
    if (entity.user_agent == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, entity.user_agent)
    }
    if (entity.added == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, entity.added)
    }
    if (entity.custom_sid == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, entity.custom_sid)
    }
    if (entity.tv_archive == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, entity.tv_archive)
    }
    if (entity.direct_source == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, entity.direct_source)
    }
    if (entity.tv_archive_duration == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, entity.tv_archive_duration)
    }
    // Flags are stored as 1 for true and 0 for false.
    statement.bindLong(19, if (entity.parental_control) 1L else 0L)
    statement.bindLong(20, if (entity.favourite) 1L else 0L)
    statement.bindLong(21, entity.default_category_index.toLong())
    statement.bindLong(22, if (entity.set_as_default) 1L else 0L)
    statement.bindLong(23, if (entity.archive) 1L else 0L)
    statement.bindLong(24, if (entity.channelarchive) 1L else 0L)
    if (entity.programme_title == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, entity.programme_title)
    }
    if (entity.programme_desc == null) {
      statement.bindNull(26)
    } else {
      statement.bindString(26, entity.programme_desc)
    }
    // start_time and end_time are non-null Long values bound unchanged, so they are never NULL.
    statement.bindLong(27, entity.start_time)
    statement.bindLong(28, entity.end_time)
    // The reminder status is stored by its constant name.
    val _tmp: String = with(owner.converters) {  entity.status.name }
    if (_tmp == null) {
      statement.bindNull(29)
    } else {
      statement.bindString(29, _tmp)
    }
  }
}
