package util

import java.net.URLEncoder

/** Runs block when both values are there; null when one is missing. */
inline fun <A : Any, B : Any, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

/** Runs block when all three values are there; null when one is missing. */
inline fun <A : Any, B : Any, C : Any, R> safeLetAll(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
    if (a != null && b != null && c != null) block(a, b, c) else null

/** The GET form of a user id and PIN login, which the request falls back on when the POST gets no answer. */
fun buildLoginHeaders(url: String, id: String, pin: String): String? =
    url + (if (url.contains("?")) "&" else "?") +
        "userid=" + URLEncoder.encode(id, "UTF-8") + "&pwd=" + URLEncoder.encode(pin, "UTF-8")
