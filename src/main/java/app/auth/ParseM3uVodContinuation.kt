/*
 * Rebuilds the VOD list for the current connection from an M3U stream: saved favourite, parent and
 * archive lists are read, the connection's VOD rows are deleted, and the parser inserts fresh
 * rows, reapplying those lists. The returned row count is stored as refresh data before the
 * callback runs on the main thread.
 */
package app.auth

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import m3u.M3uVodParser
import java.io.InputStream

suspend fun parseM3uVod(
    authData: AuthParser,
    inputStream: InputStream,
    callback: () -> Unit
) {
    val connectionID = authData.psData2.connectionInfoModel.uid
    // Current user lists are read before the VOD rows are replaced and handed to the parser.
    val favList = authData.backupDbData.getFavouriteList(connectionID, PSStreamType.VOD, false)
    val parentList = authData.backupDbData.getParentList(connectionID, PSStreamType.VOD)
    val bookmarkList = authData.backupDbData.getArchiveList(connectionID, PSStreamType.VOD)

    // Rows are deleted only for this connection's uid, so VOD data belonging to other connections
    // stays as it is.
    authData.psData.vodDao().deleteVodByConnection(connectionID)
    val vodCount = M3uVodParser.parseAndInsert(
        authData.psData,
        inputStream,
        connectionID,
        favList,
        parentList,
        bookmarkList,
        true
    )
    // The refresh record ties the connection, the VOD stream type and the number of inserted rows
    // together; a stream that yields no entries is recorded with a count of 0.
    val refreshData = RefreshDataModel().apply {
        connectionId = connectionID
        streamType = PSStreamType.VOD
        count = vodCount
    }

    authData.psData.refreshDataDao().updateAndInsertRefreshData(refreshData)
    launchOnMain {
        callback()
    }
}
