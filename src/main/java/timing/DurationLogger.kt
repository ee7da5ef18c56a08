/*
 * Writes timing lines through AppLogger at fine level. Each line holds the source tag, the message
 * padded to 22 characters and the elapsed time of a TimingBase. It also formats nanosecond counts
 * as short fixed-width text.
 */
package timing

public object DurationLogger {

    public fun log(
        timingBase: TimingBase,
        logSource: LogSource,
        message: String
    ) {
        AppLogger.logger.fine(logSource.tag + " " + String.format("%-22s", message) + ": " + timingBase.getElapsed())
    }

    public fun logDuration(
        timingBase: TimingBase,
        logSource: LogSource,
        message: String
    ) {
        log(timingBase, logSource, message)
    }

    // Rounds nanoseconds to the nearest s, ms or µs and pads to six characters
    public fun formatDuration(ns: Long): String {
        val text = when {
            // Kotlin division truncates toward zero, so negatives subtract half a unit first. For
            // example, -1_500 ns gives -2_000 / 1_000 = -2 µs.
            ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
            ns <= 0L -> "${(ns - 500) / 1_000} \u00b5s"
            // Cut-offs keep each rounded value under 1000. For example, 999_499 ns gives 999 µs,
            // and 999_500 ns gives 1 ms.
            ns < 999_500 -> "${(ns + 500) / 1_000} \u00b5s"
            ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
            else -> "${(ns + 500_000_000) / 1_000_000_000} s "
        }
        return String.format("%6s", text)
    }
}
