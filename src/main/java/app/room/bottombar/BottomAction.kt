package app.room.bottombar

/**
 * Every case is an object, so a when over BottomAction can be exhaustive.
 */
sealed class BottomAction {
    object MicAction : BottomAction()
    object MuteAction : BottomAction()
    object LockAction : BottomAction()
    object GiftAction : BottomAction()
    object InviteAction : BottomAction()
    object CloseAction : BottomAction()
}
