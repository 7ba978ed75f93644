package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.ArrayList;
import java.util.List;

import app.vod.VodInsertContinuation;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Room DAO for VOD rows. In every query, isExcludeHidden=true keeps only hidden = 0, and false
 * accepts hidden 0 or 1.
 */
@Dao
public interface VodDao {

    @Insert
    @Nullable
    Object insertVods(@NotNull ArrayList vodList, @NotNull VodInsertContinuation continuation);

    /**
     * One row per category_id, with channel_count_per_group holding that category's row count. The
     * other selected columns come from an arbitrary row in the group. searchQuery is matched with
     * LIKE against category_name, so callers supply the wildcards, e.g. "%news%".
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group From VodModel WHERE connectionId = :connectionId AND category_name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN default_category_index END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    @Nullable
    Object getCategoryGroups(long connectionId, @NotNull String searchQuery, @NotNull String sortOption, @NotNull Continuation continuation, boolean isExcludeHidden);

    /**
     * For a given sortOption only one ORDER BY CASE yields values; the others are all NULL and do
     * not affect order. An unmatched option leaves the order undefined.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND category_id = :categoryId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    @Nullable
    Object searchVodInCategory(long connectionId, @NotNull String categoryId, @NotNull String searchQuery, @NotNull String sortOption, @NotNull Continuation continuation, boolean isExcludeHidden);

    @Query("SELECT * FROM VodModel WHERE connectionId = :connectionId AND stream_id = :streamId AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    @Nullable
    Object getVodByStreamId(long connectionId, @NotNull String streamId, boolean isExcludeHidden, @NotNull Continuation<? super VodModel> continuation);

    @Query("DELETE From VodModel WHERE connectionId = :connectionID")
    @Nullable
    Object deleteVodByConnection(long connectionID, @NotNull Continuation<? super Unit> continuation);

    /**
     * Counts all rows for the connection, including hidden ones.
     */
    @Query("SELECT COUNT(uid) From VodModel where connectionId = :connectionId")
    @Nullable
    Object getVodCount(long connectionId, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) From VodModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    @Nullable
    Object countVodBySearch(long connectionId, @NotNull String searchQuery, boolean isExcludeHidden, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) From VodModel WHERE connectionId = :connectionId AND category_id = :categoryId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    @Nullable
    Object countVodInCategory(long connectionId, @NotNull String categoryId, @NotNull String searchQuery, @NotNull Continuation continuation, boolean isExcludeHidden);

    @Query("SELECT COUNT(*) From VodModel WHERE connectionId = :connectionId AND favourite = '1' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    @Nullable
    Object countFavouriteVod(long connectionId, boolean isExcludeHidden, @NotNull Continuation<? super Long> continuation);

    /**
     * Same filtering and ordering as searchVodPage, capped at limit rows.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :limit")
    @Nullable
    Object getVodSearchLimited(long connectionId, @NotNull String searchQuery, boolean isExcludeHidden, @NotNull String sortOption, int limit, @NotNull Continuation<? super List<VodModel>> continuation);

    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND favourite = '1' AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC,CASE WHEN (:sortOption == 'RATING') THEN rating END DESC")
    @Nullable
    Object searchFavouriteVod(long connectionId, @NotNull String searchQuery, @NotNull String sortOption, @NotNull Continuation continuation, boolean isExcludeHidden);

    /**
     * Newest first by added. Titles containing any of the listed substrings are dropped. LIKE is
     * case-insensitive for ASCII in SQLite.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT :limit")
    @Nullable
    Object getRecentVod(int limit, long connectionId, @NotNull Continuation continuation, boolean isExcludeHidden);

    /**
     * OFFSET counts rows, not pages. For page 3 with pageSize 20, pass pageIndex 40.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :pageSize OFFSET :pageIndex")
    @Nullable
    Object searchVodPage(long connectionId, @NotNull String searchQuery, int pageSize, int pageIndex, boolean isExcludeHidden, @NotNull String sortOption, @NotNull Continuation<? super List<VodModel>> continuation);

    /**
     * Row offset, not page number, as in searchVodPage. Example: pageSize 25 with pageIndex 50
     * returns rows 51 to 75.
     */
    @Query("SELECT * From VodModel WHERE connectionId = :connectionId AND category_id = :categoryId AND name LIKE :searchQuery AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'RELEASE_DATE') THEN year END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC, CASE WHEN (:sortOption == 'RATING') THEN rating END DESC LIMIT :pageSize OFFSET :pageIndex")
    @Nullable
    Object getVodInCategoryPage(long connectionId, @NotNull String categoryId, @NotNull String searchQuery, int pageSize, int pageIndex, boolean isExcludeHidden, @NotNull String sortOption, @NotNull Continuation<? super List<VodModel>> continuation);

    /**
     * Hides or shows every VOD in a category in one statement.
     */
    @Query("UPDATE VodModel SET hidden = :isHidden WHERE connectionId = :connectionId AND category_id = :categoryId")
    @Nullable
    Object updateHiddenByCategory(long connectionId, @NotNull String categoryId, boolean isHidden, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE VodModel SET year = :year WHERE connectionId = :connectionId AND stream_id = :streamId")
    @Nullable
    Object updateYear(long connectionId, @Nullable String streamId, @Nullable String year, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE VodModel SET favourite = :isFavourite WHERE connectionId = :connectionId AND stream_id = :streamId")
    @Nullable
    Object updateFavourite(long connectionId, @NotNull String streamId, boolean isFavourite, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE VodModel SET tmdb_logo = :tmdbLogo WHERE connectionId = :connectionId AND uid = :uid")
    @Nullable
    Object updateTmdbLogo(long connectionId, long uid, @NotNull String tmdbLogo, @NotNull Continuation<? super Unit> continuation);

    @Query("UPDATE VodModel SET parental_control = :isParentalControlOn WHERE connectionId = :connectionId AND category_id = :categoryId")
    @Nullable
    Object updateParentalControlByCategory(long connectionId, @NotNull String categoryId, boolean isParentalControlOn, @NotNull Continuation<? super Unit> continuation);

    /**
     * ORDER BY RANDOM() shuffles the whole connection's rows before limiting, so the result
     * differs on each call.
     */
    @Query("SELECT * FROM VodModel WHERE connectionId = :connectionId ORDER BY RANDOM() LIMIT :limit")
    @Nullable
    Object getRandomVod(long connectionId, int limit, @NotNull Continuation<? super List<VodModel>> continuation);
}
