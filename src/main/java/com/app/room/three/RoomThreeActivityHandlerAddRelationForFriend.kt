/*
 * Asks the room repository to add a friend relation from the current user. On failure it offers a
 * recharge dialog only for code -1002, then stops. On success it records a tracking event and
 * refreshes the user's data.
 */
package com.app.room.three

import app.qrcode.UserInfoUtils
import app.room.attribute.RoomRole
import com.app.room.RoomDialogRepo
import com.app.room.three.core.RoomThreeDataProxy
import com.app.sdk.bp.BPVideo

suspend fun RoomThreeActivity.handlerAddRelationForFriend(roomData: RoomThreeDataProxy) {
    val netResult = roomUIVM.roomRepo.addFriendForGuest(
        roomId = roomData.roomId ?: "",
        from_id = UserInfoUtils.getCurrentId(),
        // A male guest targets the female user, any other role the male user
        to_id = if (roomData.role.isMaleGuest()
        ) {
            roomData.userFemale?._id ?: ""
        } else {
            roomData.userMale?._id ?: ""
        }
    )
    if (netResult.isFailure) {
        if (netResult.code == -1002) {
            RoomDialogRepo.showRechargeDialog(activity = this) {
                handlerRecharge()
            }
        }
        // Every failure ends here, so neither tracking nor the refresh runs.
        return
    }
    BPVideo.trackAddFriendMic()
    this.roomUIVM.userRepo.refreshUserInfo()
}
