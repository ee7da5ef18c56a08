/*
 * Models one room switch as a single-bit Long mask. applyFlag sets or clears that bit in an option
 * word, hasOption tests it against RoomBean.option, and describe labels the nine known bits. For
 * example, mask 4 applied to 3 gives 7 when opening and 3 when closing.
 */
package app.room.attribute

import com.app.business.room.RoomBean

// 二进制每个位表示一个开关...只要是2的几次方，对应2进制中就有一个1在特定位置
@JvmInline
value class RoomOption(val value: Long) {
    companion object {
        private val FLAG_1: Long = 1L
        private val FLAG_2: Long = 2L
        private val FLAG_4: Long = 4L
        private val FLAG_8: Long = 8L
        private val FLAG_16: Long = 16L
        private val FLAG_32: Long = 32L
        private val FLAG_64: Long = 64L
        private val FLAG_128: Long = 128L
        private val FLAG_256: Long = 256L

        fun getFlag1(): Long = FLAG_1

        fun getFlag256(): Long = FLAG_256
    }

    // 开启时在 origin 上置位，关闭时从 origin 中清除该位
    fun applyFlag(origin: Long, isOpen: Boolean): Long =
        if (isOpen) value or origin else value.inv() and origin

    /**
     * Only an exact single mask gets a label, so a combined value such as 3 returns an empty
     * string.
     */
    fun describe(): String = when {
        value == FLAG_1 -> "中介静音"
        value == FLAG_2 -> "女嘉宾静音"
        value == FLAG_4 -> "男嘉宾静音"
        value == FLAG_8 -> "中介关视频"
        value == FLAG_16 -> "女嘉宾关视频"
        value == FLAG_32 -> "男嘉宾关视频"
        value == FLAG_64 -> "女嘉宾位禁止上麦"
        value == FLAG_128 -> "男嘉宾位禁止上麦"
        value == FLAG_256 -> "弱网状态"
        else -> ""
    }

    /**
     * For example, mask 4 against option 6 leaves 4, so the result is true.
     */
    fun hasOption(roomBean: RoomBean): Boolean =
        (value and roomBean.option) != 0L
}
