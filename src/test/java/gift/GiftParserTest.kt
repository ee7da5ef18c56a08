/*
 * Checks parseGifts: each id keeps its count in order, entries it cannot use are dropped, and an
 * input left with nothing gives null.
 */
package gift

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Turntable draw results and prize stocks arrive as "giftId_count,..." strings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GiftParserTest {
    @Test
    fun readsEachGiftAndItsCount() {
        val parsed = parseGifts("g1_2,g3_1")!!
        assertEquals(listOf("g1", "g3"), parsed.giftIdList)
        assertEquals(listOf(2, 1), parsed.giftPairList.map { it.count })
    }

    @Test
    fun skipsBrokenEntriesAndGivesNullWhenNothingIsLeft() {
        // "g1" has no count, "g3_0" has a zero count and "g4_x" has no number, so only g2
        // survives.
        assertEquals(listOf("g2"), parseGifts("g1,g2_4,g3_0,g4_x")!!.giftIdList)
        assertNull(parseGifts("g1_0,g2"))
        assertNull(parseGifts(" "))
        assertNull(parseGifts(null))
    }
}
