package com.valnonix.player

/**
 * Callback that calls the history playback entry point with no entry.
 */
class ClearHistoryAction(
    private val activity: PlayerActivity
) : Function0<Unit> {
    override fun invoke() {
        PlayerActivity.startPlaybackFromHistory(activity, null)
    }
}
