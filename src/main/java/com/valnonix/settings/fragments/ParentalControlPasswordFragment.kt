/*
 * Compares the typed PIN with the saved one. A match posts step 1 to the shared view model; a miss
 * clears the field and shows a toast. Cancel posts loading true, and the settings screen then
 * closes this step. The eye helper below is also used by the change-PIN screen.
 */
package com.valnonix.settings.fragments

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import app.ui.binding.ParentalControlPasswordBinding
import app.util.AppPrefs
import app.util.PrefKey
import app.util.showToastRes
import com.nio.smart.skyvip.R
import com.valnonix.base.BaseFragment
import com.valnonix.settings.ContentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Asks for the parental PIN before the parental control options (step 1 of the settings' view model). */
class ParentalControlPasswordFragment : BaseFragment() {
    private lateinit var binding: ParentalControlPasswordBinding
    val viewModel: ContentViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ParentalControlPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivTogglePassword.togglesPassword(binding.edtPCPwd)
        // Loading set to true is the close signal that the settings screen's observer acts on.
        binding.btnPCPwdCancel.setOnClickListener { viewModel.mutableLoading.postValue(true) }
        binding.btnPCPwdSubmit.setOnClickListener {
            // The comparison is exact, with no trimming.
            if (binding.edtPCPwd.text?.toString() == AppPrefs.getString(PrefKey.KEY_PARENTAL_CONTROL_PWD)) {
                viewModel.mutableSelectedPosition.postValue(1)
            } else {
                // The field is emptied so that the next try starts fresh.
                binding.edtPCPwd.setText("")
                requireContext().showToastRes(R.string.password_not_matched)
            }
        }
        binding.edtPCPwd.requestFocus()
    }
}

/** The eye beside a PIN field shows the PIN while selected and hides it again. */
fun ImageView.togglesPassword(field: EditText) = setOnClickListener {
    // The icon's selected state doubles as the shown state, so when the icon starts unselected the
    // first click reveals the PIN.
    isSelected = !isSelected
    field.transformationMethod =
        if (isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
}
