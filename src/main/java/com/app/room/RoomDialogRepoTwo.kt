/*
 * Extension functions on RoomDialogRepo that open room dialogs from a FragmentActivity; none of
 * them reads the receiver's state. Three of them get a dialog from a factory bound to the
 * RoomTwoAVM and show it through the activity's supportFragmentManager under a fixed tag. The user
 * menu and the user card instead feed flags and the queried user into a builder and let the built
 * dialog show itself.
 */
package com.app.room

import androidx.fragment.app.FragmentActivity
import app.match.dialog.UserInfoAdminDialog
import app.match.dialog.UserInfoDialog
import com.app.business.user.QueryUserResponseBean
import app.room.dialogs.RankDialog
import app.room.dialogs.UpMicWaitDialog
import com.app.room.two.RoomTwoAVM
import com.app.room.two.dialog.AnchorMenuDialog

/*
 * The two-person room's dialogs of RoomDialogRepo (moved here from RoomDialogRepo, unchanged, so
 * that RoomDialogRepo builds while the two-person room's classes are not in the build).
 */

fun RoomDialogRepo.showAnchorMenu(activity: FragmentActivity, roomTwoVM: RoomTwoAVM) {
    val dialog = AnchorMenuDialog.create(roomTwoVM)
    // The tag passed to show is the name FragmentManager.findFragmentByTag can later look this
    // dialog up by.
    dialog.show(activity.supportFragmentManager, "AnchorMenuDialog")
}

fun RoomDialogRepo.showUpMicWaitDialog(activity: FragmentActivity, roomTwoVM: RoomTwoAVM) {
    val dialog = UpMicWaitDialog.FACTORY.create(roomTwoVM)
    dialog.show(activity.supportFragmentManager, "UpMicWaitDialog")
}

fun RoomDialogRepo.showRoomRankDialog(activity: FragmentActivity, roomTwoVM: RoomTwoAVM) {
    val dialog = RankDialog.FACTORY.create(roomTwoVM)
    // The tag is "RoomTwoRankDialog", not the class name, so a lookup by tag must use this string.
    dialog.show(activity.supportFragmentManager, "RoomTwoRankDialog")
}

fun RoomDialogRepo.showUserMenu(
    activity: FragmentActivity,
    isAnchor: Boolean,
    isFriend: Boolean,
    canAddFriend: Boolean,
    canRemove: Boolean,
    showIdentity: Boolean = true,
    queryUserResponseBean: QueryUserResponseBean,
    onClickListener: UserInfoDialog.UserInfoListener
    ) {
    // canRemove reaches the dialog as setShowRemove. showIdentity has a default but comes before
    // parameters without defaults, so a caller can only leave it out by naming the later
    // arguments.
    UserInfoDialog.Builder()
        .setUserInfo(queryUserResponseBean)
        .setShowRemove(canRemove)
        .setFriend(isFriend)
        .setShowIdentity(showIdentity)
        .setCanAddFriend(canAddFriend)
        .setListener(onClickListener)
        .build()
        .showIn(activity)
}

fun RoomDialogRepo.showUserCard(activity: FragmentActivity?,
                 isAnchor: Boolean,
                 showIdentity: Boolean,
                 isFriend: Boolean,
                 isMuted: Boolean,
                 isOnMic: Boolean,
                 canRemove: Boolean,
                 showGift: Boolean = true,
                 user:QueryUserResponseBean?,
                 listener:UserInfoAdminDialog.UserInfoAdminListener?){
    // activity, user and listener may be null and are passed on unchecked. showIdentity goes to
    // setShowMore, and showGift defaults to true.
    UserInfoAdminDialog.UserInfoAdminBuilder()
        .setUser(user)
        .setAnchor(isAnchor)
        .setFriend(isFriend)
        .setShowMore(showIdentity)
        .setMuted(isMuted)
        .setOnMic(isOnMic)
        .setShowGift(showGift)
        .setListener(listener)
        .build()
        .showDialog(activity)
}
