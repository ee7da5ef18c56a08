/*
 * Tells a room item which list it belongs to, so joining can report that source.
 */
package evvanix.room.list

sealed class PageSource {
    /**
     * 房间列表页
     */
    object RoomListSource : PageSource()

    /**
     * 结束后的房间列表页
     */
    object EndRoomListSource : PageSource()
}
