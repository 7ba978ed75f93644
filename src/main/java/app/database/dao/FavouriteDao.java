package app.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.List;

import annotations.Nullable;
import annotations.NotNull;
import kotlin.coroutines.Continuation;
import core.Unit;

@Dao
public interface FavouriteDao {
    /**
     * Resets favourites for every connection, not just one, because the statement has no
     * connectionId filter.
     */
    @Query("UPDATE VodModel SET favourite='0' WHERE favourite ='1'")
    @Nullable
    public abstract Object clearFavouriteVods(@NotNull Continuation<? super Unit> continuation);

    /**
     * When isExcludeHidden is true only visible rows match; otherwise hidden must be 0 or 1, so
     * any other stored value is still left out. Results are capped at 500 rows.
     */
    @Query("SELECT * FROM VodModel WHERE connectionId =:connectionId AND favourite ='1' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) LIMIT 500")
    @Nullable
    public abstract Object getFavouriteVods(long connectionId, boolean isExcludeHidden, @NotNull Continuation<? super List<VodModel>> continuation);

    /**
     * Names only, with the same 500-row cap and no hidden filter, so hidden favourites are
     * included.
     */
    @Query("SELECT name FROM VodModel WHERE connectionId =:connectionId AND favourite ='1' LIMIT 500")
    @Nullable
    public abstract Object getFavouriteVodNames(long connectionId, @NotNull Continuation<? super List<String>> continuation);

    @Query("UPDATE SeriesModel SET favourite='0' WHERE favourite ='1'")
    @Nullable
    public abstract Object clearFavouriteSeries(@NotNull Continuation<? super Unit> continuation);

    /**
     * Same hidden rule and 500-row cap as the VOD query.
     */
    @Query("SELECT * FROM SeriesModel WHERE connectionId =:connectionId AND favourite ='1' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) LIMIT 500")
    @Nullable
    public abstract Object getFavouriteSeries(long connectionId, boolean isExcludeHidden, @NotNull Continuation<? super List<SeriesModel>> continuation);

    @Query("SELECT name FROM SeriesModel WHERE connectionId =:connectionId AND favourite ='1' LIMIT 500")
    @Nullable
    public abstract Object getFavouriteSeriesNames(long connectionId, @NotNull Continuation<? super List<String>> continuation);

    /**
     * Clears live-channel favourites across all connections.
     */
    @Query("UPDATE LiveChannelModel SET favourite='0' WHERE favourite ='1'")
    @Nullable
    public abstract Object clearFavouriteLiveChannels(@NotNull Continuation<? super Unit> continuation);

    @Query("SELECT * FROM LiveChannelModel WHERE connectionId =:connectionId AND favourite ='1' AND (CASE WHEN (:isExcludeHidden) THEN hidden = 0 ELSE hidden = 1 OR hidden = 0 END) LIMIT 500")
    @Nullable
    public abstract Object getFavouriteLiveChannels(long connectionId, boolean isExcludeHidden, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    @Query("SELECT name FROM LiveChannelModel WHERE connectionId =:connectionId AND favourite ='1' LIMIT 500")
    @Nullable
    public abstract Object getFavouriteLiveChannelNames(long connectionId, @NotNull Continuation<? super List<String>> continuation);
}
