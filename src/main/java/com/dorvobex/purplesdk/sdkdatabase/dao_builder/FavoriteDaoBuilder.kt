/*
 * Gathers every favourite of the current connection into one mixed list for a single callback, so
 * a screen can show channels, movies and series together.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The favourites of one connection; the query runs on the scope, the callback on the main thread.
 */
class FavoriteDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /** The favourite channels, then movies, then series, in one list. */
    fun getAllFavouriteData(isExcludeHidden: Boolean, onDbOperation: (List<BaseModel>) -> Unit) {
        scope.launch {
            val dao = psDatabase.favouriteDao()
            // Three separate queries, each filtered by this connection's uid and the same hidden
            // flag; + builds a new list, so an empty result just adds nothing, and all three must
            // finish before the callback gets anything.
            val temp = dao.getFavouriteLiveChannels(connectionModel.uid, isExcludeHidden) +
                dao.getFavouriteVods(connectionModel.uid, isExcludeHidden) +
                dao.getFavouriteSeries(connectionModel.uid, isExcludeHidden)
            launchOnMain { onDbOperation(temp) }
        }
    }
}
