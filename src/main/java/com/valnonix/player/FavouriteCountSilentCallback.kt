/*
 * Hands the row position and favourite total to the activity without passing showMessage.
 */
package com.valnonix.player

internal class FavouriteCountSilentCallback(
    private val activity: LivePlayerActivity,
    private val position: Long
) : Function1<Long, Unit> {
    override fun invoke(favouriteCount: Long) {
        activity.updateFavouriteCount(position, favouriteCount)
    }
}
