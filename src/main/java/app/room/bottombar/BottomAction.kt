/*
 * Sealed set of singleton objects for bottom-bar button actions and ways of getting on or off a
 * mic, so a when over BottomAction can be exhaustive without an else branch.
 */
package app.room.bottombar

sealed class BottomAction {
    object MicAction : BottomAction()
    object MuteAction : BottomAction()
    object LockAction : BottomAction()
    object GiftAction : BottomAction()
    object InviteAction : BottomAction()
    object CloseAction : BottomAction()
    // 上麦方式（上报上麦结果时区分）
    object UpMic : BottomAction()
    object ApplyUpMic : BottomAction()
    object DownMic : BottomAction()
    object QuickApplyUpMic : BottomAction()
    object AcceptInvite : BottomAction()
    object QuickAcceptInvite : BottomAction()
}
