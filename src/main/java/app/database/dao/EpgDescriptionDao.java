package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.List;

import annotations.Nullable;
import annotations.NotNull;
import kotlin.coroutines.Continuation;
import core.Unit;

@Dao
public interface EpgDescriptionDao {
    @Insert
    @Nullable
    Object insertEpgDescription(@Nullable EPGModelDescription epgModelDescription, @NotNull Continuation<? super Unit> continuation);

    @Insert
    @Nullable
    Object insertEpgDescriptions(@Nullable List<EPGModelDescription> list, @NotNull Continuation<? super Unit> continuation);

    @Update
    @Nullable
    Object updateEpgDescription(@Nullable EPGModelDescription epgModelDescription, @NotNull Continuation<? super Unit> continuation);

    /**
     * The epg_channel_id match alone can return rows from several connections.
     */
    @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id")
    @Nullable
    Object getEpgDescriptionsByChannel(@Nullable String epg_channel_id, @NotNull Continuation<? super List<EPGModelDescription>> continuation);

    /**
     * Only exact start and end matches are returned, not overlapping programmes.
     */
    @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id AND start_time=:start AND end_time=:end")
    @Nullable
    Object getEpgByChannelAndTimes(long start, long end, @Nullable String epg_channel_id, @NotNull Continuation continuation);

    @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id AND start_time= :startTime")
    @Nullable
    Object getEpgByChannelAndStartTime(long startTime, @Nullable String epg_channel_id, @NotNull Continuation continuation);

    @Query("SELECT * From EPGModelDescription ")
    @Nullable
    Object getEpgDescriptions(@NotNull Continuation<? super List<EPGModelDescription>> continuation);

    @Query("SELECT * From EPGModelDescription LIMIT 10")
    @Nullable
    Object getAllEpgDescriptions(@NotNull Continuation<? super List<EPGModelDescription>> continuation);

    /**
     * GROUP BY returns each date once; the ascending order sorts the stored text.
     */
    @Query("SELECT programme_date From EPGModelDescription WHERE connectionId = :connectionID GROUP BY programme_date ORDER BY programme_date ASC")
    @Nullable
    Object getProgrammeDates(long connectionID, @NotNull Continuation<? super List<String>> continuation);

    /**
     * The highest uid is taken as the most recent insert.
     */
    @Query("SELECT * From EPGModelDescription order by uid desc LIMIT 1")
    @Nullable
    Object getLatestEpgDescription(@NotNull Continuation<? super EPGModelDescription> continuation);

    /**
     * LIKE with a numeric parameter works as an equality match here, since the value holds no
     * wildcards.
     */
    @Query("DELETE From EPGModelDescription WHERE connectionId LIKE :connectionID")
    @Nullable
    Object deleteEpgByConnectionId(long connectionID, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM EPGModelDescription")
    @Nullable
    Object clearEpg(@NotNull Continuation<? super Unit> continuation);
}
