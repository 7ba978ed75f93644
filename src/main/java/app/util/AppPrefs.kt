/*
 * Reads and writes the app's settings in one private SharedPreferences file. The file is looked up
 * from the application context on every access. put picks the typed setter by the value's runtime
 * type and falls back to Gson JSON, which getBranding reads back. PrefKey holds the key names they
 * share.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.valnonix.MyApplication
import com.valnonix.models.AppBrandingModel

/** The app's own settings, in one SharedPreferences file; objects are stored as Gson JSON. */
object AppPrefs {
    /**
     * This is a getter, not a stored value. Each access calls getSharedPreferences again, and the
     * platform answers from its own cache for the same name.
     */
    private val prefs: SharedPreferences
        get() = MyApplication.getAppContexts().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /**
     * A stored null also falls back to def, so the result is never null.
     */
    fun getString(key: String, def: String = ""): String = prefs.getString(key, def) ?: def

    fun getBoolean(key: String, def: Boolean = false): Boolean = prefs.getBoolean(key, def)

    /**
     * Returns 0 when the key was never written.
     */
    fun getInt(key: String): Int = prefs.getInt(key, 0)

    /**
     * A Long, a Float or any other object goes to the else branch and is stored as a JSON string.
     * It must be read back with getString and Gson, not with a typed getter.
     */
    fun put(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, Gson().toJson(value))
        }
        // apply writes to disk in the background, while readers see the new value in memory at
        // once.
        editor.apply()
    }

    /**
     * Returns null when nothing is stored. A stored string that is not valid JSON for the model
     * makes Gson throw.
     */
    fun getBranding(): AppBrandingModel? =
        getString(PrefKey.KEY_APP_BRANDING).takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, AppBrandingModel::class.java) }
}

/**
 * Each key's value equals its constant name, so the stored keys match the identifiers.
 */
object PrefKey {
    const val KEY_SETTINGS_TIME_FORMAT = "KEY_SETTINGS_TIME_FORMAT"
    const val KEY_CURRENT_LANGUAGE_CODE = "KEY_CURRENT_LANGUAGE_CODE"
    const val KEY_SETTINGS_TIME_ZONE = "KEY_SETTINGS_TIME_ZONE"
    const val KEY_HEADER_PREVIEW_AUDIO = "KEY_HEADER_PREVIEW_AUDIO"
    const val KEY_HEADER_PREVIEW_VIDEO = "KEY_HEADER_PREVIEW_VIDEO"
    const val KEY_APP_BRANDING = "KEY_APP_BRANDING"
    const val KEY_REFRESH_CHANNELS_DAILY = "KEY_REFRESH_CHANNELS_DAILY"
    const val CurrentDate = "CurrentDate"
    const val KEY_IS_LAUNCH_PLAYLIST = "KEY_IS_LAUNCH_PLAYLIST"
    const val KEY_ACTIVATION_CODE = "KEY_ACTIVATION_CODE"
    const val KEY_CURRENT_APP_MODE = "KEY_CURRENT_APP_MODE"
    const val KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER = "KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER"
    const val KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV = "KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV"
    const val KEY_PARENTAL_CONTROL_PWD = "KEY_PARENTAL_CONTROL_PWD"
}
