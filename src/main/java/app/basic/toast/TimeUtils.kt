package app.basic.toast

import app.common.DateFormatUtil

/**
 * Reading times that arrive as text.
 */
object TimeUtils {

    /**
     * A time in milliseconds written as digits; 0 when the text is not one.
     */
    @JvmStatic
    fun parseTimestamp(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L

    /**
     * Whether the text is an ISO 8601 time (yyyy-MM-dd'T'HH:mm:ss.SSS'Z') the app can read.
     */
    @JvmStatic
    fun validateDate(text: String?): Boolean = !text.isNullOrEmpty() && DateFormatUtil.isoToMillis(text) != 0L
}
