/*
 * Wraps an integer RTC connection-state code in an inline value class. It pairs the code with
 * named constants, a lookup from raw codes, an English name and a Chinese status text. Equality
 * compares the wrapped Int, so the `when (this)` branches match constants by code.
 */
package rtc

@JvmInline
value class RtcConnectionState(val value: Int) {

    companion object {
        val NONE: RtcConnectionState = RtcConnectionState(-1)
        val DISCONNECTED: RtcConnectionState = RtcConnectionState(1)
        val CONNECTING: RtcConnectionState = RtcConnectionState(2)
        val CONNECTED: RtcConnectionState = RtcConnectionState(3)
        val RECONNECTING: RtcConnectionState = RtcConnectionState(4)
        val FAILED: RtcConnectionState = RtcConnectionState(5)
        val TOKEN_INVALID: RtcConnectionState = RtcConnectionState(8)
        val FORCED_LEAVE: RtcConnectionState = RtcConnectionState(123)

        /**
         * Any code not listed falls back to NONE. For example, 7 gives NONE and 123 gives
         * FORCED_LEAVE.
         */
        fun fromState(state: Int): RtcConnectionState = when (state) {
            1 -> DISCONNECTED
            2 -> CONNECTING
            3 -> CONNECTED
            4 -> RECONNECTING
            5 -> FAILED
            8 -> TOKEN_INVALID
            123 -> FORCED_LEAVE
            else -> NONE
        }
    }

    /**
     * A value made directly with an unlisted code, such as RtcConnectionState(7), also gives
     * "None".
     */
    fun stateName(): String {
        return when (this) {
            DISCONNECTED -> "Disconnected"
            CONNECTING -> "Connecting"
            CONNECTED -> "Connected"
            RECONNECTING -> "Reconnecting"
            FAILED -> "Failed"
            TOKEN_INVALID -> "TokenInvalid"
            FORCED_LEAVE -> "ForcedLeave"
            else -> "None"
        }
    }

    //用于状态描述
    override fun toString(): String {
        val prefix = "RTC通道"
        // In the else text the comma comes first, so NONE reads "RTC通道,初始状态".
        val desc = when (this) {
            DISCONNECTED -> "连接断开"
            CONNECTING -> "连接中..."
            CONNECTED -> "已连接"
            RECONNECTING -> "重新连接中..."
            FAILED -> "连接失败，SDK将不再重新连接"
            TOKEN_INVALID -> "token失效，需刷新token"
            FORCED_LEAVE -> "禁止用户连接(服务端踢用户离开)"
            else -> ",初始状态"
        }
        return "$prefix$desc"
    }
}
