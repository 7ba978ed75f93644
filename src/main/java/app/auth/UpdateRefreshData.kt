/*
 * Saves a refresh entry for the current connection and one stream type through the refresh-data
 * DAO.
 */
package app.auth

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

class UpdateRefreshData(
    private val authData: AuthParser,
    private val streamType: PSStreamType
)
{
    suspend fun run()
    {
        // Only the connection id and stream type are set here; other fields keep the values from
        // RefreshDataModel().
        val refreshData = RefreshDataModel()
        refreshData.connectionId = authData.psData2.connectionInfoModel.uid
        refreshData.streamType = streamType
        authData.psData.refreshDataDao().updateAndInsertRefreshData(refreshData)
    }
}
