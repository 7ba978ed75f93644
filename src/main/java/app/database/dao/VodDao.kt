/*
 * Reads and writes VOD rows, each tagged with the connection it came from. insertVods adds rows in
 * bulk, and deleteVodByConnection removes all of one connection's rows. Every read, count and
 * update is scoped by connectionId, so rows of different connections never mix. The list queries
 * share one ORDER BY made of CASE terms chosen by sortOption. The paged ones take LIMIT with a row
 * offset, the form DevicePaging.convertPage produces. Each count query uses the same WHERE as a
 * list query, so a pair gives the total and the pages within it.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel

/**
 * Room DAO for VOD rows. In every query, isExcludeHidden=true keeps only hidden = 0, and false
 * accepts hidden 0 or 1.
 */
@Dao
interface VodDao {

    /**
     * Room's default abort strategy applies and the whole list is written in one transaction, so
     * one row that breaks a unique constraint fails the call and none of the list is kept.
     */
    @Insert
    suspend fun insertVods(vodList: ArrayList<VodModel>)

    /**
     * One row per category_id, with channel_count_per_group holding that category's row count. The
     * other selected columns come from an arbitrary row in the group. searchQuery is matched with
     * LIKE against category_name, so callers supply the wildcards, e.g. "%news%".
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group From VodModel WHERE connectionId = :connectionId AND category_name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN default_category_index END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN category_name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN category_name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    suspend fun getCategoryGroups(connectionId: Long, searchQuery: String?, sortOption: String?, isExcludeHidden: Boolean): List<VodModel>

    /**
     * For a given sortOption only one ORDER BY CASE yields values; the others are all NULL and do
     * not affect order. An unmatched option leaves the order undefined.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND category_id = :categoryId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    suspend fun searchVodInCategory(connectionId: Long, categoryId: String?, searchQuery: String?, sortOption: String?, isExcludeHidden: Boolean): List<VodModel>

    /**
     * Returns null when no row matches, or when the only match is hidden and isExcludeHidden is
     * true. If several rows share the stream id in one connection, Room returns the first row
     * SQLite yields, and no ORDER BY fixes which one that is.
     */
    @Query("SELECT * FROM VodModel WHERE connectionId = :connectionId AND stream_id = :streamId AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    suspend fun getVodByStreamId(connectionId: Long, streamId: String?, isExcludeHidden: Boolean): VodModel?

    @Query("DELETE From VodModel WHERE connectionId = :connectionID")
    suspend fun deleteVodByConnection(connectionID: Long)

    /**
     * Counts all rows for the connection, including hidden ones.
     */
    @Query("SELECT COUNT(uid) From VodModel where connectionId = :connectionId")
    suspend fun getVodCount(connectionId: Long): Long

    /**
     * Uses the same WHERE as searchVodPage, so it gives the total that paging walks through: 130
     * matches with pageSize 48 make three pages, and the last one holds 34 rows.
     */
    @Query("SELECT COUNT(*) From VodModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    suspend fun countVodBySearch(connectionId: Long, searchQuery: String?, isExcludeHidden: Boolean): Long

    /**
     * Uses the same WHERE as getVodInCategoryPage and searchVodInCategory, so it gives their total
     * for one category.
     */
    @Query("SELECT COUNT(*) From VodModel WHERE connectionId = :connectionId AND category_id = :categoryId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    suspend fun countVodInCategory(connectionId: Long, categoryId: String?, searchQuery: String?, isExcludeHidden: Boolean): Long

    /**
     * Counts favourite rows over the whole connection without the name filter that
     * searchFavouriteVod applies, so the two can differ when a search text is set.
     */
    @Query("SELECT COUNT(*) From VodModel WHERE connectionId = :connectionId AND favourite = '1' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    suspend fun countFavouriteVod(connectionId: Long, isExcludeHidden: Boolean): Long

    /**
     * Same filtering and ordering as searchVodPage, capped at limit rows.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :limit")
    suspend fun getVodSearchLimited(connectionId: Long, searchQuery: String?, isExcludeHidden: Boolean, sortOption: String?, limit: Int): List<VodModel>

    /**
     * Unlike the paged queries this has no LIMIT, so every matching favourite is loaded into one
     * list.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND favourite = '1' AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC,CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    suspend fun searchFavouriteVod(connectionId: Long, searchQuery: String?, sortOption: String?, isExcludeHidden: Boolean): List<VodModel>

    /**
     * Newest first by added. Titles containing any of the listed substrings are dropped. LIKE is
     * case-insensitive for ASCII in SQLite.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT :limit")
    suspend fun getRecentVod(limit: Int, connectionId: Long, isExcludeHidden: Boolean): List<VodModel>

    /**
     * OFFSET counts rows, not pages. For page 3 with pageSize 20, pass pageIndex 40.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :pageSize OFFSET :pageIndex")
    suspend fun searchVodPage(connectionId: Long, searchQuery: String?, pageSize: Int, pageIndex: Int, isExcludeHidden: Boolean, sortOption: String?): List<VodModel>

    /**
     * Row offset, not page number, as in searchVodPage. Example: pageSize 25 with pageIndex 50
     * returns rows 51 to 75.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND category_id = :categoryId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :pageSize OFFSET :pageIndex")
    suspend fun getVodInCategoryPage(connectionId: Long, categoryId: String?, searchQuery: String?, pageSize: Int, pageIndex: Int, isExcludeHidden: Boolean, sortOption: String?): List<VodModel>

    /**
     * Hides or shows every VOD in a category in one statement.
     */
    @Query("UPDATE VodModel SET hidden = :isHidden WHERE connectionId = :connectionId AND category_id = :categoryId")
    suspend fun updateHiddenByCategory(connectionId: Long, categoryId: String?, isHidden: Boolean)

    /**
     * Keyed by stream_id rather than uid, so every row with that stream id in the connection gets
     * the same year, and the RELEASE_DATE order then uses it.
     */
    @Query("UPDATE VodModel SET year = :year WHERE connectionId = :connectionId AND stream_id = :streamId")
    suspend fun updateYear(connectionId: Long, streamId: String?, year: String?)

    /**
     * Room binds the Boolean as 1 or 0, which the favourite = '1' filters above read back. Like
     * updateYear, it touches every row that shares the stream id.
     */
    @Query("UPDATE VodModel SET favourite = :isFavourite WHERE connectionId = :connectionId AND stream_id = :streamId")
    suspend fun updateFavourite(connectionId: Long, streamId: String?, isFavourite: Boolean)

    /**
     * Keyed by uid, the row id, so at most one row changes.
     */
    @Query("UPDATE VodModel SET tmdb_logo = :tmdbLogo WHERE connectionId = :connectionId AND uid = :uid")
    suspend fun updateTmdbLogo(connectionId: Long, uid: Long, tmdbLogo: String?)

    /**
     * Applies to every row of the category, like updateHiddenByCategory. None of the reads above
     * filter on parental_control, so it does not change what they return.
     */
    @Query("UPDATE VodModel SET parental_control = :isParentalControlOn WHERE connectionId = :connectionId AND category_id = :categoryId")
    suspend fun updateParentalControlByCategory(connectionId: Long, categoryId: String?, isParentalControlOn: Boolean)

    /**
     * ORDER BY RANDOM() shuffles the whole connection's rows before limiting, so the result
     * differs on each call.
     */
    @Query("SELECT * FROM VodModel WHERE connectionId = :connectionId ORDER BY RANDOM() LIMIT :limit")
    suspend fun getRandomVod(connectionId: Long, limit: Int): List<VodModel>
}
