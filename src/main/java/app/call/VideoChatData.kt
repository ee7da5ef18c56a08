/*
 * Wraps an int in an inline value class whose private constructor limits instances to these nine
 * constants, 0 through 8.
 */
package app.call

@JvmInline
value class VideoChatData private constructor(val value: Int) {
    companion object {
        val VALUE_0 = VideoChatData(0)
        val VALUE_1 = VideoChatData(1)
        val VALUE_2 = VideoChatData(2)
        val VALUE_3 = VideoChatData(3)
        val VALUE_4 = VideoChatData(4)
        val VALUE_5 = VideoChatData(5)
        val VALUE_6 = VideoChatData(6)
        val VALUE_7 = VideoChatData(7)
        val VALUE_8 = VideoChatData(8)
    }
}
