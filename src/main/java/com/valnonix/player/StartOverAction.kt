/*
 * Lets a button call start-over as a plain no-argument function that hands its activity to the
 * history playback entry with null.
 */
package com.valnonix.player

/**
 * The "Start over" button: the history playback entry point with no entry, so play starts from the beginning.
 */
class StartOverAction(
    private val activity: PlayerActivity
) : Function0<Unit> {
    override fun invoke() {
        PlayerActivity.startPlaybackFromHistory(activity, null)
    }
}
