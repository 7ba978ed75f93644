/*
 * Passes the given list of channels with EPG data to the callback unchanged, on the calling
 * thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelWithEpgModel

fun deliverRecentlyAddedEPG(
    onDbOperation: (List<LiveChannelWithEpgModel>) -> Unit,
    temp: List<LiveChannelWithEpgModel>
) {
    onDbOperation(temp)
}
