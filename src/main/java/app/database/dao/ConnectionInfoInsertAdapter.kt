/*
 * Room insert adapter that writes one ConnectionInfoModel per call into a 36-column INSERT. bind
 * uses two local helpers: text binds a String or NULL, and flag binds a Boolean as 1 or 0. Enum
 * fields are stored by name, the form that StreamTypeConverter reads back with valueOf.
 */
package app.database.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

/**
 * Room insert adapter for ConnectionInfoModel: the 36 columns in the order of
 * ConnectionInfoUpdateAdapter. A uid of 0 becomes NULL, so SQLite assigns the row id.
 */
class ConnectionInfoInsertAdapter(
  val owner: ConnectionInfoDaoImpl,
  database: PSDatabase,
) : EntityInsertionAdapter<ConnectionInfoModel>(database) {
  /**
   * The placeholder count and the column order must match the indexes used in bind; uid 0 goes to
   * nullif, like in ChannelInsertAdapter.
   */
  override fun createQuery(): String =
      "INSERT OR ABORT INTO `ConnectionInfoModel` (`uid`,`playlistName`,`type`,`online`,`domainUrl`,`epgUrl`,`vodUrl`,`username`,`password`,`epgMode`,`createdDate`,`lastLoginDate`,`expireDate`,`epgOffset`,`group_channel_numbering`,`lastLogin`,`userAgent`,`resolveBeforeDomain`,`codeLoginData`,`codeModeToken`,`isDefaultLoginProfile`,`isMainProfile`,`isSubProfile`,`parentProfileId`,`subProfileId`,`subProfileName`,`isDefaultSubLoginProfile`,`lastSubProfileLogin`,`subProfileIcName`,`deletedFromLocal`,`isDeletedFromServer`,`loginType`,`playlistType`,`loginCode`,`playlistId`,`profileColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  override fun bind(statement: SupportSQLiteStatement, entity: ConnectionInfoModel) {
    // Local functions capture the statement being filled, so each call binds one index; a null
    // String always becomes NULL and never reaches bindString.
    fun text(index: Int, value: String?) =
        if (value == null) statement.bindNull(index) else statement.bindString(index, value)
    fun flag(index: Int, value: Boolean) = statement.bindLong(index, if (value) 1L else 0L)
    statement.bindLong(1, entity.uid)
    text(2, entity.playlistName)
    // Enum fields are non-null here and stored by their exact name, which toConnectionType,
    // toLoginType and toPlaylistType parse again.
    text(3, entity.type.name)
    flag(4, entity.online)
    text(5, entity.domainUrl)
    text(6, entity.epgUrl)
    text(7, entity.vodUrl)
    text(8, entity.username)
    text(9, entity.password)
    text(10, entity.epgMode)
    // The three dates are bound as Long values without conversion.
    statement.bindLong(11, entity.createdDate)
    statement.bindLong(12, entity.lastLoginDate)
    statement.bindLong(13, entity.expireDate)
    text(14, entity.epgOffset)
    text(15, entity.groupChannelNumbering)
    flag(16, entity.lastLogin)
    text(17, entity.userAgent)
    text(18, entity.resolveBeforeDomain)
    text(19, entity.codeLoginData)
    text(20, entity.codeModeToken)
    flag(21, entity.isDefaultLoginProfile)
    flag(22, entity.isMainProfile)
    flag(23, entity.isSubProfile)
    // parentProfileId is a number and subProfileId is text, so the two profile ids use different
    // binders.
    statement.bindLong(24, entity.parentProfileId)
    text(25, entity.subProfileId)
    text(26, entity.subProfileName)
    flag(27, entity.isDefaultSubLoginProfile)
    flag(28, entity.lastSubProfileLogin)
    text(29, entity.subProfileIcName)
    text(30, entity.deletedFromLocal)
    flag(31, entity.isDeletedFromServer)
    text(32, entity.loginType.name)
    text(33, entity.playlistType.name)
    text(34, entity.loginCode)
    text(35, entity.playlistId)
    text(36, entity.profileColor)
  }
}
