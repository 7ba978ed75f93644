/*
 * Invokes the callback a single time with the given series list, leaving its order untouched.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun notifySearchAndSort(
    onDbOperation: (data: List<SeriesModel>) -> Unit,
    temp: List<SeriesModel>
) {
    onDbOperation(temp)
}
