/*
 * Checks the text and number helpers of TimeUtil and StringUtils against fixed inputs: the expiry
 * countdown wording, how durations split into units, and numeric version comparison. Each test
 * calls the static helpers directly and shares no state with the others.
 */
package app.basic.toast

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Date

class TimeAndTextTest {
    private val minute = 60_000L
    private val hour = 60 * minute
    private val day = 24 * hour

    @Test
    fun expiryCountdownShowsTheLargestUnits() {
        val start = Date(1_700_000_000_000L)
        // Each case sets the expiry as an offset from a fixed start, so the results do not depend
        // on the device clock.
        fun countdown(millis: Long) = TimeUtil.getExpiryCountdownText(Date(start.time + millis), start)
        assertEquals("剩余1天2小时到期", countdown(day + 2 * hour + 5 * minute))
        assertEquals("剩余3天到期", countdown(3 * day + 5 * minute))
        assertEquals("剩余2小时5分钟到期", countdown(2 * hour + 5 * minute))
        assertEquals("剩余2小时到期", countdown(2 * hour))
        // With 30 seconds left, the countdown still shows minutes and reads zero.
        assertEquals("剩余0分钟到期", countdown(30_000L))
    }

    @Test
    fun durationsSplitIntoUnits() {
        // 90_061_000 ms is 1 day, 1 hour, 1 minute and 1 second. With no day unit, the hours run
        // on to 25.
        assertArrayEquals(intArrayOf(1, 1, 1, 1), TimeUtil.splitDuration(90_061_000L))
        assertArrayEquals(intArrayOf(25, 1, 1), TimeUtil.splitHoursMinutesSeconds(90_061_000L))
        assertArrayEquals(arrayOf("02", "05"), TimeUtil.splitMinutesSeconds(125_000L)!!.toStringArray())
    }

    @Test
    fun versionsCompareNumerically() {
        assertTrue(StringUtils.isNewerVersion(newVersion = "1.10.0", oldVersion = "1.9.2"))
        assertTrue(StringUtils.isNewerVersion(newVersion = "2.0", oldVersion = "1.9.9"))
        // 1.2.0 is not newer than 1.2, so a trailing zero part must not count as a newer version.
        assertFalse(StringUtils.isNewerVersion(newVersion = "1.2.0", oldVersion = "1.2"))
        assertFalse(StringUtils.isNewerVersion(newVersion = "1.1.9", oldVersion = "1.2.0"))
        assertTrue(StringUtils.isEmpty(null))
        assertFalse(StringUtils.isNotBlank("  "))
    }
}
