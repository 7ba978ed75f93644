/*
 * Loads recent channels for the builder's connection uid from the live channel DAO, passes the
 * catch-up, hidden-exclusion and limit arguments through as given, then hands the resulting list
 * to the callback.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel

suspend fun fetchRecentlyAddedScopeOff(
    builder: LiveTvDaoBuilder,
    onDbOperation: (List<LiveChannelModel>) -> Unit,
    isCatchup: Boolean,
    isExcludeHidden: Boolean,
    limit: Int
) {
    val dbQuery = builder.psDatabase.liveChannelDao()
        .getRecentSafeChannels(builder.connectionModel.uid, isCatchup, isExcludeHidden, limit)
    onDbOperation.invoke(dbQuery)
}
