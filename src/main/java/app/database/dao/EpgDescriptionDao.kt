/*
 * Room DAO for EPG programme descriptions: inserts, updates by entity, lookups by channel id and
 * exact times, a per-connection list of distinct programme dates, and deletes by connection or of
 * the whole table. Lookups key on epg_channel_id plus start time and sometimes end time. Deletes
 * and the date list key on connectionId, so that column is the only one here that tells apart rows
 * of different connections sharing a channel id.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

@Dao
interface EpgDescriptionDao {
    @Insert
    suspend fun insertEpgDescription(epgModelDescription: EPGModelDescription)

    @Insert
    suspend fun insertEpgDescriptions(list: List<EPGModelDescription>)

    @Update
    suspend fun updateEpgDescription(epgModelDescription: EPGModelDescription)

    /**
     * The epg_channel_id match alone can return rows from several connections.
     */
    @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id")
    suspend fun getEpgDescriptionsByChannel(epg_channel_id: String?): List<EPGModelDescription>

    /**
     * Only exact start and end matches are returned, not overlapping programmes.
     */
    @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id AND start_time=:start AND end_time=:end")
    suspend fun getEpgByChannelAndTimes(start: Long, end: Long, epg_channel_id: String?): EPGModelDescription?

    @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id AND start_time= :startTime")
    suspend fun getEpgByChannelAndStartTime(startTime: Long, epg_channel_id: String?): EPGModelDescription?

    @Query("SELECT * From EPGModelDescription ")
    suspend fun getEpgDescriptions(): List<EPGModelDescription>

    /**
     * Returns at most ten rows. There is no ORDER BY, so which rows come back is not fixed.
     */
    @Query("SELECT * From EPGModelDescription LIMIT 10")
    suspend fun getAllEpgDescriptions(): List<EPGModelDescription>

    /**
     * GROUP BY returns each date once; the ascending order sorts the stored text.
     */
    @Query("SELECT programme_date From EPGModelDescription WHERE connectionId = :connectionID GROUP BY programme_date ORDER BY programme_date ASC")
    suspend fun getProgrammeDates(connectionID: Long): List<String>

    /**
     * The highest uid is taken as the most recent insert.
     */
    @Query("SELECT * From EPGModelDescription order by uid desc LIMIT 1")
    suspend fun getLatestEpgDescription(): EPGModelDescription?

    /**
     * LIKE with a numeric parameter works as an equality match here, since the value holds no
     * wildcards.
     */
    @Query("DELETE From EPGModelDescription WHERE connectionId LIKE :connectionID")
    suspend fun deleteEpgByConnectionId(connectionID: Long)

    @Query("DELETE FROM EPGModelDescription")
    suspend fun clearEpg()
}
