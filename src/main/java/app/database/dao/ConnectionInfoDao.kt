/*
 * Keeps the local ConnectionInfoModel table in sync through Room queries, updates and
 * transactional merge helpers. The merge methods load the stored rows for one login type or login
 * code. They pair each stored row with an incoming model, update the matches and flag the
 * unmatched stored rows as deleted on the server, then insert whatever incoming models are left.
 * The single-connection helpers look up an existing row first. They reuse its uid and profile
 * colour when one is found and insert a fresh row otherwise. A row is treated as locally deleted
 * while deletedFromLocal holds a non-empty string.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import util.ProfileColorHelper

@Dao
interface ConnectionInfoDao {

    @Query("SELECT COUNT(*) From ConnectionInfoModel")
    suspend fun getCount(): Long

    /**
     * Returns null when no row has this uid.
     */
    @Query("SELECT * From ConnectionInfoModel WHERE uid = :uid")
    suspend fun getByUid(uid: Long): ConnectionInfoModel?


    @Query("SELECT * From ConnectionInfoModel WHERE loginType = :loginType")
    suspend fun getByLoginType(loginType: PSLoginType?): List<ConnectionInfoModel>?

    // Get connections that are not marked as deleted locally
    @Query("SELECT * From ConnectionInfoModel WHERE deletedFromLocal IS NULL OR deletedFromLocal == ''")
    suspend fun getActiveConnections(): List<ConnectionInfoModel>

    /**
     * A null playlistName binds as NULL, and "= NULL" is never true in SQL, so the result is null.
     */
    @Query("SELECT * From ConnectionInfoModel WHERE playlistName = :playlistName")
    suspend fun getByPlaylistName(playlistName: String?): ConnectionInfoModel?

    @Query("SELECT * From ConnectionInfoModel WHERE type = :type AND playlistName = :playlistName AND domainUrl = :domainUrl AND password = :password AND username = :username")
    suspend fun findByCredentials(
        type: PSConnectionType?,
        playlistName: String?,
        domainUrl: String?,
        password: String?,
        username: String?
    ): ConnectionInfoModel?

    @Query("SELECT * From ConnectionInfoModel WHERE type = :type AND playlistName = :playlistName AND domainUrl = :domainUrl")
    suspend fun findByTypePlaylistDomain(
        type: PSConnectionType?,
        playlistName: String?,
        domainUrl: String?
    ): ConnectionInfoModel?

    @Query("SELECT * From ConnectionInfoModel WHERE type = :type AND playlistName = :playlistName AND domainUrl = :domainUrl")
    suspend fun findConnectionByTypePlaylistDomain(
        type: PSConnectionType?,
        playlistName: String?,
        domainUrl: String?
    ): ConnectionInfoModel?

    @Query("SELECT * From ConnectionInfoModel WHERE loginCode = :code")
    suspend fun getByLoginCode(code: String?): List<ConnectionInfoModel>?

    @Insert
    suspend fun insertConnection(connectionInfo: ConnectionInfoModel): Long


    @Query("SELECT * From ConnectionInfoModel")
    suspend fun getAll(): List<ConnectionInfoModel>

    /**
     * Flags every row in the table, not just one login's rows.
     */
    @Query(value = "UPDATE ConnectionInfoModel SET isDeletedFromServer = '1'")
    suspend fun markAllDeletedFromServer()

    @Query(value = "UPDATE ConnectionInfoModel SET isDeletedFromServer = '1' WHERE uid = :uid")
    suspend fun markDeletedFromServer(uid: Long)

    /**
     * A non-empty dateString hides the row from getActiveConnections; clearDeletedFromLocal undoes
     * this by writing ''.
     */
    @Query(value = "UPDATE ConnectionInfoModel SET deletedFromLocal = :dateString WHERE uid = :uid")
    suspend fun setDeletedFromLocal(uid: Long, dateString: String?)

    @Query(value = "DELETE FROM ConnectionInfoModel WHERE uid = :uid")
    suspend fun deleteByUid(uid: Long)

    /**
     * Rows whose flag holds anything other than '0', NULL included, are left out.
     */
    @Query("SELECT * From ConnectionInfoModel WHERE isDeletedFromServer == '0'")
    suspend fun getNotDeletedFromServer(): List<ConnectionInfoModel>

    /**
     * A SQL NULL fails both comparisons, so rows never marked are excluded just like rows holding
     * '' or the text 'null'.
     */
    @Query("SELECT * From ConnectionInfoModel WHERE deletedFromLocal != 'null' AND deletedFromLocal != ''")
    suspend fun getDeletedFromLocal(): List<ConnectionInfoModel>

    /**
     * The dnsUrl argument is written into the domainUrl column.
     */
    @Query("UPDATE ConnectionInfoModel SET domainUrl = :dnsUrl, username = :username, password = :password WHERE uid= :uid")
    suspend fun updateCredentials(uid: Long, dnsUrl: String?, username: String?, password: String?)

    @Query("UPDATE ConnectionInfoModel SET domainUrl = :dnsUrl WHERE uid= :uid")
    suspend fun updateDomainUrl(uid: Long, dnsUrl: String?)

    @Update
    suspend fun saveConnection(it: ConnectionInfoModel)

    /**
     * GROUP BY returns each distinct loginType once.
     */
    @Query("SELECT loginType FROM ConnectionInfoModel GROUP By loginType")
    suspend fun getLoginTypes(): List<PSLoginType>

    @Query("UPDATE ConnectionInfoModel SET deletedFromLocal = '' WHERE uid = :uid")
    suspend fun clearDeletedFromLocal(uid: Long)

    /**
     * Runs as one transaction, so the updates, deleted-from-server flags and inserts take effect
     * together. Example: the stored rows are A and B and the incoming list holds A' (matching A)
     * and C. A is overwritten by A', B is flagged and C is inserted.
     */
    @Transaction
    suspend fun insertConnectionsForLoginType(list: ArrayList<ConnectionInfoModel>, loginType: PSLoginType) {
        // A copy, so removals below do not shrink the caller's list; the model objects themselves
        // are shared and get their uid and colour changed.
        val connectionList = list.toMutableList()

        // A null loginType binds as NULL and matches no rows, so every incoming model is then
        // inserted.
        val connections = getByLoginType(loginType)
        connections?.map {
            // All five fields must be equal. Only the first match is taken, and a null field on
            // both sides still counts as equal here in Kotlin.
            val uploadDeviceModel = connectionList.firstOrNull { mappedModel ->
                mappedModel.type == it.type &&
                        mappedModel.playlistName == it.playlistName &&
                        mappedModel.domainUrl == it.domainUrl &&
                        mappedModel.username == it.username &&
                        mappedModel.password == it.password
            }
            if (uploadDeviceModel != null) {
                // Keeping the stored uid and colour makes the save overwrite that row and keeps
                // the profile colour stable across syncs.
                uploadDeviceModel.uid = it.uid
                uploadDeviceModel.profileColor = it.profileColor
                uploadDeviceModel.isDeletedFromServer = false
                saveConnection(uploadDeviceModel)
                // Removing the match stops it being inserted later and from pairing with a second
                // stored row.
                connectionList.remove(uploadDeviceModel)
            } else {
                // The stored row is kept but flagged, not deleted.
                markDeletedFromServer(it.uid)
            }
        }
        // Whatever is left had no stored counterpart and is added as a new row with a random
        // colour.
        connectionList.forEach {
            it.profileColor = ProfileColorHelper.random()
            insertConnection(it)
        }
    }

    /**
     * Same merge as above, but stored rows are chosen by loginCode and paired only on type and
     * playlistId.
     */
    @Transaction
    suspend fun insertConnectionList(list: ArrayList<ConnectionInfoModel>, loginCode: String?) {
        val connectionList = list.toMutableList()

        val connections = getByLoginCode(loginCode)
        connections?.map {
            // Name, URL and credentials may differ; a matching type and playlistId are enough to
            // overwrite the stored row.
            val uploadDeviceModel = connectionList.firstOrNull { mappedModel ->
                mappedModel.type == it.type &&
                        mappedModel.playlistId == it.playlistId
            }
            if (uploadDeviceModel != null) {
                uploadDeviceModel.uid = it.uid
                uploadDeviceModel.profileColor = it.profileColor
                uploadDeviceModel.isDeletedFromServer = false
                saveConnection(uploadDeviceModel)
                connectionList.remove(uploadDeviceModel)
            } else {
                markDeletedFromServer(it.uid)
            }
        }
        connectionList.forEach {
            it.profileColor = ProfileColorHelper.random()
            insertConnection(it)
        }
    }

    /**
     * Identical to insertConnectionsForLoginType except local rows are selected by loginCode rather than
     * loginType.
     */
    @Transaction
    suspend fun insertAllConnections(list: ArrayList<ConnectionInfoModel>, loginCode: String?) {
        val connectionList = list.toMutableList()

        // A null loginCode matches no rows, so the whole list is inserted.
        val connections = getByLoginCode(loginCode)
        // Mark as deleted any connection that does not appear in the list coming from the server.
        connections?.map {
            val uploadDeviceModel = connectionList.firstOrNull { mappedModel ->
                mappedModel.type == it.type &&
                        mappedModel.playlistName == it.playlistName &&
                        mappedModel.domainUrl == it.domainUrl &&
                        mappedModel.username == it.username &&
                        mappedModel.password == it.password
            }
            if (uploadDeviceModel != null) {
                uploadDeviceModel.uid = it.uid
                uploadDeviceModel.profileColor = it.profileColor
                uploadDeviceModel.isDeletedFromServer = false
                saveConnection(uploadDeviceModel)
                connectionList.remove(uploadDeviceModel)
            } else {
                markDeletedFromServer(it.uid)
            }
        }
        connectionList.forEach {
            it.profileColor = ProfileColorHelper.random()
            insertConnection(it)
        }
    }

    /**
     * Returns -1 when an existing row was updated, otherwise the row id from insertConnection.
     */
    @Transaction
    suspend fun insertAndGetId(connectionInfo: ConnectionInfoModel): Long {
        // If any of the five values is null, the SQL equality fails and a new row is inserted even
        // when an identical one exists.
        return findByCredentials(
            type = connectionInfo.type,
            playlistName = connectionInfo.playlistName,
            username = connectionInfo.username,
            password = connectionInfo.password,
            domainUrl = connectionInfo.domainUrl
        )?.let {
            connectionInfo.uid = it.uid
            connectionInfo.profileColor = it.profileColor
            saveConnection(connectionInfo)
            // The -1 sentinel tells callers no new id was created.
            return@let -1
        } ?: run { connectionInfo.profileColor = ProfileColorHelper.random(); insertConnection(connectionInfo) }
    }

    /**
     * Matches on playlistName alone, so any stored row with that name is overwritten regardless of
     * type or URL.
     */
    @Transaction
    suspend fun insertConnectionOrReplace(connectionInfo: ConnectionInfoModel): Long {
        // A null playlistName never matches, so the model is always inserted with a random colour
        // in that case.
        return getByPlaylistName(connectionInfo.playlistName)?.let {
            connectionInfo.uid = it.uid
            connectionInfo.profileColor = it.profileColor
            saveConnection(connectionInfo)
            return@let -1
        } ?: run { connectionInfo.profileColor = ProfileColorHelper.random(); insertConnection(connectionInfo) }
    }

    /**
     * Same logic as insertAndGetId, kept as a separate entry point for M3U connections.
     */
    @Transaction
    suspend fun insertNewConnection(connectionInfo: ConnectionInfoModel): Long {
        return findByCredentials(
            type = connectionInfo.type,
            playlistName = connectionInfo.playlistName,
            username = connectionInfo.username,
            password = connectionInfo.password,
            domainUrl = connectionInfo.domainUrl,
        )?.let {
            connectionInfo.uid = it.uid
            connectionInfo.profileColor = it.profileColor
            saveConnection(connectionInfo)
            return@let -1
        } ?: run { connectionInfo.profileColor = ProfileColorHelper.random(); insertConnection(connectionInfo) }
    }
}
