/*
 * Wraps PSDatabase's connection-info DAO in calls that return nothing and run later in the given
 * CoroutineScope. Each read method queries on that scope and hands the result to its callback
 * through launchOnMain. The two write methods mark or unmark one row as deleted locally by uid,
 * and neither reports when it finishes.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConnectionDaoBuilder(private val scope: CoroutineScope, private val psDatabase: PSDatabase) {

    fun countConnections(onDbOperation: ((count: Long) -> Unit)) {
        scope.launch {
            val temp = psDatabase.connectionInfoDao().getCount()
            // The callback runs in a block launched after the query completes, so it fires only
            // after countConnections has already returned.
            launchOnMain { onDbOperation.invoke(temp) }
        }
    }

    fun getActiveConnections(onDbOperation: ((connections: List<ConnectionInfoModel>) -> Unit)) {
        scope.launch {
            val temp = psDatabase.connectionInfoDao().getActiveConnections()
            launchOnMain { onDbOperation.invoke(temp) }
        }
    }

    fun getActiveConnectionsFromServer(onDbOperation: ((connections: List<ConnectionInfoModel>) -> Unit)) {
        scope.launch {
            val temp = psDatabase.connectionInfoDao().getNotDeletedFromServer()
            launchOnMain { onDbOperation.invoke(temp) }
        }
    }

    fun getAllConnections(onDbOperation: ((connections: List<ConnectionInfoModel>) -> Unit)) {
        scope.launch {
            val temp = psDatabase.connectionInfoDao().getAll()
            launchOnMain { onDbOperation.invoke(temp) }
        }
    }

    fun getDeletedConnections(onDbOperation: ((connections: List<ConnectionInfoModel>) -> Unit)) {
        scope.launch {
            val temp = psDatabase.connectionInfoDao().getDeletedFromLocal()
            launchOnMain { onDbOperation.invoke(temp) }
        }
    }

    fun getLoginTypes(onDbOperation: ((loginTypes: List<PSLoginType>) -> Unit)) {
        scope.launch {
            val temp = psDatabase.connectionInfoDao().getLoginTypes()
            launchOnMain { onDbOperation.invoke(temp) }
        }
    }

    fun deleteConnectionLocal(uid: Long) {
        scope.launch {
            // The deletion mark is the current epoch milliseconds as a decimal string; a clock
            // reading of 1234 is stored as "1234".
            val time = System.currentTimeMillis().toString()
            psDatabase.connectionInfoDao().setDeletedFromLocal(uid, time)
        }
    }

    fun restoreConnection(uid: Long) {
        scope.launch {
            // This runs in its own coroutine, so a restore issued right after a delete for the
            // same uid may not finish in call order.
            psDatabase.connectionInfoDao().clearDeletedFromLocal(uid)
        }
    }

}
