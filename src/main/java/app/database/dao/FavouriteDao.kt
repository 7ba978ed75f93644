/*
 * Room DAO for favourites in three content tables. VOD, series and live channels each get a reset,
 * a full-row list and a name list. The list queries share one filter shape (connection, favourite
 * '1', optional hidden exclusion) and the same 500-row cap. FavouriteDaoImpl implements this
 * interface by hand with the same SQL, so any change here must be made there too.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

@Dao
interface FavouriteDao {
    /**
     * Resets favourites for every connection, not just one, because the statement has no
     * connectionId filter.
     */
    @Query("UPDATE VodModel SET favourite='0' WHERE favourite ='1'")
    suspend fun clearFavouriteVods()

    /**
     * When isExcludeHidden is true only visible rows match; otherwise hidden must be 0 or 1, so
     * any other stored value is still left out. Results are capped at 500 rows.
     */
    @Query("SELECT * FROM VodModel WHERE connectionId =:connectionId AND favourite ='1' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) LIMIT 500")
    suspend fun getFavouriteVods(connectionId: Long, isExcludeHidden: Boolean): List<VodModel>

    /**
     * Names only, with the same 500-row cap and no hidden filter, so hidden favourites are
     * included.
     */
    @Query("SELECT name FROM VodModel WHERE connectionId =:connectionId AND favourite ='1' LIMIT 500")
    suspend fun getFavouriteVodNames(connectionId: Long): List<String>

    /**
     * Like the VOD reset, this changes the series of every connection. The favourite flag is
     * written and matched as '0' and '1'.
     */
    @Query("UPDATE SeriesModel SET favourite='0' WHERE favourite ='1'")
    suspend fun clearFavouriteSeries()

    /**
     * Same hidden rule and 500-row cap as the VOD query.
     */
    @Query("SELECT * FROM SeriesModel WHERE connectionId =:connectionId AND favourite ='1' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) LIMIT 500")
    suspend fun getFavouriteSeries(connectionId: Long, isExcludeHidden: Boolean): List<SeriesModel>

    /**
     * There is no hidden filter, so hidden favourite series are named too. There is also no ORDER
     * BY, so which 500 names come back past the cap is not fixed.
     */
    @Query("SELECT name FROM SeriesModel WHERE connectionId =:connectionId AND favourite ='1' LIMIT 500")
    suspend fun getFavouriteSeriesNames(connectionId: Long): List<String>

    /**
     * Clears live-channel favourites across all connections.
     */
    @Query("UPDATE LiveChannelModel SET favourite='0' WHERE favourite ='1'")
    suspend fun clearFavouriteLiveChannels()

    /**
     * Example: isExcludeHidden true binds 1 and keeps only hidden = 0. False binds 0 and keeps
     * hidden 0 or 1.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId =:connectionId AND favourite ='1' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) LIMIT 500")
    suspend fun getFavouriteLiveChannels(connectionId: Long, isExcludeHidden: Boolean): List<LiveChannelModel>

    /**
     * Hidden channels are included, as in the VOD and series name queries.
     */
    @Query("SELECT name FROM LiveChannelModel WHERE connectionId =:connectionId AND favourite ='1' LIMIT 500")
    suspend fun getFavouriteLiveChannelNames(connectionId: Long): List<String>
}
