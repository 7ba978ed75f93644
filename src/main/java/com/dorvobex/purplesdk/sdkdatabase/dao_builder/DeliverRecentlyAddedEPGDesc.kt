/*
 * Passes the given list of channel models with EPG descriptions to the callback unchanged, without
 * filtering or reordering it.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgDescModel

fun deliverRecentlyAddedEPGDesc(
    onDbOperation: (List<LiveChannelWithEpgDescModel>) -> Unit,
    temp: List<LiveChannelWithEpgDescModel>
) {
    onDbOperation(temp)
}
