package com.valnonix.player

/**
 * Reuses updateFavouriteCount with the position and a favourite total of 0.
 */
internal class ResumePositionCallback(private val activity: LivePlayerActivity) :
    Function1<Long, Unit> {
    override fun invoke(resumePosition: Long) {
        activity.updateFavouriteCount(resumePosition, 0L, showMessage = true)
    }
}
