package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

/** EPG programmes are stored by the times that XmltvDate reads from the XMLTV attributes. */
class XmltvDateTest {
    @Test
    fun readsTheOffsetAndFallsBackToZero() {
        // 2024-01-31 20:30 at +01:00 is 19:30 UTC
        assertEquals(1706729400000L, XmltvDate.parse("20240131203000 +0100"))
        assertEquals(1706729400000L, XmltvDate.parse("20240131193000"))
        assertEquals(0L, XmltvDate.parse(null))
        assertEquals(0L, XmltvDate.parse("tomorrow"))
    }
}
