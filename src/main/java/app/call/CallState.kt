/*
 * Wraps call-state integers 0 to 7 in an inline value class whose private constructor limits
 * instances to the listed constants. fromValue maps a raw, possibly null, integer to its matching
 * constant, and logs and returns STATE_UNKNOWN for anything else.
 */
package app.call

import com.basic.util.KLog

@JvmInline
value class CallState private constructor(val value: Int) {
    companion object {
        /**
         * -99999 is outside 0 to 7, so it never matches a real state; passing it back to fromValue
         * still goes through the logging else branch.
         */
        val STATE_UNKNOWN = CallState(-99999)
        val STATE_0 = CallState(0)
        val STATE_1 = CallState(1)
        val STATE_2 = CallState(2)
        val STATE_3 = CallState(3)
        val STATE_4 = CallState(4)
        val STATE_5 = CallState(5)
        val STATE_6 = CallState(6)
        val STATE_7 = CallState(7)
        fun fromValue(value: Int?): CallState {
            return when (value) {
                STATE_0.value -> STATE_0
                STATE_1.value -> STATE_1
                STATE_2.value -> STATE_2
                STATE_3.value -> STATE_3
                STATE_4.value -> STATE_4
                STATE_5.value -> STATE_5
                STATE_6.value -> STATE_6
                STATE_7.value -> STATE_7
                else -> {
                    // Null or unrecognised values map to the unknown state
                    KLog.logInfo("VideoChatVM", "callState $value is Unknown")
                    STATE_UNKNOWN
                }
            }
        }
    }
}
