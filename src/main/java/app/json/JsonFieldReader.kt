/*
 * Turns HTTP reply bodies and JSON fields into text, giving null or empty text for missing fields,
 * failed replies and blank bodies.
 */
package app.json

import okhttp3.Headers
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import java.util.zip.GZIPInputStream

/** Reads fields and bodies of the servers' JSON replies. */
object JsonFieldReader {
    /** The field as text; "" when it is missing or null. */
    fun readString(json: JSONObject, key: String): String =
        if (json.isNull(key)) "" else json.opt(key)?.toString() ?: ""

    /** The body of a successful (2xx) reply, or null when it failed or is blank. */
    fun readResponse(body: ResponseBody, code: Int): String? =
        if (code in 200..299) body.string().takeIf { it.isNotBlank() } else null

    /** The body as text (unzipped when the server says gzip), or null when it is blank. */
    fun readBody(body: ResponseBody, headers: Headers): String? {
        // A missing header compares as not equal, so the body is read as plain text.
        val text = if (headers["Content-Encoding"].equals("gzip", ignoreCase = true)) {
            GZIPInputStream(body.byteStream()).bufferedReader().use { it.readText() }
        } else {
            body.string()
        }
        return text.takeIf { it.isNotBlank() }
    }

    /** A JSON object or array. */
    fun isValidResponse(text: String): Boolean = try {
        // A leading "[" picks the array parser. Anything else must parse as an object, so a bare
        // number or string is rejected.
        if (text.trimStart().startsWith("[")) JSONArray(text) else JSONObject(text)
        true
    } catch (e: Exception) {
        false
    }
}
