package roomevent

import com.app.room.two.list.RoomTwoListVH

/**
 * An event of the two-person room list: the room of an item was found closed.
 */
sealed class RoomListEvent {
    class RoomIsClosed(val holder: RoomTwoListVH) : RoomListEvent()
}
