/*
 * Room DAO for the live channels of a connection. It covers flag updates on one channel or a whole
 * category, grouped category lists with per-group counts, filtered searches in plain and
 * EPG-joined forms, page and count queries, and a bulk insert and delete. Most queries combine the
 * same building blocks: name LIKE the caller's pattern, a catchup test on tv_archive, a hidden
 * test, an EPG test that drops empty or 'null' epg_channel_id values, and an ORDER BY chosen by
 * sortOption. Several list queries have a count query with the same WHERE clause, so a caller can
 * size pages from the count and then fetch them with the paged form. Booleans are bound as 1 or 0,
 * so CASE WHEN (:flag) takes its first branch only when the flag is true. For example, isCatchup
 * false with isExcludeHidden true keeps rows with tv_archive '0' or '1' and hidden 0.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

/**
 * Every query is scoped by connectionId, so rows from one connection never appear in another's
 * results. Each method suspends.
 */
@Dao
interface LiveChannelDao2 {

    /**
     * Matches on name as well as stream_id, so a row whose name differs from the given one is left
     * unchanged even when the stream id matches.
     */
    @Query("UPDATE LiveChannelModel SET favourite = :isFavourite WHERE connectionId = :connectionId AND stream_id = :streamId AND name=:names")
    suspend fun updateFavourite(connectionId: Long, streamId: String?, names: String?, isFavourite: Boolean)

    /**
     * A null streamId or categoryId binds SQL NULL, which never equals a column, so the result is
     * then null. Unlike getChannelByStream there is no hidden filter, so hidden channels are
     * returned too. If several rows match, Room maps only the first row the cursor yields.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId = :connectionId AND stream_id = :streamId AND category_id = :categoryId")
    suspend fun getChannelByStreamInCategory(connectionId: Long, streamId: String?, categoryId: String?): LiveChannelModel?

    /**
     * One row per category_id, with channel_count_per_group holding that group's channel count.
     * The other columns come from an arbitrary row in the group. With catchup off, the tv_archive
     * test accepts both '1' and '0', so rows with any other value are still dropped. A sortOption
     * outside the four listed values leaves the order unspecified.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group From LiveChannelModel WHERE connectionId = :connectionId AND category_name LIKE :searchQuery AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN default_category_index END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN category_name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN category_name END DESC")
    suspend fun getChannelGroupsByName(connectionId: Long, searchQuery: String?, isCatchup: Boolean, sortOption: String?, isExcludeHidden: Boolean): List<@JvmSuppressWildcards LiveChannelModel>

    /**
     * With isExcludeHidden false, hidden must still be 0 or 1, so rows with any other hidden value
     * never match.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId = :connectionId AND stream_id = :streamId AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    suspend fun getChannelByStream(connectionId: Long, streamId: String?, isExcludeHidden: Boolean): LiveChannelModel?

    /**
     * epg_channel_id is compared against the text 'null' and the empty string. A SQL NULL also
     * fails these comparisons, so such rows are left out as well.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND category_id = :categoryId AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) GROUP BY category_id")
    suspend fun getEpgChannelGroups(connectionId: Long, categoryId: String?, isExcludeHidden: Boolean): List<@JvmSuppressWildcards LiveChannelModel>

    /**
     * Applies to every channel in the category, not to a single channel.
     */
    @Query("UPDATE LiveChannelModel SET hidden = :isHidden WHERE connectionId = :connectionId AND category_id = :categoryId")
    suspend fun updateHidden(connectionId: Long, categoryId: String?, isHidden: Boolean)


    /**
     * As in updateHidden, every channel in the category is changed. The Boolean is stored as 1 or
     * 0, and a null categoryID matches no row, so nothing changes.
     */
    @Query("UPDATE LiveChannelModel SET parental_control = :isParentalControl WHERE connectionId = :connectionId AND category_id= :categoryID")
    suspend fun updateParentalControl(connectionId: Long, categoryID: String?, isParentalControl: Boolean)

    /**
     * ORDER BY RANDOM() sorts the whole matching set before the limit is applied, so cost grows
     * with the size of the connection.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId = :connectionId AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) ORDER BY RANDOM() LIMIT :limit")
    suspend fun getRandomChannels(limit: Int, connectionId: Long, isCatchup: Boolean): List<@JvmSuppressWildcards LiveChannelModel>

    /**
     * The name filters are plain substring LIKE patterns. SQLite LIKE is case-insensitive for
     * ASCII, and '%xx%' already covers '%xxx%'. Newest rows come first by added.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT :limit")
    suspend fun getRecentSafeChannels(connectionId: Long, isCatchup: Boolean, isExcludeHidden: Boolean, limit: Int): List<@JvmSuppressWildcards LiveChannelModel>

    /**
     * Same filter as getLatestSafeEpgChannels. The argument order differs from
     * getRecentSafeChannels, so check positions at each call.
     */
    @Transaction
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT :limit")
    suspend fun getSafeEpgChannels(limit: Int, connectionId: Long, isExcludeHidden: Boolean): List<LiveChannelWithEpgModel>

    @Transaction
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND name NOT LIKE '%xxx%' AND name NOT LIKE '%xx%' AND name NOT LIKE '%adult%' AND name NOT LIKE '%porn%' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY added DESC LIMIT :limit")
    suspend fun getLatestSafeEpgChannels(limit: Int, connectionId: Long, isExcludeHidden: Boolean): List<LiveChannelWithEpgDescModel>


    /**
     * searchQuery is used as a raw LIKE pattern, so callers must add any % wildcards themselves.
     * Favourites are matched as favourite = '1'.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND favourite = '1' AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    suspend fun searchFavouriteChannels(connectionId: Long, searchQuery: String?, isCatchup: Boolean, sortOption: String?, isExcludeHidden: Boolean): List<@JvmSuppressWildcards LiveChannelModel>

    /**
     * The ORDER BY has no effect on a single COUNT row. It is kept only so the filter matches
     * searchFavouriteChannels.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND favourite = '1' AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    suspend fun countSearchFavouriteChannels(connectionId: Long, searchQuery: String?, isCatchup: Boolean, sortOption: String?, isExcludeHidden: Boolean): Long

    /**
     * Unlike the other search queries, this one has no catchup flag, so tv_archive is not
     * filtered.
     */
    @Transaction
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    suspend fun searchFavouriteEpgChannels(connectionId: Long, searchQuery: String?, sortOption: String?, isExcludeHidden: Boolean): List<LiveChannelWithEpgModel>

    /**
     * Same SQL as searchFavouriteEpgChannels, but the rows are filled into
     * LiveChannelWithEpgDescModel. Sort example: with sortOption 'AtoZ' only the third CASE yields
     * a value, name, and the other three are NULL for every row, so rows sort by name ascending. A
     * null or unknown sortOption makes all four NULL and leaves the order to SQLite.
     */
    @Transaction
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    suspend fun searchFavouriteEpgChannelsByName(connectionId: Long, searchQuery: String?, sortOption: String?, isExcludeHidden: Boolean): List<LiveChannelWithEpgDescModel>

    /**
     * Counts favourites regardless of hidden, archive or EPG state.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND favourite = '1'")
    suspend fun countFavourites(connectionID: Long): Long

    /**
     * Same WHERE clause as searchChannelsPaged and searchChannelsLimited across all categories, so
     * it gives their total. Example: 230 matches with pageSize 50 make five pages at offsets 0,
     * 50, 100, 150 and 200, and the last page holds 30 rows. A null searchQuery matches nothing,
     * because LIKE NULL is never true.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END)")
    suspend fun countSearchChannels(connectionId: Long, searchQuery: String?, isCatchup: Boolean, isExcludeHidden: Boolean): Long

    /**
     * The ORDER BY has no effect on the count result.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND category_id = :categoryId AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    suspend fun countSearchInCategory(connectionId: Long, searchQuery: String?, categoryId: String?, isCatchup: Boolean, sortOption: String?, isExcludeHidden: Boolean): Long

    /**
     * Counts only catchup favourites. Unlike FavouriteDao.getFavouriteLiveChannels it has no
     * hidden filter and no 500-row cap, so the count can exceed the size of that list.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND tv_archive = '1' AND favourite = '1'")
    suspend fun countArchivedFavourites(connectionID: Long): Long

    /**
     * Counts every catchup channel of the connection. GROUP BY puts rows with a NULL category_id
     * into one group, so this equals the sum of channel_count_per_group from
     * getArchivedChannelGroups.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND tv_archive = '1'")
    suspend fun countArchivedChannels(connectionID: Long): Long

    /**
     * Counts every row of the connection. It equals the sum of channel_count_per_group from
     * getChannelGroups, and equals countAllChannels as long as uid is never null.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID")
    suspend fun countChannelsForConnection(connectionID: Long): Long

    /**
     * Counts the rows the EPG queries can see before their name and hidden filters apply. A NULL
     * epg_channel_id makes != yield NULL, so those rows are not counted.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND epg_channel_id != 'null' AND epg_channel_id != ''")
    suspend fun countChannelsForConnectionEpg(connectionID: Long): Long

    /**
     * Counts favourites with a usable epg_channel_id and applies no name, hidden or catchup
     * filter, so the count can be larger than what searchFavouriteEpgChannels returns.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != ''")
    suspend fun countFavouriteEpgChannels(connectionID: Long): Long

    /**
     * Same WHERE clause as getArchivedChannelsInCategoryPaged, so it sizes those pages. Example:
     * 120 rows with pageSize 50 need offsets 0, 50 and 100, and the last page holds 20 rows. It
     * equals countArchivedChannelsInCategoryByUid as long as uid is never null.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE connectionId = :connectionID AND tv_archive = '1' AND category_id = :categoryId")
    suspend fun countArchivedChannelsInCategory(connectionID: Long, categoryId: String?): Long

    /**
     * Takes a nullable categoryId. With null, category_id = NULL never matches, so the count is 0.
     */
    @Query("SELECT COUNT(uid) From LiveChannelModel WHERE category_id = :categoryId AND connectionId = :connectionId AND tv_archive = '1'")
    suspend fun countArchivedChannelsInCategoryByUid(connectionId: Long, categoryId: String?): Long

    /**
     * Counts the whole category, hidden and non-catchup channels included. A null categoryId
     * counts 0.
     */
    @Query("SELECT COUNT(*) From LiveChannelModel WHERE category_id = :categoryId AND connectionId = :connectionId")
    suspend fun countChannelsInCategory(connectionId: Long, categoryId: String?): Long

    /**
     * OFFSET counts rows, not pages, so pageIndex must already be pageSize × page. For example,
     * page 2 of size 50 needs 100. No ORDER BY is given, so rows may repeat or be skipped across
     * pages.
     */
    @Query("SELECT * From LiveChannelModel WHERE category_id = :categoryId AND connectionId = :connectionId AND tv_archive = '1' LIMIT :pageSize OFFSET :pageIndex")
    suspend fun getArchivedChannelsInCategoryPaged(connectionId: Long, categoryId: String?, pageSize: Int, pageIndex: Int): List<@JvmSuppressWildcards LiveChannelModel>

    /**
     * pageIndex is a row offset. Paging follows the chosen sortOption order.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND category_id = :categoryId AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC LIMIT :pageSize OFFSET :pageIndex")
    suspend fun searchChannelsInCategoryPaged(connectionId: Long, searchQuery: String?, categoryId: String?, pageSize: Int, pageIndex: Int, isCatchup: Boolean, sortOption: String?, isExcludeHidden: Boolean): List<@JvmSuppressWildcards LiveChannelModel>

    /**
     * There is no LIMIT, so every match is loaded, along with whatever Room reads for
     * LiveChannelWithEpgModel, inside one transaction. There is no catchup filter, and a null
     * categoryId or searchQuery returns an empty list.
     */
    @Transaction
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND category_id = :categoryId AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    suspend fun searchEpgChannelsInCategory(connectionId: Long, searchQuery: String?, categoryId: String?, sortOption: String?, isExcludeHidden: Boolean): List<LiveChannelWithEpgModel>

    /**
     * Identical SQL to searchEpgChannelsInCategory, but the rows are filled into
     * LiveChannelWithEpgDescModel. Keep the two filters in step.
     */
    @Transaction
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND category_id = :categoryId AND epg_channel_id != 'null' AND epg_channel_id != '' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    suspend fun searchEpgChannelsInCategorySorted(connectionId: Long, searchQuery: String?, categoryId: String?, sortOption: String?, isExcludeHidden: Boolean): List<LiveChannelWithEpgDescModel>

    /**
     * Pages across all categories. The offset is given in rows.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC LIMIT :pageSize OFFSET :pageIndex")
    suspend fun searchChannelsPaged(connectionId: Long, searchQuery: String?, pageSize: Int, pageIndex: Int, isCatchup: Boolean, sortOption: String?, isExcludeHidden: Boolean): List<@JvmSuppressWildcards LiveChannelModel>

    /**
     * Returns the first limit rows in sortOption order: the same rows as page 0 of
     * searchChannelsPaged with pageSize equal to limit. Here limit is the last argument, unlike
     * getRandomChannels and getSafeEpgChannels, where it comes first.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC LIMIT :limit")
    suspend fun searchChannelsLimited(connectionId: Long, searchQuery: String?, isCatchup: Boolean, sortOption: String?, isExcludeHidden: Boolean, limit: Int): List<@JvmSuppressWildcards LiveChannelModel>

    /**
     * Unpaged form of searchChannelsInCategoryPaged, with the same filter and order. For the same
     * arguments, its size equals countSearchInCategory.
     */
    @Query("SELECT * From LiveChannelModel WHERE connectionId = :connectionId AND name LIKE :searchQuery AND category_id = :categoryId AND (CASE WHEN (:isCatchup) THEN tv_archive = '1' ELSE tv_archive = '1' OR tv_archive = '0' END) AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) ORDER BY CASE WHEN (:sortOption == 'DEFAULT') THEN num END, CASE WHEN (:sortOption == 'RECENTLY_ADDED') THEN added END DESC, CASE WHEN (:sortOption == 'AtoZ') THEN name END ASC, CASE WHEN (:sortOption == 'ZtoA') THEN name END DESC")
    suspend fun searchChannelsInCategory(connectionId: Long, searchQuery: String?, categoryId: String?, isCatchup: Boolean, sortOption: String?, isExcludeHidden: Boolean): List<@JvmSuppressWildcards LiveChannelModel>


    /**
     * One row per category, ordered by default_category_index, with channel_count_per_group
     * holding the size of each group.
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connectionId=:connectionId group by category_id ORDER BY default_category_index")
    suspend fun getChannelGroups(connectionId: Long): List<@JvmSuppressWildcards LiveChannelModel>

    /**
     * The group counts here include only catchup channels (tv_archive = '1').
     */
    @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connectionId = :connectionId AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index")
    suspend fun getArchivedChannelGroups(connectionId: Long): List<@JvmSuppressWildcards LiveChannelModel>

    @Insert
    suspend fun insertChannels(arrayList: ArrayList<LiveChannelModel>)

    /**
     * Removes every channel of the connection. It is usually run before insertChannels to reload
     * the data.
     */
    @Query("DELETE From LiveChannelModel WHERE connectionId = :connectionID")
    suspend fun deleteChannels(connectionID: Long)

    /**
     * Counts non-null uid values. It matches COUNT(*) only while uid is never null.
     */
    @Query("SELECT COUNT(uid) From LiveChannelModel where connectionId = :connectionId")
    suspend fun countAllChannels(connectionId: Long): Long

}
