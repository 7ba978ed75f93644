/*
 * Runs the same favourite-count query as FavouriteCountRequest, but the result goes to the silent
 * callback.
 */
package com.valnonix.player

import com.dorvobex.purplesdk.sdkcore.PurpleSDK

internal class FavouriteCountSilentRequest(private val activity: LivePlayerActivity) :
    Function1<Long, Unit> {
    override fun invoke(position: Long) {
        PurpleSDK.db.liveTv().getTotalFavouriteLiveTvCount(FavouriteCountSilentCallback(activity, position))
    }
}
