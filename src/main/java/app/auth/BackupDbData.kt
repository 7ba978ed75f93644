/*
 * Each method picks a DAO query by stream type and reduces the rows to names. LIVE and SERIES have
 * their own queries; every other type, VOD and CATCHUP included, uses the VOD query. The methods
 * are suspend functions and must run in a coroutine.
 */
package app.auth

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Reads a connection's user marks (favourites, parental locks, archive) by name before a download
 * replaces its streams, so that the parsers can carry the marks over to the new rows.
 */
class BackupDbData(private val psDatabase: PSDatabase) {

    suspend fun getFavouriteList(connectionId: Long, streamType: PSStreamType, isExcludeHidden: Boolean): List<String> {
        val dao = psDatabase.favouriteDao()
        return when (streamType) {
            // mapNotNull drops rows whose name is null, so the list can be shorter than the number
            // of favourite rows, and duplicate names are kept.
            PSStreamType.LIVE -> dao.getFavouriteLiveChannels(connectionId, isExcludeHidden).mapNotNull { it.name }
            PSStreamType.SERIES -> dao.getFavouriteSeries(connectionId, isExcludeHidden).mapNotNull { it.name }
            else -> dao.getFavouriteVods(connectionId, isExcludeHidden).mapNotNull { it.name }
        }
    }

    /** The names of the categories under the parental lock. */
    suspend fun getParentList(connectionId: Long, streamType: PSStreamType): List<String> {
        // This DAO returns the names directly, and the flag is always the literal true, so callers
        // cannot change it.
        val dao = psDatabase.parentalControlDao()
        return when (streamType) {
            PSStreamType.LIVE -> dao.getLiveCategoryNames(connectionId, true)
            PSStreamType.SERIES -> dao.getSeriesCategoryNames(connectionId, true)
            else -> dao.getVodCategoryNames(connectionId, true)
        }
    }

    suspend fun getArchiveList(connectionId: Long, streamType: PSStreamType): List<String> {
        val dao = psDatabase.archivedContentDao()
        return when (streamType) {
            // true selects rows whose archive column is 1 (see ArchivedContentDao), not the
            // separate channel_archive column; rows with a null name are dropped.
            PSStreamType.LIVE -> dao.getArchivedLiveChannels(connectionId, true).mapNotNull { it.name }
            PSStreamType.SERIES -> dao.getArchivedSeries(connectionId, true).mapNotNull { it.name }
            else -> dao.getArchivedVod(connectionId, true).mapNotNull { it.name }
        }
    }
}
