package app.database.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModel;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Declares EPG queries; time bounds are longs compared against start_time.
 */
@androidx.room.l_2
public interface EpgDao {
    @androidx.room.i0_2
    @cf.m_2
    Object insert(@cf.m_2 EPGModel epgModel, @cf.l_2 Continuation<? super pb.s2_2> $completion);

    @androidx.room.i0_2
    @cf.m_2
    Object insertAll(@cf.m_2 List<EPGModel> epgModel, @cf.l_2 Continuation<? super pb.s2_2> $completion);

    /**
     * BETWEEN includes both ends, so a programme starting exactly at either bound is returned.
     */
    @androidx.room.w0_2(value = "SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time BETWEEN :threeDayBefore AND :threeDayAfter ")
    @cf.m_2
    Object findInTimeWindow(long threeDayBefore, long threeDayAfter, @cf.m_2 String epg_channel_id, @cf.l_2 Continuation $completion);

    @androidx.room.w0_2(value = "SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time= :startTime")
    @cf.m_2
    Object findByChannelAndStart(long startTime, @cf.m_2 String epg_channel_id, @cf.l_2 Continuation $completion);

    @androidx.room.w0_2(value = "SELECT * From EPGModel order by uid desc LIMIT 1")
    @cf.m_2
    Object getLatest(@cf.l_2 Continuation<? super EPGModel> $completion);

    @androidx.room.w0_2(value = "SELECT * From EPGModel LIMIT 10")
    @cf.m_2
    Object getFirstTen(@cf.l_2 Continuation<? super List<EPGModel>> $completion);

    @androidx.room.w0_2(value = "SELECT * From EPGModel ")
    @cf.m_2
    Object getAll(@cf.l_2 Continuation<? super List<EPGModel>> $completion);

    @androidx.room.t2_2
    @cf.m_2
    Object delete(@cf.m_2 EPGModel epgModel, @cf.l_2 Continuation<? super pb.s2_2> $completion);

    /**
     * LIKE against a numeric id with no wildcard behaves as an equality match on its text form.
     */
    @androidx.room.w0_2(value = "DELETE From EPGModel WHERE connectionId LIKE :connectionID")
    @cf.m_2
    Object deleteByConnectionId(long connectionID, @cf.l_2 Continuation<? super pb.s2_2> $completion);

    @androidx.room.w0_2(value = "DELETE FROM EPGModel")
    @cf.m_2
    Object deleteAll(@cf.l_2 Continuation<? super pb.s2_2> $completion);
}
