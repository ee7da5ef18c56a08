/*
 * Turns clicks on the RoomTwo screen into calls on the sub view models that roomVM exposes, and
 * into click, dialog, data or navigation events sent through roomVM. Each handler reads room state
 * from the data and interaction view models, then changes that state, calls a sub view model, or
 * emits an event for the screen to act on, often followed by a BPVideo tracking call. All handlers
 * but onAvatarClick extend SingleClickListener. The only state held here is the timestamp that
 * throttles the private-invite button.
 */
package room

import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.app.business.user.QueryUserResponseBean
import com.app.room.two.RoomTwoAVM
import com.app.sdk.bp.BPVideo
import com.basic.BaseViewModel
import com.basic.util.KLog
import app.spans.SingleClickListener
import app.spans.showToast
import app.spans.toVisibility
import action.RoomAction
import action.ViewEvent
import action.RoomActionEvent
import action.RoomActionRequest

/**
 * RoomTwo 操作 ViewModel
 * 职责：所有用户点击事件处理
 *
 * @param roomVM RoomTwoAVM 聚合了各个业务 VM（DataVM, InteractionVM, VideoVM, MessageVM, GiftVM, UserActionVM）
 *               通过 roomVM.*VM 可以访问各个子 VM
 */
class RoomTwoActionViewModel(
    private val roomVM: RoomTwoAVM
) : BaseViewModel() {

    // 通过 roomVM 访问各个业务 VM
    private val roomStateVMInstance get() = roomVM.interactionVM
    /**
     * Like the line above, each of these is a custom getter, so every access reads the sub view
     * model from roomVM at the time of the click instead of keeping its own reference.
     */
    private val dataViewModel get() = roomVM.dataVM
    private val userActionViewModel get() = roomVM.userActionVM
    private val videoViewModel get() = roomVM.videoVM
    private val giftViewModel get() = roomVM.giftVM
    private val messageViewModel get() = roomVM.messageVM

    // ========== 麦位操作 ==========

    /**
     * 点击申请麦位按钮
     */
    val onRequestMicClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            roomVM.sendClickEvent(RoomActionEvent.OpenImMessages)
        }
    }

    /**
     * 点击关闭麦位按钮
     */
    val onCloseMicClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            roomVM.sendClickEvent(RoomActionEvent.OpenInput)
        }
    }

    // ========== 礼物操作 ==========

    /**
     * 点击礼物按钮
     */
    val onGiftClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // The small gift is sent first, then the gift-list click is recorded with the tracker.
            giftViewModel.sendSmallGift()
            BPVideo.SingleLiveDetailsTracker.trackGiftListClick()
        }
    }

    // ========== 头像点击 ==========

    /**
     * 头像点击事件
     * 点击 LottieAnimationView 触发挥手
     */
    val onAvatarClick = View.OnClickListener { view ->
        if (view is LottieAnimationView) {
            // An empty id is used when there is no current user, so the tracking call still runs.
            val userId = dataViewModel.getCurrentUser?._id ?: ""
            BPVideo.SingleLiveDetailsTracker.trackLittleGiftClick(userId)

            // 挥手动画
            view.playAnimation()

            // The animation plays locally first, then roomVM is told through a data event, then
            // the gift is sent; clicks on any view that is not a LottieAnimationView do nothing.
            roomVM.sendDataEvent(ViewEvent.SmallGiftAnim)

            giftViewModel.sendSmallGift()
        }
    }

    // ========== 视频通话相关 ==========

    /**
     * 点击摄像头按钮
     */
    val onCameraClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            roomVM.sendClickEvent(RoomActionEvent.Camera)
        }
    }

    /**
     * 点击关闭视频弹窗
     */
    val onCloseVideoClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // The owner gets the Back dialog and everyone else gets the Exit dialog.
            roomVM.sendDialogEvent(if (dataViewModel.isOwner) RoomAction.Back else RoomAction.Exit)
            BPVideo.SingleLiveDetailsTracker.trackShareLiveClick(0)
        }
    }

    /**
     * 开关切换
     */
    val onToggleSwitchClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // The click is ignored while micMuted has no value; otherwise the flipped value goes
            // to both the interaction state and the video view model, e.g. current false makes
            // both true.
            val current = roomStateVMInstance.micMuted.value ?: return
            roomStateVMInstance.micMuted.value = !current
            videoViewModel.updateMicMuted(!current)
        }
    }

    val onMicSwitchClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // The whole action is delegated to the helper returned by the video view model.
            videoViewModel.getFaceUnityHelper().switchCamera2()
        }
    }

    /**
     * 座位点击
     */
    val onSeatClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            roomVM.sendDialogEvent(RoomAction.OnlineUsers)
        }
    }

    /**
     * 邀请按钮点击（主播邀请）
     */
    val onInviteClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // cancelVisible gets whatever visibility toVisibility maps false to, and then the
            // beauty data is saved.
            roomStateVMInstance.cancelVisible.value = false.toVisibility()
            videoViewModel.getFaceUnityHelper().saveBeautyData()
        }
    }

    // ========== 直播弹窗相关 ==========

    /**
     * 直播点击事件
     */
    val onBroadcastClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            BPVideo.SingleLiveDetailsTracker.trackFlyBannerClick(0)
            roomVM.sendDialogEvent(RoomAction.RoomSettings)
        }
    }

    /**
     * 邀请私密弹窗
     */
    val onInvitePrivateClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            roomVM.sendDialogEvent(RoomAction.InvitePrivate)
            val userId = dataViewModel.getCurrentUser?._id ?: ""
            BPVideo.SingleLiveDetailsTracker.trackPrivateButtonClick(userId)
        }
    }

    /**
     * 禁言弹窗
     */
    val onUserBanClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // The Complaint dialog opens only when an owner is present, but the tracking call
            // below runs either way.
            dataViewModel.getOwner?.let { roomVM.sendDialogEvent(RoomAction.Complaint(it)) }
            val userId = dataViewModel.getCurrentUser?._id ?: ""
            BPVideo.SingleLiveDetailsTracker.trackInterruptCallClick(userId)
        }
    }

    /**
     * 发邀发送私密消息
     */
    val onSendInviteClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            BPVideo.SingleLiveDetailsTracker.trackAddFriendClick()
            // Current user and owner are passed as read, so either may be null here.
            roomVM.sendDialogEvent(RoomAction.AddFriend(
                dataViewModel.getCurrentUser,
                dataViewModel.getOwner
            ))
        }
    }

    /**
     * 点击主播头像
     */
    val onAcceptClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Nothing happens without an owner; onUserClicked decides which dialog or page opens.
            dataViewModel.getOwner?.let { user ->
                onUserClicked(user)
            }
        }
    }

    /**
     * 麦位用户头像点击
     */
    val onUserProfileClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Same as onAcceptClick, but for the user on the mic.
            dataViewModel.getMicUser?.let { user ->
                onUserClicked(user)
            }
        }
    }

    // ========== 申请上麦 ==========

    /**
     * 申请/下麦按钮点击
     */
    val onApplyClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // 根据按钮文本执行对应操作
            val currentUserId = dataViewModel.getCurrentUser?._id ?: ""

            // The action is chosen by exact match on the label held by the interaction view model;
            // a null label or any other text does nothing, e.g. the label "点我下麦" leads to downMic
            // plus the off-live tracking call.
            when (roomStateVMInstance.buttonText.value) {
                "申请连麦" -> {
                    userActionViewModel.checkApplyMic()
                    BPVideo.SingleLiveDetailsTracker.trackApplyTalkClick(currentUserId)
                }
                "申请中…" -> {
                    roomVM.sendDialogEvent(RoomAction.LeaveMic)
                }
                "点我下麦" -> {
                    userActionViewModel.downMic()
                    BPVideo.SingleLiveDetailsTracker.trackOffLiveClick(currentUserId)
                }
                "连麦列表" -> {
                    roomVM.sendDialogEvent(RoomAction.MicQueue)
                    BPVideo.SingleLiveDetailsTracker.trackLianMaiListClick(currentUserId)
                }
            }
        }
    }

    /**
     * 转私密邀请点击
     */
    private var lastInviteTime: Long = 0

    val onInviteLinkClick = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // 主播不在麦位则不发送转私密邀请
            if (!dataViewModel.isOwnerOnMic) return

            // Throttle against INTERVAL: on the first click lastInviteTime is 0, so the check
            // passes; with an accepted send at 1000 ms, a click at 4000 ms gives 3000 < 5000 and
            // is refused with a toast.
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastInviteTime < INTERVAL) {
                KLog.logInfo("RoomTwoLog", "5s内禁止重新邀请转私密")
                showToast("已邀请，请稍后再次邀请")
                return
            }
            // The timestamp is updated only after the check passes, so refused clicks do not
            // extend the wait; the 5 s window counts from the last accepted send.
            lastInviteTime = currentTime

            showToast("已发送转专属邀请")

            // The owner is the acceptUser and the mic user is the sendUser, each passed as read
            // and possibly null, with agree set to 0.
            messageViewModel.sendTurnToPrivateNotice(
                acceptUser = dataViewModel.getOwner,
                sendUser = dataViewModel.getMicUser,
                agree = 0
            )

            val currentUserId = dataViewModel.getCurrentUser?._id ?: ""
            BPVideo.SingleLiveDetailsTracker.trackPrivateButtonClick(currentUserId)
        }
    }

    // ========== 用户点击处理 ==========

    /**
     * 处理用户点击
     * 根据点击的是自己还是他人，发送不同的事件
     */
    fun onUserClicked(user: QueryUserResponseBean) {
        // When there is no current user the right side is null, so this branch is taken only if
        // user._id is also null, and then the let below sends nothing.
        if (user._id == dataViewModel.getCurrentUser?._id) {
            // 点击自己头像 -> 进入个人信息页
            KLog.logInfo("RoomTwoLog", "点击自己头像，进入个人信息页")
            dataViewModel.getCurrentUser?._id?.let { userId ->
                roomVM.sendNavEvent(RoomActionRequest.PersonInfo(userId))
            }
        } else if (dataViewModel.isOwner) {
            KLog.logInfo("RoomTwoLog", "主播点击别人头像")
            // The owner gets the operation dialog for another user.
            roomVM.sendDialogEvent(RoomAction.ShowUserOperation(user))
        } else {
            KLog.logInfo("RoomTwoLog", "非主播点击别人头像")
            // Everyone else gets the plain profile dialog.
            roomVM.sendDialogEvent(RoomAction.ShowUser(user))
        }
    }

    /**
     * INTERVAL is read only by the throttle in onInviteLinkClick.
     */
    companion object {
        // 转私密邀请的最小间隔（毫秒）
        private const val INTERVAL = 5000L
    }
}
