/*
 * Room DAO for stored EPG programme rows: single and batch inserts, lookups by channel id and
 * start time, reads of the newest row, the first rows or all rows, and deletes by entity, by
 * connection or of the whole table. Start times are longs, so callers must pass bounds in the same
 * unit as the stored start_time.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel

/**
 * Declares EPG queries; time bounds are longs compared against start_time.
 */
@Dao
interface EpgDao {
    @Insert
    suspend fun insert(epgModel: EPGModel)

    @Insert
    suspend fun insertAll(epgModel: List<EPGModel>)

    /**
     * BETWEEN includes both ends, so a programme starting exactly at either bound is returned.
     */
    @Query("SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time BETWEEN :threeDayBefore AND :threeDayAfter ")
    suspend fun findInTimeWindow(threeDayBefore: Long, threeDayAfter: Long, epg_channel_id: String?): List<EPGModel>

    /**
     * Returns one row. A null channel id binds SQL NULL, and NULL never equals a column, so the
     * result is then null.
     */
    @Query("SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time= :startTime")
    suspend fun findByChannelAndStart(startTime: Long, epg_channel_id: String?): EPGModel?

    @Query("SELECT * From EPGModel order by uid desc LIMIT 1")
    suspend fun getLatest(): EPGModel

    @Query("SELECT * From EPGModel LIMIT 10")
    suspend fun getFirstTen(): List<EPGModel>

    @Query("SELECT * From EPGModel ")
    suspend fun getAll(): List<EPGModel>

    @Delete
    suspend fun delete(epgModel: EPGModel)

    /**
     * LIKE against a numeric id with no wildcard behaves as an equality match on its text form.
     */
    @Query("DELETE From EPGModel WHERE connectionId LIKE :connectionID")
    suspend fun deleteByConnectionId(connectionID: Long)

    @Query("DELETE FROM EPGModel")
    suspend fun deleteAll()
}
