/*
 * Wraps a notification channel importance level as an inline Int, with named levels from 0 (none)
 * to 5 (max) plus -1000 for unspecified.
 */
package app.notification

/**
 * 通知频道的重要性级别
 */
@JvmInline
value class ChannelImportance(val value: Int) {
    companion object {
        val IMPORTANCE_NONE = ChannelImportance(0)
        val IMPORTANCE_MIN = ChannelImportance(1)
        val IMPORTANCE_LOW = ChannelImportance(2)
        val IMPORTANCE_DEFAULT = ChannelImportance(3)
        val IMPORTANCE_HIGH = ChannelImportance(4)
        val IMPORTANCE_MAX = ChannelImportance(5)
        val IMPORTANCE_UNSPECIFIED = ChannelImportance(-1000)
    }
}
