/*
 * Shows four refresh options and turns a click into a navigation request that carries refresh
 * settings. Each option calls startRefresh with its stream type, or with null for all types.
 * startRefresh packs that value into ConfigOptions before handing off to AppNavigator.
 */
package com.valnonix.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valnonix.base.BaseFragment
import com.dorvobex.purplesdk.sdknums.PSStreamType
import app.config.ConfigOptions
import app.ui.binding.FragmentRefreshSettingBinding
import app.util.AppNavigator

class RefreshDataSettingFragment : BaseFragment() {


    private lateinit var binding: FragmentRefreshSettingBinding
    companion object{
        fun create():RefreshDataSettingFragment{
            return RefreshDataSettingFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRefreshSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each layout maps to one stream type, and that mapping exists only in these listeners.
        binding.layoutRefreshLiveTv.setOnClickListener {
            startRefresh(streamType = PSStreamType.LIVE)
        }
        binding.layoutRefreshMovie.setOnClickListener {
            startRefresh(streamType = PSStreamType.VOD)
        }
        binding.layoutRefreshSeries.setOnClickListener {
            startRefresh(streamType = PSStreamType.SERIES)
        }
        binding.layoutRefreshAll.setOnClickListener {
            startRefresh(streamType = null)
        }

        // Initial focus goes to the live TV option so the list can be navigated without touching
        // the screen.
        binding.layoutRefreshLiveTv.requestFocus()
    }


    /**
     * Every call sets refresh to true and passes the type as text through toString. For the
     * refresh-all case, Kotlin's null toString means setStreamType receives the string "null".
     */
    fun startRefresh(streamType: PSStreamType?, resetAll: Boolean = false) {
        val configOptions = ConfigOptions().apply {
            setRefresh(true)
            setStreamType(streamType.toString())
        }
        AppNavigator.navigateWithOptions(requireActivity(), configOptions, false)
    }
}
