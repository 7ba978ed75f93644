/*
 * Restarts the player on another stream. Invoking it builds a PlayerModel and an intent carrying
 * the stream ids, catch-up position and current index, copies the episode list into screenHelper,
 * then launches a new PlayerActivity and finishes the current one.
 */
package com.valnonix.player

import android.content.Intent
import com.valnonix.models.PlayerModel
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class StartPlayerIntentAction(
    private val name: Ref.ObjectRef<String>,
    private val url: Ref.ObjectRef<String>,
    private val userAgent: String,
    private val activity: PlayerActivity,
    private val streamIds: Ref.ObjectRef<String>
) : Function0<Unit> {
    override fun invoke() {
        // The Ref fields are read only at this point, so the latest name, url and stream ids
        // stored in them are used.
        val model = PlayerModel(name.element, url.element, userAgent, "")
        val intent = Intent(activity, PlayerActivity::class.java)
        intent.putExtra("PLAYER_MODEL", model)
        intent.putExtra("whatfrom", "seriesseasons")
        intent.putExtra("Stream_ids", streamIds.element)
        intent.putExtra("catchUpPosition", PlayerActivity.getCatchUpPosition(activity))
        activity.screenHelper.episodes = ArrayList(PlayerActivity.getEpisodeList(activity))
        intent.putExtra("position", PlayerActivity.getCurrentIndex(activity))
        activity.startActivity(intent)
        // Finishing after the launch replaces the current player instead of stacking a second one.
        activity.finish()
    }
}
