/*
 * Calls the callback once with the given series list, unchanged and without any grouping of its
 * own.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun notifySeriesGenreGroup(
    onDbOperation: (data: List<SeriesModel>) -> Unit,
    temp: List<SeriesModel>
) {
    onDbOperation(temp)
}
