package app.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel;

import common.UnitValue;

import java.util.List;

import kotlin.coroutines.Continuation;

import nullness.MayBeNull;
import nullness.NeverNull;

/**
 * Room generates the implementation; each method suspends and returns its result through the
 * continuation.
 */
@Dao
public interface XstreamUserInfoDao {
    @Query("DELETE From XstreamUserInfoModel")
    @MayBeNull
    Object deleteAll(@NeverNull Continuation<? super UnitValue> continuation);

    /**
     * Returns every stored user-info row across all connections, and an empty list when the table
     * is empty.
     */
    @Query("SELECT * From XstreamUserInfoModel ")
    @MayBeNull
    Object getAll(@NeverNull Continuation<? super List<XstreamUserInfoModel>> continuation);

    /**
     * If several rows share the connection id, only one is returned; if none match, the result is
     * null.
     */
    @Query("SELECT * From XstreamUserInfoModel WHERE connectionId = :connectionID")
    @MayBeNull
    Object getByConnectionId(long connectionID, @NeverNull Continuation<? super XstreamUserInfoModel> continuation);

    /**
     * This is a plain insert with no conflict strategy set, so a primary-key clash makes the call
     * fail.
     */
    @Insert
    @MayBeNull
    Object insert(@NeverNull XstreamUserInfoModel[] models, @NeverNull Continuation<? super UnitValue> continuation);
}
