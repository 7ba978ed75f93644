package com.valnonix.player

/**
 * Passes the channel row position with the favourite total and shows a message.
 */
internal class FavouriteCountUpdateCallback(
    private val activity: LivePlayerActivity,
    private val position: Long
) : Function1<Long, Unit> {
    override fun invoke(favouriteCount: Long) {
        activity.updateFavouriteCount(position, favouriteCount, showMessage = true)
    }
}
