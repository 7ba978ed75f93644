/*
 * Null-safe text helpers that turn missing values into empty text and shape ratings, durations and
 * long descriptions for display.
 */
package app.device

import java.util.Locale

/** Null-safe text checks and formatting for the screens. */
object StringUtils {
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    fun isBlank(value: String?): Boolean = value.isNullOrBlank()

    fun isBlankOrNull(value: String?): Boolean = value.isNullOrBlank()

    /** A rating that is missing, blank or zero. */
    fun isEmptyValue(value: String?): Boolean = value.isNullOrBlank() || value.trim().toDoubleOrNull() == 0.0

    fun toSafeString(value: Any?): String = value?.toString() ?: ""

    fun safe(value: String?): String = value ?: ""

    fun orEmpty(value: String?): String = value ?: ""

    fun sanitize(value: String?): String = value?.trim() ?: ""

    fun formatName(value: String?): String = value?.trim() ?: ""

    /** One decimal, e.g. "7.46" gives "7.5"; throws NumberFormatException on a non-number. */
    fun formatRating(value: String): String = String.format(Locale.US, "%.1f", value.trim().toDouble())

    /** "HH:mm:ss" gives "1h 45m" (or "45m"); any other text is shown as it is. */
    fun formatDuration(value: String?): String {
        // Null input gives "", and a part that is not a whole number becomes null.
        val parts = value?.trim()?.split(":")?.map { it.toIntOrNull() } ?: return ""
        // Anything other than exactly three numeric parts comes back trimmed as it was, e.g.
        // "1:45" stays "1:45".
        if (parts.size != 3 || parts.any { it == null }) return value.trim()
        // Seconds are dropped and minutes are not padded: "01:05:30" gives "1h 5m" and "00:45:10"
        // gives "45m".
        val (hours, minutes) = parts.requireNoNulls()
        return if (hours > 0) "${hours}h ${minutes}m" else "${minutes}m"
    }

    /** At most 150 characters, with "…" when cut. */
    fun truncate(value: String?): String {
        val text = value?.trim() ?: return ""
        // A 151-character text keeps its first 150 characters, loses any trailing spaces, then
        // gets the ellipsis.
        return if (text.length > 150) text.take(150).trimEnd() + "…" else text
    }

    /** A text key such as "season-0" as words: "Season 0". */
    fun localize(key: String): String =
        key.split("-", "_").joinToString(" ") { it.replaceFirstChar { c -> c.titlecase(Locale.getDefault()) } }
}
