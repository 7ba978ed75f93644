/*
 * Builds a context whose resources use the saved language code.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/** Applies the language saved in the settings ("en" when none) to a context. */
object LocaleManager {
    fun wrapWithSavedLocale(context: Context): Context {
        val locale = Locale(AppPrefs.getString(PrefKey.KEY_CURRENT_LANGUAGE_CODE, "en"))
        // This sets the default for the whole process, so any formatting that uses
        // Locale.getDefault also follows the app language.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
