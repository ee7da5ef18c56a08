/*
 * Handles what a member can do in a two-person room: block or unblock someone, take or leave the
 * mic, apply for the mic or withdraw an application, add friends, send invites, report, share and
 * leave. Each action reads room and user state through the parent RoomTwoAVM. Results go back to
 * the parent as dialog, navigation and data events. Network work runs in viewModelScope, and most
 * methods return silently when the room id or current user is missing. The mic flow runs in order:
 * checkApplyMic picks a dialog, then applyUpMic or upMic calls the server, then the video layer
 * joins and the button text is refreshed.
 */
package com.app.room.two.business

import androidx.lifecycle.viewModelScope
import app.base2.BaseDataBindingActivity
import app.base2.LoadingState
import app.chat.message2.MessageSender
import app.spans.showToast
import com.blankj.utilcode.util.ToastUtils
import app.qrcode.UserInfoUtils
import app.util.InviteMessageFactory
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.room.RoomHelper
import com.app.room.RoomRepo
import com.app.room.two.RoomTwoAVM
import com.app.sdk.bp.BPVideo
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.util.KLog
import com.mitezo.blind.date.rongyun.bean.RongYunInviteMessageBean
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunInviteMessage
import com.google.gson.Gson
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.launch
import state.LinkState
import action.RoomAction
import action.RoomActionRequest
import action.ViewEvent

/**
 * @des 双人房用户操作ViewModel
 */
class UserActionVM(private val roomTwoVM: RoomTwoAVM) : BaseViewModel() {

    /**
     * Log tag shared by every KLog call in this view model.
     */
    companion object {
        private const val TAG = "RoomTwoLog"
    }

    /**
     * These getters read through roomTwoVM on each access rather than caching, so each use sees
     * the parent's current objects.
     */
    private val roomTwoDataVM get() = roomTwoVM.dataVM
    private val roomTwoRepo get() = roomTwoVM.roomRepo
    private val userRepo get() = roomTwoVM.userRepo
    private val anchorActionVM get() = roomTwoVM.anchorActionVM
    private val chatRoomManager get() = roomTwoVM.chatRoomManager
    private val roomTwoHelper get() = roomTwoVM.interactionVM
    private val videoVM get() = roomTwoVM.videoVM

    /**
     * 用户拉黑 或者 解除拉黑
     * @param user QueryUserResponseBean
     * @param pullBlack Boolean
     */
    fun blockUser(user: QueryUserResponseBean, pullBlack: Boolean) {
        // Without a room id nothing happens in either branch, although only the owner branch uses
        // the id.
        val roomId = roomTwoDataVM.roomId ?: return
        val targetUserId = user._id
        // The owner branch always calls anchorBlockUser. Other users block or unblock depending on
        // the target's current blocked state.
        if (roomTwoDataVM.isOwner) {
            // 主播拉黑用户
            viewModelScope.launch {
                val result = roomTwoRepo.anchorBlockUser(roomId, targetUserId)
                KLog.logInfo(TAG, "主播拉黑用户result : $result")
                // A failure returns after the log above, with no toast.
                if (result.isFailure) {
                    return@launch
                }
                showToast("操作成功")
            }
        } else {
            // 根据当前拉黑状态，拉黑或者解除拉黑
            val userId = roomTwoDataVM.getCurrentUser?._id ?: return
            viewModelScope.launch {
                // The direction comes from UserInfoUtils.isBlocked. A target who is not blocked
                // gets blocked, and a blocked target gets unblocked.
                val result = if (!UserInfoUtils.isBlocked(targetUserId)) {
                    userRepo.pullBlackUser(userId, targetUserId)
                } else {
                    userRepo.cancelPullBlackUser(userId, targetUserId)
                }
                if (result.isFailure) {
                    return@launch
                }
                showToast("操作成功")
                // User info is refreshed only after a successful toggle.
                userRepo.refreshUserInfo()
            }
        }
    }

    /**
     * 用户上麦
     */
    fun upMic() {
        val roomId = roomTwoDataVM.roomId ?: return
        val activity = PageManager.getTopActivity() as? BaseDataBindingActivity<*> ?: return
        // The permission result arrives in a callback. The server call is made only when
        // permission is granted.
        RoomHelper().requestPermission(activity) { ret: Boolean ->
            if (!ret) {
                showToast("需要开启相机以及麦克风权限才能上麦")
                return@requestPermission
            }
            ToastUtils.cancel()
            // 请求上麦接口
            viewModelScope.launch {
                val result = roomTwoRepo.upMic(roomId)
                if (result.isFailure) {
                    // Code -1002 is handled as low balance: the top-up dialog opens and the
                    // pending application is withdrawn with showToast=false, so only the balance
                    // toast shows. Any other failure returns with no feedback.
                    if (-1002 == result.code) {
                        roomTwoVM.sendDialogEvent(RoomAction.TopUp)
                        showToast("您的账户余额不足，无法进行连麦")
                        cancelApplyUpMic(false)
                    }
                    return@launch
                }
                KLog.logInfo(TAG, "用户上麦成功，刷新房间信息")
                val bean = result.data
                // The token is stored as roomCode before the room is joined. downMic later rejoins
                // as audience with this stored value.
                val agoraRoomToken = bean?.agora_room_token
                roomTwoDataVM.roomCode = agoraRoomToken
                // 刷新房间信息
                roomTwoDataVM.refreshRoomInfo()
                // 加入声网房间
                videoVM.joinRoom(agoraRoomToken, LinkState.Guest)
                // The flag is cleared before updateButtonText runs, so the refreshed button can
                // reflect the unmuted guest.
                roomTwoDataVM.isAudioMuted = false
                roomTwoHelper.updateButtonText()
                // 通知上麦成功
                roomTwoVM.sendDataEvent(ViewEvent.DismissApplyingMic)
            }
        }
    }

    /**
     * 添加主播为好友
     * @param fromId String 发起添加的用户id
     * @param toId String 被添加的用户id
     * @param navToIM Boolean 添加成功后是否跳转私聊
     */
    fun addAnchorFriend(fromId: String, toId: String, navToIM: Boolean = false) {
        KLog.logInfo(TAG, "添加主播为好友")
        val roomId = roomTwoDataVM.roomId ?: return
        viewModelScope
            .launch {
                val result = roomTwoRepo.addFriend(roomId, fromId, toId)
                if (result.isFailure) {
                    // The tracker records 1 for low balance and 0 for success. Other failures are
                    // not tracked.
                    if (-1002 == result.code) {
                        roomTwoVM.sendDialogEvent(RoomAction.TopUp)
                        BPVideo.AddFriendPageTracker.trackAddFriendClick(1)
                    }
                    return@launch
                }
                KLog.logInfo(TAG, "添加好友成功，刷新用户信息，展示动画")
                BPVideo.AddFriendPageTracker.trackAddFriendClick(0)
                // A new UserRepo instance is used here, not the userRepo getter. The animation
                // flag is the inverse of navToIM: a call from addFriendOrChat passes true, so the
                // animation gets false and the chat opens.
                UserRepo().refreshUserInfo()
                // 房内展示加好友动画
                roomTwoVM.sendDataEvent(ViewEvent.AddFriendAnim(!navToIM))
                // 跳转私聊
                if (navToIM) {
                    roomTwoVM.sendNavEvent(RoomActionRequest.OpenChat(toId))
                }
            }
    }

    /**
     * 加为好友或者私聊
     * @param user 用户实体
     */
    fun addFriendOrChat(user: QueryUserResponseBean) {
        // Checks run in this order. An existing friend goes straight to chat. Same gender is
        // refused. The owner goes through the paid anchor path, and anyone else uses the audience
        // path.
        if (UserManager.instance.isFriendOfCurrentUser(user._id)) {
            // 已添加过好友
            KLog.logInfo(TAG, "弹框点击去私聊")
            // 发送导航事件，跳转私聊页面
            roomTwoVM.sendNavEvent(RoomActionRequest.OpenChat(user._id))
            return
        }
        // 如果是同性添加，弹出toast提示
        if (roomTwoDataVM.getCurrentUser?.profile?.gender == user.profile.gender) {
            // Because of the safe calls, a missing current user gives null here, and the request
            // is refused only if the target's gender is also null.
            showToast("同性之间不能加好友")
            return
        }
        if (user._id == roomTwoDataVM.getOwner?._id) {
            // 添加主播为好友
            val ownerId = roomTwoDataVM.getOwner?._id ?: return
            val friendId = roomTwoDataVM.getCurrentUser?._id ?: return
            addAnchorFriend(friendId, ownerId, true)
            return
        }
        viewModelScope.launch {
            KLog.logInfo(TAG, "添加用户为好友")
            // 普通的添加好友
            val result = RoomRepo().addFriendForAudience(user._id)
            if (result.isFailure) {
                if (-1002 == result.code) {
                    roomTwoVM.sendDialogEvent(RoomAction.TopUp)
                }
                // User info is refreshed after a failure as well as after success.
                UserRepo().refreshUserInfo()
                return@launch
            }
            // 添加好友成功，跳转到私聊页面
            roomTwoVM.sendNavEvent(RoomActionRequest.OpenChat(user._id))
            UserRepo().refreshUserInfo()
        }
    }

    /**
     * 发送房间邀请
     * @param receiverId String 被邀请的用户id
     */
    fun sendRoomInvite(receiverId: String) {
        // The invite is built from the room owner's profile, not the sender's. It is serialised
        // with Gson into the message's extra field.
        val bean = RongYunInviteMessageBean()
        val profile = roomTwoDataVM.getOwner?.profile
        bean.avatar = profile?.avatar?.url
        bean.nickname = profile?.nick
        bean.info = UserInfoUtils.getProfileSummary(
            profile,
            roomTwoDataVM.getOwner?.secure?.isVip == true
        )
        // With no room loaded, the type falls back to 0 and roomId stays null, and the message is
        // still sent.
        bean.roomType = roomTwoDataVM.roomLiveData.value?.type ?: 0
        bean.roomId = roomTwoDataVM.roomLiveData.value?._id
        bean.twoRoom = true
        //消息内动作字段
        val fireMessageData =
            Gson().toJson(bean)
        // 扩展字段
        val message: MessageContent = RongYunInviteMessage.obtain()
        message.setExtra(fireMessageData)
        MessageSender.sendPrivateMessage(message, receiverId)
        // The toast does not depend on any outcome of sendPrivateMessage.
        showToast("邀请成功")
    }

    /**
     * 举报用户
     * @param user User
     */
    fun reportUser(user: QueryUserResponseBean) {
        // No network call is made here. The Expose navigation event carries only the target id.
        KLog.logInfo(TAG, "举报用户 : [${user._id}]")
        // 跳转举报页面
        roomTwoVM.sendNavEvent(RoomActionRequest.Expose(user._id))
    }

    /**
     * 分享给好友
     */
    fun shareToFriend() {
        KLog.logInfo(TAG, "分享给好友")
        val userId = roomTwoDataVM.getCurrentUser?._id ?: return
        viewModelScope
            .launch {
                // The current user's friends are fetched and passed to the share dialog together
                // with the owner id.
                val friendResult = userRepo.getUserFriends(userId)
                // Reading data before the failure check is harmless because a null data value stays
                // null.
                val friends = friendResult.data
                if (friendResult.isFailure) {
                    return@launch
                }
                // 展示好友分享弹窗，布局显示
                roomTwoVM.sendDialogEvent(RoomAction.ShareToFriend(roomTwoDataVM.getOwner?._id, friends))
            }
    }

    /**
     * 游客申请连麦
     */
    fun applyUpMic() {
        val roomId = roomTwoDataVM.roomId ?: return
        viewModelScope
            .launch {
                // Loading is cleared before the failure check, so a returned failure still removes
                // the indicator.
                sendUIEvent(LoadingState.createLoading())
                // 发起连麦申请
                val result = roomTwoRepo.applyUpMic(roomId)
                sendUIEvent(LoadingState.createDefault())
                if (result.isFailure) {
                    return@launch
                }
                showToast("已发起连麦申请,等待主播同意")
                KLog.logInfo(TAG, "上麦申请成功，发送一条消息通知主播")
                // A successful application sets muted to true. upMic and cancelApplyUpMic set it
                // to false.
                roomTwoDataVM.isAudioMuted = true
                // 刷新按钮状态
                roomTwoHelper.updateButtonText()
                // The host is notified through the chat room with a message built from the current
                // user and the owner.
                chatRoomManager.sendMessage2(
                    InviteMessageFactory.getApplyMicMessage(
                        roomTwoDataVM.getCurrentUser,
                        roomTwoDataVM.getOwner
                    )
                )
                // 通知申请已发出
                roomTwoVM.sendDialogEvent(RoomAction.ApplyingMic(true))
            }
    }

    /**
     * 取消上麦请求
     * @param showToast Boolean 是否展示撤回连麦提示
     */
    fun cancelApplyUpMic(showToast: Boolean = true) {
        val roomId = roomTwoDataVM.roomId ?: return
        val userId = roomTwoDataVM.getCurrentUser?._id ?: return
        viewModelScope
            .launch {
                sendUIEvent(LoadingState.createLoading())
                // 发起取消连麦申请
                val result = roomTwoRepo.cancelApplyUpMic(roomId, userId)
                sendUIEvent(LoadingState.createDefault())
                if (result.isFailure) {
                    return@launch
                }
                KLog.logInfo(TAG, "[${userId}]取消上麦申请成功")
                // The Boolean parameter showToast shadows the toast function, so the call is
                // written fully qualified.
                if (showToast) {
                    app.spans.showToast("已撤回连麦申请")
                }
                roomTwoDataVM.isAudioMuted = false
                // 刷新按钮状态
                roomTwoHelper.updateButtonText()
                // Sends the same factory message as applyUpMic.
                chatRoomManager.sendMessage2(
                    InviteMessageFactory.getApplyMicMessage(
                        roomTwoDataVM.getCurrentUser,
                        roomTwoDataVM.getOwner
                    )
                )
            }
    }

    /**
     * 检查申请上麦的条件并弹出对应弹窗
     */
    fun checkApplyMic() {
        // 检查是否有权限
        val topActivity = PageManager.getTopActivity() as? BaseDataBindingActivity<*>
            ?: return
        // Uses the same permission gate as upMic, then opens exactly one dialog. ApplyMic(true)
        // opens when free mic uses remain. ApplyMic(false) opens when coins cover the runtime
        // price. Otherwise TopUp opens. Example: with 0 free uses, 50 coins and a price of 60,
        // TopUp opens; with 60 coins, ApplyMic(false) opens.
        RoomHelper().requestPermission(topActivity) { ret ->
            if (!ret) {
                showToast("需要开启相机以及麦克风权限才能上麦")
                return@requestPermission
            }
            ToastUtils.cancel()
            if (roomTwoDataVM.freeUpMicCount > 0) {
                KLog.logInfo(TAG, "申请上麦弹窗提示消耗上麦卡")
                roomTwoVM.sendDialogEvent(RoomAction.ApplyMic(true))
            } else {
                // A missing user or coin value counts as 0, which leads to TopUp unless the price
                // is 0 or below.
                val userCoin = roomTwoDataVM.getCurrentUser?.secure?.coin ?: 0
                if (userCoin >= RuntimeParametersUtil.getRuntimeParameter().getCoinTwoRoomUpMic()) {
                    KLog.logInfo(TAG, "申请上麦弹窗提示消耗心意值")
                    // 提示消耗
                    roomTwoVM.sendDialogEvent(RoomAction.ApplyMic(false))
                } else {
                    KLog.logInfo(TAG, "申请上麦弹窗提示心意值不足")
                    // 心意值不足，充值
                    roomTwoVM.sendDialogEvent(RoomAction.TopUp)
                }
            }
        }
    }

    /**
     * 离开房间
     * @param callBack Function0<Unit>?，离开房间后的callBack
     */
    fun leaveRoom(callBack: (() -> Unit)? = null) {
        KLog.logInfo(TAG, "用户离开房间")
        val roomId = roomTwoDataVM.roomId ?: return
        val userId = roomTwoDataVM.getCurrentUser?._id ?: return
        viewModelScope
            .launch {
                sendUIEvent(LoadingState.createLoading())
                // The leave result is not inspected. Loading is cleared, callBack runs and
                // onViewClicked is called whatever the server returns.
                roomTwoRepo.leaveRoomTwo(roomId, userId)
                sendUIEvent(LoadingState.createDefault())
                callBack?.invoke()
                onViewClicked()
            }
    }

    /**
     * 下麦
     */
    fun downMic() {
        // 移除自己
        val userId = roomTwoDataVM.getCurrentUser?._id ?: return
        // The user's own id is passed to anchorActionVM. The callback rejoins the video room as
        // Audience with the roomCode stored by upMic, then refreshes room info.
        anchorActionVM.downMic(userId) {
            KLog.logInfo(TAG, "用户自己下麦成功，切换身份为观众，刷新房间信息")
            videoVM.joinRoom(roomTwoDataVM.roomCode, LinkState.Audience)
            roomTwoDataVM.refreshRoomInfo()
        }
    }

    /**
     * 处理上麦邀请
     * @param accept Boolean 是否接受邀请
     */
    fun handleUpMicInvite(accept: Boolean) {
        // 不同意上麦，发送一条消息给主播
        if (!accept) {
            KLog.logInfo(TAG, "拒绝了上麦邀请")
            // A refusal makes no server call. It sends the owner an @-text built from the current
            // user's nickname.
            val atUsers: MutableList<String> = java.util.ArrayList()
            atUsers.add(roomTwoDataVM.getOwner?._id ?: "")
            val nickname = UserInfoUtils.getCurrentNick()
            val refuseMessage =
                InviteMessageFactory.getRYAppointTextMessage(
                    "${nickname}拒绝了你的上麦邀请",
                    atUsers
                )
            // 发送拒绝消息给主播
            chatRoomManager.sendMessage2(refuseMessage)
        } else {
            KLog.logInfo(TAG, "接受了上麦邀请")
            // Accepting is stopped only when isOwnerOnMic and isNotInRoom are both true. Otherwise
            // it goes through upMic, including its permission request and balance handling.
            if (roomTwoDataVM.isOwnerOnMic) {
                if (roomTwoDataVM.isNotInRoom) {
                    KLog.logInfo(TAG, "接受了上麦邀请，但是麦上已经有嘉宾了")
                    showToast("麦上有嘉宾，请稍后再试")
                    return
                }
            }
            // 发送上麦接口
            upMic()
        }
    }
}
