package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import coroutine.SuspendContinuation;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface SeriesDao {
    /**
     * Deletes every series row of the given connection and leaves rows of other connections
     * untouched.
     */
    @Query("DELETE From SeriesModel WHERE connectionId = :connectionID")
    @Nullable
    Object deleteByConnection(long connectionID, @NotNull Continuation<? super Unit> continuation);

    /**
     * The list is inserted as one batch.
     */
    @Insert
    @Nullable
    Object insertSeries(@NotNull ArrayList<SeriesModel> series, @NotNull SuspendContinuation continuation);

    /**
     * Filters rows of one connection by a LIKE pattern on name, so the caller supplies any
     * wildcards itself: a bare "abc" matches only a name equal to "abc". A non-empty categoryId
     * filters by category_id and ignores genre; an empty categoryId falls back to genre LIKE. Only
     * the ORDER BY term whose sortOption matches yields values, and every other CASE is NULL for
     * all rows, so an unknown sortOption leaves the order unspecified.
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:categoryId != '') THEN category_id = :categoryId ELSE genre LIKE :genre END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    @Nullable
    Object searchSeriesSorted(long connectionId, @NotNull String searchQuery, @NotNull String categoryId, @NotNull String genre, boolean isExcludeHidden, @NotNull String sortOption, @NotNull Continuation<? super List<SeriesModel>> continuation);

    /**
     * Same filter and ordering as searchSeriesSorted but with no category or genre filter, capped
     * at limit rows.
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :limit")
    @Nullable
    Object searchSeriesLimit(long connectionId, @NotNull String searchQuery, boolean isExcludeHidden, @NotNull String sortOption, int limit, @NotNull Continuation<? super List<SeriesModel>> continuation);

    /**
     * OFFSET counts rows, not pages, so the caller passes the row offset in pageIndex. For
     * example, the third page of 20 needs pageIndex 40, not 2. The filter must stay in step with
     * countSearchResults so that page totals agree.
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:categoryId != '') THEN category_id = :categoryId ELSE genre LIKE :genre END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :pageSize OFFSET :pageIndex")
    @Nullable
    Object searchSeriesPage(long connectionId, @NotNull String searchQuery, int pageSize, int pageIndex, @NotNull String categoryId, @NotNull String genre, boolean isExcludeHidden, @NotNull String sortOption, @NotNull Continuation<? super List<SeriesModel>> continuation);

    /**
     * Paged search with no category or genre filter; as in searchSeriesPage, pageIndex is a row
     * offset.
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :pageSize OFFSET :pageIndex")
    @Nullable
    Object searchSeriesPageVisible(long connectionId, @NotNull String searchQuery, int pageSize, int pageIndex, boolean isExcludeHidden, @NotNull String sortOption, @NotNull Continuation<? super List<SeriesModel>> continuation);

    /**
     * Counts the rows searchSeriesPage can page through, so the WHERE clause must match that
     * query's.
     */
    @Query("SELECT COUNT(*) From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:categoryId != '') THEN category_id = :categoryId ELSE genre LIKE :genre END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    @Nullable
    Object countSearchResults(long connectionId, @NotNull String searchQuery, @NotNull String categoryId, @NotNull String genre, @NotNull Continuation continuation, boolean isExcludeHidden);

    /**
     * Counts every row of the connection, hidden rows included.
     */
    @Query("SELECT COUNT(uid) From SeriesModel where connectionId = :connectionId")
    @Nullable
    Object countSeries(long connectionId, @NotNull Continuation<? super Long> continuation);

    /**
     * Only rows whose favourite column equals '1' are returned.
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND favourite = '1' AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    @Nullable
    Object getFavouriteSeries(long connectionId, @NotNull String searchQuery, @NotNull String sortOption, @NotNull Continuation continuation, boolean isExcludeHidden);

    /**
     * Returns one row per category_id carrying the group size in channel_count_per_group. The
     * other columns come from an arbitrary row of each group, so the name, year and rating sorts
     * act on that row's values.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group From SeriesModel WHERE connectionId = :connectionId AND category_name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN default_category_index END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN last_modified END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    @Nullable
    Object getCategoryGroups(long connectionId, @NotNull String searchQuery, @NotNull String sortOption, @NotNull Continuation continuation, boolean isExcludeHidden);

    /**
     * Yields one arbitrary row for each distinct genre, a NULL genre included.
     */
    @Query("SELECT * FROM SeriesModel WHERE connectionId = :connectionId AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY genre")
    @Nullable
    Object getSeriesGroupedByGenre(long connectionId, boolean isExcludeHidden, @NotNull Continuation<? super List<SeriesModel>> continuation);

    /**
     * Names containing any of the listed substrings are left out. SQLite LIKE is case-insensitive
     * for ASCII, so this also drops "XXX" and "Adult".
     */
    @Query("SELECT * From SeriesModel WHERE connectionId = :connectionId AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY last_modified DESC LIMIT :limit")
    @Nullable
    Object getLatestSeries(int limit, long connectionId, @NotNull Continuation continuation, boolean isExcludeHidden);

    /**
     * Counts rows matching the name pattern, with no category or genre filter.
     */
    @Query("SELECT COUNT(*) From SeriesModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    @Nullable
    Object countSearch(long connectionId, @NotNull String searchQuery, boolean isExcludeHidden, @NotNull Continuation<? super Long> continuation);

    /**
     * Matches on both connectionId and uid, so a uid from another connection updates nothing.
     */
    @Query("UPDATE SeriesModel SET tmdb_logo = :tmdbLogo WHERE connectionId = :connectionId AND uid = :uid")
    @Nullable
    Object updateTmdbLogo(long connectionId, long uid, @NotNull String tmdbLogo, @NotNull Continuation<? super Unit> continuation);

    /**
     * If several rows share the series_id, only one of them is returned.
     */
    @Query("SELECT * FROM SeriesModel WHERE connectionId = :connectionId AND series_id = :seriesId AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    @Nullable
    Object getSeriesById(long connectionId, @NotNull String seriesId, boolean isExcludeHidden, @NotNull Continuation<? super SeriesModel> continuation);

    /**
     * A null seriesId compares as NULL in SQL and matches no row.
     */
    @Query("UPDATE SeriesModel SET year = :year WHERE connectionId = :connectionId AND series_id = :seriesId")
    @Nullable
    Object updateYear(long connectionId, @Nullable String seriesId, @Nullable String year, @NotNull Continuation<? super Unit> continuation);

    /**
     * Hidden rows are not excluded here, and ORDER BY RANDOM() sorts the whole connection on every
     * call.
     */
    @Query("SELECT * FROM SeriesModel WHERE connectionId = :connectionId ORDER BY RANDOM() LIMIT :limit")
    @Nullable
    Object getRandomSeries(long connectionId, int limit, @NotNull Continuation<? super List<SeriesModel>> continuation);

    /**
     * Applies to every series in the category of one connection.
     */
    @Query("UPDATE SeriesModel SET hidden = :isHidden WHERE connectionId = :connectionId AND category_id = :categoryId")
    @Nullable
    Object updateHidden(long connectionId, @NotNull String categoryId, boolean isHidden, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE SeriesModel SET parental_control = :isParentalControlOn WHERE connectionId = :connectionId AND category_id = :categoryId")
    @Nullable
    Object updateParentalControl(long connectionId, @NotNull String categoryId, boolean isParentalControlOn, @NotNull Continuation<? super Unit> continuation);

    /**
     * Counts only favourite rows, despite the method name.
     */
    @Query("SELECT COUNT(*) From SeriesModel WHERE connectionId = :connectionId AND favourite = '1' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    @Nullable
    Object countVisible(long connectionId, boolean isExcludeHidden, @NotNull Continuation<? super Long> continuation);

    /**
     * The boolean is stored as 1 or 0, which getFavouriteSeries matches with '1'.
     */
    @Query("UPDATE SeriesModel SET favourite = :isFavourite WHERE connectionId = :connectionId AND series_id = :seriesId")
    @Nullable
    Object updateFavourite(long connectionId, @NotNull String seriesId, boolean isFavourite, @NotNull Continuation<? super Unit> continuation);
}
