/*
 * Reads one channel's programme descriptions without blocking the caller; each request is a
 * fire-and-forget launch whose only output is the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Programme descriptions; the query runs on the scope, the callback on the main thread.
 */
class EpgDescDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /** The programmes of the channel whose EPG id is [id]. */
    fun getEPGById(id: String, onDbOperation: (List<EPGModelDescription>?) -> Unit) {
        scope.launch {
            // The id goes to the DAO unchanged; if the query throws, the exception leaves the
            // coroutine here and the callback never runs.
            val temp = psDatabase.epgDescriptionDao().getEpgDescriptionsByChannel(id)
            launchOnMain { onDbOperation(temp) }
        }
    }
}
