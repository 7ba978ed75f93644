/*
 * Forwards the given series list to the callback once, doing no filtering or reordering of its
 * own.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun notifySearchAndSortByCategory(
    onDbOperation: (data: List<SeriesModel>) -> Unit,
    temp: List<SeriesModel>
) {
    onDbOperation(temp)
}
