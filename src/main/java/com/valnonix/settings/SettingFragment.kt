package com.valnonix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ActivitySettingsBinding
import app.util.AppConstants
import com.valnonix.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The settings screen: the list of settings on the left, the chosen setting's screen beside it. */
class SettingFragment : BaseFragment() {
    private lateinit var binding: ActivitySettingsBinding
    val viewModel by viewModel<ContentViewModel>()
    private lateinit var adapter: SettingAdapter

    companion object {
        fun newInstance(): SettingFragment = SettingFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivitySettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = SettingAdapter(requireContext(), false, ArrayList(AppConstants.settingsTitles.indices.toList()), {}, { openSetting(it) })
        binding.vgvSetting.adapter = adapter
    }

    private fun openSetting(index: Int) {
    }
}
