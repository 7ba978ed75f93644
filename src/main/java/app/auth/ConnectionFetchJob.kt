/*
 * Looks up one stored connection by uid through the service's connection dao and hands it to the
 * callback via launchOnMain.
 */
package app.auth

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope

internal class ConnectionFetchJob(
    private val service: AuthParser,
    private val connectionId: Long,
    private val callback: (ConnectionInfoModel?) -> Unit
) {

    suspend fun CoroutineScope.fetch() {
        val connection = service.psData.connectionInfoDao().getByUid(connectionId)
        // Only the callback goes through launchOnMain; the dao read above runs in the caller's
        // context.
        launchOnMain { callback(connection) }
    }
}
