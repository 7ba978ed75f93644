package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 *  Callback [LiveTvDaoBuilder.getTotalCatchupChannels] respond to [onDbOperation]
 */
fun deliverTotalCatchupChannels(onDbOperation: (Long) -> Unit, temp: Long) {
    // Forwards the count unchanged, zero included, on the calling thread.
    onDbOperation.invoke(temp)
}
