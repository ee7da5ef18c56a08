/*
 * Handles the buttons on a user's info card in a room: inviting to the mic, opening the
 * gift-receiving list, muting, adding a friend, blocking and reporting. The object holds no state,
 * and each call builds its own RoomRepo and UserRepo. Network work runs in the activity's
 * lifecycleScope, so it stops when that activity is destroyed. Results go back through the
 * caller's lambdas or toasts. Most actions also pass a fixed page key to
 * ActivityNavigator.openPage.
 */
package com.app.room

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.basic.toast.ToastUtil
import app.common.ActivityNavigator
import app.qrcode.UserInfoUtils
import util.ChatLauncher
import app.util.InviteMessageFactory
import com.app.business.user.QueryUserResponseBean
import com.app.room.message_list.RoomMessageType
import com.app.sdk.im.ChatRoomManager
import com.app.user.UserRepo
import com.basic.network.NetworkResult
import com.mitezo.blind.date.ui.activity.ExposeActivity
import com.mitezo.blind.date.ui.activity.GiftReceiveRankActivity
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object UserInfoBtnClickHelper {

    /**
     * 邀请上麦
     */
    fun inviteUpMic(
        activity: FragmentActivity,
        roomInfo: QueryUserResponseBean?,
        userInfo: QueryUserResponseBean?,
        chatRoomManager: ChatRoomManager,
        localMessage: (RoomMessageType) -> Unit
    ) {
        // Three outcomes: a type-two user is refused with a toast, a type-none user gets a
        // simulated refusal, and anyone else gets a real invite.
        if (UserInfoUtils.isTypeTwo(userInfo)) {
            ToastUtil.show("无法邀请主播或主播上麦交友")
        } else if (UserInfoUtils.isTypeNone(userInfo)) {
            // 不接受邀请 的情况
            val time = Random.nextInt(4000) + 2000L
            // nextInt(4000) gives 0–3999, so the wait is 2000–5999 ms; for example, 1500 gives
            // 3500 ms. The refusal message is only added locally through localMessage and is never
            // sent to the room.
            activity.lifecycleScope.launch {
                delay(time)
                localMessage(
                    RoomMessageType(
                        RoomMessageType.TYPE_MESSAGE,
                        "${userInfo?.profile?.nick}拒绝了你的上麦邀请",
                        userInfo
                    )
                )
            }
        } else {
            val textMessage = InviteMessageFactory.getRYInviteOnMicMessage(
                roomInfo,
                userInfo,
                0,
                1
            )
            // The success toast follows the send call at once; no result from sendMessage2 is read
            // here.
            chatRoomManager.sendMessage2(textMessage)
            ToastUtil.show("上麦邀请发送成功")
        }
        // This sits outside the if chain, so the page key is recorded for all three outcomes, the
        // refused ones included.
        ActivityNavigator.openPage(activity, "SINGLE_INVITATION")
    }

    /**
     * 查看收礼列表
     */
    fun viewReceivingList(
        activity: FragmentActivity,
        roomInfo: QueryUserResponseBean?
    ) {
        GiftReceiveRankActivity.start(activity, roomInfo?._id)
        ActivityNavigator.openPage(activity, "VIEW_RECEIVING_LIST")
    }

    /**
     * 禁麦用户
     */
    fun muteUserHandler(
        activity: FragmentActivity,
        roomId: String?,
        isMute: Boolean,
        user: QueryUserResponseBean?,
        callBack: ((isMute: Boolean, res: NetworkResult<Any>) -> Unit)
    ) {
        activity.lifecycleScope.launch {
            // isMute is the user's current state, so false mutes and true unmutes.
            val result = if (!isMute) {
                ActivityNavigator.openPage(activity, "MUTE_USER")
                RoomRepo().muteUser(roomId, user?._id)
            } else {
                ActivityNavigator.openPage(activity, "CLOSE_MUTE_USER")
                RoomRepo().muteUserCancel(roomId, user?._id)
            }
            // The user info is refreshed whether the request failed or not.
            UserRepo().refreshUserInfo()
            // The callback gets the intended new state, !isMute, together with the raw result, so
            // the caller must check result before trusting that state.
            callBack.invoke(!isMute, result)
        }
    }

    /**
     * 点击信息窗加好友
     * @param goRecharge: 去充值
     */
    fun addFriend(
        activity: FragmentActivity,
        user: QueryUserResponseBean?,
        goRecharge: () -> Unit
    ) {
        // Existing friends go straight to the chat; no request is sent.
        if (UserInfoUtils.isFriend(user?._id)) {
            ChatLauncher.startChat(activity, UserInfoUtils.wrapText(user?._id), null)
            ActivityNavigator.openPage(activity, "CLICK_INFORMATION_WINDOW_CHAT")
        } else {
            // 同性之间不能加好友
            if (user?.profile?.gender == UserInfoUtils.getGender2()) {
                ToastUtil.show("同性之间不能加好友")
                return
            }
            activity.lifecycleScope.launch {
                // 请求加好友
                val result = RoomRepo().addFriendForAudience(user?._id ?: "")
                // 判断加好友是否发生错误，如果错误的原因是没有余额，则提示充值
                if (result.isFailure) {
                    // Only code -1002 opens the recharge dialog; other failures just refresh the
                    // user info.
                    if (-1002 == result.code) {
                        RoomDialogRepo.showRechargeDialog(activity, goRecharge)
                    }
                    //刷新用户信息
                    UserRepo().refreshUserInfo()
                    // Returning here skips opening the chat.
                    return@launch
                }
                ChatLauncher.startChat(activity, UserInfoUtils.wrapText(user?._id), null)
                UserRepo().refreshUserInfo()
            }
        }
    }

    /**
     * 拉黑用户
     */
    fun pullBlack(
        activity: FragmentActivity,
        user: QueryUserResponseBean?,
        roomId: String? = null
    ) {
        val roomRepo = RoomRepo()
        val userRepo = UserRepo()
        // A null user gives an empty id, which is still passed to the block and unblock calls.
        val userId = user?._id ?: ""
        activity.lifecycleScope.launch {
            // The blocked check runs inside the coroutine, so it decides between unblocking and
            // blocking.
            if (UserInfoUtils.isBlocked(userId)) {
                // 已拉黑此用户，需要取消拉黑
                val result =
                    userRepo.cancelPullBlackUser(userId = UserInfoUtils.getCurrentId(), targetUserId = userId)
                // On failure nothing is refreshed and no page key is recorded.
                if (result.isFailure) return@launch
                userRepo.refreshUserInfo()
            } else {
                val result = if (roomId == null) {
                    userRepo.pullBlackUser(userId = UserInfoUtils.getCurrentId(), targetUserId = userId)
                } else {
                    roomRepo.pullBlackUser(roomId = roomId, userId = userId)
                }
                // 在房间和私聊页面调用不同的 api 接口，私聊页传入 roomId 为空即可
                if (result.isFailure) return@launch
                userRepo.refreshUserInfo()
                // The page key is recorded only after a successful block, never after an unblock.
                ActivityNavigator.openPage(activity, "BLOCKED_USER")
            }

        }
    }

    /**
     * 举报用户
     */
    fun reportUser(activity: FragmentActivity, roomInfo: QueryUserResponseBean?) {
        // A null roomInfo gives an empty id to ExposeActivity.
        ExposeActivity.start(activity, roomInfo?._id ?: "")
        ActivityNavigator.openPage(activity, "REPORT_USER")
    }
}
