/*
 * A marker interface for room states. Its nested info class carries a room id plus flags, each
 * defaulting to false, for tab switching, absence, closure, privacy, being in the room and room
 * creation.
 */
package app.chat.message2

interface RoomState {
    class RoomStateInfo constructor(
        val roomId: String,
        val isSwitchTab: Boolean = false,
        /**
         * 房间是否不存在
         */
        val isNotExist: Boolean = false,
        /**
         * 房间是否关闭
         */
        val isClosed: Boolean = false,
        /**
         * 房间是否为私密房
         */
        val isPrivate: Boolean = false,
        /**
         * 是否在房间中
         */
        val isExitsRoom: Boolean = false,
        /**
         * 是否可以创建房间
         */
        val isCreateRoom: Boolean = false
    ) : RoomState

}
