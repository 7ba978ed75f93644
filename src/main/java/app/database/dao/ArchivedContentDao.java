package app.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import org.jetbrains.annotations.NotNull;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Each query takes the flag p and returns the rows whose archive column equals it, so passing
 * false returns the non-archived rows.
 */
@Dao
public abstract interface ArchivedContentDao {

    /**
     * Filters on channel_archive, which is a separate column from the archive column used by
     * getArchivedLiveChannels.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId =:connectionId AND channel_archive =:p")
    abstract Object getArchivedLiveChannelsByChannelArchive(long connectionId, boolean p, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    @Query("SELECT * FROM LiveChannelModel WHERE connectionId =:connectionId AND archive =:p")
    abstract Object getArchivedLiveChannels(long connectionId, boolean p, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    @Query("SELECT * FROM VodModel WHERE connectionId =:connectionId AND archive =:p")
    abstract Object getArchivedVod(long connectionId, boolean p, @NotNull Continuation<? super List<VodModel>> continuation);

    @Query("SELECT * FROM SeriesModel WHERE connectionId =:connectionId AND archive =:p")
    abstract Object getArchivedSeries(long connectionId, boolean p, @NotNull Continuation<? super List<SeriesModel>> continuation);

}
