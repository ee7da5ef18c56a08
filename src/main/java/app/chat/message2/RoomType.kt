/*
 * Wraps an Int room-type code: private chat is 0, two-person is 1 and three-person is 2.
 */
package app.chat.message2

/**
 * 房间类型
 */
@JvmInline
value class RoomType(val value: Int) {
    companion object {
        val TWO_PERSON_ROOM = RoomType(1)
        val THREE_PERSON_ROOM = RoomType(2)
        val PRIVATE_CHAT = RoomType(0)
    }
}
