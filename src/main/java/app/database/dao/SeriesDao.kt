/*
 * Declares Room queries over SeriesModel rows, each one scoped to a single connectionId. Searches
 * and listings share a name LIKE filter, a hidden filter chosen by isExcludeHidden, and an ORDER
 * BY built from CASE terms keyed by sortOption, so a new sort needs a term added to every such
 * query. Paged reads pair with count queries whose WHERE clauses must match. The update methods
 * set flags such as hidden, favourite and parental_control for one category or one series.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

/**
 * When isExcludeHidden is true, only rows with hidden = 0 are kept. When it is false, rows with
 * hidden = 1 or hidden = 0 are accepted, which still drops rows whose hidden is NULL or any other
 * value. The sortOption strings 'DEFAULT', 'RECENTLY_ADDED', 'RELEASE_DATE', 'AtoZ', 'ZtoA' and
 * 'RATING' are compared exactly, so any other spelling or case selects no ordering. Boolean
 * parameters bind as 1 and 0.
 */
@Dao
interface SeriesDao {
    /**
     * Deletes every series row of the given connection and leaves rows of other connections
     * untouched.
     */
    @Query("DELETE From SeriesModel WHERE connectionId = :connectionID")
    suspend fun deleteByConnection(connectionID: Long)

    /**
     * The list is inserted as one batch.
     */
    @Insert
    suspend fun insertSeries(series: ArrayList<SeriesModel>)

    /**
     * Filters rows of one connection by a LIKE pattern on name, so the caller supplies any
     * wildcards itself: a bare "abc" matches only a name equal to "abc". A non-empty categoryId
     * filters by category_id and ignores genre; an empty categoryId falls back to genre LIKE. Only
     * the ORDER BY term whose sortOption matches yields values, and every other CASE is NULL for
     * all rows, so an unknown sortOption leaves the order unspecified.
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:categoryId != '') THEN category_id = :categoryId ELSE genre LIKE :genre END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    suspend fun searchSeriesSorted(connectionId: Long, searchQuery: String?, categoryId: String?, genre: String?, isExcludeHidden: Boolean, sortOption: String?): List<SeriesModel>

    /**
     * Same filter and ordering as searchSeriesSorted but with no category or genre filter, capped
     * at limit rows.
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :limit")
    suspend fun searchSeriesLimit(connectionId: Long, searchQuery: String?, isExcludeHidden: Boolean, sortOption: String?, limit: Int): List<SeriesModel>

    /**
     * OFFSET counts rows, not pages, so the caller passes the row offset in pageIndex. For
     * example, the third page of 20 needs pageIndex 40, not 2. The filter must stay in step with
     * countSearchResults so that page totals agree.
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:categoryId != '') THEN category_id = :categoryId ELSE genre LIKE :genre END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :pageSize OFFSET :pageIndex")
    suspend fun searchSeriesPage(connectionId: Long, searchQuery: String?, pageSize: Int, pageIndex: Int, categoryId: String?, genre: String?, isExcludeHidden: Boolean, sortOption: String?): List<SeriesModel>

    /**
     * Paged search with no category or genre filter; as in searchSeriesPage, pageIndex is a row
     * offset.
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :pageSize OFFSET :pageIndex")
    suspend fun searchSeriesPageVisible(connectionId: Long, searchQuery: String?, pageSize: Int, pageIndex: Int, isExcludeHidden: Boolean, sortOption: String?): List<SeriesModel>

    /**
     * Counts the rows searchSeriesPage can page through, so the WHERE clause must match that
     * query's.
     */
    @Query("SELECT COUNT(*) From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:categoryId != '') THEN category_id = :categoryId ELSE genre LIKE :genre END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    suspend fun countSearchResults(connectionId: Long, searchQuery: String?, categoryId: String?, genre: String?, isExcludeHidden: Boolean): Long

    /**
     * Counts every row of the connection, hidden rows included.
     */
    @Query("SELECT COUNT(uid) From SeriesModel where connectionId = :connectionId")
    suspend fun countSeries(connectionId: Long): Long

    /**
     * Only rows whose favourite column equals '1' are returned.
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND favourite = '1' AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    suspend fun getFavouriteSeries(connectionId: Long, searchQuery: String?, sortOption: String?, isExcludeHidden: Boolean): List<SeriesModel>

    /**
     * Returns one row per category_id carrying the group size in channel_count_per_group. The
     * other columns come from an arbitrary row of each group, so the name, year and rating sorts
     * act on that row's values.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group From SeriesModel WHERE connectionId = :connectionId AND category_name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN default_category_index END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN category_name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN category_name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    suspend fun getCategoryGroups(connectionId: Long, searchQuery: String?, sortOption: String?, isExcludeHidden: Boolean): List<SeriesModel>

    /**
     * Yields one arbitrary row for each distinct genre, a NULL genre included.
     */
    @Query("SELECT * FROM SeriesModel WHERE connectionId = :connectionId AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY genre")
    suspend fun getSeriesGroupedByGenre(connectionId: Long, isExcludeHidden: Boolean): List<SeriesModel>

    /**
     * Names containing any of the listed substrings are left out. SQLite LIKE is case-insensitive
     * for ASCII, so this also drops "XXX" and "Adult".
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY last_modified DESC LIMIT :limit")
    suspend fun getLatestSeries(limit: Int, connectionId: Long, isExcludeHidden: Boolean): List<SeriesModel>

    /**
     * Counts rows matching the name pattern, with no category or genre filter.
     */
    @Query("SELECT COUNT(*) From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    suspend fun countSearch(connectionId: Long, searchQuery: String?, isExcludeHidden: Boolean): Long

    /**
     * Matches on both connectionId and uid, so a uid from another connection updates nothing.
     */
    @Query("UPDATE SeriesModel SET tmdb_logo = :tmdbLogo WHERE connectionId = :connectionId AND uid = :uid")
    suspend fun updateTmdbLogo(connectionId: Long, uid: Long, tmdbLogo: String?)

    /**
     * If several rows share the series_id, only one of them is returned.
     */
    @Query("SELECT * FROM SeriesModel WHERE connectionId = :connectionId AND series_id = :seriesId AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    suspend fun getSeriesById(connectionId: Long, seriesId: String?, isExcludeHidden: Boolean): SeriesModel?

    /**
     * A null seriesId compares as NULL in SQL and matches no row.
     */
    @Query("UPDATE SeriesModel SET year = :year WHERE connectionId = :connectionId AND series_id = :seriesId")
    suspend fun updateYear(connectionId: Long, seriesId: String?, year: String?)

    /**
     * Hidden rows are not excluded here, and ORDER BY RANDOM() sorts the whole connection on every
     * call.
     */
    @Query("SELECT * FROM SeriesModel WHERE connectionId = :connectionId ORDER BY RANDOM() LIMIT :limit")
    suspend fun getRandomSeries(connectionId: Long, limit: Int): List<SeriesModel>

    /**
     * Applies to every series in the category of one connection.
     */
    @Query("UPDATE SeriesModel SET hidden = :isHidden WHERE connectionId = :connectionId AND category_id = :categoryId")
    suspend fun updateHidden(connectionId: Long, categoryId: String?, isHidden: Boolean)

    /**
     * Sets parental_control on every series of one category in one connection. ParentalControlDao
     * filters on this column, so the series and category names it lists follow this update. A null
     * categoryId matches no row, because category_id = NULL is never true.
     */
    @Query("UPDATE SeriesModel SET parental_control = :isParentalControlOn WHERE connectionId = :connectionId AND category_id = :categoryId")
    suspend fun updateParentalControl(connectionId: Long, categoryId: String?, isParentalControlOn: Boolean)

    /**
     * Counts only favourite rows, despite the method name.
     */
    @Query("SELECT COUNT(*) From SeriesModel WHERE connectionId = :connectionId AND favourite = '1' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    suspend fun countVisible(connectionId: Long, isExcludeHidden: Boolean): Long

    /**
     * The boolean is stored as 1 or 0, which getFavouriteSeries matches with '1'.
     */
    @Query("UPDATE SeriesModel SET favourite = :isFavourite WHERE connectionId = :connectionId AND series_id = :seriesId")
    suspend fun updateFavourite(connectionId: Long, seriesId: String?, isFavourite: Boolean)
}
