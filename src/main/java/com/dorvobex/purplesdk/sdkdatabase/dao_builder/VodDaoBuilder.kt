/*
 * Serves the movie screens of one connection, from list and per-category counts with their pages
 * to favourites, recent additions, a lookup by stream id and flag updates. Each method sends the
 * connection uid, a wildcard search pattern and the enum name of the sort, then launches one DAO
 * call whose result goes straight to the callback. Unlike SeriesDaoBuilder, psDatabase and
 * connectionModel are private, and no helper sits between query and callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Movie queries and updates for one connection, in CategoryDaoBuilder's pattern: the query runs on
 * the scope, the callback on the main thread. Search text matches anywhere in the name, and
 * isExcludeHidden leaves the hidden movies out.
 */
class VodDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    fun searchAndSortCount(searchText: String?, isExcludeHidden: Boolean, onDbOperation: (Long) -> Unit) {
        scope.launch {
            // A null search becomes "%%" and "war" becomes "%war%"; pair this with
            // searchAndSortPage using the same text and flag so the count matches the pages.
            val temp = psDatabase.vodDao().countVodBySearch(connectionModel.uid, "%${searchText ?: ""}%", isExcludeHidden)
            launchOnMain { onDbOperation(temp) }
        }
    }

    /** [isAlphaSort] sorts A to Z whatever [sortOption] says. */
    fun searchAndSortPage(
        limit: Int,
        offset: Int,
        searchText: String?,
        sortOption: PSSortOption = PSSortOption.DEFAULT,
        isExcludeHidden: Boolean = true,
        isAlphaSort: Boolean = false,
        onDbOperation: (List<VodModel>?) -> Unit
    ) {
        // sortOption cannot be null, so only isAlphaSort can override it; the result is fixed
        // before the launch.
        val sort = if (isAlphaSort) PSSortOption.AtoZ else sortOption
        scope.launch {
            // A count of 95 read with limit 20 takes offsets 0, 20, 40, 60 and 80, the last page
            // holding 15 movies.
            val temp = psDatabase.vodDao().searchVodPage(
                connectionModel.uid, "%${searchText ?: ""}%", limit, offset, isExcludeHidden, sort.name
            )
            launchOnMain { onDbOperation(temp) }
        }
    }

    /** One row per category (name search); [reverseOrder] hands the rows back last first. */
    fun searchAndSortCategory(
        searchText: String? = null,
        sortOption: PSSortOption? = null,
        isExcludeHidden: Boolean = false,
        reverseOrder: Boolean = false,
        callback: (List<VodModel>?) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.vodDao().getCategoryGroups(
                connectionModel.uid, "%${searchText ?: ""}%", (sortOption ?: PSSortOption.DEFAULT).name, isExcludeHidden
            )
            // reversed() gives a new list in the opposite order to the query's sort.
            launchOnMain { callback(if (reverseOrder) temp.reversed() else temp) }
        }
    }

    fun searchAndSortByCategoryCount(
        categoryId: String,
        searchText: String?,
        isExcludeHidden: Boolean,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.vodDao()
                .countVodInCategory(connectionModel.uid, categoryId, "%${searchText ?: ""}%", isExcludeHidden)
            launchOnMain { onDbOperation(temp) }
        }
    }

    fun searchAndSortByCategoryPage(
        categoryId: String,
        limit: Int,
        offset: Int,
        searchText: String?,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>?) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.vodDao().getVodInCategoryPage(
                connectionModel.uid, categoryId, "%${searchText ?: ""}%", limit, offset, isExcludeHidden, sortOption.name
            )
            launchOnMain { onDbOperation(temp) }
        }
    }

    fun searchAndSortByFavorite(
        searchText: String?,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<VodModel>?) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.vodDao()
                .searchFavouriteVod(connectionModel.uid, "%${searchText ?: ""}%", sortOption.name, isExcludeHidden)
            launchOnMain { onDbOperation(temp) }
        }
    }

    /** The newest movies without adult names. */
    fun getRecentlyAdded(limit: Int, isExcludeHidden: Boolean, onDbOperation: (List<VodModel>?) -> Unit) {
        scope.launch {
            // limit is the first argument here, ahead of the connection uid, and the query runs on
            // the scope with no helper in between.
            val temp = psDatabase.vodDao().getRecentVod(limit, connectionModel.uid, isExcludeHidden)
            launchOnMain { onDbOperation(temp) }
        }
    }

    fun getMovieByStreamId(streamId: String, isExcludeHidden: Boolean, onDbOperation: (VodModel?) -> Unit) {
        scope.launch {
            val temp = psDatabase.vodDao().getVodByStreamId(connectionModel.uid, streamId, isExcludeHidden)
            launchOnMain { onDbOperation(temp) }
        }
    }

    fun updateFavourite(streamId: String, isFavourite: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Every update is a separate launch; start a read from this callback to be sure it
            // sees the new favourite state.
            psDatabase.vodDao().updateFavourite(connectionModel.uid, streamId, isFavourite)
            launchOnMain { onDbOperation() }
        }
    }

    /** Hides or shows every movie of the category. */
    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.vodDao().updateHiddenByCategory(connectionModel.uid, categoryId, isHidden)
            launchOnMain { onDbOperation() }
        }
    }

    /** Locks or unlocks every movie of the category behind the parental PIN. */
    fun updateParentalControl(categoryId: String, isParentalControl: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.vodDao().updateParentalControlByCategory(connectionModel.uid, categoryId, isParentalControl)
            launchOnMain { onDbOperation() }
        }
    }
}
