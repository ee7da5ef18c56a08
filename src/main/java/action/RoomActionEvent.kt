package action

/**
 * The two-person room's screen actions, sent by its view models through RoomTwoAVM.clickFlow and
 * done by RoomTwoActivity.
 */
sealed class RoomActionEvent {
    object OpenInput : RoomActionEvent()
    object HideQuickReply : RoomActionEvent()
    object OpenImMessages : RoomActionEvent()
    object Recharge : RoomActionEvent()
    object OpenTurntable : RoomActionEvent()
    object Camera : RoomActionEvent()
}
