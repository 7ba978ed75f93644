/*
 * Room DAO for watch history rows, all scoped by connectionId. insertHistory adds a row;
 * single-row lookups fetch by stream id, by series id or the latest live entry; and the two
 * updates rewrite a row chosen by uid. A caller therefore reads a row first to learn its uid
 * before updating it. The list queries return every row of a connection, or the newest rows of one
 * stream type.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * Room DAO for watch history; every method suspends.
 */
@Dao
interface HistoryDao {
    @Insert
    suspend fun insertHistory(model: HistoryModel)

    /**
     * Only LIVE rows for the connection, newest last_watch_at first, so at most one row comes
     * back.
     */
    @Query("select * from HistoryModel where connectionId = :uid AND stream_type = 'LIVE' order by last_watch_at desc limit 1")
    suspend fun getLatestLiveHistory(uid: Long): HistoryModel?

    /**
     * LIMIT 1 means that if more than one row shares this stream id, only an arbitrary one is
     * returned.
     */
    @Query("SELECT * From HistoryModel WHERE connectionId=:connectionId AND stream_id=:sid LIMIT 1")
    suspend fun getStreamHistory(connectionId: Long, sid: String?): HistoryModel?

    @Query("SELECT * From HistoryModel WHERE connectionId=:connectionId AND series_id=:sid LIMIT 1")
    suspend fun getSeriesHistory(connectionId: Long, sid: String?): HistoryModel?

    /**
     * last_watch_at is passed as a String, so its ordering in the queries sorts text and not
     * numbers.
     */
    @Query("UPDATE HistoryModel SET last_watch_at = :lastWatchAt WHERE uid = :uid")
    suspend fun updateLastWatch(uid: Long, lastWatchAt: String?)

    /**
     * Also rewrites stream_id, so a series row can point at the episode watched last.
     */
    @Query("UPDATE HistoryModel SET current_length = :currentLength, last_watch_at = :lastWatchAt, stream_id = :streamId WHERE uid = :uid")
    suspend fun updateProgress(uid: Long, currentLength: String?, lastWatchAt: String?, streamId: String?)

    /**
     * Returns every row of the connection, in no fixed order and with no limit.
     */
    @Query("SELECT * From HistoryModel WHERE connectionId=:connectionId")
    suspend fun getHistoryByConnection(connectionId: Long): List<HistoryModel>

    /**
     * limit caps how many rows come back; streamType is stored through whatever converter Room
     * uses for PSStreamType.
     */
    @Query("SELECT * FROM HistoryModel WHERE connectionId = :connectionId AND stream_type = :streamType ORDER BY last_watch_at DESC LIMIT :limit")
    suspend fun getRecentHistory(connectionId: Long, streamType: PSStreamType, limit: Int): List<HistoryModel>
}
