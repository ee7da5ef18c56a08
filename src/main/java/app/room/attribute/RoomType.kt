/*
 * Wraps a room type code from 0 to 3 in an inline class. toRoomType maps any other code to the
 * public type 0. Instances report whether the type is one of the two exclusive conversions and
 * give a text label.
 */
package app.room.attribute

/**
 * RoomType 房间类型定义
 *
 * - PUBLIC                = 0  // 公开房
 * - QUASI_EXCLUSIVE       = 1  // 准专属房
 * - PUBLIC_TO_EXCLUSIVE   = 2  // 公开转专属房
 * - QUASI_TO_EXCLUSIVE    = 3  // 准专属转专属房
 */
inline class RoomType(val value: Int) {

    companion object {
        private val PUBLIC = 0
        private val QUASI_EXCLUSIVE = 1
        private val PUBLIC_TO_EXCLUSIVE = 2
        private val QUASI_TO_EXCLUSIVE = 3

        // ─────────────────────────────────────────────────────
        // 操作函数
        // ─────────────────────────────────────────────────────

        fun publicType(): Int = PUBLIC

        fun quasiExclusiveType(): Int = QUASI_EXCLUSIVE

        fun publicToExclusiveType(): Int = PUBLIC_TO_EXCLUSIVE

        fun quasiToExclusiveType(): Int = QUASI_TO_EXCLUSIVE

        /** 未知类型按公开房处理 */
        fun toRoomType(type: Int): Int {
            // Codes 1 to 3 return unchanged, while 0, 5 or -1 all give 0.
            return when (type) {
                quasiExclusiveType() -> quasiExclusiveType()
                publicToExclusiveType() -> publicToExclusiveType()
                quasiToExclusiveType() -> quasiToExclusiveType()
                else -> publicType()
            }
        }
    }

    /** 判断是否为专属房（公转专或准转专） */
    fun isExclusive(): Boolean =
        value == PUBLIC_TO_EXCLUSIVE || value == QUASI_TO_EXCLUSIVE

    /** 获取房间类型描述 */
    fun describe(): String = when (value) {
        // Public (0) and any unmatched value share the public label.
        QUASI_EXCLUSIVE -> "准专属房"
        PUBLIC_TO_EXCLUSIVE -> "公开转专属房"
        QUASI_TO_EXCLUSIVE -> "准专属转专属房"
        else -> "公开房"
    }
}
