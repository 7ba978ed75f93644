/*
 * Hosts the login flow by choosing a first fragment for the browseFragment container and then
 * reacting to three LiveData signals from the Koin-provided LoginViewModel. On a fresh start, TV
 * devices without login options get a fragment picked by the branding app mode, and all other
 * devices get the option picker. Later, a navigation target swaps the fragment, a connection check
 * opens the playlist once a saved connection exists, and a finish signal restarts through the
 * splash screen.
 */
package com.valnonix.login

import android.os.Bundle
import app.base.BaseActivity
import app.config.ConfigOptions
import app.device.isTv
import app.device.useLoginOptions
import app.ui.binding.LoginActivityBinding
import app.util.AppNavigator
import app.util.AppPrefs
import app.util.FusionLogger
import com.valnonix.login.fragments.ActivateDeviceLoginFragment
import com.valnonix.login.fragments.LoginOptionFragment
import com.valnonix.login.fragments.LoginWithCodeFragment
import com.valnonix.login.fragments.XstremLoginFragment
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSLoginType
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {
    val viewModel by viewModel<LoginViewModel>()

    lateinit var binding: LoginActivityBinding

    /**
     * Lazy because the intent can only be read once the activity is attached; a missing extras
     * bundle or a missing key both yield false.
     */
    private val isEditMode by lazy {
        intent.extras?.getBoolean("isEditMode") ?: false
    }

    private fun observeViewModel() {
        // Null or empty targets are skipped, and a target outside the handled names does nothing.
        viewModel.navigationTarget.observe(this) { target ->
            if (!target.isNullOrEmpty()) {
                when (target) {
                    "Activate" -> {
                        replaceFragment(
                            fragment = ActivateDeviceLoginFragment.newInstance(
                                isEditMode = isEditMode,
                                loginType = PSLoginType.ACTIVATE_DEVICE
                            ),
                            containerViewId = R.id.browseFragment,
                        )
                    }

                    "LoginWithCode" -> {
                        replaceFragment(
                            fragment = XstremLoginFragment.newInstance(
                                isEditMode = isEditMode
                            ),
                            containerViewId = R.id.browseFragment,
                        )
                    }
                }
            }
        }
        viewModel.connectionCheck.observe(this) { check ->
            if (check == true) {
                // The count arrives in a callback: zero leaves the user on this screen, while one
                // or more opens the playlist and finishes login so Back does not return here.
                PurpleSDK.db.connection().countConnections { connectionCount ->
                    if (connectionCount > 0) {
                        AppNavigator.openPlaylist(this, false, false)
                        finish()
                    }
                }
            }
        }
        viewModel.finishSignal.observe(this) { finish ->
            if (finish == true) {
                // Goes back through the splash screen with getSplashData set, then finishes this
                // activity so it leaves the back stack.
                AppNavigator.openSplash(
                    this,
                    options = ConfigOptions().apply { getSplashData = true },
                    startNewTaskSplash = false,
                )
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoginActivityBinding.inflate(layoutInflater)
        val view = binding.root
        addFullScreenView(view)

        // Registered on every creation, including after a configuration change, because the view
        // model survives and its LiveData hands its latest value to each new observer.
        observeViewModel()

        // Only on a fresh start: after recreation the fragment manager restores the fragment
        // already shown, and choosing again here would override it.
        if (savedInstanceState == null) {
            // Mode-based selection needs both a TV device and useLoginOptions() returning false;
            // any other combination shows LoginOptionFragment.
            if (!useLoginOptions() && isTv()) {
                // The safe calls make a missing branding object or data section give null, the
                // same as an unset mode.
                val app_mode = AppPrefs.getBranding()?.data?.app_mode
                FusionLogger.errorWithTag(className, "onCreate:  app_mode=$app_mode")
                // The branding mode string picks the screen: "MacKey" reuses the activation
                // fragment with a different login type, "LoginWithCode" opens LoginWithCodeFragment
                // and "Xtream" XstremLoginFragment. An unrecognised non-null mode matches no branch
                // and adds no fragment at all.
                when (AppPrefs.getBranding()?.data?.app_mode) {
                    "Activate" -> {
                        replaceFragment(
                            fragment = ActivateDeviceLoginFragment.newInstance(
                                isEditMode = isEditMode,
                                loginType = PSLoginType.ACTIVATE_DEVICE
                            ),
                            containerViewId = R.id.browseFragment,
                        )
                    }

                    "LoginWithCode" -> {
                        replaceFragment(
                            fragment = LoginWithCodeFragment.newInstance(isEditMode = isEditMode),
                            containerViewId = R.id.browseFragment,
                        )
                    }

                    "MacKey" -> {
                        replaceFragment(
                            fragment = ActivateDeviceLoginFragment.newInstance(
                                isEditMode = isEditMode,
                                loginType = PSLoginType.MAC_KEY
                            ),
                            containerViewId = R.id.browseFragment,
                        )
                    }

                    "Xtream" -> {
                        replaceFragment(
                            fragment = XstremLoginFragment.newInstance(isEditMode = isEditMode),
                            containerViewId = R.id.browseFragment,
                        )
                    }

                    // No app mode configured: fall back to device activation
                    null -> {
                        replaceFragment(
                            fragment = ActivateDeviceLoginFragment.newInstance(
                                isEditMode = isEditMode,
                                loginType = PSLoginType.ACTIVATE_DEVICE
                            ),
                            containerViewId = R.id.browseFragment,
                        )
                    }
                }
            } else {
                replaceFragment(
                    fragment = LoginOptionFragment.newInstance(),
                    containerViewId = R.id.browseFragment,
                )
            }
        }
    }
}
