/*
 * Reads and writes the watch history of the current connection. Reads are keyed by this
 * connection's uid plus a stream type, stream id or series id. Inserts set the uid on the entry,
 * while the two updates take a row uid from the caller and pass no connection id. Each call is a
 * separate launch, so a caller that needs a write finished before a read should start the read
 * from the write's callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Watch history of one connection, in CategoryDaoBuilder's pattern: the query runs on the scope,
 * the callback on the main thread.
 */
class HistoryDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /** Continue watching: the entries of one stream type, last watched first. */
    fun getLastPlayedList(streamType: PSStreamType, limit: Int, onDbOperation: (List<HistoryModel>?) -> Unit) {
        scope.launch {
            // limit is passed through unchanged to cap how many entries come back.
            val temp = psDatabase.historyDao().getRecentHistory(connectionModel.uid, streamType, limit)
            launchOnMain { onDbOperation(temp) }
        }
    }

    fun getHistoryByStreamId(streamId: String, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            val temp = psDatabase.historyDao().getStreamHistory(connectionModel.uid, streamId)
            launchOnMain { onDbOperation(temp) }
        }
    }

    fun getHistoryBySeriesId(seriesId: String, onDbOperation: (HistoryModel?) -> Unit) {
        scope.launch {
            val temp = psDatabase.historyDao().getSeriesHistory(connectionModel.uid, seriesId)
            launchOnMain { onDbOperation(temp) }
        }
    }

    /** Saves a new entry under this connection. */
    fun insertHistory(model: HistoryModel, onDbOperation: () -> Unit) {
        scope.launch {
            // also sets connectionId on the caller's own object before the insert, so the model
            // passed in is changed and any connectionId it already had is overwritten.
            psDatabase.historyDao().insertHistory(model.also { it.connectionId = connectionModel.uid })
            launchOnMain { onDbOperation() }
        }
    }

    /** The position reached, when, and (for a series) the episode watched last. */
    fun updateProgress(uid: Long, currentLength: String?, lastWatchAt: String?, streamId: String?, onDbOperation: () -> Unit) {
        scope.launch {
            // Null arguments go to the DAO as they are; what a null does to the stored column is
            // decided by the query.
            psDatabase.historyDao().updateProgress(uid, currentLength, lastWatchAt, streamId)
            launchOnMain { onDbOperation() }
        }
    }

    fun updateLastWatch(uid: Long, lastWatchAt: String?, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.historyDao().updateLastWatch(uid, lastWatchAt)
            launchOnMain { onDbOperation() }
        }
    }
}
