package app.database.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.i0_2;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.List;

import cf.l_2;
import cf.m_2;
import kotlin.coroutines.Continuation;
import pb.s2_2;

/**
 * Room DAO for watch history; every method suspends through its Continuation parameter.
 */
@Dao
public interface HistoryDao {

    @i0_2
    @m_2
    Object insertHistory(@l_2 HistoryModel model, @l_2 Continuation<? super s2_2> continuation);

    /**
     * Only LIVE rows for the connection, newest last_watch_at first, so at most one row comes
     * back.
     */
    @Query("select * from HistoryModel where connectionId = :uid AND stream_type = 'LIVE' order by last_watch_at desc limit 1")
    @m_2
    Object getLatestLiveHistory(long uid, @l_2 Continuation<? super HistoryModel> continuation);

    /**
     * LIMIT 1 means that if more than one row shares this stream id, only an arbitrary one is
     * returned.
     */
    @Query("SELECT * From HistoryModel WHERE connectionId=:connectionId AND stream_id=:sid LIMIT 1")
    @m_2
    Object getStreamHistory(long connectionId, @l_2 String sid, @l_2 Continuation<? super HistoryModel> continuation);

    @Query("SELECT * From HistoryModel WHERE connectionId=:connectionId AND series_id=:sid LIMIT 1")
    @m_2
    Object getSeriesHistory(long connectionId, @l_2 String sid, @l_2 Continuation<? super HistoryModel> continuation);

    /**
     * last_watch_at is passed as a String, so its ordering in the queries sorts text and not
     * numbers.
     */
    @Query("UPDATE HistoryModel SET last_watch_at = :lastWatchAt WHERE uid = :uid")
    @m_2
    Object updateLastWatch(long uid, @l_2 String lastWatchAt, @l_2 Continuation<? super s2_2> continuation);

    /**
     * Also rewrites stream_id, so a series row can point at the episode watched last.
     */
    @Query("UPDATE HistoryModel SET current_length = :currentLength, last_watch_at = :lastWatchAt, stream_id = :streamId WHERE uid = :uid")
    @m_2
    Object updateProgress(long uid, @l_2 String currentLength, @l_2 String lastWatchAt, @l_2 String streamId, @l_2 Continuation<? super s2_2> continuation);

    @Query("SELECT * From HistoryModel WHERE connectionId=:connectionId")
    @m_2
    Object getHistoryByConnection(long connectionId, @l_2 Continuation<? super List<HistoryModel>> continuation);

    /**
     * limit caps how many rows come back; streamType is stored through whatever converter Room
     * uses for PSStreamType.
     */
    @Query("SELECT * FROM HistoryModel WHERE connectionId = :connectionId AND stream_type = :streamType ORDER BY last_watch_at DESC LIMIT :limit")
    @m_2
    Object getRecentHistory(long connectionId, @l_2 PSStreamType streamType, int limit, @l_2 Continuation<? super List<HistoryModel>> continuation);
}
