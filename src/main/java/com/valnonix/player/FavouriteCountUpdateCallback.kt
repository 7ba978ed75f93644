package com.valnonix.player

/**
 * Passes the original count with the favourite total and shows a message.
 */
internal class FavouriteCountUpdateCallback(
    private val activity: LivePlayerActivity,
    private val count: Long
) : Function1<Long, Unit> {
    override fun invoke(favouriteCount: Long) {
        activity.updateFavouriteCount(count, favouriteCount, showMessage = true)
    }
}
