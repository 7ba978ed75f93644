package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;

import app.auth.LiveTvParseContinuation;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every query is scoped by connectionId, so rows from one connection never appear in another's
 * results. Each method returns through a coroutine Continuation.
 */
@Dao
public abstract interface LiveChannelDao2 {

    /**
     * Matches on name as well as stream_id, so a row whose name differs from the given one is left
     * unchanged even when the stream id matches.
     */
    @Query("UPDATE LiveChannelModel SET favourite = :isFavourite WHERE connectionId = :connectionId AND stream_id = :streamId AND name=:names")
    Object updateFavourite(long connectionId, @NotNull String streamId, @NotNull String names, @NotNull Continuation<? super Unit> continuation,boolean isFavourite);

    @Query("SELECT * FROM LiveChannelModel WHERE connectionId = :connectionId AND stream_id = :streamId AND category_id = :categoryId")
    Object getChannelByStreamInCategory(long connectionId, @NotNull String streamId, @NotNull String categoryId, @NotNull Continuation<? super LiveChannelModel> continuation);

    /**
     * One row per category_id, with channel_count_per_group holding that group's channel count.
     * The other columns come from an arbitrary row in the group. With catchup off, the tv_archive
     * test accepts both '1' and '0', so rows with any other value are still dropped. A sortOption
     * outside the four listed values leaves the order unspecified.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group From LiveChannelModel WHERE connectionId = :connectionId AND category_name LIKE :searchQuery AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN default_category_index END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    Object getChannelGroupsByName(long connectionId, @NotNull String searchQuery, boolean isCatchup, @NotNull String sortOption, boolean isExcludeHidden,@NotNull Continuation<? super List<LiveChannelModel>> continuation);

    /**
     * With isExcludeHidden false, hidden must still be 0 or 1, so rows with any other hidden value
     * never match.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId = :connectionId AND stream_id = :streamId AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    Object getChannelByStream(long connectionId, @NotNull String streamId,boolean isExcludeHidden, @NotNull Continuation<? super LiveChannelModel> continuation);

    /**
     * epg_channel_id is compared against the text 'null' and the empty string. A SQL NULL also
     * fails these comparisons, so such rows are left out as well.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND category_id = :categoryId AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id")
    Object getEpgChannelGroups(long connectionId, @NotNull String categoryId,boolean isExcludeHidden, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    /**
     * Applies to every channel in the category, not to a single channel.
     */
    @Query("UPDATE LiveChannelModel SET hidden = :isHidden WHERE connectionId = :connectionId AND category_id = :categoryId")
    Object updateHidden(long connectionId, @NotNull String categoryId, boolean isHidden, @NotNull Continuation<? super Unit> continuation);


    @Query("UPDATE LiveChannelModel SET parental_control = :isParentalControl WHERE connectionId = :connectionId AND category_id= :categoryID")
    Object updateParentalControl(long connectionId, @NotNull String categoryID, boolean isParentalControl, @NotNull Continuation<? super Unit> continuation);

    /**
     * ORDER BY RANDOM() sorts the whole matching set before the limit is applied, so cost grows
     * with the size of the connection.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId = :connectionId AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) ORDER BY RANDOM() LIMIT :limit")
    Object getRandomChannels(int limit, long connectionId,@NotNull Continuation<? super List<LiveChannelModel>> continuation,boolean isCatchup);

    /**
     * The name filters are plain substring LIKE patterns. SQLite LIKE is case-insensitive for
     * ASCII, and '%xx%' already covers '%xxx%'. Newest rows come first by added.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT :limit")
    Object getRecentSafeChannels(long connectionId,boolean isCatchup,boolean isExcludeHidden, int limit, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    /**
     * Same filter as getLatestSafeEpgChannels. The argument order differs from
     * getRecentSafeChannels, so check positions at each call.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT :limit")
    Object getSafeEpgChannels(int limit, long connectionId, @NotNull Continuation<? super List<LiveChannelModel>> continuation,boolean isExcludeHidden);

    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT :limit")
    Object getLatestSafeEpgChannels(int limit, long connectionId, @NotNull Continuation<? super List<LiveChannelModel>> continuation,boolean isExcludeHidden);


    /**
     * searchQuery is used as a raw LIKE pattern, so callers must add any % wildcards themselves.
     * Favourites are matched as favourite = '1'.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND favourite = '1' AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    Object searchFavouriteChannels(long connectionId, @NotNull String searchQuery, boolean isCatchup, @NotNull String sortOption,boolean isExcludeHidden, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    /**
     * The ORDER BY has no effect on a single COUNT row. It is kept only so the filter matches
     * searchFavouriteChannels.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND favourite = '1' AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    Object countSearchFavouriteChannels(long connectionId, @NotNull String searchQuery, boolean isCatchup, @NotNull String sortOption,boolean isExcludeHidden, @NotNull Continuation<? super Long> continuation);

    /**
     * Unlike the other search queries, this one has no catchup flag, so tv_archive is not
     * filtered.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    Object searchFavouriteEpgChannels(long connectionId, @NotNull String searchQuery, @NotNull String sortOption, @NotNull Continuation<? super List<LiveChannelModel>> continuation,boolean isExcludeHidden);

    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    Object searchFavouriteEpgChannelsByName(long connectionId, @NotNull String searchQuery, @NotNull String sortOption, @NotNull Continuation<? super List<LiveChannelModel>> continuation,boolean isExcludeHidden);

    /**
     * Counts favourites regardless of hidden, archive or EPG state.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND favourite = '1'")
    Object countFavourites(long connectionID, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    Object countSearchChannels(long connectionId, @NotNull String searchQuery, boolean isCatchup,boolean isExcludeHidden, @NotNull Continuation<? super Long> continuation);

    /**
     * The ORDER BY has no effect on the count result.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND category_id = :categoryId AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    Object countSearchInCategory(long connectionId, @NotNull String searchQuery, @NotNull String categoryId, boolean isCatchup, @NotNull String sortOption,boolean isExcludeHidden, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND tv_archive = '1' AND favourite = '1'")
    Object countArchivedFavourites(long connectionID, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND tv_archive = '1'")
    Object countArchivedChannels(long connectionID, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID")
    Object countChannelsForConnection(long connectionID, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND epg_channel_id != 'null' AND epg_channel_id != ''")
    Object countChannelsForConnectionEpg(long connectionID, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != ''")
    Object countFavouriteEpgChannels(long connectionID, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND tv_archive = '1' AND category_id = :categoryId")
    Object countArchivedChannelsInCategory(long connectionID, @NotNull String categoryId, @NotNull Continuation<? super Long> continuation);

    /**
     * Takes a nullable categoryId. With null, category_id = NULL never matches, so the count is 0.
     */
    @Query("SELECT COUNT(uid) From LiveChannelModel WHERE category_id = :categoryId AND connectionId = :connectionId AND tv_archive = '1'")
    Object countArchivedChannelsInCategoryByUid(long connectionId, @Nullable String categoryId, @NotNull LiveTvParseContinuation continuation);

    @Query("SELECT COUNT(*) From LiveChannelModel WHERE category_id = :categoryId AND connectionId = :connectionId")
    Object countChannelsInCategory(long connectionId, @NotNull String categoryId, @NotNull Continuation<? super Long> continuation);

    /**
     * OFFSET counts rows, not pages, so pageIndex must already be pageSize × page. For example,
     * page 2 of size 50 needs 100. No ORDER BY is given, so rows may repeat or be skipped across
     * pages.
     */
    @Query("SELECT * From LiveChannelModel WHERE category_id = :categoryId AND connectionId = :connectionId AND tv_archive = '1' LIMIT :pageSize OFFSET :pageIndex")
    Object getArchivedChannelsInCategoryPaged(long connectionId, @NotNull String categoryId, int pageSize, int pageIndex, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    /**
     * pageIndex is a row offset. Paging follows the chosen sortOption order.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND category_id = :categoryId AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC LIMIT :pageSize OFFSET :pageIndex")
    Object searchChannelsInCategoryPaged(long connectionId, @NotNull String searchQuery, @NotNull String categoryId, int pageSize, int pageIndex, boolean isCatchup, @NotNull String sortOption, boolean isExcludeHidden,@NotNull Continuation<? super List<LiveChannelModel>> continuation);

    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND category_id = :categoryId AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    Object searchEpgChannelsInCategory(long connectionId, @NotNull String searchQuery, @NotNull String categoryId, @NotNull String sortOption, @NotNull Continuation<? super List<LiveChannelModel>> continuation,boolean isExcludeHidden);

    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND category_id = :categoryId AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    Object searchEpgChannelsInCategorySorted(long connectionId, @NotNull String searchQuery, @NotNull String categoryId, @NotNull String sortOption, @NotNull Continuation<? super List<LiveChannelModel>> continuation, boolean isExcludeHidden);

    /**
     * Pages across all categories. The offset is given in rows.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC LIMIT :pageSize OFFSET :pageIndex")
    Object searchChannelsPaged(long connectionId, @NotNull String searchQuery,  int pageSize, int pageIndex, boolean isCatchup, @NotNull String sortOption,boolean isExcludeHidden, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC LIMIT :limit")
    Object searchChannelsLimited(long connectionId, @NotNull String searchQuery, boolean isCatchup, @NotNull String sortOption,boolean isExcludeHidden,int limit, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND category_id = :categoryId AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    Object searchChannelsInCategory(long connectionId, @NotNull String searchQuery, @NotNull String categoryId, boolean isCatchup, @NotNull String sortOption,boolean isExcludeHidden, @NotNull Continuation<? super List<LiveChannelModel>> continuation);


    /**
     * One row per category, ordered by default_category_index, with channel_count_per_group
     * holding the size of each group.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connectionId=:connectionId group by category_id ORDER BY default_category_index")
    Object getChannelGroups(long connectionId, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    /**
     * The group counts here include only catchup channels (tv_archive = '1').
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connectionId = :connectionId AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index")
    Object getArchivedChannelGroups(long connectionId, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    @Insert
    Object insertChannels(@NotNull ArrayList<LiveChannelModel> arrayList, @NotNull xb.d_2 continuation);

    /**
     * Removes every channel of the connection. It is usually run before insertChannels to reload
     * the data.
     */
    @Query("DELETE From LiveChannelModel WHERE connectionId = :connectionID")
    Object deleteChannels(long connectionID, @NotNull Continuation<? super Unit> continuation);

    /**
     * Counts non-null uid values. It matches COUNT(*) only while uid is never null.
     */
    @Query("SELECT COUNT(uid) From LiveChannelModel where connectionId = :connectionId")
    Object countAllChannels(long connectionId, @NotNull Continuation<? super Long> continuation);

}
