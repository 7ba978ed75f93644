/*
 * Asks the SDK's live TV database for the favourite total, then hands the result to the activity
 * with a message.
 */
package com.valnonix.player

import com.dorvobex.purplesdk.sdkcore.PurpleSDK

internal class FavouriteCountRequest(private val activity: LivePlayerActivity) :
    Function1<Long, Unit> {
    override fun invoke(position: Long) {
        PurpleSDK.db.liveTv().getTotalFavouriteLiveTvCount(FavouriteCountUpdateCallback(activity, position))
    }
}
