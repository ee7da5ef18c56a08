/*
 * Loads the current user's friend list and, if that succeeds, opens an invite dialog for the
 * room's medium user. When a friend is picked, a Gson-serialized bean describing the room and one
 * of its users is attached to a RongYun invite message. The message is sent privately to that
 * friend and a toast is shown.
 */
package com.app.room.three

import app.basic.toast.ToastUtil
import app.chat.message2.MessageSender
import app.qrcode.UserInfoUtils
import com.app.room.RoomDialogRepo
import com.mitezo.blind.date.rongyun.bean.RongYunInviteMessageBean
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunInviteMessage
import com.google.gson.Gson

suspend fun RoomThreeActivity.handlerShare() {
    val netResult = roomUIVM.userRepo.getUserFriends(UserInfoUtils.getCurrentId() ?: "")
    val friendsBean = netResult.data
    if (netResult.isFailure) {
        return
    }
    RoomDialogRepo.showInviteFriendDialog(
        activity = this,
        mediumId = roomUIVM.roomThreeVM.roomDataProxy.userMedium?._id ?: "",
        data = friendsBean
    ) {
        val messageBean = RongYunInviteMessageBean().apply {
            val dataProxy = roomUIVM.roomThreeVM.roomDataProxy
            // Uses the medium user unless a female is on mic, in which case the female user's
            // profile is advertised.
            val user = if (!dataProxy.isOnMicFemale) {
                dataProxy.userMedium
            } else {
                dataProxy.userFemale
            }
            avatar = user?.profile?.avatar?.url
            nickname = user?.profile?.nick
            info = UserInfoUtils.getProfileSummary(user?.profile, user?.secure?.isVip == true)
            roomType = dataProxy.roomType.value
            roomId = dataProxy.roomId
        }.let { Gson().toJson(it) }
        val message = RongYunInviteMessage.obtain()
        message.extra = messageBean
        MessageSender.sendPrivateMessage(message, it._id)
        ToastUtil.show("邀请成功")
    }
}
