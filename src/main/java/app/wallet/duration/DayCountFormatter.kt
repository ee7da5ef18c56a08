/*
 * Formats a day count as a Chinese string made of years, months and days.
 */
package app.wallet.duration

object DayCountFormatter {

    // Counts a month as 30 days and a year as 360 days.
    @JvmStatic
    fun formatDayCount(dayCount: Int?): String? {
        if (dayCount == null) {
            return null
        }
        val years = dayCount / 360
        val months = dayCount / 30
        // Zero and negative counts yield null, just like a null input.
        if (dayCount <= 0) {
            return null
        }
        if (dayCount < 30) {
            return "${dayCount}天"
        }

        return when {
            dayCount % 360 == 0 -> "${years}年"
            // For example, 390 days gives 390/360 = 1 year and 390/30 = 13 months, and 13 - 12 =
            // 1, so the result is 1年1月.
            dayCount % 30 == 0 && dayCount > 360 -> "${years}年${months - years * 12}月"
            dayCount % 30 == 0 -> "${months}月"
            else -> "${months}月${dayCount - months * 30}天"
        }
    }
}
