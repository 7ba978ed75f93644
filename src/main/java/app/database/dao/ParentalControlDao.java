package app.database.dao;

import androidx.room.Dao;
import androidx.room.Query;

import annotations.NotNull;
import annotations.Nullable;

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Parental control queries, all scoped to one connection and filtered by the flag value p, so the
 * same method lists locked or unlocked items.
 */
@Dao
public interface ParentalControlDao {
    /**
     * Suspending query; the result list is empty, not null, when nothing matches.
     */
    @Query("SELECT * FROM LiveChannelModel WHERE connectionId =:connectionId AND parental_control =:p")
    @Nullable
    Object getChannelsByParentalControl(long connectionId, boolean p, @NotNull Continuation<? super List<LiveChannelModel>> continuation);

    /**
     * GROUP BY yields each category name once; a null category name forms its own group.
     */
    @Query("SELECT category_name FROM LiveChannelModel WHERE connectionId =:connectionId AND parental_control=:p GROUP BY category_name")
    @Nullable
    Object getLiveCategoryNames(long connectionId, boolean p, @NotNull Continuation<? super List<String>> continuation);

    @Query("SELECT category_name FROM VodModel WHERE connectionId =:connectionId AND parental_control=:p GROUP BY category_name")
    @Nullable
    Object getVodCategoryNames(long connectionId, boolean p, @NotNull Continuation<? super List<String>> continuation);

    @Query("SELECT category_name FROM SeriesModel WHERE connectionId =:connectionId AND parental_control=:p GROUP BY category_name")
    @Nullable
    Object getSeriesCategoryNames(long connectionId, boolean p, @NotNull Continuation<? super List<String>> continuation);

    @Query("SELECT * FROM SeriesModel WHERE connectionId =:connectionId AND parental_control =:p")
    @Nullable
    Object getSeriesByParentalControl(long connectionId, boolean p, @NotNull Continuation<? super List<SeriesModel>> continuation);

    @Query("SELECT * FROM VodModel WHERE connectionId =:connectionId AND parental_control =:p")
    @Nullable
    Object getVodByParentalControl(long connectionId, boolean p, @NotNull Continuation<? super List<VodModel>> continuation);
}
