/*
 * Reuses the Live TV screen with isCatchup set, so its rows hold archive channels, and inflates
 * the catch-up layout, handing its views to bindViews. Picking a channel stores it in stateHolder
 * and then starts CatchUpDetailActivity, which reads it from there.
 */
package com.valnonix.dashboard.catchup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CatchupFragmentBinding
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.valnonix.catchup.CatchUpDetailActivity
import com.valnonix.dashboard.livetv.LiveTVFragment

/** The catch-up screen: the Live TV screen over the archive channels, where a channel opens its programmes. */
class CatchUpFragment : LiveTVFragment() {
    override val isCatchup = true

    companion object {
        fun newInstance(): CatchUpFragment = CatchUpFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CatchupFragmentBinding.inflate(inflater, container, false)
        return bindViews(binding.root, binding.includeLiveTvDesc, binding.exoPlayerDashboard, binding.llCategories, binding.llSort)
    }

    /** Hands the channel to CatchUpDetailActivity through the shared state, where it reads it. */
    fun onChannelSelected(model: BaseModel) {
        // The model must be stored before the activity starts, because the new screen reads it
        // from here rather than from an intent extra.
        stateHolder.baseModel = model
        startActivity(Intent(requireActivity(), CatchUpDetailActivity::class.java))
    }
}
