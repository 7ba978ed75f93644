/*
 * Room DAO with four read queries, each scoped to one connection and filtered on one boolean
 * column. Room binds p as 1 or 0, which matches how the insert adapters store flags.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * Each query takes the flag p and returns the rows whose archive column equals it, so passing
 * false returns the non-archived rows.
 */
@Dao
interface ArchivedContentDao {

    /**
     * Filters on channel_archive, which is a separate column from the archive column used by
     * getArchivedLiveChannels.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId =:connectionId AND channel_archive =:p")
    suspend fun getArchivedLiveChannelsByChannelArchive(connectionId: Long, p: Boolean): List<LiveChannelModel>

    /**
     * BackupDbData calls this with true to collect the names of archived channels.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId =:connectionId AND archive =:p")
    suspend fun getArchivedLiveChannels(connectionId: Long, p: Boolean): List<LiveChannelModel>

    /**
     * VOD and series have only the archive column, so each has a single query.
     */
    @Query("SELECT * FROM VodModel WHERE connectionId =:connectionId AND archive =:p")
    suspend fun getArchivedVod(connectionId: Long, p: Boolean): List<VodModel>

    @Query("SELECT * FROM SeriesModel WHERE connectionId =:connectionId AND archive =:p")
    suspend fun getArchivedSeries(connectionId: Long, p: Boolean): List<SeriesModel>

}
