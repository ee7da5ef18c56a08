package roomstage

/**
 * The stage a room's guests have reached, reported to the server as a stage message.
 */
enum class RoomStage {
    privateChat,
    twoPersonRoom,
    threePersonRoom
}
