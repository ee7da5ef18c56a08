/*
 * Receives live room IM messages as the dispatcher's handler, logs each one as JSON, and turns it
 * into room actions: chat list entries, gift and income updates, mic invites, mute and kick
 * handling, room closing and private-room switching. It keeps no room state of its own. It reads
 * and changes the sibling view models that it reaches through the RoomTwoAVM passed in. Only the
 * open private-invite dialog is held here. markCleared registers this instance with
 * RongMessageDispatcher and onDestroy removes it, so messages reach these handlers only between
 * those two calls.
 */
package com.app.room.two.business

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.app.business.DialogRepo
import com.app.business.im.IMModuleService
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.im.business.FemaleRealNameAuthSendMsgCheckBusiness
import com.app.room.RoomDialogRepo
import com.app.room.message_list.RoomMessageListBLogic
import com.app.room.message_list.RoomMessageType
import com.app.room.three.InviteDialog
import com.app.room.two.RYAnchorAgreeApplyMicBean
import com.app.room.two.RYApplyMicBean
import com.app.room.two.RoomTwoAVM
import com.app.sdk.im.ChatRoomManager
import com.app.user.UserRepo
import com.app.user.gift.UserEnterBean
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.BasicDialog
import com.basic.dialog.DialogManager
import com.basic.util.KLog
import com.mitezo.blind.date.bean.rongyun.RYAppointChatMessageBean
import com.mitezo.blind.date.bean.rongyun.RYAvatarCoverMessageBean
import com.mitezo.blind.date.bean.rongyun.RYBanUserInputMessageBean
import com.mitezo.blind.date.bean.rongyun.RYChatMessageBean
import com.mitezo.blind.date.bean.rongyun.RYCloseRoomMessageBean
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean
import com.mitezo.blind.date.bean.rongyun.RYInviteOnMicMessageBean
import com.mitezo.blind.date.bean.rongyun.RYKickOutUserMessageBean
import com.mitezo.blind.date.bean.rongyun.RYOnMicUserStageChangeMessageBean
import com.mitezo.blind.date.bean.rongyun.RYRoomOptionChangeMessageBean
import com.mitezo.blind.date.bean.rongyun.RYRoomTypeChangeMessageBean
import com.mitezo.blind.date.bean.rongyun.RYSystemNotificationMessageBean
import com.mitezo.blind.date.bean.rongyun.RYTurnMicStatusMessageBean
import com.mitezo.blind.date.bean.rongyun.RYTurnToPrivateMessageBean
import com.mitezo.blind.date.bean.rongyun.RYUserJoinOrLeftMessageBean
import app.dialog2.TypeCollectStrategy
import app.dialog2.TypeDismissStrategy
import app.dialog2.dismissWith
import im.IMModuleHandle
import room.RoomTwoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import roomtype.UserRoleKeys
import app.rongyun.RongMessageDispatcher
import app.util.InviteMessageFactory
import state.LinkState
import action.RoomAction
import app.spans.showToast
import app.qrcode.UserInfoUtils
import app.basic.toast.GsonProvider
import app.basic.toast.ToastUtil

/**
 * Every sibling accessor below reads from roomTwoVM again on each call, so this class holds no
 * copies of the other view models. The unread-count module is created when this object is built
 * and must be released in onDestroy.
 */
class MessageVM(private val roomTwoVM: RoomTwoAVM) : BaseViewModel(), RongMessageDispatcher.MessageHandler {

    /**
     * Holds the turn-to-private invite dialog that is currently shown, so a newer invite can
     * dismiss the old one before opening another.
     */
    var currentDialog: BasicDialog<*>? = null
    // 消息列表逻辑模块
    val messageListLogic = RoomMessageListBLogic(UserRoleKeys.MessageRoleKeys)

    // IM 未读消息数监听模块
    val unreadMessageCountBLogic: IMModuleHandle = IMModuleService.getInstance().getUnreadMessageCount(
        true, false, false
    ) { count ->
        roomMicVM.updateUnreadMessages(count)
    }

    // 女生实名认证发消息检测
    private val femaleRealNameAuthCheck = lazy { FemaleRealNameAuthSendMsgCheckBusiness() }

    /**
     * Built on first access and then reused for every later sendTextMessage check.
     */
    val femaleRealNameAuthSendMsgCheckBusiness: FemaleRealNameAuthSendMsgCheckBusiness
        get() = femaleRealNameAuthCheck.value

    // 依赖其他 ViewModel 的便捷访问器
    val roomMicVM: RoomTwoViewModel get() = roomTwoVM.interactionVM
    val userActionVM: UserActionVM get() = roomTwoVM.userActionVM
    val roomDataVM: RoomTwoDataVM get() = roomTwoVM.dataVM
    val anchorActionVM: AnchorActionVM get() = roomTwoVM.anchorActionVM
    val chatRoomManager: ChatRoomManager get() = roomTwoVM.chatRoomManager
    val userRepo: UserRepo get() = roomTwoVM.userRepo
    val roomGiftVM: RoomTwoGiftVM get() = roomTwoVM.giftVM
    val videoVM: VideoVM get() = roomTwoVM.videoVM

    /**
     * Messages without a receiver list go to everyone, so they are appended to the chat list with
     * no filtering.
     */
    override fun onChatMessage(bean: RYChatMessageBean) {
        val messageBeanString = GsonProvider.gson.toJson(bean, RYChatMessageBean::class.java)
        KLog.logInfo("RoomTwoLog", "接收到无指定接受者的文本消息 : messageBean = $messageBeanString")

        messageListLogic.addMessage(
            RoomMessageType(RoomMessageType.TYPE_MESSAGE, bean?.text, bean?.sender)
        )

    }

    /**
     * Targeted text is shown only when the current user's id is in receiverList. A null bean, a
     * null list or an empty list is dropped without any entry.
     */
    override fun onAppointChat(bean: RYAppointChatMessageBean) {

        val messageBeanString = GsonProvider.gson.toJson(bean, RYAppointChatMessageBean::class.java)
        KLog.logInfo("RoomTwoLog", " 文本消息处理，有指定接收者 : messageBean = $messageBeanString")

        // 检查接收者列表是否为空，且包含当前用户
        if (bean == null || bean.receiverList.isNullOrEmpty()
            || !bean.receiverList!!.contains(UserInfoUtils.getCurrentId())
        ) return

        messageListLogic.addMessage(
            RoomMessageType(RoomMessageType.TYPE_MESSAGE, bean.text, bean.sender)
        )

    }

    /**
     * Income is refreshed and the gift is handed to RoomTwoGiftVM for every non-null gift, while
     * only large gifts also get a chat-list entry.
     */
    override fun onGift(bean: RYGiftMessageBean) {

        val messageBeanString = GsonProvider.gson.toJson(bean, RYGiftMessageBean::class.java)
        KLog.logInfo("RoomTwoLog", "收到礼物消息 , messageBean : $messageBeanString")

        if (bean == null) {
            return
        }

        if (bean.gift == null) {
            KLog.logInfo("RoomTwoLog", "空礼物消息")
            return
        }

        // 判断是否是自己发送的礼物
        val isSelfSender = roomDataVM.getCurrentUser?._id == bean.sender._id
        // Room income already reported plus this gift's value, e.g. 500 + 20 coins × 3 = 560.
        // isSelfSender tells refreshIncomeAndRank whether the current user sent it.
        val income = bean.live_room_income + bean.gift.coin * bean.gift_count

        // 刷新收益和排行榜
        roomDataVM.refreshIncomeAndRank(income, isSelfSender)

        // 交给 RoomTwoGiftVM 处理礼物消息
        roomGiftVM.onGiftMessage(bean)

        // Small gifts still count toward income and gift handling above, but they are kept out of
        // the chat list.
        if (!bean.gift.isSmallGift()) {
            // 添加到消息列表显示（消息列表逻辑）
            messageListLogic.addMessage(
                RoomMessageType(
                    RoomMessageType.TYPE_GIFT,
                    bean.sender,
                    bean.receiver,
                    bean.gift,
                    bean.gift_count
                )
            )
        }

    }

    override fun onAvatarCover(bean: RYAvatarCoverMessageBean) {

    }

    /**
     * Only the room owner manages the mic wait list, so other users ignore apply-mic messages.
     */
    override fun onApplyMic(bean: RYApplyMicBean) {
        if (!roomDataVM.isOwner) {
            return
        }

        val messageBeanString = GsonProvider.gson.toJson(bean, RYApplyMicBean::class.java)
        KLog.logInfo("RoomTwoLog", "主播接收到申请上麦消息，刷新连麦列表 : messageBean = $messageBeanString")

        roomDataVM.requestUpMicWaitList()

    }

    override fun onUserJoinOrLeft(bean: RYUserJoinOrLeftMessageBean) {

        val messageBeanString = GsonProvider.gson.toJson(bean, RYUserJoinOrLeftMessageBean::class.java)
        KLog.logInfo("RoomTwoLog", "收到用户进入/离开房间消息 , messageBean : $messageBeanString")

        if (bean == null) {
            return
        }

        // The badge shows the active user count and is updated for both joins and leaves.
        roomDataVM.updateUpMicBadge(bean.active_user_count)

        val userName = bean.sender?.profile?.nick

        // Action 0 means leaving. Any other value is treated as a join.
        if (bean.action == 0) {
            // 离开房间

            KLog.logInfo("RoomTwoLog", "${userName}离开房间 , 当前房间人数 : ${bean.active_user_count}")

            // Only the owner refreshes the wait list and gets a toast, since a leaving user may
            // have been waiting for the mic.
            if (roomDataVM.isOwner) {
                roomDataVM.requestUpMicWaitList()
                showToast("${userName}离开直播间")
            }

        } else {

            // The user's own join echo is skipped, so nobody gets a welcome entry or enter effect
            // for themselves.
            if (UserInfoUtils.getCurrentId() == bean.sender?._id) {
                return
            }

            KLog.logInfo(
                "RoomTwoLog",
                "${userName}进入房间 , 当前房间人数 : ${bean.active_user_count}"
            )

            // Adds a welcome line to the chat list, then lets the gift module run the enter effect
            // for this room id.
            sendEnterRoomNotice(bean.sender)

            roomGiftVM.onUserEnter(
                UserEnterBean(
                    roomDataVM.roomId,
                    bean.sender
                )
            )

        }

    }

    /**
     * Only a viewer who is not the owner, is not already on the mic and is the invite's receiver
     * sees the dialog. It needs a FragmentActivity on top, otherwise nothing is shown.
     */
    override fun onInviteOnMic(bean: RYInviteOnMicMessageBean) {
        val messageBeanString = GsonProvider.gson.toJson(bean, RYInviteOnMicMessageBean::class.java)
        KLog.logInfo("RoomTwoLog", "收到邀请上麦消息 : messageBean = $messageBeanString")

        // 参数验证
        if (bean == null || roomDataVM.isOwner || roomDataVM.isCurrentUserOnMic) return
        if (bean.receiver._id != roomDataVM.getCurrentUser?._id) return

        // 获取当前活跃的 Activity
        val currentActivity = PageManager.getTopActivity() as? FragmentActivity ?: return

        // 使用 lifecycleScope 启动协程
        currentActivity.lifecycleScope.launch {

            // The dialog runs in viewModelScope while being launched from the activity's
            // lifecycleScope. isExitUpMicCard is true when at least one free up-mic card remains,
            // e.g. freeUpMicCount 1. Agree and refuse both go to handleUpMicInvite.
            val inviteDialog = InviteDialog().showInviteDialog(
                scope = viewModelScope,
                price = RuntimeParametersUtil.getRuntimeParameter().getCoinTwoRoomUpMic(),
                isUpMic = true,
                isPrePrivate = false,
                isExitUpMicCard = roomDataVM.freeUpMicCount > 0,
                sender = bean.sender,
                receiver = bean.receiver,
                newDialogCallback = {
                }, onClickAgree = {
                    KLog.logInfo("IMMessageVM", "用户同意上麦邀请")
                    userActionVM.handleUpMicInvite(true)
                }, onClickRefuse = {
                    KLog.logInfo("IMMessageVM", "用户拒绝上麦邀请")
                    userActionVM.handleUpMicInvite(false)
                })

            // 显示对话框并收集结果
            inviteDialog.dismissWith(currentActivity, TypeCollectStrategy)
        }

    }

    override fun onBanUserInput(bean: RYBanUserInputMessageBean) {
        // 参数验证
        if (bean == null) return

        // Action 1 mutes. Any other action unmutes. A missing receiver id changes nothing.
        val isMute = bean.action == 1
        KLog.logInfo("RoomTwoLog", "收到${if (isMute) "禁言" else "解除禁言"}消息 : messageBean = ${GsonProvider.gson.toJson(bean, RYBanUserInputMessageBean::class.java)}")

        bean.receiver?._id?.let { receiverId ->
            anchorActionVM.updateMutedUsers(isMute, receiverId)
        }

    }

    /**
     * When the current user is kicked, the room closes after 500 ms, once user info is refreshed.
     * When someone else is kicked, only the count badge and the owner's wait list are updated.
     */
    override fun onKickOutUser(bean: RYKickOutUserMessageBean) {
        val messageBeanString = GsonProvider.gson.toJson(bean, RYKickOutUserMessageBean::class.java)
        KLog.logInfo("RoomTwoLog", "收到踢出房间消息 : messageBean = $messageBeanString")

        // 参数验证
        if (bean == null) return

        // 检查是否是自己被踢出
        if (bean.receiver?._id == roomDataVM.getCurrentUser?._id) {
            KLog.logInfo("RoomTwoLog", "自己被踢出房间")
            // 延迟执行关闭房间操作
            viewModelScope.launch {
                delay(500)
                userRepo.refreshUserInfo()
                // Closes the room view. The toast is delayed so it still shows after the page has
                // gone.
                onViewClicked()
                RoomDialogRepo.showToastDelayed("您已被移出房间")
            }
        } else {
            roomDataVM.updateUpMicBadge(bean.active_user_count)
            if (roomDataVM.isOwner) {
                roomDataVM.requestUpMicWaitList()
            }
        }

    }

    /**
     * close_type 2 is an admin close. The owner reacts only to an admin close and sees its reason.
     * Every non-owner sees "live ended" and leaves. An owner with any other close_type matches
     * neither branch, so nothing happens.
     */
    override fun onCloseRoom(bean: RYCloseRoomMessageBean) {
        // 参数验证
        if (bean == null) return

        // 检查是否是管理员关闭
        val isAdminClosed = bean.close_type == 2
        KLog.logInfo("RoomTwoLog", if (isAdminClosed) "管理员关闭房间" else "主播关闭房间")
        // 处理不同类型的关闭
        when {
            isAdminClosed && roomDataVM.isOwner -> {
                RoomDialogRepo.showToastDelayed(bean.reason)
                onViewClicked()
            }
            !roomDataVM.isOwner -> {
                showToast("直播已结束")
                onViewClicked()
            }
        }

    }

    /**
     * Shows a popup only when receiverList contains the current user's id. A null list skips it. A
     * null title or content is shown as an empty string.
     */
    override fun onSystemNotification(bean: RYSystemNotificationMessageBean) {
        // 参数验证
        if (bean == null) return

        val messageBeanString = GsonProvider.gson.toJson(bean, RYSystemNotificationMessageBean::class.java)
        KLog.logInfo("RoomTwoLog", " 系统通知，客户端使用系统弹窗展示 messageBean = $messageBeanString")

        // 检查接收者列表是否包含当前用户
        if (bean.receiverList?.contains(roomDataVM.getCurrentUser?._id) == true) {
            val activity = PageManager.getTopActivity()
            val topActivity = activity as? FragmentActivity
            if (topActivity != null) {
                topActivity.lifecycleScope.launch {

                    DialogManager.show(
                        topActivity,
                        DialogRepo.buildDialog(bean.title ?: "", bean.content ?: ""),
                        TypeDismissStrategy
                    )

                }
            }
        }

    }

    /**
     * Room info is refreshed on every type change. When the new type is 1 and isNotInRoom is true,
     * the user leaves and the toast is shown from leaveRoom's completion callback.
     */
    override fun onRoomTypeChange(bean: RYRoomTypeChangeMessageBean) {
        // 参数验证
        if (bean == null) return

        val messageBeanString = GsonProvider.gson.toJson(bean, RYRoomTypeChangeMessageBean::class.java)
        KLog.logInfo("RoomTwoLog", "收到房间类型转换消息 : messageBean = $messageBeanString")

        // 刷新房间数据
        roomDataVM.refreshRoomInfo()

        // 检查是否需要移出观众
        if (bean.room.type == 1 && roomDataVM.isNotInRoom) {
            KLog.logInfo("RoomTwoLog", "房间转为专属房，踢观众离开房间")
            userActionVM.leaveRoom {
                RoomDialogRepo.showToastDelayed("房主已开启了专属房，您已被移出了房间")
            }
        }


    }

    override fun onTurnToPrivate(bean: RYTurnToPrivateMessageBean) {
        val messageBeanString = GsonProvider.gson.toJson(bean, RYTurnToPrivateMessageBean::class.java)
        KLog.logInfo("RoomTwoLog", "收到转私密消息 : messageBean = $messageBeanString")

        // The bean is serialized and logged before this null check, so a null message is still
        // logged.
        if (bean == null) return

        executeTurnToPrivateMessage(bean)
    }

    /**
     * Two cases are handled: the mic guest gets an invite from the owner, or the owner gets the
     * guest's reply. It returns early when no FragmentActivity is on top or when either the sender
     * id or the receiver id is missing.
     */
    fun executeTurnToPrivateMessage(bean: RYTurnToPrivateMessageBean) {

        val topActivity = PageManager.getTopActivity() as? FragmentActivity ?: return
        val senderId = bean.sender?._id ?: return
        val receiverId = bean.receiver?._id ?: return

        // 处理主播邀请嘉宾
        if (senderId == roomDataVM.getOwner?._id && receiverId == roomDataVM.getMicUser?._id
            && roomDataVM.isCurrentUserOnMic
        ) {
            KLog.logInfo("RoomTwoLog", "嘉宾收到转私密消息")

            // Dismisses any invite still on screen, so two private invites are never shown at
            // once.
            if (currentDialog != null && currentDialog?.isDialogShowing() == true) {
                currentDialog?.dismissAllowingStateLoss()
                currentDialog = null
            }

            // The reply notice swaps roles, so the guest (the receiver here) becomes the sender. 1
            // means agree and 0 means refuse. When agreeing with fewer than 20 coins, e.g. 15, a
            // top-up dialog event is also sent.
            val inviteDialog = InviteDialog().showInviteDialog(
                scope = viewModelScope,
                price = RuntimeParametersUtil.getRuntimeParameter().getCoinTwoRoomPrivate(),
                isUpMic = false,
                isPrePrivate = false,
                isExitUpMicCard = false,
                sender = bean.sender,
                receiver = bean.receiver,
                newDialogCallback = {
                    currentDialog = it
                }, onClickAgree = {
                    KLog.logInfo("RoomTwoLog", "用户同意转私密邀请")
                    sendTurnToPrivateNotice(bean.receiver, bean.sender, 1)

                    if ((roomDataVM.getCurrentUser?.secure?.coin ?: 0) < 20) {
                        roomTwoVM.sendDialogEvent(RoomAction.TopUp)
                    }

                }, onClickRefuse = {
                    KLog.logInfo("RoomTwoLog", "用户拒绝转私密邀请")
                    sendTurnToPrivateNotice(bean.receiver, bean.sender, 0)
                })
            inviteDialog.show(topActivity.supportFragmentManager, "inviteTurnPrivate")
            // Stored here and in newDialogCallback, so later invites and dismissals see this
            // dialog.
            currentDialog = inviteDialog

        }
        // 处理嘉宾回复转私密
        else if (senderId == roomDataVM.getMicUser?._id && receiverId == roomDataVM.getOwner?._id && roomDataVM.isOwner) {
            KLog.logInfo("RoomTwoLog", "主播收到转私密消息")
            if (!bean.isAgree) {
                KLog.logInfo("RoomTwoLog", "用户拒绝转私密")
                showToast("嘉宾拒绝进入专属房")
                messageListLogic.addMessage(
                    RoomMessageType(RoomMessageType.TYPE_MESSAGE, "拒绝了你的转专属请求", roomDataVM.getCurrentUser)
                )
                return
            }
            anchorActionVM.agreeTurnToPrivate()
        }

    }

    override fun onTurnMicStatus(bean: RYTurnMicStatusMessageBean) {
        // 参数验证
        if (bean == null) return

        // Action 1 means going up the mic, and only the owner gets the upMicDesc toast. Any other
        // value is treated as going down.
        val isUp = bean.action == 1
        KLog.logInfo("RoomTwoLog", "收到用户${if (isUp) "上" else "下"}麦消息 : messageBean = ${GsonProvider.gson.toJson(bean, RYTurnMicStatusMessageBean::class.java)}")
        if (isUp && roomDataVM.isOwner) {
            ToastUtil.showToast(bean.upMicDesc)
        }

        // 处理自己被抱下麦的逻辑
        if (!isUp && bean.receiver._id == roomDataVM.getCurrentUser?._id) {
            if (roomDataVM.isCurrentUserOnMic) {
                KLog.logInfo("RoomTwoLog", "自己被抱下麦了，切换成观众")
                videoVM.joinRoom(roomDataVM.roomCode, LinkState.Audience)
            }
        }

        // 刷新房间数据
        roomDataVM.refreshRoomInfo()
    }

    /**
     * The base handler runs first. Then only the approved applicant calls the up-mic API.
     */
    override fun onAnchorAgreeApplyMic(bean: RYAnchorAgreeApplyMicBean) {
        super.onAnchorAgreeApplyMic(bean)

        val messageBeanString = GsonProvider.gson.toJson(bean, RYAnchorAgreeApplyMicBean::class.java)
        KLog.logInfo("RoomTwoLog", "接收到主播同意连麦申请消息 : messageBean = $messageBeanString")

        if (bean == null) return

        // 检查是否接收者是自己
        if (bean.receiver._id == roomDataVM.getCurrentUser?._id) {
            KLog.logInfo("RoomTwoLog", "接收者是自己 调用上麦接口")
            userActionVM.upMic()
        }

    }

    override fun onRoomOptionUpdate(bean: RYRoomOptionChangeMessageBean) {
        val messageBeanString = GsonProvider.gson.toJson(bean, RYRoomOptionChangeMessageBean::class.java)
        KLog.logInfo("RoomTwoLog", "onReceiveRoomOptionChangeMessage , messageBean = $messageBeanString")

        // 刷新房间数据
        roomDataVM.refreshRoomInfo()
    }

    override fun onRoomOptionChange(bean: RYRoomOptionChangeMessageBean) {

    }

    override fun onMicUserStageChange(bean: RYOnMicUserStageChangeMessageBean) {

    }

    fun updateIdList(idList: List<String>) {
        messageListLogic.updateRecentMessages(idList)
    }

    /**
     * Stops at once if the real-name check refuses. A muted user's text is not sent over IM, but
     * it is still added to their own chat list, so only they see it.
     */
    fun sendTextMessage(content: String) {
        KLog.logInfo("RoomTwoLog", "发送文本消息 : $content")

        if (!femaleRealNameAuthSendMsgCheckBusiness.canSendMessage()) return

        if (!roomDataVM.curIsMute) {
            chatRoomManager.sendMessage2(InviteMessageFactory.getRYTextMessage(content))
        }

        messageListLogic.addMessage(RoomMessageType(RoomMessageType.TYPE_MESSAGE, content, roomDataVM.getCurrentUser))

    }

    /**
     * agree is the code sent to the other side. Callers here pass 1 for agree and 0 for refuse.
     */
    fun sendTurnToPrivateNotice(acceptUser: QueryUserResponseBean?, sendUser: QueryUserResponseBean?, agree: Int) {

        chatRoomManager.sendMessage2(
            InviteMessageFactory.getRYTurnToPrivateNotice(acceptUser, sendUser, agree)
        )

    }

    /**
     * Appends the enter-room tips from runtime parameters as a plain text entry.
     */
    fun insertNoticeMessage() {
        val msg = RuntimeParametersUtil.enterRoomTips
        KLog.logInfo("RoomTwoLog", "插入公告消息 : [$msg]")
        messageListLogic.addTextMessage(msg)
    }

    /**
     * Sets the list module's current text value instead of appending a message entry.
     */
    fun addSystemMessage(msg: String?) {
        messageListLogic.setCurrentTextValue(msg)
    }

    /**
     * Registers this instance with RongMessageDispatcher after the base call. The overrides above
     * get messages only after this runs.
     */
    override fun markCleared() {
        super.markCleared()
        RongMessageDispatcher.setHandler(this)
    }

    /**
     * Uses TYPE_OTHER_ENTER with a fixed welcome text and the joining user as sender.
     */
    private fun sendEnterRoomNotice(user: QueryUserResponseBean?) {
        messageListLogic.addMessage(
            RoomMessageType(RoomMessageType.TYPE_OTHER_ENTER, "进入直播间，欢迎", user)
        )
    }

    /**
     * Removes the dispatcher handler so no messages reach a destroyed instance, then releases the
     * unread-count listener that was created at construction.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理所有资源
        RongMessageDispatcher.removeHandler()
        unreadMessageCountBLogic.onDestroy()
    }

    companion object
}
