/*
 * Serves the series screens of one connection, from paged lists and category rows to a lookup by
 * series id and flag updates. Every search is sent as a wildcard pattern and every sort as its
 * enum name, with the connection uid first. Some results go through helpers that receive the
 * callback, and psDatabase and connectionModel are public, so code handed the builder can reach
 * them.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel
import com.dorvobex.purplesdk.sdknums.PSSortOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Series queries and updates for one connection, in CategoryDaoBuilder's pattern: the query runs
 * on the scope, the callback on the main thread. Search text matches anywhere in the name, and
 * isExcludeHidden leaves the hidden series out.
 */
class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    val connectionModel: ConnectionInfoModel
) {

    fun searchAndSortCount(searchText: String?, isExcludeHidden: Boolean, onDbOperation: (Long) -> Unit) {
        scope.launch {
            // A null search becomes "%%" and "drama" becomes "%drama%"; use the same text and
            // isExcludeHidden as searchAndSortPage so the count matches the pages.
            val temp = psDatabase.seriesDao().countSearch(connectionModel.uid, "%${searchText ?: ""}%", isExcludeHidden)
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
        onDbOperation: (List<SeriesModel>?) -> Unit
    ) {
        // sortOption is non-null here, so no DEFAULT fallback is needed; the choice is fixed
        // before the launch.
        val sort = if (isAlphaSort) PSSortOption.AtoZ else sortOption
        scope.launch {
            // The DAO takes limit and offset after the pattern, then the hidden flag and the sort
            // name; limit 30 with offset 60 is the third page of 30.
            val temp = psDatabase.seriesDao().searchSeriesPageVisible(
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
        callback: (List<SeriesModel>?) -> Unit
    ) {
        scope.launch {
            val temp = psDatabase.seriesDao().getCategoryGroups(
                connectionModel.uid, "%${searchText ?: ""}%", (sortOption ?: PSSortOption.DEFAULT).name, isExcludeHidden
            )
            // reversed() returns a new list, applied after the query's sort.
            launchOnMain { callback(if (reverseOrder) temp.reversed() else temp) }
        }
    }

    fun searchAndSortByCategory(
        categoryId: String,
        searchText: String?,
        sortOption: PSSortOption,
        isExcludeHidden: Boolean,
        onDbOperation: (List<SeriesModel>) -> Unit
    ) {
        scope.launch {
            // sortOption must be given, with no fallback, and the list is handed to
            // notifySearchAndSortByCategory together with the callback rather than passed to the
            // callback directly.
            val temp = psDatabase.seriesDao().searchSeriesSorted(
                connectionModel.uid, "%${searchText ?: ""}%", categoryId, "", isExcludeHidden, sortOption.name
            )
            launchOnMain { notifySearchAndSortByCategory(onDbOperation, temp) }
        }
    }

    /** The newest series without adult names. */
    fun getRecentlyAdded(limit: Int, isExcludeHidden: Boolean, onDbOperation: (List<SeriesModel>?) -> Unit) {
        // Room's suspend queries leave the main thread themselves, so the helper's callback
        // lands on main.
        scope.launch {
            // Unlike VodDaoBuilder, no query runs on the scope here; the builder is handed to the
            // helper with the hidden flag and the limit.
            launchOnMain { notifyRecentlyAddedScopeOff(onDbOperation, this@SeriesDaoBuilder, isExcludeHidden, limit) }
        }
    }

    fun getSeriesBySeriesId(seriesId: String, isExcludeHidden: Boolean, onDbOperation: (SeriesModel?) -> Unit) {
        scope.launch {
            val temp = psDatabase.seriesDao().getSeriesById(connectionModel.uid, seriesId, isExcludeHidden)
            // The lookup runs on the scope, and notifySeriesBySeriesIdScopeOff decides how its
            // result reaches the callback.
            launchOnMain { notifySeriesBySeriesIdScopeOff(onDbOperation, temp) }
        }
    }

    fun updateFavourite(seriesId: String, isFavourite: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            // Matched by series id under this connection; each call is a separate launch, so start
            // any read that must see the change from this callback.
            psDatabase.seriesDao().updateFavourite(connectionModel.uid, seriesId, isFavourite)
            launchOnMain { onDbOperation() }
        }
    }

    /** Hides or shows every series of the category. */
    fun updateHidden(categoryId: String, isHidden: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.seriesDao().updateHidden(connectionModel.uid, categoryId, isHidden)
            launchOnMain { onDbOperation() }
        }
    }

    /** Locks or unlocks every series of the category behind the parental PIN. */
    fun updateParentalControl(categoryId: String, isParentalControl: Boolean, onDbOperation: () -> Unit) {
        scope.launch {
            psDatabase.seriesDao().updateParentalControl(connectionModel.uid, categoryId, isParentalControl)
            launchOnMain { onDbOperation() }
        }
    }
}
