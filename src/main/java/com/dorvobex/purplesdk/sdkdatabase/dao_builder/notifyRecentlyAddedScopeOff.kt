/*
 * Queries the builder's database for the latest series under the connection's uid, then hands that
 * list to the callback through notifyRecentlyAdded.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal suspend fun notifyRecentlyAddedScopeOff(
    onDbOperation: (data: List<SeriesModel>) -> Unit,
    builder: SeriesDaoBuilder,
    isExcludeHidden: Boolean, limit: Int
) {
    // The callback runs only after getLatestSeries returns, so if the query throws it is never
    // called.
    notifyRecentlyAdded(
        onDbOperation,
        builder.psDatabase.seriesDao().getLatestSeries(
            limit,
            builder.connectionModel.uid,
            isExcludeHidden
        )
    )
}
