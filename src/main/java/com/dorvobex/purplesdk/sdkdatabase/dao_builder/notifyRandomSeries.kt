/*
 * Calls the callback once with the given series list exactly as received, on the caller's thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun notifyRandomSeries(
    onDbOperation: (data: List<SeriesModel>) -> Unit,
    temp: List<SeriesModel>
) {
    onDbOperation(temp)
}
