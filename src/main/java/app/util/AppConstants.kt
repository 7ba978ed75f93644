/*
 * Holds fixed setting defaults, menu resources and a screen size that is written at runtime.
 * SETTINGS_TIMEZONE reads the device zone once, when the object is first used.
 */
package app.util

import com.nio.smart.skyvip.R
import java.util.TimeZone

/** App-wide constants, and the screen size that AppData.setDeviceResolution measures. */
object AppConstants {
    /** The longer side of the screen in pixels (0 until measured). */
    var screenLongSide: Int = 0

    /** The shorter side of the screen in pixels (0 until measured). */
    var screenShortSide: Int = 0

    /** The default time format: 12-hour (a stored value containing "24" selects the 24-hour clock). */
    const val DEFAULT_TIME_FORMAT: String = "12"

    /** The default time zone: the device's own. */
    val SETTINGS_TIMEZONE: String = TimeZone.getDefault().id

    /** YouTube apps that can play a trailer, in order of preference. */
    val youtubePackages: List<String> = listOf("com.google.android.youtube.tv", "com.google.android.youtube")

    /** Titles of the settings menu rows, in their order. */
    val settingsTitles: IntArray = intArrayOf(
        R.string.refresh_data,
        R.string.parental_control,
        R.string.general_settings,
        R.string.clear_cache,
        R.string.language,
    )

    /**
     * Each option pairs the name shown to the user with its ISO 639 language code, such as "fr".
     */
    enum class LanguageOption(val languageName: String, val languageCode: String) {
        ENGLISH("English", "en"),
        FRENCH("Français", "fr"),
    }
}
