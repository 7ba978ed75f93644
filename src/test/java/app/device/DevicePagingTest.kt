package app.device

import org.junit.Assert.assertEquals
import org.junit.Test

/** The paged rows (movies, live TV, search) ask for the rows from this offset. */
class DevicePagingTest {
    @Test
    fun pagesCountFromOneInSteps() {
        assertEquals(0, DevicePaging.convertPage(-1))
        assertEquals(0, DevicePaging.convertPage(1))
        assertEquals(96, DevicePaging.convertPage(3))
    }
}
