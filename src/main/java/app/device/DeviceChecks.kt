package app.device

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import app.util.AppPrefs

/** A TV: the configuration's UI mode is television or the device has the Leanback feature. */
fun Context.isTv(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION ||
        packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

/** A phone: not a TV, and a screen narrower than a tablet's (600dp). */
fun Context.isPhone(): Boolean = !isTv() && resources.configuration.smallestScreenWidthDp < 600

/** The login options list is shown when the branding names no login mode. */
fun useLoginOptions(): Boolean = AppPrefs.getBranding()?.data?.app_mode.isNullOrEmpty()

/** Asked of the native library (a()). */
fun isRestricted(): Boolean = a()

/** Asked of the native library (b()). */
fun isSupported(): Boolean = b()
