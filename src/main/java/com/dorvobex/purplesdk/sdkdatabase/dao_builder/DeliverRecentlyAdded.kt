/*
 * Passes the given live channel list straight to the callback, unchanged, on the calling thread.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

fun deliverRecentlyAdded(
    onDbOperation: (List<LiveChannelModel>) -> Unit,
    temp: List<LiveChannelModel>
) {
    onDbOperation(temp)
}
