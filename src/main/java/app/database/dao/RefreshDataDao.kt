/*
 * Reads and writes RefreshDataModel rows, one per connection and stream type, each holding a count
 * and created and updated times. updateAndInsertRefreshData looks up the row with getRefreshData.
 * It then either updates that row's count and time or inserts the model, all inside one
 * transaction.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

@Dao
interface RefreshDataDao {
    /**
     * SQL's = is never true against NULL, so a null connectionId matches no rows.
     */
    @Query("SELECT * From RefreshDataModel WHERE connectionId = :connectionId")
    suspend fun getRefreshDataByConnectionId(connectionId: Long?): List<RefreshDataModel>?

    @Query("SELECT * From RefreshDataModel WHERE connectionId = :connectionId AND stream_type = :streamType")
    suspend fun getRefreshData(connectionId: Long?,streamType: PSStreamType?): RefreshDataModel?


    @Insert()
    suspend fun insertRefreshData(refreshDataModel: RefreshDataModel)

    /**
     * Only updated_at and count change; created_at and all other columns keep their stored values.
     */
    @Query("UPDATE RefreshDataModel set updated_at = :updatedTime, count = :count WHERE connectionId = :connectionId AND stream_type = :streamType")
    suspend fun updateRefreshData(
        connectionId: Long?,
        streamType: PSStreamType?,
        count: Int?,
        updatedTime: Long?
    )


    // Updates the row for this connection and stream type, or inserts it when there is none yet.
    @Transaction
    suspend fun updateAndInsertRefreshData(refreshDataModel: RefreshDataModel){
        val currentTime = System.currentTimeMillis()
        // A null connectionId or streamType finds no row, so that case always falls through to an
        // insert.
        getRefreshData(refreshDataModel.connectionId,refreshDataModel.streamType) ?.let {
            // The stored count is replaced by the model's count, not added to it.
            updateRefreshData(refreshDataModel.connectionId,refreshDataModel.streamType,refreshDataModel.count,currentTime)
        }?: run {
            // The caller's model is changed in place: both timestamps are set to the same current
            // time before it is inserted.
            refreshDataModel.created_at = currentTime
            refreshDataModel.updated_at = currentTime
            insertRefreshData(refreshDataModel)
        }
    }
}
