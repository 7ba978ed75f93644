/*
 * Shows the device activation screen and sends the entered code to the shared login view model for
 * checking. The title and instructions come from the SDK config, chosen by the login type in the
 * fragment arguments. A device ID is fetched in the background and sent with the code when OK is
 * pressed. Replies arrive through the view model's result LiveData: errors become toasts, and
 * success saves the app mode and code to preferences and sets connectionCheck.
 */
package com.valnonix.login.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.valnonix.base.BaseFragment
import com.valnonix.login.LoginViewModel
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.ui.binding.LoginActiveCodeBinding
import deviceid.DeviceIdLoader
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.util.AppNavigator
import app.util.AppPrefs
import app.util.FusionLogger
import app.util.PrefKey

/**
 * The fragment is its own click listener, and onClick only reacts to btnOk.
 */
class ActivateDeviceLoginFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: LoginActiveCodeBinding

    // ✅ Get login type from arguments
    private val loginType: PSLoginType by lazy {
        // requireArguments throws if the fragment was built without newInstance. A missing or
        // non-PSLoginType value falls back to ACTIVATE_DEVICE.
        requireArguments().let {
            // From API 33 the typed getSerializable overload is used, and older versions cast the
            // untyped result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_LOGIN_TYPE, PSLoginType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_LOGIN_TYPE) as? PSLoginType
            }
        } ?: PSLoginType.ACTIVATE_DEVICE
    }

    /**
     * The view model is scoped to the activity, so result and connectionCheck are shared with
     * anything else that uses it and outlive this view.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    // Companion functions
    companion object {
        private const val ARG_LOGIN_TYPE = "LoginType"
        private const val ARG_IS_EDIT_MODE = "isEditMode"

        @JvmStatic
        fun newInstance(isEditMode: Boolean, loginType: PSLoginType): ActivateDeviceLoginFragment {
            val fragment = ActivateDeviceLoginFragment()
            val args = Bundle()
            args.putSerializable(ARG_LOGIN_TYPE, loginType)
            args.putBoolean(ARG_IS_EDIT_MODE, isEditMode)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * deviceId stays empty until the DeviceIdLoader callback runs. Whatever it holds when OK is
     * pressed is sent to fetchPlaylist.
     */
    private var deviceId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = LoginActiveCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // request focus on the button
        if (stateHolder.isTvDevice()) {
            requestButtonFocus()
        }
        // Views are bound and listeners set before observing, so a reply delivered right away
        // finds the binding ready.
        bindViews()
        setupClickListener()
        observeViewModel()
    }

    private fun bindViews() {
        // config may be null, and then the content text is set to null and shows empty.
        val config = PurpleSDK.config

        if (loginType == PSLoginType.MAC_KEY) {
            binding.title.text = getString(R.string.mack_and_key)
            binding.content.text = config?.mackey_step
        } else {
            binding.title.text = getString(R.string.active_device)
            binding.content.text = config?.activation_step
        }

        // Glide is keyed to the ImageView, so the load follows that view's lifecycle.
        Glide.with(binding.imgLogoWide)
            .load(stateHolder.getBrandingLogoUrl())
            .into(binding.imgLogoWide)

        // Get device ID, falling back to the MAC address
        DeviceIdLoader.fetchDeviceId(requireActivity()) { result ->
            deviceId = result.deviceId.ifEmpty { PurpleSDK.macAddress }
            FusionLogger.infoWithTag(
                simpleTagName,
                "bindViews >> deviceId=$deviceId   fingerPrint=${result.deviceId}   mac=${PurpleSDK.macAddress}"
            )

            // In MAC_KEY mode the device key is shown next to its label; in other modes only the
            // label is shown. The lookup answers on its executor thread, so the view is set on the
            // main thread.
            binding.tvUser.post {
                if (this.loginType == PSLoginType.MAC_KEY) {
                    binding.tvUser.text =
                        "${getString(R.string.device_key)} : $deviceId"
                } else {
                    binding.tvUser.text = getString(R.string.device_key)
                }
            }
        }
        // This runs after requestButtonFocus, so on TV the button's focus request is followed by
        // this one.
        binding.edtActiveCode.requestFocus()
    }

    private fun setupClickListener() {
        binding.btnOk.setOnClickListener(this)
    }

    private fun requestButtonFocus() {
        binding.btnOk.requestFocus()
    }

    private fun observeViewModel() {
        // The observer is bound to the view lifecycle, but the view model is activity scoped, so a
        // value already posted may be delivered again when this view is recreated.
        // That value is skipped once, so only responses posted after this point are handled.
        val stale = viewModel.result.value
        var skipStale = stale != null
        viewModel.result.observe(viewLifecycleOwner) { response ->
            if (skipStale) {
                skipStale = false
                // The identity check skips only the object seen before observing. If a newer
                // response arrives first, skipStale is still cleared and that response is handled.
                if (response === stale) return@observe
            }
            handleVerifyResponse(response)
        }
    }

    /**
     * response is either a PSError or any other object, which is treated as success.
     */
    private fun handleVerifyResponse(response: Any) {
        FusionLogger.infoWithTag(simpleTagName, "verifyDeviceCode response $response")
        // This closes the loader opened by showLoaderText in onClick, for both error and success.
        hideLoader()
        if (response is PSError) {
            FusionLogger.infoWithTag(simpleTagName, "verifyDeviceCode error")
            // Codes 15, 10 and 8 each get their own message string, and every other code shows
            // authentication_failed.
            when (response.errorCode) {
                15 -> {
                    activity?.let {
                        AppNavigator.showToast(
                            it, resources.getString(R.string.code_expired)
                        )
                    }
                }

                10 -> {
                    activity?.let {
                        AppNavigator.showToast(
                            it, resources.getString(R.string.activation_code_found)
                        )
                    }
                }

                8 -> {
                    activity?.let {
                        AppNavigator.showToast(
                            it,
                            resources.getString(R.string.no_playlist_found)
                        )
                    }
                }

                else -> {
                    activity?.let {
                        AppNavigator.showToast(
                            it,
                            resources.getString(R.string.authentication_failed)
                        )
                    }
                }
            }
        } else {
            // --- PREFERENCE: Update the Pref Keys ---
            // Save the app mode and the activation code to pref
            val appMode = AppPrefs.getBranding()?.data?.app_mode ?: ""
            AppPrefs.put(PrefKey.KEY_CURRENT_APP_MODE, appMode)
            // The trimmed code saved here is read from the field at reply time, not the value that
            // was sent.
            AppPrefs.put(PrefKey.KEY_ACTIVATION_CODE, binding.edtActiveCode.text?.trim().toString())
            // Only the success path sets this shared flag, which is how this fragment reports a
            // finished activation through the view model.
            viewModel.connectionCheck.value = true
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.btnOk) {
            // Trimming makes an input of only spaces count as empty.
            val key = binding.edtActiveCode.text?.trim().toString()
            if (key.isNotEmpty()) {
                showLoaderText("")
                // The app name string is passed as the third argument alongside the device ID and
                // the code.
                viewModel.fetchPlaylist(deviceId, key, getString(R.string.app_name))
            } else {
                // With no code entered, no request is made and no loader is shown.
                activity?.let {
                    AppNavigator.showToast(
                        it, getString(R.string.enter_activation_code),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        }
    }
}
