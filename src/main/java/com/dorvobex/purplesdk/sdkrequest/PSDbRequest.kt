package com.dorvobex.purplesdk.sdkrequest

import app.stream.ConnectionState
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.AppDesignDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ArchivedDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.CategoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.EpgDescDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.FavoriteDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.HistoryDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.LiveTvForScDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.ParentLockDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.RefreshDataDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder
import com.dorvobex.purplesdk.sdkdatabase.dao_builder.XstreamUserInfoDaoBuilder
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.prefs.PrefsHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Database request layer for the Purple SDK.
 * 
 * This class provides access to various database operations including:
 * - Connection management
 * - Content metadata (live TV, VOD, series)
 * - User data (favorites, history, archives)
 * - Settings (app design, parental lock)
 * 
 * **Operation Pattern:**
 * Database operations follow a callback-based async pattern.
 * 
 * **Thread Safety:**
 * The operations of this class are executed on [Dispatchers.IO] via a dedicated [CoroutineScope]
 * and callbacks are dispatched back to the main thread.
 * 
 * @see PSDatabase for the underlying database implementation
 */
class PSDbRequest: KoinComponent {
    /**
     * Lazy-initialized database instance from Koin.
     */
    private val psDatabase: PSDatabase by lazy { get() }
    
    /**
     * Lazy-initialized connection state from Koin.
     * Provides access to current connection info (UID, domain, etc.).
     */
    private val psData: ConnectionState by lazy { get() }

    /**
     * Coroutine scope for all database operations.
     * Uses [SupervisorJob] to prevent one failed operation from canceling others.
     */
    private val dbScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // ==================== DAO BUILDER ACCESSORS ====================
    // These methods return Dao Builders that provide access to specific database operations.

    /**
     * Returns builder for app design settings.
     * @see AppDesignDaoBuilder for available operations
     */
    fun appDesign() = AppDesignDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Returns builder for archived content.
     * @see ArchivedDaoBuilder for available operations
     */
    fun archived() = ArchivedDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Returns builder for content category information.
     * @see CategoryDaoBuilder for available operations
     */
    fun category() = CategoryDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Returns builder for electronic program guide (EPG) data.
     * @see EpgDaoBuilder for available operations
     */
    fun epg() = EpgDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Returns builder for EPG descriptions.
     * @see EpgDescDaoBuilder for available operations
     */
    fun epgDesc() = EpgDescDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Returns builder for favorites.
     * @see FavoriteDaoBuilder for available operations
     */
    fun favorite() = FavoriteDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Returns builder for history.
     * @see HistoryDaoBuilder for available operations
     */
    fun history() = HistoryDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Checks if there is available data for a specific stream type (Live, VOD, or Series).
     * Queries the database to count items for the given stream type.
     * 
     * Note: For any other stream type the count is 0, so no data is reported.
     * 
     * @param streamType Type of stream to check (PSStreamType.LIVE, VOD, or SERIES)
     * @param onDbOperation Callback with true if data exists, false otherwise
     */
    fun isDataAvailable(streamType: PSStreamType, onDbOperation: (Boolean) -> Unit) {
        // The counting query runs on the IO scope, so this method returns at once and the answer
        // arrives only through the callback.
        dbScope.launch {
            val count = when (streamType) {
                // Each count is limited to the current connection's uid, so data stored for
                // another connection does not count as available.
                PSStreamType.LIVE -> psDatabase.liveChannelDao().countAllChannels(psData.connectionInfoModel.uid)
                PSStreamType.VOD -> psDatabase.vodDao().getVodCount(psData.connectionInfoModel.uid)
                PSStreamType.SERIES -> psDatabase.seriesDao().countSeries(psData.connectionInfoModel.uid)
                else -> 0L
            }
            // The result is posted to the main thread, so the callback may touch UI. With the else
            // branch returning 0, any other stream type reports false.
            launchOnMain { onDbOperation(count > 0) }
        }
    }

    /**
     * Returns builder for live TV channel data.
     * @see LiveTvDaoBuilder for available operations
     */
    fun liveTv() = LiveTvDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Returns builder for live TV data.
     * @see LiveTvForScDaoBuilder for available operations
     */
    fun liveTvForSc() = LiveTvForScDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Returns builder for parental lock settings.
     * @see ParentLockDaoBuilder for available operations
     */
    fun parentalLock() = ParentLockDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Returns builder for data refresh tracking.
     * @see RefreshDataDaoBuilder for available operations
     */
    fun refreshData() = RefreshDataDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Removes all previous data from the database.
     * Clears all tables and resets the connection info model in SharedPreferences.
     * 
     * @param onDbOperation Callback with true if data was successfully removed, false on error
     */
    fun removePreviousDataInDb(onDbOperation: (Boolean) -> Unit) {
        try {
            dbScope.launch {
                val connectionInfoModel = ConnectionInfoModel()
                // A freshly built default ConnectionInfoModel is saved in place of the old one, so
                // later reads from PrefsHolder get that default model instead of the removed
                // connection. The preferences are committed before the tables are cleared.
                PrefsHolder.prefEditor.putString("PS_KEY_CONNECTION_INFO_MODEL", Gson().toJson(connectionInfoModel))
                // commit() writes synchronously, which is acceptable here because this block runs
                // on Dispatchers.IO and not on the main thread.
                PrefsHolder.prefEditor.commit()
                // The callback is reached only after clearAllTables returns, so true means both
                // the preference reset and the table wipe have finished.
                psDatabase.clearAllTables()
                launchOnMain { onDbOperation(true) }
            }
        } catch (e: Exception) {
            onDbOperation(false)
        }
    }

    /**
     * Returns builder for series.
     * @see SeriesDaoBuilder for available operations
     */
    fun series() = SeriesDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Updates the DNS/domain URL for the current connection.
     * Updates both the database record and SharedPreferences cache.
     * 
     * @param dnsUrl New DNS/domain URL to set
     * @param onDbOperation Callback invoked on completion
     */
    fun updateConnectionDns(dnsUrl: String, onDbOperation: () -> Unit) {
        dbScope.launch {
            // The shared in-memory model is changed first so the JSON written below already holds
            // the new domain. Builders created after this call also see it, because they receive
            // this same connectionInfoModel reference.
            psData.connectionInfoModel.domainUrl = dnsUrl
            // Only the row whose uid matches the current connection is updated; other stored
            // connections keep their domain.
            psDatabase.connectionInfoDao().updateDomainUrl(psData.connectionInfoModel.uid, dnsUrl)
            // The whole current model is serialized, so every field held in memory is written to
            // preferences, not just the domain.
            PrefsHolder.prefEditor.putString("PS_KEY_CONNECTION_INFO_MODEL", Gson().toJson(psData.connectionInfoModel))
            PrefsHolder.prefEditor.commit()
            // The callback runs on the main thread after both the database update and the
            // preference commit are done.
            launchOnMain { onDbOperation.invoke() }
        }
    }

    /**
     * Updates all connection credentials (DNS URL, username, password).
     * Updates the database record, and for the connection in use its SharedPreferences cache too.
     * 
     * @param uid The connection's id
     * @param dnsUrl New DNS/domain URL
     * @param username New username
     * @param password New password
     * @param onDbOperation Callback invoked on completion
     */
    fun updateConnectionInfo(uid: Long, dnsUrl: String, username: String, password: String, onDbOperation: () -> Unit) {
        dbScope.launch {
            // When the row is the connection in use, all three fields are set on the shared model,
            // so the preference JSON below and any builders created afterwards see the new
            // credentials together.
            if (uid == psData.connectionInfoModel.uid) {
                psData.connectionInfoModel.domainUrl = dnsUrl
                psData.connectionInfoModel.username = username
                psData.connectionInfoModel.password = password
                // As in updateConnectionDns, the full model is saved, which keeps the preference
                // copy in step with the database row.
                PrefsHolder.prefEditor.putString("PS_KEY_CONNECTION_INFO_MODEL", Gson().toJson(psData.connectionInfoModel))
                PrefsHolder.prefEditor.commit()
            }
            // The row is chosen by its uid, so another saved connection can be edited too.
            psDatabase.connectionInfoDao().updateCredentials(uid, dnsUrl, username, password)
            // The callback runs on the main thread after both the database update and the
            // preference commit are done.
            launchOnMain { onDbOperation.invoke() }
        }
    }

    /**
     * Returns builder for VOD data.
     * @see VodDaoBuilder for available operations
     */
    fun vod() = VodDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /**
     * Returns builder for Xstream user info.
     * @see XstreamUserInfoDaoBuilder for available operations
     */
    fun xstreamUserInfo() = XstreamUserInfoDaoBuilder(dbScope, psDatabase, psData.connectionInfoModel)

    /** Cancels all pending database operations */
    fun cancelPendingOperations() {
        // Only the children are cancelled, not the scope's own job, so dbScope stays usable and
        // later builder calls can still launch work.
        dbScope.coroutineContext.cancelChildren()
    }

    /**
     * This builder is not given a connectionInfoModel, unlike every other builder here, so it is
     * not bound to the current connection.
     */
    fun connection() = ConnectionDaoBuilder(dbScope, psDatabase)

    /**
     * Returns the current [ConnectionInfoModel] if one is stored in [PrefsHolder],
     * or null when no model has been saved.
     */
    fun getCurrentConnectionModel(): ConnectionInfoModel? =
        if (PrefsHolder.hasConnectionInfoModel()) PrefsHolder.connectionInfoModel() else null
}
