/*
 * Declares the Room queries for LiveChannelModelForSc rows, and Room generates the implementation.
 * The queries cover an insert, listing by connection, lookups by a five-column key, a status
 * update by uid and a delete by channelUid.
 */
package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModelForSc;
import com.dorvobex.purplesdk.sdknums.PSReminderStatus;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface LiveChannelDao {

    /**
     * Returns the rows for one connection. The list is empty, not null, when nothing matches.
     */
    @Query("SELECT * From LiveChannelModelForSc WHERE connection_id = :connectionId")
    @NotNull
    List<LiveChannelModelForSc> getAllForConnection(long connectionId);

    @Insert
    void insert(@NotNull LiveChannelModelForSc channel);

    /**
     * Filters on channelUid, which is a different column from the uid used by updateStatus and
     * findUidByKey.
     */
    @Query("DELETE From LiveChannelModelForSc WHERE channelUid = :channelUid")
    void deleteByChannelUid(long channelUid);

    /**
     * Both finders use the same five equality conditions. A null streamId or title binds NULL,
     * which never compares equal, so such calls find no row and return null.
     */
    @Query("SELECT * FROM LiveChannelModelForSc WHERE connection_id =:connectionId AND stream_id =:streamId AND programme_title = :title AND start_time = :startTime AND end_time = :endTime")
    @Nullable
    LiveChannelModelForSc findChannelByKey(long connectionId, @Nullable String streamId, @Nullable String title, long startTime, long endTime);

    @Query("SELECT * From LiveChannelModelForSc WHERE connection_id = :connectionId AND stream_id = :streamId AND programme_title = :title AND start_time = :startTime AND end_time = :endTime")
    @Nullable
    LiveChannelModelForSc findEntryByKey(long connectionId, @Nullable String streamId, @Nullable String title, long startTime, long endTime);

    @Query("UPDATE LiveChannelModelForSc SET status = :status WHERE uid = :uid")
    void updateStatus(long uid, @NotNull PSReminderStatus status);

    /**
     * Returns a primitive long, so unlike the two finders it cannot report a missing row as null.
     */
    @Query("SELECT uid From LiveChannelModelForSc WHERE connection_id = :connectionId AND stream_id = :streamId AND programme_title = :title AND start_time = :startTime AND end_time = :endTime")
    long findUidByKey(long connectionId, @Nullable String streamId, @Nullable String title, long startTime, long endTime);
}
