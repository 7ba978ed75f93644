/*
 * Defers replaying a history entry: invoking it passes the stored activity and history record to
 * PlayerActivity's history playback starter.
 */
package com.valnonix.player

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel

class PlayHistoryAction(
    private val activity: PlayerActivity,
    private val history: HistoryModel
) : Function0<Unit> {
    override fun invoke() {
        PlayerActivity.startPlaybackFromHistory(activity, history)
    }
}
