/*
 * Converts XMLTV time stamps to epoch milliseconds and back to a day string, and builds a
 * token-based guide URL.
 */
package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** XMLTV programme times, e.g. start="20240131203000 +0100". */
object XmltvDate {
    /** The time in milliseconds; 0 when missing or unreadable. A time without an offset is UTC. */
    fun parse(value: String?): Long {
        val text = value?.trim() ?: return 0L
        // More than 14 characters means an offset follows the 14-digit stamp. A stamp plus "
        // +0100" is 20 characters long and uses the Z pattern, whose offset then overrides the UTC
        // zone.
        val format = if (text.length > 14) "yyyyMMddHHmmss Z" else "yyyyMMddHHmmss"
        return try {
            SimpleDateFormat(format, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(text)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    /** The programme's day as yyyy-MM-dd, in the device's time zone. */
    fun toDateString(time: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(time))
}

/** The XMLTV guide address of a panel that authorises by token. */
object XmltvUrl {
    /**
     * Trailing slashes on the domain are dropped, so the path gets exactly one slash.
     */
    fun build(domain: String, token: String): String = domain.trimEnd('/') + "/xmltv.php?token=" + token
}
