/*
 * Checks the change-PIN form in a fixed order, and when every check passes it stores the new PIN
 * and tells the shared view model to go back to the options step (1). Cancel goes to that same
 * step without saving.
 */
package com.valnonix.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ParentalControlChangePasswordBinding
import app.util.AppPrefs
import app.util.PrefKey
import app.util.showToastRes
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment
import com.valnonix.settings.ContentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Changes the parental PIN: the old PIN must match, and the new one must be given twice alike. */
class ParentalControlChangePasswordFragment : BaseFragment() {
    private lateinit var binding: ParentalControlChangePasswordBinding
    val viewModel: ContentViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ParentalControlChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivTogglePasswordOld.togglesPassword(binding.edtOldPwd)
        binding.ivTogglePasswordNew.togglesPassword(binding.edtNewPwd)
        binding.ivTogglePasswordConfirm.togglesPassword(binding.edtConfirmNewPwd)
        binding.btnChangePwdCancel.setOnClickListener { viewModel.mutableSelectedPosition.postValue(1) }
        binding.btnChangePwdSubmit.setOnClickListener { submit() }
        binding.edtOldPwd.requestFocus()
    }

    private fun submit() {
        val old = binding.edtOldPwd.text?.toString().orEmpty()
        val new = binding.edtNewPwd.text?.toString().orEmpty().trim()
        // The checks stop at the first failure: a wrong old PIN, then an empty new PIN, then a
        // confirmation that differs, each with its own toast. The old PIN is compared as typed,
        // while the new and confirm fields are trimmed, so " 1234 " and "1234" confirm each other
        // and "1234" is stored.
        when {
            old != AppPrefs.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD) -> requireContext().showToastRes(R.string.password_not_matched)
            new.isEmpty() -> requireContext().showToastRes(R.string.please_enter_password)
            new != binding.edtConfirmNewPwd.text?.toString().orEmpty().trim() -> requireContext().showToastRes(R.string.password_not_matched)
            else -> {
                AppPrefs.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, new)
                requireContext().showToastRes(R.string.password_set_successfully)
                // postValue delivers later on the main thread, where the settings screen's
                // observer swaps in the options screen.
                viewModel.mutableSelectedPosition.postValue(1)
            }
        }
    }
}
