/*
 * Writes every column of a ConnectionInfoModel back to its existing row, matched by uid.
 * createQuery supplies one UPDATE with 37 placeholders, and bind fills them from the entity in the
 * same order as the SET list, with the uid again last for the WHERE clause. Room's update adapter
 * prepares this statement and runs bind once for each entity it is given, so the query text and
 * the bind indices must stay in step. The owner DAO is held only to reach its converters while
 * binding the enum columns.
 */
package app.database.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

class ConnectionInfoUpdateAdapter(
  val owner: ConnectionInfoDaoImpl,
  database: PSDatabase,
) : EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(database) {
  /**
   * OR ABORT makes a constraint conflict fail this statement with an exception instead of ignoring
   * it or replacing a row. Placeholders are numbered from 1 in order of appearance, so
   * profileColor is 36 and the WHERE uid is 37. Inserting a column in the middle of the SET list
   * shifts every later index in bind.
   */
  override fun createQuery(): String =
      "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`playlistName` = ?,`type` = ?,`online` = ?,`domainUrl` = ?,`epgUrl` = ?,`vodUrl` = ?,`username` = ?,`password` = ?,`epgMode` = ?,`createdDate` = ?,`lastLoginDate` = ?,`expireDate` = ?,`epgOffset` = ?,`group_channel_numbering` = ?,`lastLogin` = ?,`userAgent` = ?,`resolveBeforeDomain` = ?,`codeLoginData` = ?,`codeModeToken` = ?,`isDefaultLoginProfile` = ?,`isMainProfile` = ?,`isSubProfile` = ?,`parentProfileId` = ?,`subProfileId` = ?,`subProfileName` = ?,`isDefaultSubLoginProfile` = ?,`lastSubProfileLogin` = ?,`subProfileIcName` = ?,`deletedFromLocal` = ?,`isDeletedFromServer` = ?,`loginType` = ?,`playlistType` = ?,`loginCode` = ?,`playlistId` = ?,`profileColor` = ? WHERE `uid` = ?"

  override fun bind(statement: SupportSQLiteStatement, entity: ConnectionInfoModel) {
    // The same uid goes to index 1 and index 37, so the key column is rewritten to its own value
    // and only the row whose uid equals the entity's is changed.
    statement.bindLong(1, entity.uid)
    // Each nullable text field binds SQL NULL when absent, not an empty string. The non-null
    // assertion runs only after the null check.
    if (entity.playlistName == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, entity.playlistName!!)
    }
    // Enum values are stored by their constant name.
    val _tmp: String = with(owner.converters) {  entity.type.name }
    if (_tmp == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmp)
    }
    // Booleans are stored as integers, 1 for true and 0 for false, so online = true binds 1.
    statement.bindLong(4, if (entity.online) 1L else 0L)
    if (entity.domainUrl == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, entity.domainUrl!!)
    }
    if (entity.epgUrl == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, entity.epgUrl!!)
    }
    if (entity.vodUrl == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, entity.vodUrl!!)
    }
    if (entity.username == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, entity.username!!)
    }
    if (entity.password == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, entity.password!!)
    }
    if (entity.epgMode == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, entity.epgMode!!)
    }
    // The three dates are non-null Long values bound unchanged, with no conversion.
    statement.bindLong(11, entity.createdDate)
    statement.bindLong(12, entity.lastLoginDate)
    statement.bindLong(13, entity.expireDate)
    if (entity.epgOffset == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, entity.epgOffset!!)
    }
    if (entity.groupChannelNumbering == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, entity.groupChannelNumbering!!)
    }
    statement.bindLong(16, if (entity.lastLogin) 1L else 0L)
    if (entity.userAgent == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, entity.userAgent!!)
    }
    if (entity.resolveBeforeDomain == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, entity.resolveBeforeDomain!!)
    }
    if (entity.codeLoginData == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, entity.codeLoginData!!)
    }
    if (entity.codeModeToken == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, entity.codeModeToken!!)
    }
    statement.bindLong(21, if (entity.isDefaultLoginProfile) 1L else 0L)
    statement.bindLong(22, if (entity.isMainProfile) 1L else 0L)
    statement.bindLong(23, if (entity.isSubProfile) 1L else 0L)
    // parentProfileId is a non-null Long, so it is always bound and never NULL.
    statement.bindLong(24, entity.parentProfileId)
    if (entity.subProfileId == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, entity.subProfileId!!)
    }
    if (entity.subProfileName == null) {
      statement.bindNull(26)
    } else {
      statement.bindString(26, entity.subProfileName!!)
    }
    statement.bindLong(27, if (entity.isDefaultSubLoginProfile) 1L else 0L)
    statement.bindLong(28, if (entity.lastSubProfileLogin) 1L else 0L)
    if (entity.subProfileIcName == null) {
      statement.bindNull(29)
    } else {
      statement.bindString(29, entity.subProfileIcName!!)
    }
    if (entity.deletedFromLocal == null) {
      statement.bindNull(30)
    } else {
      statement.bindString(30, entity.deletedFromLocal!!)
    }
    statement.bindLong(31, if (entity.isDeletedFromServer) 1L else 0L)
    // loginType and playlistType are also written by enum constant name, so renaming a constant
    // changes the text stored for it.
    val _tmp_1: String = with(owner.converters) {  entity.loginType.name }
    if (_tmp_1 == null) {
      statement.bindNull(32)
    } else {
      statement.bindString(32, _tmp_1)
    }
    val _tmp_2: String = with(owner.converters) {  entity.playlistType.name }
    if (_tmp_2 == null) {
      statement.bindNull(33)
    } else {
      statement.bindString(33, _tmp_2)
    }
    if (entity.loginCode == null) {
      statement.bindNull(34)
    } else {
      statement.bindString(34, entity.loginCode!!)
    }
    if (entity.playlistId == null) {
      statement.bindNull(35)
    } else {
      statement.bindString(35, entity.playlistId!!)
    }
    if (entity.profileColor == null) {
      statement.bindNull(36)
    } else {
      statement.bindString(36, entity.profileColor!!)
    }
    // If no row has this uid, the UPDATE matches nothing and changes zero rows, and no row is
    // inserted.
    statement.bindLong(37, entity.uid)
  }
}
