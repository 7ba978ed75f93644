/*
 * Number helpers: two-digit padding, and the mapping from a 1-based page to a row offset, the form
 * the VOD DAO's paged queries take as OFFSET.
 */
package app.device

import java.util.Locale

object NumberUtils {
    /** Two digits at least, e.g. 3 gives "03". */
    fun format(number: Int): String = String.format(Locale.US, "%02d", number)
}

/** The rows are read a page of PAGE_SIZE at a time; pages count from 1. */
object DevicePaging {
    const val PAGE_SIZE = 48

    /** The row offset of a page: page 1 (or less) starts at 0, page 2 at 48. */
    fun convertPage(page: Int): Int = (page - 1).coerceAtLeast(0) * PAGE_SIZE
}
