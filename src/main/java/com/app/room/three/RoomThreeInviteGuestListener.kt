/*
 * Handles picks in the active-user invite dialog, either a one-click invite by gender or an invite
 * to one chosen user. The gender path checks that gender's mic seat, sends one invite message
 * through the chat room manager, schedules delayed robot invites, then dismisses the dialog, shows
 * a summary toast and opens the one-click invitation page. The single-user path rejects type-two
 * users, users already on the mic, or a taken seat for their gender before calling inviteUpMic.
 */
package com.app.room.three

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.app.business.user.QueryUserResponseBean
import com.app.room.UserInfoBtnClickHelper
import com.app.room.bean.GetRoomUsersGenderResponseBean
import com.app.room.three.dialog.RoomActiveUserDialog
import com.app.sdk.bp.BPVideo
import com.basic.network.NetworkResult
import kotlinx.coroutines.launch
import app.profile.ActionListener
import app.util.InviteMessageFactory
import app.common.ActivityNavigator
import app.basic.toast.ToastUtil
import app.qrcode.UserInfoUtils
import kotlin.random.Random

internal class RoomThreeInviteGuestListener(
    private val result: NetworkResult<GetRoomUsersGenderResponseBean>,
    private val activity: RoomThreeActivity,
    private val filter:String,
    private val dialog: RoomActiveUserDialog
) : ActionListener {
    override fun onItemSelected(fragment: DialogFragment, position: Int) {
        BPVideo.trackBrokerInviteFromList(true)
        // Robots are chosen before the seat check, so when the seat is taken they are never
        // launched.
        val robots = if (UserInfoUtils.isMaleGender(position)) {
            result.data?.maleRobotList
        } else {
            result.data?.femaleRobotList
        }
        // An early return when the seat is taken skips the invite message, robots, dismiss and
        // page opening; a null data or list becomes emptyList.
        val list = if (UserInfoUtils.isMaleGender(position)) {
            if (activity.roomUIVM.roomThreeVM.roomDataProxy.isOnMicMale) {
                ToastUtil.show("麦上已有男嘉宾")
                return
            }
            result.data?.getMaleList(filter)
        } else {
            if (activity.roomUIVM.roomThreeVM.roomDataProxy.isOnMicFemale) {
                ToastUtil.show("麦上已有女嘉宾")
                return
            }
            result.data?.getFemaleList(filter)
        } ?: emptyList()
        activity.roomUIVM.roomThreeVM.chatRoomManager.sendMessage2(
            InviteMessageFactory.getRYInviteOnMicMessage(
                activity.roomUIVM.roomThreeVM.roomDataProxy.userMedium,null, 1,position))
        robots?.let {
            // Each robot index gets its own coroutine on the dialog's lifecycleScope, which is
            // given the whole list, the index and the delay.
            for (i in it.indices) {
                // each robot is invited after a random delay of 2 to 6 seconds
                val timing = 2000 + Random.nextInt(4000).toLong()
                dialog.lifecycleScope.launch {
                    InviteAllRobotsCoroutine(timing,it,i,activity).invoke()
                }
            }
        }
        fragment?.dismiss()
        if (list.isEmpty()) {
            ToastUtil.show("当前列表没有用户")
        } else {
            // Only reached for a non-empty list, so the failure text needs every user on the mic;
            // with two users and one off the mic, the success text shows.
            val isAllError = list.all {
                activity.roomUIVM.roomThreeVM.roomDataProxy.isOnMic(it.userInfo?._id)
            }

            val msg = if (isAllError) {
                "无法邀请在麦上的用户"
            } else {
                "上麦邀请发送成功"
            }
            ToastUtil.show(msg)
        }
        ActivityNavigator.openPage(activity, "ONECLICK_INVITATION")
    }

    override fun onUserLoaded(fragment: DialogFragment, last: QueryUserResponseBean) {
        BPVideo.trackBrokerInviteFromList(false)
        // Checks run in order, so a type-two user is rejected before any seat check, and any
        // non-male user is tested against the female seat.
        when {
            UserInfoUtils.isTypeTwo(last) -> {
                ToastUtil.show("无法邀请主播上麦交友")
            }

            activity.roomUIVM.roomThreeVM.roomDataProxy.isOnMic(last?._id) -> {
                ToastUtil.show("无法邀请在麦上的用户")
            }

            UserInfoUtils.isMale(last) && activity.roomUIVM.roomThreeVM.roomDataProxy.isOnMicMale -> {
                ToastUtil.show("麦上已有男嘉宾")
            }

            !UserInfoUtils.isMale(last) && activity.roomUIVM.roomThreeVM.roomDataProxy.isOnMicFemale -> {
                ToastUtil.show("麦上已有女嘉宾")
            }

            else -> {
                // The callback adds the resulting invite message to the room's message list.
                UserInfoBtnClickHelper.inviteUpMic(
                    activity,
                    activity.roomUIVM.roomThreeVM.roomDataProxy.userMedium,
                    last,
                    activity.roomUIVM.roomThreeVM.chatRoomManager
                ) {
                    activity.addMessage(false, it)
                }
            }

        }
    }
}
