/*
 * Thin wrappers over android.util.Log. error uses the fixed tag "FusionLogger", and the other
 * methods take the caller's tag.
 */
package app.util

import android.util.Log

/** The app's logger, over android.util.Log. */
object FusionLogger {
    private const val TAG = "FusionLogger"

    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun errorWithTag(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun infoWithTag(tag: String, message: String) {
        Log.i(tag, message)
    }
}
