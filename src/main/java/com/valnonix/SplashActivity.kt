/*
 * Plays a bundled intro video, then shows the branding logo and drives the startup chain through
 * the auth view model: fetch config, fetch branding if the device allows it, then verify a device
 * code or log in, and finally open the dashboard, a playlist or the error screen. The view model's
 * four LiveData streams feed the companion-object handlers, and each handler starts the next
 * request or navigates. Observers are registered only after the video ends or fails, so no result
 * is handled while the video plays. Results pass between steps through the screen helper's
 * connection info and AppPrefs.
 */
package com.valnonix

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.device.isRestricted
import app.device.isSupported
import app.ui.binding.SplashActivityBinding
import app.util.AppNavigator
import app.util.AppPrefs
import app.util.FusionLogger
import app.util.PrefKey
import com.bumptech.glide.Glide
import com.valnonix.dashboard.DashboardActivity
import com.valnonix.models.AppBrandingModel
import com.nio.smart.skyvip.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import deviceid.DeviceIdLoader
import app.config.ConfigOptions
import app.ui.dialog.AlertDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar

/**
 * Splash entry point whose companion handlers take the activity as a parameter and call back into
 * its private routing methods.
 */
class SplashActivity : BaseActivity() {
    lateinit var binding: SplashActivityBinding
    /**
     * Supplied lazily by Koin; every step reads it through getViewModel().
     */
    private val deviceAuthViewModel: DeviceAuthViewModel by viewModel()

    /**
     * Runs once playback has ended or failed. It swaps the video for the logo, wires the result
     * observers before the first request so the config reply is not missed, and starts the chain
     * with a config fetch.
     */
    private fun loadBrandingLogo() {
        Glide
            .with(binding.imgLogoWide)
            .load(screenHelper.getBrandingLogoUrl())
            .into(
                binding.imgLogoWide,
            )

        observeViewModel()
        showDefaultLoader()
        // The config request is keyed by the app-name string resource and this package name;
        // onConfigResult handles the reply.
        getViewModel().fetchConfig(
            getString(R.string.firebase_app_name),
            packageName,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashActivityBinding.inflate(layoutInflater)
        val rootLayout = binding.root
        addFullScreenView(rootLayout)
        // Device resolution is recorded before any layout or logo work that may depend on it.
        screenHelper.setDeviceResolution(this@SplashActivity)
        // Show the splash video
        binding.videoView.visibility = View.VISIBLE

        // An android.resource URI built from the package and raw resource id, so the video plays
        // from the APK without file access.
        val videoUri = Uri.parse("android.resource://${packageName}/${R.raw.intro_video}")
        binding.videoView.setVideoURI(videoUri)

        binding.videoView.start()
        // Both listeners lead to loadBrandingLogo, so startup continues whether the video finishes
        // or fails.
        binding.videoView.setOnCompletionListener {
            onVideoCompleted(this@SplashActivity, binding, it) // it = MediaPlayer
        }

        binding.videoView.setOnErrorListener { player, what, extra ->
            onVideoError(this@SplashActivity, binding, player, what, extra)
        }
    }

    companion object {
        fun obtainViewModel(activity: SplashActivity): DeviceAuthViewModel = activity.getViewModel()

        /**
         * The player argument is not read; hiding the video and loading the logo is all that
         * happens here.
         */
        fun onVideoCompleted(
            activity: SplashActivity,
            binding: SplashActivityBinding,
            player: MediaPlayer?,
        ) {
            binding.videoView.visibility = View.INVISIBLE
            activity.loadBrandingLogo()
        }

        /**
         * Returning true marks the error as handled; MediaPlayer then does not raise completion,
         * so loadBrandingLogo runs once per failure.
         */
        fun onVideoError(
            activity: SplashActivity,
            binding: SplashActivityBinding,
            player: MediaPlayer?,
            what: Int,
            extra: Int,
        ): Boolean {
            binding.videoView.visibility = View.INVISIBLE
            activity.loadBrandingLogo()
            return true // Error handled here, so the completion listener is not called
        }

        /**
         * Receives values from loginLiveData; any payload other than AppBrandingModel, including
         * an error object, counts as failure.
         */
        fun onAppBrandingResult(
            activity: SplashActivity,
            res: Any,
        ) {
            FusionLogger.debug(activity.className, "setupObserver >> res=$res")
            if (res is AppBrandingModel) {
                // Branding is saved before login so proceedLogin can compare its app_mode with the
                // stored mode.
                AppPrefs.put(PrefKey.KEY_APP_BRANDING, res)
                // Continue flow after success
                activity.proceedLogin()
            } else {
                activity.hideLoader()
                AppNavigator.showToast(
                    activity,
                    R.string.something_went_wrong_toast,
                )
            }
        }

        /**
         * Stores the SDK connection once config arrives, then branches: restricted or unsupported
         * devices skip branding and go straight to proceedLogin.
         */
        fun onConfigResult(
            activity: SplashActivity,
            res: Any,
        ) {
            if (res is ConfigModel) {
                val connectionInfo = PurpleSDK.connection
                activity.screenHelper.setConnectionInfo(connectionInfo)
                if (isRestricted() || !isSupported()) {
                    activity.proceedLogin()
                } else {
                    activity.getViewModel().fetchAppBranding()
                }
            } else {
                // On failure, the dialog's OK button shows the loader and requests config again,
                // so the user can retry without restarting the app.
                activity.hideLoader()
                AlertDialogHelper
                    .Builder()
                    .setTitle(
                        activity.resources.getString(R.string.alert),
                    ).setMessage(
                        activity.resources.getString(R.string.something_went_wrong_toast),
                    ).setPositiveButton(
                        activity.resources.getString(R.string.ok),
                    ) {
                        activity.showDefaultLoader()
                        obtainViewModel(
                            activity,
                        ).fetchConfig(activity.getString(R.string.firebase_app_name), activity.packageName)
                    }.show(activity)
            }
        }

        /**
         * A PSError leaves the user on this screen with a message in txtMsg and no navigation; any
         * other result counts as a verified device and moves on to login-type routing.
         */
        fun onVerifyDeviceCodeResult(
            activity: SplashActivity,
            res: Any,
        ) {
            FusionLogger.debug(activity.className, "verifyDeviceCode response $res")
            if (res is PSError) {
                FusionLogger.debug(activity.className, "verifyDeviceCode error")
                activity.hideLoader()
                activity.binding.txtMsg.visibility =
                    View.VISIBLE
                // Error codes 8, 10 and 15 each get a dedicated message; every other code shows
                // the generic authentication-failed text.
                when (res.errorCode) {
                    8 -> // NoPlaylistFound
                        activity.binding.txtMsg.text =
                            activity.resources.getString(
                                R.string.no_playlist_found,
                            )

                    10 -> // ActivationCodeFound
                        activity.binding.txtMsg.text =
                            activity.resources.getString(
                                R.string.activation_code_found,
                            )

                    15 -> // ActivationCodeExpired
                        activity.binding.txtMsg.text =
                            activity.resources.getString(
                                R.string.code_expired,
                            )

                    else ->                     // Handle other errors generically
                        activity.binding.txtMsg.text =
                            activity.resources.getString(
                                R.string.authentication_failed,
                            )
                }
            } else {
                activity.hideLoader()
                activity.routeByLoginType()
            }
        }

        /**
         * Loader is hidden first so it is cleared on both the error path and the success path.
         */
        fun onLoginResult(
            activity: SplashActivity,
            res: Any,
        ) {
            activity.hideLoader()
            if (res is PSError) {
                res.t?.printStackTrace()

                // Only code 4 closes the app after its toast; codes 1, 2 and others leave the
                // activity open on the splash screen.
                when (res.errorCode) {
                    1 -> {
                        AppNavigator.showToast(
                            activity,
                            R.string.something_went_wrong_toast,
                        )
                    }

                    2 -> {
                        AppNavigator.showToast(
                            activity,
                            R.string.internal_server_error,
                        )
                    }

                    4 -> {
                        AppNavigator.showToast(
                            activity,
                            R.string.error_account_no_longer_active,
                        )
                        activity.finish()
                    }

                    else -> {
                        AppNavigator.showToast(
                            activity,
                            R.string.something_went_wrong_toast,
                        )
                    }
                }
            } else {
                // With daily channel refresh enabled, login opens the navigator's options screen
                // with channel refresh set, instead of the dashboard.
                val refresh =
                    AppPrefs.getBoolean(
                        PrefKey.KEY_REFRESH_CHANNELS_DAILY,
                    )
                if (refresh) {
                    AppNavigator.navigateWithOptions(
                        activity,
                        ConfigOptions().apply {
                            setRefreshChannels(true)
                        },
                        false,
                    )
                    activity.finish()
                } else {
                    activity.navigateToDashboard()
                }
            }
        }
    }

    fun emptyHook() { }

    /**
     * Reads the login type stored by onConfigResult. Listed types go on by playlist type, M3U
     * login goes straight to the dashboard, and null or unlisted types open the error screen.
     */
    private fun routeByLoginType() {
        val connectionInfoModel = screenHelper.getConnectionInfo()
        when (connectionInfoModel?.loginType) {
            PSLoginType.XSTREAM,
            PSLoginType.DNS_LOGIN,
            PSLoginType.CODELOGIN,
            PSLoginType.LOGIN_WITH_CODE,
            PSLoginType.QR_CODE,
            PSLoginType.MAC_KEY,
            PSLoginType.ACTIVATE_DEVICE,
            PSLoginType.USER_ID_PIN,
            -> {
                // XSTREAM playlists log in only when the day has changed, while M3U playlists
                // always log in again.
                if (screenHelper.getConnectionInfo()?.playlistType == PSPlaylistType.XSTREAM) {
                    // checking if need to refresh channels daily.
                    refreshDailyChannels()
                } else if (screenHelper.getConnectionInfo()?.playlistType == PSPlaylistType.M3U) {
                    getViewModel().authLogin()
                }
            }

            PSLoginType.M3U -> navigateToDashboard()

            else -> exitWithError()
        }
    }

    /**
     * Forces one login per calendar day. Example: stored day 41 and today 42 stores 42, sets daily
     * refresh and calls authLogin; if both are 42 it goes to the dashboard without logging in.
     */
    private fun refreshDailyChannels() {
        val username = screenHelper.getConnectionInfo()?.username
        FusionLogger.error("userName=$username  ")
        val currentDate = Calendar.getInstance()
        // DAY_OF_YEAR ignores the year, so only the day number is compared.
        val currentDay = currentDate.get(Calendar.DAY_OF_YEAR)

        val prefDay = AppPrefs.getInt(PrefKey.CurrentDate)
        FusionLogger.error("prefDay=$prefDay   currentDay=$currentDay")
        if (currentDay != prefDay) {
            AppPrefs.put(PrefKey.CurrentDate, currentDay)
            screenHelper.setDailyRefresh(true)
            getViewModel().authLogin()
        } else {
            navigateToDashboard()
        }
    }

    /**
     * Exposed so companion handlers and obtainViewModel reach the same Koin instance.
     */
    fun getViewModel(): DeviceAuthViewModel {
        return deviceAuthViewModel
    }

    private fun navigateToDashboard() {
        hideLoader()
        // KEY_IS_LAUNCH_PLAYLIST defaults to false, so the dashboard is the normal destination.
        if (AppPrefs.getBoolean(PrefKey.KEY_IS_LAUNCH_PLAYLIST, false)) {
            AppNavigator.openPlaylist(this, false)
        } else {
            startActivity(Intent(this, DashboardActivity::class.java))
        }
        // Splash is finished after navigating so Back does not return to it.
        finish()
    }

    private fun exitWithError() {
        hideLoader()
        AppNavigator.openErrorScreen(this)
        finish()
    }

    /**
     * A non-empty username in the stored connection is required; without one the error screen
     * opens.
     */
    private fun proceedLogin() {
        PurpleSDK.countly.l("User")
        val profile = screenHelper.getConnectionInfo()
        // Restricted or unsupported devices verify an activation code against a device id, while
        // others check app mode and then route by login type.
        if (!profile?.username.isNullOrEmpty()) {
            // Named in full: inside an activity, isRestricted() is Context.isRestricted().
            if (app.device.isRestricted() || !isSupported()) {
                // get deviceId
                DeviceIdLoader.fetchDeviceId(this) { deviceId ->
                    // CallBack on response getting device Id
                    val finalDeviceId = if (deviceId.deviceId.isEmpty()) PurpleSDK.macAddress else deviceId.deviceId
                    // The stored activation code is sent with the id and app name;
                    // onVerifyDeviceCodeResult handles the reply.
                    val code = AppPrefs.getString(PrefKey.KEY_ACTIVATION_CODE)
                    val appName = resources.getString(R.string.app_name)
                    // Uses obtainViewModel inside the callback, which returns the same instance as
                    // getViewModel().
                    obtainViewModel(this).verifyDeviceCode(finalDeviceId, code, appName)
                }
            } else {
                val currentMode = AppPrefs.getString(PrefKey.KEY_CURRENT_APP_MODE)
                // A stored mode that differs from the branding's app_mode ends startup; an empty
                // stored mode skips this check.
                if (currentMode.isNotEmpty() && currentMode != AppPrefs.getBranding()?.data?.app_mode) {
                    exitWithError() // Exit on inconsistent app mode
                } else {
                    routeByLoginType()
                }
            }
        } else {
            exitWithError()
        }
    }

    /**
     * Each stream is tied to this activity's lifecycle, so results arriving after finish() are not
     * delivered.
     */
    private fun observeViewModel() {
        getViewModel().loginLiveData.observe(
            this,
        ) {
            // Values from loginLiveData are handled as branding results and lead on to
            // proceedLogin.
            onAppBrandingResult(this, it)
        }

        getViewModel().configLiveData.observe(
            this,
        ) { res ->
            onConfigResult(this, res)
        }

        getViewModel().verifyLiveData.observe(
            this,
        ) { res ->
            onVerifyDeviceCodeResult(this, res)
        }

        getViewModel().authLiveData.observe(
            this,
        ) { res ->
            onLoginResult(this, res)
        }
    }
}
