/*
 * Dialog requests form a sealed hierarchy, so a when over RoomAction can cover every case without
 * an else branch. The objects carry no data, and each class carries what its dialog needs to show.
 */
package action

import com.app.business.user.QueryUserResponseBean
import com.app.user.beans.GetFriendListResponseBean

/**
 * The two-person room's dialog requests, sent by its view models through RoomTwoAVM.dialogFlow and
 * shown by RoomTwoActivity.
 */
sealed class RoomAction {
    object Back : RoomAction()
    object Exit : RoomAction()
    object TopUp : RoomAction()
    object MicQueue : RoomAction()
    object OnlineUsers : RoomAction()
    object RoomSettings : RoomAction()
    object LeaveMic : RoomAction()
    object InvitePrivate : RoomAction()
    class ApplyMic(val isFreeCount: Boolean) : RoomAction()
    class ShowUser(val user: QueryUserResponseBean) : RoomAction()
    class ShowUserOperation(val user: QueryUserResponseBean) : RoomAction()
    /**
     * Either user may be null, so whoever shows this dialog must handle a missing side.
     */
    class AddFriend(val self: QueryUserResponseBean?, val target: QueryUserResponseBean?) : RoomAction()
    class Complaint(val user: QueryUserResponseBean) : RoomAction()
    class ApplyingMic(val applying: Boolean) : RoomAction()
    class ShareToFriend(val anchorId: String?, val friends: GetFriendListResponseBean?) : RoomAction()
}
