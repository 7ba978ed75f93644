/*
 * Runs on each tick of an Rx counter during playback. Each tick recomputes the remaining time and
 * sets the pause icon while playing. It also moves the EPG progress bar and tells the activity
 * when the time has run out.
 */
package com.valnonix.player

import io.reactivex.rxjava3.functions.Consumer
import app.device.formatDurationLong
import app.util.FusionLogger
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription

internal class RemainingTimeObserver<T>(
    private val activity: LivePlayerActivity,
    private val remainingTime: Long,
) :
    Consumer<Long> {
    override fun accept(it: Long) {
        updateRemainingTime(it)
    }

    private fun updateRemainingTime(it: Long) {
        // Each tick counts as one second, and tick 0 already counts one. With remainingTime 5000
        // ms and tick 2, time is 5000 - 3000 = 2000.
        val time = remainingTime - (it + 1) * 1000
        val text = String.format("~ %s", time.formatDurationLong())
        with(activity) {
            FusionLogger.error("setRemainingTimeObserver update time it=$it   remain=$time  remainingTime=$remainingTime   time=${text}   progress=${player?.getCurrentPosition()}")
            // Only switches to the pause icon; nothing here sets the play icon.
            if (player?.playWhenReady == true) binding.btnPlayPauseExo.setImageResource(R.drawable.ic_epg_pause)
            // EPG entries show elapsed wall-clock time, catch-up shows the playback position
            when (val item = LivePlayerActivity.currentItem) {
                is EPGModelDescription -> binding.layoutEpg.progressBarEpg.progress =
                    (System.currentTimeMillis() - item.start_time).toInt()
                is CatchupShowModel -> binding.layoutEpg.progressBarEpg.progress =
                    (player?.currentPosition ?: item.stop_timestamp).toInt()
            }
            // Fires on every tick where time is negative, not only the first one.
            if (time < 0) {
                onRemainingTimeElapsed()
            }
        }
    }
}
