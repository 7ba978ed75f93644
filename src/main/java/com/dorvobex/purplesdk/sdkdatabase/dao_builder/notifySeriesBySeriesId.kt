/*
 * Passes the series model to the callback as is, so a null model reaches the callback too.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun notifySeriesBySeriesId(
    onDbOperation: (data: SeriesModel?) -> Unit,
    model: SeriesModel?
) {
    onDbOperation(model)
}
