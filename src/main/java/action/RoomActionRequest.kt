package action

/**
 * The two-person room's navigation requests, sent through RoomTwoAVM.navFlow and done by
 * RoomTwoActivity.
 */
sealed class RoomActionRequest {
    class PersonInfo(val userId: String) : RoomActionRequest()
    class OpenChat(val userId: String) : RoomActionRequest()
    class Expose(val value: String) : RoomActionRequest()
    class OpenLink(val link: String) : RoomActionRequest()
}
