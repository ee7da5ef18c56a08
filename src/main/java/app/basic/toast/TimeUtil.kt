/*
 * Turns millisecond durations into whole units or split arrays, formats and parses dates with
 * Locale.CHINA patterns, finds start-of-day instants and builds a Chinese expiry-countdown string.
 * The split methods take the largest unit by TimeUnit truncation, subtract it and repeat on the
 * remainder. Each parse or format call builds its own SimpleDateFormat.
 */
package app.basic.toast

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeUtil {
    private val MILLIS_PER_MILLI = 1
    /**
     * Each unit is built from the one below: 1,000, 60,000, 3,600,000 and 86,400,000 ms, all
     * within Int range. Multiplying them by a Long widens the result to Long.
     */
    val MILLIS_PER_SECOND = 1 * 1000
    val MILLIS_PER_MINUTE = MILLIS_PER_SECOND * 60
    val MILLIS_PER_HOUR = MILLIS_PER_MINUTE * 60
    val MILLIS_PER_DAY = MILLIS_PER_HOUR * 24

    /**
     * 将用户输入的时间字符串解析为 Date 对象
     *
     * @param formatDate 用户输入的时间字符串
     * @param format 日期时间格式，例如 "yyyy-MM-dd" 或 "yyyy/MM/dd HH:mm:ss"
     * @return 解析后的 Date 对象，如果解析失败则返回 null
     */
    fun parseDateString(formatDate: String, format: String): Date? {
        var date: Date? = null
        // A ParseException is printed and swallowed, leaving date null, so text that does not
        // match format gives null rather than an exception.
        try {
            // 解析字符串为 Date 对象
            date = SimpleDateFormat(format, Locale.CHINA).parse(formatDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 将毫秒数转换为分钟数
     *
     * @param milliseconds 毫秒数
     * @return 分钟数
     */
    fun toMinutes(milliseconds: Long): Long {
        return TimeUnit.MILLISECONDS.toMinutes(milliseconds)
    }

    /**
     * True only for times in the half-open range from today's 00:00:00.000 to 24 hours later. If
     * today starts at T, then T+23h gives true and T+24h gives false. A time of 0 is treated as
     * unset and gives false.
     */
    fun isWithinNextDay(time: Long): Boolean {
        if (time == 0L) {
            return false
        }
        val yesterdayTimeMillis = getStartOfTodayMillis()
        if (time < yesterdayTimeMillis) {
            return false
        }
        return (time - yesterdayTimeMillis) < MILLIS_PER_DAY
    }

    /**
     * 将 Date 对象转换为 Calendar 对象
     *
     * @param date Date 对象
     * @return 转换后的 Calendar 对象
     */
    fun toCalendar(date: Date): Calendar {
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    /**
     * 将毫秒数转换为天数
     *
     * @param milliseconds 毫秒数
     * @return 天数
     */
    fun toDays(milliseconds: Long): Long {
        return TimeUnit.MILLISECONDS.toDays(milliseconds)
    }

    /**
     * 将毫秒数转换为分钟和秒数
     *
     * @param milliseconds 毫秒数
     * @return 包含分钟和秒数的 IntArray，例如 [分钟数, 秒数]
     */
    fun splitMinutesSeconds(milliseconds: Long): IntArray {
        // Minutes are not capped at 60. For example, 3,725,000 ms gives 62 minutes, leaving 5,000
        // ms, so the result is [62, 5].
        val minutes = milliseconds.millisToMinutes()
        val seconds = (milliseconds - minutes * MILLIS_PER_MINUTE).millisToSeconds()
        return intArrayOf(minutes.toInt(), seconds.toInt()) // 返回分钟和秒数的 IntArray
    }

    /**
     * 将毫秒数转换为秒数
     *
     * @param milliseconds 毫秒数
     * @return 秒数
     */
    fun toSeconds(milliseconds: Long): Long {
        return TimeUnit.MILLISECONDS.toSeconds(milliseconds)
    }

    /**
     * 将 IntArray 转换为 Array<String>
     *
     * @param array IntArray 来源数组
     * @return 转换后的 Array<String>
     */
    fun toStringArray(array: IntArray): Array<String> {
        // Example: [1, 5, 30] becomes ["01", "05", "30"].
        return array.map { it.padTwoDigits() }.toTypedArray()
    }

    /**
     * 格式化日期时间
     *
     * @param millisecond 毫秒数
     * @param format 日期时间格式
     * @return 格式化后的日期时间字符串
     */
    fun formatDate(millisecond: Long, format: String): String? {
        // The instant is rendered in the default time zone, and only a NumberFormatException turns
        // into null.
        return try {
            val sdf = SimpleDateFormat(format, Locale.CHINA)
            sdf.format(Date(millisecond))
        } catch (ex: NumberFormatException) {
            ex.printStackTrace()
            null
        }
    }

    /**
     * 将两位数的整数转换为两位字符串格式
     *
     * @param number 需要转换的整数
     * @return 转换后的两位字符串，例如 "05"
     */
    fun padTwoDigits(number: Int): String {
        // 7 becomes "07", while 123 stays "123".
        return if (number < 10) "0$number" else number.toString()
    }

    /**
     * 获取某一天的开始时间（00:00）
     *
     * @param date 日期对象
     * @return 当天开始时间的毫秒数
     */
    fun getStartOfDayMillis(date: Date): Long {
        // HOUR_OF_DAY resets the 24-hour field whatever the AM/PM state, in the default time zone.
        val calendar = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        return calendar.time.time
    }


    /**
     * 将毫秒数转换为天、小时、分钟和秒数
     *
     * @param milliseconds 毫秒数
     * @return 包含天、小时、分钟和秒数的 IntArray，例如 [天数, 小时, 分钟, 秒数]
     */
    fun splitDuration(milliseconds: Long): IntArray {
        // Example: 90,061,000 ms is 1 day, leaving 3,661,000 ms; that is 1 hour, leaving 61,000
        // ms; that is 1 minute and 1 second, so the result is [1, 1, 1, 1].
        var remainingTime = milliseconds
        val days = remainingTime.millisToDays()
        remainingTime -= days * MILLIS_PER_DAY
        val hours = remainingTime.millisToHours()
        remainingTime -= hours * MILLIS_PER_HOUR
        val minutes = remainingTime.millisToMinutes()
        remainingTime -= minutes * MILLIS_PER_MINUTE
        val seconds = remainingTime.millisToSeconds()
        // 返回天、小时、分钟和秒数的 IntArray
        return intArrayOf(days.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())
    }

    /**
     * 将毫秒数转换为小时(时)、分钟和秒数
     *
     * @param milliseconds 毫秒数
     * @return 时、分、秒数的 IntArray
     */
    fun splitHoursMinutesSeconds(milliseconds: Long): IntArray {
        // Hours are not capped at 24. For example, 90,061,000 ms gives 25 hours, leaving 61,000
        // ms, so the result is [25, 1, 1].
        var remainingTime = milliseconds
        val hours = remainingTime.millisToHours()
        remainingTime -= hours * MILLIS_PER_HOUR
        val minutes = remainingTime.millisToMinutes()
        remainingTime -= minutes * MILLIS_PER_MINUTE
        val seconds = remainingTime.millisToSeconds()
        return intArrayOf(hours.toInt(), minutes.toInt(), seconds.toInt()) // 返回时、分、秒数的 IntArray
    }

    fun toHours(milliseconds: Long): Long {
        return TimeUnit.MILLISECONDS.toHours(milliseconds)
    }

    /**
     * Reads the current clock in the default time zone; isWithinNextDay uses the result as its
     * lower bound.
     */
    fun getStartOfTodayMillis(): Long {
        // Milliseconds are cleared too, so the result is exactly today's
        // 00:00:00.000.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return calendar.time.time
    }

    fun getExpiryCountdownText(endTime: Date, startTime: Date): String {
        val diff = endTime.time - startTime.time

        val endCalendar: Calendar = toCalendar(endTime)
        val startCalendar: Calendar = toCalendar(startTime)
        val year: Int = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)
        var month: Int = endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH)
        val day: Int =
            endCalendar.get(Calendar.DAY_OF_MONTH) - startCalendar.get(Calendar.DAY_OF_MONTH)
        if (day < 0) {
            month -= 1
            endCalendar.add(Calendar.MONTH, -1)
            endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        if (month < 0) {
            month += 12
            val remainingMonths: Int = month % 12
        }
        // 将毫秒转换为天、小时和分钟
        val millisInDay = 24 * 60 * 60 * 1000L
        val millisInHour = 60 * 60 * 1000
        val millisInMinute = 60 * 1000
        // The text is built from diff. diff mod one day gives the hours and minutes, so
        // 106,200,000 ms leaves 19,800,000 ms, which is 5 hours and 30 minutes.
        val remainingMillis: Long = diff - (diff / millisInDay) * millisInDay // 剩余毫秒
        val hours: Long = remainingMillis / millisInHour // 小时数
        val mins: Long = (remainingMillis - hours * millisInHour) / millisInMinute // 分钟数
        val day1 = (endTime.time - startTime.time) / (1000 * 60 * 60 * 24)
        // With at least one whole day, minutes are dropped: the example gives "剩余1天5小时到期", and
        // exactly 2 days gives "剩余2天到期".
        if (day1.toInt() > 0) {
            if (hours > 0) {
                return "剩余" + day1.toInt() + "天" + hours + "小时到期"
            } else {
                return "剩余" + day1.toInt() + "天到期"
            }
        } else {
            // Under one day, zero hours falls through to minutes alone, so 45 minutes gives
            // "剩余45分钟到期". Seconds never appear in the text.
            if (hours > 0) {
                if (mins > 0) {
                    return "剩余" + hours + "小时" + mins + "分钟到期"
                } else {
                    return "剩余" + hours + "小时到期"
                }
            } else {
                return "剩余" + mins + "分钟到期"
            }
        }
    }

    object DateFormats {
        private val YEAR_PATTERN = "yyyy"
        private val MONTH_PATTERN = "MM"
        private val DAY_PATTERN = "dd"
        private val HOUR_PATTERN = "HH"
        private val MINUTE_PATTERN = "mm"
        private val SECOND_PATTERN = "ss"
        private val MILLISECOND_PATTERN = "SSSS"
        /**
         * The 'Z' is a quoted literal, so formatting with this pattern does not by itself switch
         * the output to UTC.
         */
        val ISO_UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
