/*
 * Asks PackageManager for the package's info and treats NameNotFoundException as not installed.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {
    fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
