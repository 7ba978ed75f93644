/*
 * Hosts the list of setting rows and one child screen in the fragmentSetting container. A row
 * click picks the child screen by the title resource at that index, and the parental screens move
 * between steps through the shared ContentViewModel. The selectedPosition observer swaps in the
 * screen for a step. The loading observer removes the child, clears the row selection and returns
 * focus to the list. Back presses are consumed while focus is inside a child screen, moving focus
 * to the list first.
 */
package com.valnonix.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.device.isPhone
import app.ui.binding.ActivitySettingsBinding
import app.util.AppConstants
import app.util.AppPrefs
import app.util.BackPressHandler
import app.util.PrefKey
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment
import com.valnonix.settings.fragments.ClearCacheFragment
import com.valnonix.settings.fragments.GeneralSettingFragment
import com.valnonix.settings.fragments.LanguageListFragment
import com.valnonix.settings.fragments.ParentalControlCategoryListFragment
import com.valnonix.settings.fragments.ParentalControlChangePasswordFragment
import com.valnonix.settings.fragments.ParentalControlPasswordFragment
import com.valnonix.settings.fragments.ParentalControlSelectOptionFragment
import com.valnonix.settings.fragments.ParentalControl_SetPasswordFragment
import com.valnonix.settings.fragments.RefreshDataSettingFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The settings screen: the list of settings (AppConstants.settingsTitles) on the left, the chosen
 * setting's screen beside it: refresh data, parental control (a new PIN is set first, a set one is
 * asked for), general, clear cache and language. The parental control screens share this screen's ContentViewModel:
 * selectedPosition names the parental step to show (1 options, 2 change PIN, 3 categories), and
 * loading set to true closes the step and gives the focus back to the list.
 */
class SettingFragment : BaseFragment(), BackPressHandler {
    private lateinit var binding: ActivitySettingsBinding
    /**
     * Not private, and the parental child fragments name this fragment as their owner, so they get
     * this same view model instance.
     */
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
        // Rows are indices into settingsTitles, so the rows come in the same order as the titles.
        val rows = ArrayList(AppConstants.settingsTitles.indices.toList())
        // The first callback does nothing; the second opens the setting for the clicked index.
        adapter = SettingAdapter(requireContext(), requireContext().isPhone(), rows, {}, { openSetting(it) })
        binding.vgvSetting.adapter = adapter
        // Any value other than 1, 2 or 3 changes nothing here.
        viewModel.selectedPosition.observe(viewLifecycleOwner) { step ->
            when (step) {
                1 -> show(ParentalControlSelectOptionFragment())
                2 -> show(ParentalControlChangePasswordFragment())
                3 -> show(ParentalControlCategoryListFragment())
            }
        }
        viewModel.loading.observe(viewLifecycleOwner) { closing ->
            if (closing) {
                // The flag is reset at once, so a true value that LiveData hands again to a new
                // observer does not close the next screen as well.
                viewModel.mutableLoading.value = false
                // The remove is committed only when a child screen is present; with none, nothing
                // happens.
                childFragmentManager.findFragmentById(R.id.fragmentSetting)?.let {
                    childFragmentManager.beginTransaction().remove(it).commit()
                }
                // The closed setting's row is chosen no more, so a click on it opens it again.
                adapter.notifyItemChanged(adapter.selectedIndex, 200)
                // -1 marks that no row is chosen.
                adapter.selectedIndex = -1
                binding.vgvSetting.requestFocus()
            }
        }
        binding.vgvSetting.requestFocus()
    }

    private fun openSetting(index: Int) {
        // A title with no screen here returns before show, so the current child screen stays.
        show(when (AppConstants.settingsTitles[index]) {
            R.string.refresh_data -> RefreshDataSettingFragment.create()
            // An empty stored PIN means none has been set, so the set-PIN screen comes first;
            // otherwise the PIN is asked for.
            R.string.parental_control ->
                if (AppPrefs.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD).isEmpty()) ParentalControl_SetPasswordFragment.newInstance()
                else ParentalControlPasswordFragment()
            R.string.general_settings -> GeneralSettingFragment()
            R.string.clear_cache -> ClearCacheFragment()
            R.string.language -> LanguageListFragment()
            else -> return
        })
    }

    private fun show(fragment: Fragment) = replaceFragment(fragment, R.id.fragmentSetting)

    /**
     * Back handling is the same as isBackHandled.
     */
    override fun handleBackPress(): Boolean = isBackHandled()

    /** Back from a setting's screen returns to the list first. */
    override fun isBackHandled(): Boolean {
        // Returning false lets back go on as normal once focus is already on the list.
        if (binding.vgvSetting.hasFocus()) return false
        binding.vgvSetting.requestFocus()
        return true
    }
}
