/*
 * Lets a fragment take the Back key; the Boolean tells whether it used it.
 */
package app.util

/** A fragment that handles the Back key itself while it is visible. */
interface BackPressHandler {
    fun handleBackPress(): Boolean
}
