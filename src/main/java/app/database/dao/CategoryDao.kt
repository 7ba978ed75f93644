/*
 * Room DAO for categories: one insert, three per-category flag updates, one bulk delete and three
 * filtered reads. The reads use SQL CASE expressions to turn their boolean parameters into
 * optional filters, so one query covers several filter combinations. Every filter keeps the
 * connection and stream-type scope.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Room DAO for category rows. Every query is scoped by connectionId and streamType, so rows from
 * different connections or stream types never mix.
 */
@Dao
interface CategoryDao {

    @Insert
    suspend fun insertCategories(categories: List<CategoryModel>)

    /**
     * categoryId may be null here. In SQL, "= NULL" matches no row, so a null id updates nothing.
     */
    @Query("UPDATE CategoryModel SET isCatchupCategory = :isCatchup WHERE connectionId = :connectionId AND categoryId = :categoryId AND streamType = :streamType")
    suspend fun updateCatchupCategory(connectionId: Long, categoryId: String?, isCatchup: Boolean,
            streamType: PSStreamType?)

    /**
     * As in the catch-up update, a null categoryId matches nothing; streamType cannot be null
     * here, so its filter always applies.
     */
    @Query("UPDATE CategoryModel SET parental_control = :isParentalControl WHERE connectionId = :connectionId AND categoryId = :categoryId AND streamType = :streamType")
    suspend fun updateParentalControl(connectionId: Long, categoryId: String?, isParentalControl: Boolean,
            streamType: PSStreamType)

    /**
     * Changes only the hidden column; the reads below drop these rows when isExcludeHidden is
     * true.
     */
    @Query("UPDATE CategoryModel SET hidden = :isHidden WHERE connectionId = :connectionId AND categoryId = :categoryId AND streamType = :streamType")
    suspend fun updateHidden(connectionId: Long, categoryId: String?, isHidden: Boolean,
            streamType: PSStreamType)

    /**
     * Removes every category of this connection and stream type, so callers can re-insert a fresh
     * list.
     */
    @Query("DELETE From CategoryModel WHERE connectionId = :connectionID AND streamType = :streamType")
    suspend fun deleteCategories(connectionID: Long, streamType: PSStreamType?)

    /**
     * Returns one row per country name, excluding the 'OTHER' bucket. byCategoryId picks which
     * country column is used for both the filter and the grouping. When isCatchup is false, rows
     * flagged '0' or '1' both pass. When isExcludeHidden is false, hidden 0 and 1 both pass.
     */
    @Query("SELECT * From CategoryModel WHERE connectionId = :connectionID AND streamType = :streamType AND (CASE WHEN (:byCategoryId) THEN countryNameByCatId != 'OTHER' ELSE countryName != 'OTHER' END) AND (CASE WHEN (:isCatchup) THEN isCatchupCategory = '1' ELSE isCatchupCategory = '1' OR isCatchupCategory = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY CASE WHEN (:byCategoryId) THEN countryNameByCatId ELSE countryName END ORDER BY CASE WHEN (:byCategoryId) THEN countryIndex ELSE countryIndex END")
    suspend fun getCategoriesGroupedByCountry(connectionID: Long, streamType: PSStreamType,
            isExcludeHidden: Boolean, byCategoryId: Boolean, isCatchup: Boolean): List<CategoryModel>

    /**
     * The country filter uses the same column switch as getCategoriesGroupedByCountry, so both
     * must get the same byCategoryId for the names to match. Only one ORDER BY term is non-null
     * for a given sortOption. An unknown sortOption leaves the order undefined.
     */
    @Query("SELECT * From CategoryModel WHERE connectionId = :connectionID AND streamType = :streamType AND (CASE WHEN (:byCategoryId) THEN countryNameByCatId = :countryName ELSE countryName = :countryName END) AND (CASE WHEN (:isCatchup) THEN isCatchupCategory = '1' ELSE isCatchupCategory = '1' OR isCatchupCategory = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN categoryIndex END, CASE WHEN (:sortOption == 'AtoZ') THEN categoryName END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN categoryName END DESC")
    suspend fun getCategoriesByCountryName(connectionID: Long, streamType: PSStreamType,
            countryName: String?, isExcludeHidden: Boolean, sortOption: String?, byCategoryId: Boolean,
            isCatchup: Boolean): List<CategoryModel>

    /**
     * Uses the same catch-up and hidden filters as getCategoriesByCountryName, without the country
     * filter. With isCatchup false it keeps flags '1' or '0', so a row whose flag is NULL is still
     * dropped, and the same holds for hidden. sortOption is compared exactly, so "atoz" matches no
     * branch. Example: with "ZtoA" the DEFAULT and AtoZ terms are NULL for every row, so only
     * categoryName DESC orders the rows.
     */
    @Query("SELECT * From CategoryModel WHERE connectionId = :connectionID AND streamType = :streamType AND (CASE WHEN (:isCatchup) THEN isCatchupCategory = '1' ELSE isCatchupCategory = '1' OR isCatchupCategory = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN categoryIndex END, CASE WHEN (:sortOption == 'AtoZ') THEN categoryName END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN categoryName END DESC")
    suspend fun getSortedCategories(connectionID: Long, streamType: PSStreamType, isExcludeHidden: Boolean,
            sortOption: String?, isCatchup: Boolean): List<CategoryModel>
}
