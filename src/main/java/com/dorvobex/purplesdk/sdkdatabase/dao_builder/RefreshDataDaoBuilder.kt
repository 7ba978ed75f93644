/*
 * Fetches the refresh records of the current connection in one read and returns them through a
 * callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The refresh records (one per stream type) of one connection; the query runs on the scope, the
 * callback on the main thread.
 */
class RefreshDataDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun getRefreshModelList(onDbOperation: (List<RefreshDataModel>) -> Unit) {
        scope.launch {
            // A null from the DAO becomes an empty list, so the callback never receives null and a
            // connection with no rows looks the same as a null result.
            val temp = psDatabase.refreshDataDao().getRefreshDataByConnectionId(connectionModel.uid) ?: emptyList()
            launchOnMain { onDbOperation(temp) }
        }
    }
}
