/*
 * Reads the refresh options from the intent, picks the stream types to download, and walks them
 * one at a time. fetch takes the head of the list, asks PurpleSDK for that type, and on either
 * reply calls itself with the rest, so the downloads never overlap. A success shows that type's
 * tick first, while a failure is only logged. When the list is empty, fetch turns to fetchEpg, and
 * its reply, good or bad, ends in openDashboard, which clears the task and closes this screen.
 */
package com.valnonix

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.base.BaseActivity
import app.config.ConfigOptions
import app.ui.binding.ActivityFetchDataBinding
import app.util.FusionLogger
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.google.gson.Gson
import com.valnonix.dashboard.DashboardActivity

/**
 * Downloads the current playlist's live, VOD and series categories and streams, one after the
 * other, ticking each row as it is stored, then the EPG, and opens the dashboard.
 */
class FetchDataActivity : BaseActivity() {
    private lateinit var binding: ActivityFetchDataBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFetchDataBinding.inflate(layoutInflater)
        addFullScreenView(binding.root)

        // With no extra, the JSON string is null, Gson returns null and the default options stand.
        val options = Gson().fromJson(intent.getStringExtra("fetch_data"), ConfigOptions::class.java) ?: ConfigOptions()
        FusionLogger.debug(className, "fetch_data refresh=${options.refresh} streamType=${options.streamType}")
        // A refresh from the settings names one stream type; anything else ("null" included) fetches all three.
        val all = listOf(PSStreamType.LIVE, PSStreamType.VOD, PSStreamType.SERIES)
        // The order LIVE, VOD, SERIES is also the order in which the ticks appear.
        val types = all.filter { it.name == options.streamType }.ifEmpty { all }
        fetch(types)
    }

    private fun fetch(types: List<PSStreamType>) {
        // An empty list ends the chain: return fetchEpg() starts the EPG download and returns its
        // Unit.
        val type = types.firstOrNull() ?: return fetchEpg()
        PurpleSDK.fetchData(type)
            .onResponse { runOnUiThread { check(type).visibility = View.VISIBLE; fetch(types.drop(1)) } }
            .onError {
                FusionLogger.errorWithTag(className, "fetchData $type error=${it.errorCode}")
                // Moving on after an error keeps one failed type from stopping the others; that
                // type's tick stays hidden.
                runOnUiThread { fetch(types.drop(1)) }
            }
            .execute()
    }

    /**
     * Every type but LIVE and VOD maps to the series tick.
     */
    private fun check(type: PSStreamType): ImageView = when (type) {
        PSStreamType.LIVE -> binding.ivLiveTVCheck
        PSStreamType.VOD -> binding.ivMoviesCheck
        else -> binding.ivSeriesCheck
    }

    private fun fetchEpg() {
        PurpleSDK.fetchEpg()
            .onResponse { runOnUiThread { openDashboard() } }
            .onError {
                FusionLogger.errorWithTag(className, "fetchEpg error=${it.errorCode}")
                // the dashboard fetches the EPG again on its next resume
                screenHelper.setEpgReloadPending(true)
                runOnUiThread { openDashboard() }
            }
            .execute()
    }

    private fun openDashboard() {
        binding.progressbar.visibility = View.GONE
        // A new task, so the dashboard that asked for a refresh does not stay under the new one.
        startActivity(Intent(this, DashboardActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
