/*
 * Declares Room queries that read parental-control state for live channels, VOD and series.
 * ParentalControlDaoImpl supplies the bodies. Each method takes a connectionId and a Boolean, and
 * Room binds the Boolean as 1 or 0 against the parental_control column. Item queries return whole
 * rows. Category queries return each category_name once under the same filter, so a screen can
 * list the locked or unlocked categories together with their items.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Query

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * Parental control queries, all scoped to one connection and filtered by the flag value p, so the
 * same method lists locked or unlocked items.
 */
@Dao
interface ParentalControlDao {
    /**
     * Suspending query; the result list is empty, not null, when nothing matches.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId =:connectionId AND parental_control =:p")
    suspend fun getChannelsByParentalControl(connectionId: Long, p: Boolean): List<LiveChannelModel>

    /**
     * GROUP BY yields each category name once; a null category name forms its own group.
     */
    @Query("SELECT category_name FROM LiveChannelModel WHERE connectionId =:connectionId AND parental_control=:p GROUP BY category_name")
    suspend fun getLiveCategoryNames(connectionId: Long, p: Boolean): List<String>

    /**
     * As with live channels, GROUP BY returns each VOD category name once, and a null name forms a
     * single group.
     */
    @Query("SELECT category_name FROM VodModel WHERE connectionId =:connectionId AND parental_control=:p GROUP BY category_name")
    suspend fun getVodCategoryNames(connectionId: Long, p: Boolean): List<String>

    @Query("SELECT category_name FROM SeriesModel WHERE connectionId =:connectionId AND parental_control=:p GROUP BY category_name")
    suspend fun getSeriesCategoryNames(connectionId: Long, p: Boolean): List<String>

    /**
     * Returns whole series rows of one connection with the given flag, and an empty list when none
     * match.
     */
    @Query("SELECT * FROM SeriesModel WHERE connectionId =:connectionId AND parental_control =:p")
    suspend fun getSeriesByParentalControl(connectionId: Long, p: Boolean): List<SeriesModel>

    @Query("SELECT * FROM VodModel WHERE connectionId =:connectionId AND parental_control =:p")
    suspend fun getVodByParentalControl(connectionId: Long, p: Boolean): List<VodModel>
}
