/*
 * Forwards a Long count straight to the callback on the calling thread; zero passes through like
 * any other value.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 *  Callback [LiveTvDaoBuilder.getTotalCatchupChannelsForCategory] respond to [onDbOperation]
 */
fun deliverTotalCatchupChannelsForCategory(onDbOperation: (Long) -> Unit, temp: Long) {
    onDbOperation.invoke(temp)
}
