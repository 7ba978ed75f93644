/*
 * Delegates straight to notifySeriesBySeriesId, so the callback receives the same nullable model
 * with no extra step.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun notifySeriesBySeriesIdScopeOff(
    onDbOperation: (data: SeriesModel?) -> Unit,
    model: SeriesModel?
) {
    notifySeriesBySeriesId(onDbOperation, model)
}
