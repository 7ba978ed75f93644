/*
 * Wraps the SDK's private preferences file, opened lazily from the application context, with
 * string writes keyed by PrefKey name and the stored connection read back through Gson.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.dorvobex.purplesdk.sdkmodels.PSCountryModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valnonix.MyApplication

/** The SDK's own settings file: the current connection (JSON), the countries, the time zones. */
object PrefsHolder {
    private const val KEY_CONNECTION_INFO_MODEL = "PS_KEY_CONNECTION_INFO_MODEL"

    val pref: SharedPreferences by lazy {
        MyApplication.getAppContexts().getSharedPreferences("purple_sdk_prefs", Context.MODE_PRIVATE)
    }

    /** One editor, so that a caller's puts and its later commit() go through the same one. */
    val prefEditor: SharedPreferences.Editor by lazy { pref.edit() }

    fun putString(key: PrefKey, value: String) {
        // Uses a fresh editor with apply(), so this write does not depend on the shared
        // prefEditor.
        pref.edit().putString(key.name, value).apply()
    }

    fun hasConnectionInfoModel(): Boolean = !pref.getString(KEY_CONNECTION_INFO_MODEL, null).isNullOrEmpty()

    /**
     * Parses the JSON anew on each call, so each caller gets its own object.
     */
    fun connectionInfoModel(): ConnectionInfoModel =
        Gson().fromJson(pref.getString(KEY_CONNECTION_INFO_MODEL, null), ConnectionInfoModel::class.java)
}

enum class PrefKey {
    PS_KEY_TIMEZONE,
    PS_KEY_SETTINGS_TIME_ZONE,
}

/**
 * The subclass keeps the List<PSCountryModel> type past erasure, so Gson can read a country list.
 */
class CountryListTypeToken : TypeToken<List<PSCountryModel>>()
