/*
 * Passes the given list of series models to the callback once, without filtering, sorting or
 * copying it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel

internal fun notifyRecentlyAdded(
    onDbOperation: (data: List<SeriesModel>) -> Unit,
    temp: List<SeriesModel>
) {
    onDbOperation(temp)
}
