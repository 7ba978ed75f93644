/*
 * Lets the user set a parental control password by typing it twice, then saves it to preferences.
 * Two text watchers move focus from the first field to the confirmation field, then to the submit
 * button, as each field reaches four characters. onClick checks both entries in order and, on
 * success, stores the trimmed password and posts a new selected position to the ContentViewModel
 * shared with the parent fragment. Cancel only posts a loading flag to that same view model.
 */
package com.valnonix.settings.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valnonix.base.BaseFragment
import com.valnonix.settings.ContentViewModel
import com.nio.smart.skyvip.R
import app.ui.binding.FragmentParentalControlSetPasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util.AppNavigator
import app.util.AppPrefs
import app.util.PrefKey

class ParentalControl_SetPasswordFragment : BaseFragment(), View.OnClickListener {

    /**
     * Returns a fresh instance with no arguments bundle, so all state comes from the views and the
     * parent-scoped view model.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ParentalControl_SetPasswordFragment {
            return ParentalControl_SetPasswordFragment()
        }
    }

    private lateinit var binding: FragmentParentalControlSetPasswordBinding
    /**
     * A custom getter, so stateHolder is read from the base class on every access rather than
     * captured once.
     */
    private val appUtils get() = stateHolder
    /**
     * Scoped to the parent fragment, so the view model is shared with it and its other children.
     * This fragment must be attached as a child fragment, or requireParentFragment throws when the
     * view model is first used.
     */
    val viewModel: ContentViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentParentalControlSetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Focus starts on the first password field so input can begin without a tap.
        binding.edtPCSetPwd.requestFocus()
        setupListeners()
    }

    /**
     * Lets a caller return focus to the first field. It uses binding, so it must only be called
     * after onCreateView.
     */
    fun focusPassword() {
        binding.edtPCSetPwd.requestFocus()
    }

    fun setupListeners() {

        binding.edtPCSetPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Hide the keyboard and move on once 4 digits are entered
                if (s?.length == 4) {
                    appUtils.hideKeyboard(requireActivity(), binding.edtPCSetPwd)
                    binding.edtPCSetConfirmPwd.requestFocus()
                }
            }
        })

        binding.edtPCSetConfirmPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Hide the keyboard and move on once 4 digits are entered
                if (s?.length == 4) {
                    appUtils.hideKeyboard(requireActivity(), binding.edtPCSetConfirmPwd)
                    // Moving focus to the submit button leaves the user one press from saving.
                    binding.btnPCSetPwdSubmit.requestFocus()
                }
            }
        })

        binding.btnPCSetPwdCancel.setOnClickListener(this)
        binding.btnPCSetPwdSubmit.setOnClickListener(this)
        binding.ivTogglePassword.setOnClickListener { togglePasswordVisibility() }
        binding.ivTogglePasswordConfirm.setOnClickListener { toggleConfirmPasswordVisibility() }
    }

    override fun onClick(view: View?) {
        // Cancel only posts true to mutableLoading. The typed values are neither cleared nor saved
        // here.
        if (view == binding.btnPCSetPwdCancel) {
            viewModel.mutableLoading.postValue(true)
        } else if (view == binding.btnPCSetPwdSubmit) {

            // Both values are trimmed before comparison and storage, so " 1234" and "1234 " count
            // as equal and are saved as 1234.
            val pwd = binding.edtPCSetPwd.text?.trim().toString()
            val confirmPwd = binding.edtPCSetConfirmPwd.text?.trim().toString()
            // Checks stop at the first failure: empty first field, then empty confirmation with
            // the same message, then mismatch. There is no length check, so two matching
            // two-character entries are also saved.
            if (pwd.isEmpty()) {
                activity?.let { context ->
                    AppNavigator.showToast(
                        context,
                        resources.getString(R.string.please_enter_password),
                        0
                    )
                }
            } else if (confirmPwd.isEmpty()) {
                activity?.let { context ->
                    AppNavigator.showToast(
                        context,
                        resources.getString(R.string.please_enter_password),
                        0
                    )
                }
            } else if (pwd != confirmPwd) {
                activity?.let { context ->
                    AppNavigator.showToast(
                        context,
                        resources.getString(R.string.password_not_matched),
                        0
                    )
                }
            } else {
                // activity?.let skips the toast if the fragment is detached, but the save below
                // still runs.
                activity?.let { context ->
                    AppNavigator.showToast(
                        context,
                        requireActivity().resources.getString(R.string.password_set_successfully),
                        0
                    )
                }
                // Save the new password
                AppPrefs.put(PrefKey.KEY_PARENTAL_CONTROL_PWD, pwd)
                // postValue delivers on the main thread later, so observers of
                // mutableSelectedPosition see 1 only after this click handler returns.
                viewModel.mutableSelectedPosition.postValue(1)
            }
        }
    }


    private fun togglePasswordVisibility() {
        with(binding) {
            // isSelected is the only record of visibility, and each tap flips it. Selected shows
            // the text through HideReturnsTransformationMethod, and unselected masks it.
            ivTogglePassword.isSelected = !ivTogglePassword.isSelected
            if (ivTogglePassword.isSelected) {
                edtPCSetPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                edtPCSetPwd.transformationMethod = PasswordTransformationMethod.getInstance()

            }
        }
    }

    private fun toggleConfirmPasswordVisibility() {
        with(binding) {
            // Same toggle as above for the confirmation field, with its own icon state, so each
            // field is shown or masked independently.
            ivTogglePasswordConfirm.isSelected = !ivTogglePasswordConfirm.isSelected
            if (ivTogglePasswordConfirm.isSelected) {

                edtPCSetConfirmPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {

                edtPCSetConfirmPwd.transformationMethod = PasswordTransformationMethod.getInstance()

            }
        }
    }
}
