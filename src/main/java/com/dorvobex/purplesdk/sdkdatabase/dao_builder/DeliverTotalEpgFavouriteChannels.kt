package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 *  Callback [LiveTvDaoBuilder.getTotalEPGFavouriteChannels] respond to [onDbOperation]
 */
fun deliverTotalEpgFavouriteChannels(onDbOperation: (Long) -> Unit, temp: Long) {
    // Passes the count through as is, on the caller's thread.
    onDbOperation.invoke(temp)
}
