/*
 * Wraps an integer client-role code: 1 is anchor, 2 is audience. fromRole returns null for any
 * other code.
 */
package rtc

@JvmInline
value class RtcRole(val value: Int) {

    companion object {
        val AUDIENCE: RtcRole = RtcRole(2)
        val ANCHOR: RtcRole = RtcRole(1)

        fun fromRole(role: Int): RtcRole? = when (role) {
            2 -> AUDIENCE
            1 -> ANCHOR
            else -> null
        }
    }

    fun isHost(): Boolean {
        return this == ANCHOR
    }

    fun describe(): String {
        // Any role other than ANCHOR is described as audience, even one built directly with an
        // unlisted code.
        return if (isHost()) "主播" else "观众"
    }

    override fun toString(): String {
        return "RTCRole(value=$value)"
    }

}
