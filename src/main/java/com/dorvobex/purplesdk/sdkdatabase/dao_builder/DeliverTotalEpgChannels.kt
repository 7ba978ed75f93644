package com.dorvobex.purplesdk.sdkdatabase.dao_builder

/**
 *  Callback [LiveTvDaoBuilder.getTotalEPGChannels] respond to [onDbOperation]
 */
fun deliverTotalEpgChannels(onDbOperation: (Long) -> Unit, temp: Long) {
    // Forwards the count unchanged, zero included, on the calling thread.
    onDbOperation.invoke(temp)
}
