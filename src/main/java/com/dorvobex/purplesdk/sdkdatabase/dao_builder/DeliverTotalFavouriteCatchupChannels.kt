package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 *  Callback [LiveTvDaoBuilder.getTotalFavouriteCatchupChannels] respond to [onDbOperation]
 */
fun deliverTotalFavouriteCatchupChannels(onDbOperation: (Long) -> Unit, temp: Long) {
    // Forwards the count unchanged, zero included, on the calling thread.
    onDbOperation.invoke(temp)
}
