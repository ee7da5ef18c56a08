/*
 * Extension functions that forward Long, Int, IntArray and String receivers to the matching
 * TimeUtil method, so callers can chain them. TimeUtil's split methods also call these extensions,
 * so the two files call into each other.
 */
package app.basic.toast

fun Long.millisToMinutes() = TimeUtil.toMinutes(this)
fun Long.millisToHours() = TimeUtil.toHours(this)
fun Long.millisToDays() = TimeUtil.toDays(this)
fun Long.millisToSeconds() = TimeUtil.toSeconds(this)
fun Int.padTwoDigits() = TimeUtil.padTwoDigits(this)
fun Long.splitMinutesSeconds() = TimeUtil.splitMinutesSeconds(this)
fun IntArray.toStringArray() = TimeUtil.toStringArray(this)
fun Long.splitDuration() = TimeUtil.splitDuration(this)
fun Long.splitHoursMinutesSeconds() = TimeUtil.splitHoursMinutesSeconds(this)
fun String.parseDate(format: String) = TimeUtil.parseDateString(this, format)
fun Long.formatDate(format: String) = TimeUtil.formatDate(this, format)
