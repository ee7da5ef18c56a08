/*
 * Models a room entry by name, entry type and optional level. It labels itself for display and
 * maps its type to a route name.
 */
package app.user.nav

import app.value.Level

/**
 * 房间入口数据模型（无论房间页类型，封装基础入参）
 */
data class RoomEntry(
    val name: String,
    val type: EntryType,
    val extra: Level? = null
) {
    override fun toString(): String {
        // Any other code, including PRIVATE_CHAT, is labelled 私聊. For example, name A with
        // TWO_PERSON_ROOM gives "双人房[A]".
        val typeName = when (type) {
            EntryType.THREE_PERSON_ROOM -> "三人房"
            EntryType.VIDEO_CALL -> "视频通话"
            EntryType.TWO_PERSON_ROOM -> "双人房"
            else -> "私聊"
        }
        return "$typeName[$name]"
    }

    /**
     * 获取路由
     * @return 跳转路由
     */
    fun getRoomRoute():String?{
       // VIDEO_CALL and unknown codes return null, so callers must handle a missing route.
       return when (type) {
           EntryType.THREE_PERSON_ROOM -> "room_three"
           EntryType.TWO_PERSON_ROOM -> "room_one"
           EntryType.PRIVATE_CHAT -> "chat"
            else ->null
        }
    }

    /**
     * 房间入口类型
     */
    @JvmInline
    value class EntryType(val value: Int) {
        companion object {
            val THREE_PERSON_ROOM = EntryType(0)
            val VIDEO_CALL = EntryType(2)
            val TWO_PERSON_ROOM = EntryType(3)
            val PRIVATE_CHAT = EntryType(8)
        }
    }
}
