/*
 * Maps the result of a connection-table query to ConnectionInfoModel objects for
 * ConnectionInfoDaoImpl. call runs the bound query on the DAO's database and walks the cursor,
 * building one model per row by column name. The type, login type and playlist type texts are
 * turned into their model values through the DAO's converters.
 */
package app.database.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import java.util.concurrent.Callable

/**
 * Runs a connection query (by login type or login code) and maps every row as getAll does. It owns
 * the query and releases it when done.
 */
class FindByLoginTypeCallable(
    val dao: ConnectionInfoDaoImpl,
    val statement: RoomSQLiteQuery
) : Callable<List<ConnectionInfoModel>> {

    override fun call(): List<ConnectionInfoModel> {
        // No cancellation signal is passed, so once the read starts it runs to the end.
        val c = query(dao.database, statement, false, null)
        try {
            // Columns are found by name, so their order in the SQL does not matter, but a missing
            // column makes getColumnIndexOrThrow throw. SQL NULL text becomes Kotlin null.
            fun text(column: String) = getColumnIndexOrThrow(c, column).let { if (c.isNull(it)) null else c.getString(it) }
            fun long(column: String) = c.getLong(getColumnIndexOrThrow(c, column))
            // Any nonzero integer counts as true: 2 reads as true and 0 as false.
            fun flag(column: String) = c.getInt(getColumnIndexOrThrow(c, column)) != 0
            // The list is sized from the cursor's row count. An empty result gives an empty list,
            // never null.
            val result = ArrayList<ConnectionInfoModel>(c.count)
            while (c.moveToNext()) {
                // Property and column names match, except groupChannelNumbering, which is read
                // from group_channel_numbering.
                result.add(
                    ConnectionInfoModel(
                        uid = long("uid"),
                        playlistName = text("playlistName"),
                        type = dao.converters.toConnectionType(text("type")),
                        online = flag("online"),
                        domainUrl = text("domainUrl"),
                        epgUrl = text("epgUrl"),
                        vodUrl = text("vodUrl"),
                        username = text("username"),
                        password = text("password"),
                        epgMode = text("epgMode"),
                        createdDate = long("createdDate"),
                        lastLoginDate = long("lastLoginDate"),
                        expireDate = long("expireDate"),
                        epgOffset = text("epgOffset"),
                        groupChannelNumbering = text("group_channel_numbering"),
                        lastLogin = flag("lastLogin"),
                        userAgent = text("userAgent"),
                        resolveBeforeDomain = text("resolveBeforeDomain"),
                        codeLoginData = text("codeLoginData"),
                        codeModeToken = text("codeModeToken"),
                        isDefaultLoginProfile = flag("isDefaultLoginProfile"),
                        isMainProfile = flag("isMainProfile"),
                        isSubProfile = flag("isSubProfile"),
                        parentProfileId = long("parentProfileId"),
                        subProfileId = text("subProfileId"),
                        subProfileName = text("subProfileName"),
                        isDefaultSubLoginProfile = flag("isDefaultSubLoginProfile"),
                        lastSubProfileLogin = flag("lastSubProfileLogin"),
                        subProfileIcName = text("subProfileIcName"),
                        deletedFromLocal = text("deletedFromLocal"),
                        isDeletedFromServer = flag("isDeletedFromServer"),
                        loginType = dao.converters.toLoginType(text("loginType")),
                        playlistType = dao.converters.toPlaylistType(text("playlistType")),
                        loginCode = text("loginCode"),
                        playlistId = text("playlistId"),
                        profileColor = text("profileColor")
                    )
                )
            }
            return result
        } finally {
            c.close()
            // The query is returned to Room's pool after the cursor closes, even when mapping
            // throws.
            statement.release()
        }
    }
}
