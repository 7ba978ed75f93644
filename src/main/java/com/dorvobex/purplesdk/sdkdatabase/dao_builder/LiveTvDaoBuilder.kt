/*
 * Serves the live-channel screens of one connection, from paged lists and category rows to lookups
 * and bulk flag updates. Each method builds a wildcard pattern from the search text, turns a sort
 * option into its enum name and puts the connection uid first, then launches one DAO call and
 * reports through a callback. A paging screen calls a count method and the matching page method
 * with the same search and flags, so the total agrees with the rows.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Live channel queries and updates for one connection, in CategoryDaoBuilder's pattern: the query
 * runs on the scope, the callback on the main thread. `forceReload` leaves hidden channels out,
 * `filterEnabled` keeps catch-up channels only; search text matches anywhere in the name, and a
 * null sort option is DEFAULT.
 */
class LiveTvDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    val connectionModel: ConnectionInfoModel
) {

    fun searchAndSortCount(
        searchText: String?,
        forceReload: Boolean = true,
        filterEnabled: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.liveChannelDao()
                .countSearchChannels(connectionModel.uid, "%${searchText ?: ""}%", filterEnabled, forceReload)
            launchOnMain { onDbOperation(temp) }
        }
    }

    /** [isAlphaSort] sorts A to Z whatever [sortOption] says. */
    fun searchAndSortPage(
        limit: Int,
        offset: Int,
        searchText: String? = null,
        sortOption: PSSortOption? = null,
        forceReload: Boolean = true,
        filterEnabled: Boolean = false,
        isAlphaSort: Boolean = false,
        onDbOperation: (List<LiveChannelModel>?) -> Unit
    ) {
        // With isAlphaSort false, a null option becomes DEFAULT and any other option is kept,
        // since the elvis belongs to the else branch only; the choice is fixed before the launch.
        val sort = if (isAlphaSort) PSSortOption.AtoZ else sortOption ?: PSSortOption.DEFAULT
        scope.launch {
            // The sort reaches the DAO as the enum constant's name, such as "AtoZ", so renaming a
            // PSSortOption constant changes what the query receives; limit 20 with offset 40 asks
            // for rows 41 to 60 under that order.
            val temp = psDatabase.liveChannelDao().searchChannelsPaged(
                connectionModel.uid, "%${searchText ?: ""}%", limit, offset, filterEnabled, sort.name, forceReload
            )
            launchOnMain { onDbOperation(temp) }
        }
    }

    /** One row per category (name search); [reverseOrder] hands the rows back last first. */
    fun searchAndSortCategory(
        searchText: String? = null,
        sortOption: PSSortOption? = null,
        forceReload: Boolean = false,
        filterEnabled: Boolean = false,
        reverseOrder: Boolean = false,
        callback: (List<LiveChannelModel>?) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.liveChannelDao().getChannelGroupsByName(
                connectionModel.uid, "%${searchText ?: ""}%", filterEnabled,
                (sortOption ?: PSSortOption.DEFAULT).name, forceReload
            )
            // reversed() builds a new list, so the reverse applies only to what this callback sees
            // and comes after the query's own sort.
            launchOnMain { callback(if (reverseOrder) temp.reversed() else temp) }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchText: String?,
        sortOption: PSSortOption? = null,
        forceReload: Boolean = true,
        filterEnabled: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            // Unlike searchAndSortCount, this count also passes the sort name, and the category id
            // follows the search pattern.
            val temp = psDatabase.liveChannelDao().countSearchInCategory(
                connectionModel.uid, "%${searchText ?: ""}%", categoryId, filterEnabled,
                (sortOption ?: PSSortOption.DEFAULT).name, forceReload
            )
            launchOnMain { onDbOperation(temp) }
        }
    }

    /**
     * No defaults here, so every flag must be given; the whole matching category comes back in one
     * list.
     */
    fun searchAndSortByCategory(
        categoryId: String,
        searchText: String?,
        sortOption: PSSortOption?,
        forceReload: Boolean,
        filterEnabled: Boolean,
        onDbOperation: (List<LiveChannelModel>?) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.liveChannelDao().searchChannelsInCategory(
                connectionModel.uid, "%${searchText ?: ""}%", categoryId, filterEnabled,
                (sortOption ?: PSSortOption.DEFAULT).name, forceReload
            )
            launchOnMain { onDbOperation(temp) }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        limit: Int,
        offset: Int,
        searchText: String? = null,
        sortOption: PSSortOption? = null,
        forceReload: Boolean = true,
        filterEnabled: Boolean = false,
        onDbOperation: (List<LiveChannelModel>?) -> Unit
    ) {
        scope.launch {
            // Paging partner of searchAndSortByCategoryCount: a count of 45 read with limit 20
            // takes offsets 0, 20 and 40, the last page holding 5 rows.
            val temp = psDatabase.liveChannelDao().searchChannelsInCategoryPaged(
                connectionModel.uid, "%${searchText ?: ""}%", categoryId, limit, offset, filterEnabled,
                (sortOption ?: PSSortOption.DEFAULT).name, forceReload
            )
            launchOnMain { onDbOperation(temp) }
        }
    }

    /** At most [limit] channels; 0 or less means all (SQLite takes a negative LIMIT as none). */
    fun searchAndSort(
        searchText: String?,
        sortOption: PSSortOption?,
        forceReload: Boolean,
        filterEnabled: Boolean,
        limit: Int,
        onDbOperation: (List<LiveChannelModel>?) -> Unit
    ) {
        scope.launch {
            // Worked values: limit 25 is sent as 25, while limit 0 or -3 is sent as -1.
            val temp = psDatabase.liveChannelDao().searchChannelsLimited(
                connectionModel.uid, "%${searchText ?: ""}%", filterEnabled,
                (sortOption ?: PSSortOption.DEFAULT).name, forceReload, if (limit > 0) limit else -1
            )
            launchOnMain { onDbOperation(temp) }
        }
    }

    fun searchAndSortByFavorite(
        searchText: String?,
        sortOption: PSSortOption?,
        forceReload: Boolean,
        filterEnabled: Boolean,
        onDbOperation: (List<LiveChannelModel>?) -> Unit
    ) {
        scope.launch {
            // Only favourites of this connection, under the same search pattern, flags and sort
            // name as the other searches.
            val temp = psDatabase.liveChannelDao().searchFavouriteChannels(
                connectionModel.uid, "%${searchText ?: ""}%", filterEnabled,
                (sortOption ?: PSSortOption.DEFAULT).name, forceReload
            )
            launchOnMain { onDbOperation(temp) }
        }
    }

    /**
     * The newest channels without adult names; [filterEnabled] keeps catch-up channels only, and
     * [checkParental] (Home's name; [forceReload] for the other callers) leaves hidden ones out.
     */
    fun getRecentlyAdded(
        limit: Int,
        filterEnabled: Boolean = false,
        forceReload: Boolean = true,
        checkParental: Boolean = forceReload,
        callBack: (List<LiveChannelModel>?) -> Unit
    ) {
        // Room's suspend queries leave the main thread themselves, so the helper's callback
        // lands on main.
        scope.launch {
            launchOnMain {
                // checkParental defaults to forceReload, so a caller that sets only forceReload =
                // false sends false here too; the builder itself is handed over, and its
                // psDatabase and connectionModel are public, so code outside the class can reach
                // them.
                fetchRecentlyAddedScopeOff(this@LiveTvDaoBuilder, { deliverRecentlyAdded(callBack, it) },
                    filterEnabled, checkParental, limit)
            }
        }
    }

    /** The channels of [streamIds] in their order; hidden ones and ids no longer in the playlist are left out. */
    fun getChannelsByStreamIds(streamIds: List<String?>, onDbOperation: (List<LiveChannelModel>) -> Unit) {
        scope.launch {
            // One DAO lookup per id, one after another; mapNotNull drops each lookup that returns
            // null, a repeated id gives the channel twice, and an empty id list reaches the
            // callback as an empty list without any query.
            val temp = streamIds.mapNotNull { psDatabase.liveChannelDao().getChannelByStream(connectionModel.uid, it, true) }
            launchOnMain { onDbOperation(temp) }
        }
    }

    fun getTotalFavouriteLiveTvCount(onDbOperation: (Long) -> Unit) {
        scope.launch {
            // Only the connection uid is passed, with no search text or flags.
            val temp = psDatabase.liveChannelDao().countFavourites(connectionModel.uid)
            launchOnMain { onDbOperation(temp) }
        }
    }

    /** One row per category with its channel count, in the server's category order. */
    fun getChannelCategories(onDbOperation: (List<LiveChannelModel>?) -> Unit) {
        scope.launch {
            // Takes no search or flags, unlike searchAndSortCategory, so this builder does no
            // filtering of its own on these rows.
            val temp = psDatabase.liveChannelDao().getChannelGroups(connectionModel.uid)
            launchOnMain { onDbOperation(temp) }
        }
    }

    /** Hides or shows every channel of the category. */
    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Every update is its own launch, so a read started right after it may run first;
            // start the read from this callback to be sure it sees the change.
            psDatabase.liveChannelDao().updateHidden(connectionModel.uid, categoryId, isHidden)
            launchOnMain { onDbOperation() }
        }
    }

    /** Marks the channel (matched by stream id and name) as a favourite or not. */
    fun updateFavourite(streamId: String?, name: String?, isFavourite: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Both streamId and name go to the DAO as given, nulls included.
            psDatabase.liveChannelDao().updateFavourite(connectionModel.uid, streamId, name, isFavourite)
            launchOnMain { onDbOperation() }
        }
    }

    /** Locks or unlocks every channel of the category behind the parental PIN. */
    fun updateParentalControl(categoryId: String, isParentalControl: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.liveChannelDao().updateParentalControl(connectionModel.uid, categoryId, isParentalControl)
            launchOnMain { onDbOperation() }
        }
    }
}
