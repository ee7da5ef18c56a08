/*
 * Receives chat-room IM messages for the room screen and turns them into room state changes, UI
 * events, dialogs and outgoing replies. Once markCleared registers this object with
 * RongMessageDispatcher, callbacks read the viewer's role and mic state from roomVM.roomDataProxy.
 * Depending on the message, they write to roomDataProxy, post a RoomEvent to roomVM.eventField,
 * ask roomVM to refetch room data, or close the room through RoomThreeVM.closeRoom. Invite and
 * turn-to-private prompts share currentDialog and answer through chatRoomManager.sendMessage2 or
 * roomVM calls, and sendTextMessage is the outgoing path for chat text. onDestroy removes the
 * handler and drops the dialog reference.
 */
package com.app.room.three

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.basic.event.EventBusMessage
import com.app.business.DialogRepo
import com.app.business.runtime_parameter.AuditManager
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.im.business.FemaleRealNameAuthSendMsgCheckBusiness
import com.app.room.AddFriendSuccessBean
import com.app.room.RoomDialogRepo
import com.app.room.message_list.RoomMessageType
import com.app.room.recommend_list.EvvaNixFinishActivity
import com.app.sdk.bp.BPVideo
import com.app.sdk.im.ChatRoomManager
import com.app.user.UserManager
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
import app.basic.toast.GsonProvider
import app.spans.showToast
import app.dialog2.TypeCollectStrategy
import app.dialog2.TypeDismissStrategy
import app.dialog2.dismissWith
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import app.room.bottombar.BottomAction
import app.room.attribute.GuestStage
import app.room.attribute.RoomType
import app.rongyun.RongMessageDispatcher
import app.util.InviteMessageFactory
import app.qrcode.UserInfoUtils

/***
 * 接收融云消息
 */
class IMMessageVM(val roomVM: RoomThreeVM, val chatRoomManager: ChatRoomManager) : BaseViewModel(),
    RongMessageDispatcher.MessageHandler
{
    /** 接收融云消息 */
    override fun markCleared() {
        super.markCleared()
        // Registration happens here rather than at construction, so no message reaches this
        // handler until markCleared runs; onDestroy undoes it with removeHandler.
        RongMessageDispatcher.setHandler(this)
        KLog.logInfo(TAG, "观察消息")
    }

    /** 当前展示的对话框 */
    var currentDialog: BasicDialog<*>? = null
    // Created on first use by sendTextMessage, which consults canSendMessage before any local echo
    // or send.
    val femaleRealNameAuthSendMsgCheckBusiness: FemaleRealNameAuthSendMsgCheckBusiness by lazy {
        FemaleRealNameAuthSendMsgCheckBusiness()
    }

    /** 禁言/解禁用户 */
    override fun onBanUserInput(messageBean: RYBanUserInputMessageBean) {
        KLog.logInfo(TAG, "禁言/解禁用户 messageBean = ${GsonProvider.gson.toJson(messageBean, RYBanUserInputMessageBean::class.java)}")
        messageBean?.run {
            // The room owner ignores mute notices. For everyone else, action 1 mutes and any other
            // action value unmutes the receiver id, which is null when the bean has no receiver.
            if (!roomVM.roomDataProxy.isRoomOwner) {
                val userId = receiver?._id
                roomVM.roomDataProxy.muteUser(action == 1, userId)
            }
        }
    }

    /** 文本消息处理 */
    override fun onChatMessage(messageBean: RYChatMessageBean) {
        KLog.logInfo(TAG, "文本消息处理，无指定接收者 messageBean = ${GsonProvider.gson.toJson(messageBean, RYChatMessageBean::class.java)}")
        messageBean?.run {
            // Broadcast text has no receiver filtering, so every client appends it with the first
            // flag false, while sendTextMessage passes true for its local echo.
            roomVM.eventField.set(RoomEvent.Message(false, RoomMessageType(RoomMessageType.TYPE_MESSAGE, text, sender)))
        }
    }

    /** 文本消息处理 */
    override fun onAppointChat(messageBean: RYAppointChatMessageBean) {
        KLog.logInfo(TAG, " 文本消息处理，有指定接收者 messageBean = ${GsonProvider.gson.toJson(messageBean, RYAppointChatMessageBean::class.java)}")
        messageBean?.run {
            // Only listed receivers show the message. A null or empty receiverList drops it, and a
            // list holding only other ids means this client ignores it.
            if (receiverList != null && receiverList.isNotEmpty() && receiverList.contains(UserInfoUtils.getCurrentId())) {
                roomVM.eventField.set(RoomEvent.Message(false, RoomMessageType(RoomMessageType.TYPE_MESSAGE, text, sender)))
            }
        }
    }

    /** 踢出房间 */
    override fun onKickOutUser(messageBean: RYKickOutUserMessageBean) {
        KLog.logInfo(TAG, "踢出房间  messageBean = ${GsonProvider.gson.toJson(messageBean, RYKickOutUserMessageBean::class.java)}")
        messageBean?.run {
            //更新人数
            if (roomVM.roomDataProxy.isRoomOwner) {
                // Only the owner copies the server-reported active_user_count into roomBean and
                // fires NumberOfPeople; other viewers keep their current count.
                roomVM.roomDataProxy.roomBean.active_user_count = active_user_count
                roomVM.eventField.set(RoomEvent.NumberOfPeople())
                KLog.logInfo(TAG, "房间人数改变: ${roomVM.roomDataProxy.roomBean.active_user_count}")
            }
        }
        // Runs outside the run block and compares the kicked receiver's id with the viewer's own.
        // On a match the room closes first, and the toast is then shown delayed.
        if (messageBean?.receiver?._id == roomVM.roomDataProxy.user?._id) {
            KLog.logInfo(TAG, "自己被踢出房间")
            RoomThreeVM.closeRoom()
            RoomDialogRepo.showToastDelayed("您已被移出房间")
        }
    }

    /** 礼物消息 */
    override fun onGift(bindRoomThreeVM: RYGiftMessageBean) {
        bindRoomThreeVM.let {
            if (it==null){
                return@let
            }
            // The bare return leaves onGift entirely, so a bean without a gift produces no event
            // and its contents are never logged.
            if (it.gift == null) {
                KLog.logInfo(TAG, "空礼物消息")
                return
            }
            KLog.logInfo(TAG, "礼物消息  messageBean = ${GsonProvider.gson.toJson(bindRoomThreeVM, RYGiftMessageBean::class.java)}")
            // Each gift yields two events: Gift carries the whole bean, and Message adds a
            // TYPE_GIFT line with sender, receiver, gift and gift_count.
            roomVM.eventField.set(RoomEvent.Gift(it))
            roomVM.eventField.set(
                RoomEvent.Message(
                    false,
                    RoomMessageType(RoomMessageType.TYPE_GIFT, it.sender, it.receiver, it.gift, it.gift_count)
                )
            )
            // Only the sender's client refreshes its user info. This runs in viewModelScope, so it
            // is cancelled along with this ViewModel.
            if (UserInfoUtils.getCurrentId() == it.sender._id) {
                viewModelScope.launch {
                    roomVM.userRepo.refreshUserInfo()
                }
            }
        }
    }

    /** 关闭房间 */
    override fun onCloseRoom(messageBean: RYCloseRoomMessageBean) {
        if (messageBean == null) {
            return
        }
        KLog.logInfo(TAG, "关闭房间 messageBean = ${GsonProvider.gson.toJson(messageBean, RYCloseRoomMessageBean::class.java)}")
        // The value is the owner flag even though the local name is guest. The two blocks below
        // therefore split the owner, who is closed out only when close_type is 2, from non-owners,
        // who are always closed out.
        val guest = roomVM.roomDataProxy.isRoomOwner //用户是否是房主
        val isManipulate = messageBean.close_type == 2
        KLog.logInfo(TAG, if (isManipulate) "管理员关闭房间" else "主播关闭房间")
        //被踢走房间
        if (guest && isManipulate) {
            // On the owner path with close_type 2, the room closes with true and the close reason
            // is posted on EventBus tagged SHOW_WARNING_DIALOG. With any other close_type the
            // owner does nothing here.
            RoomThreeVM.closeRoom(true)
            EventBus.getDefault().post(EventBusMessage(messageBean.reason, "SHOW_WARNING_DIALOG"))
        }
        //嘉宾退出房间
        if (!guest) {
            val userMedium = roomVM.roomDataProxy.userMedium
            val activity = PageManager.getTopActivity()
            // A non-owner gets EvvaNixFinishActivity started on the top activity with userMedium's
            // avatar url and nick, and then the room closes. If no activity is on top, only the
            // close happens.
            activity?.startActivity(
                EvvaNixFinishActivity.createIntent(
                    activity,
                        (userMedium?.profile?.avatar?.url),
                        userMedium?.profile?.nick
                )
            )
            RoomThreeVM.closeRoom()
        }
    }

    /** 用户进入/离开房间 */
    override fun onUserJoinOrLeft(messageBean: RYUserJoinOrLeftMessageBean) {
        KLog.logInfo(TAG, "用户进入/离开房间 messageBean = ${GsonProvider.gson.toJson(messageBean, RYUserJoinOrLeftMessageBean::class.java)}")
        messageBean?.run {
            //更新人数
            if (roomVM.roomDataProxy.isRoomOwner) {
                roomVM.roomDataProxy.roomBean.active_user_count = active_user_count
                roomVM.eventField.set(RoomEvent.NumberOfPeople())
                KLog.logInfo(TAG, "房间人数改变: ${roomVM.roomDataProxy.roomBean.active_user_count}")
            }
            // Action 0 means leave, and every other value is treated as enter; for example, action
            // 1 or 2 both take the enter branch.
            val isLeave = action == 0
            if (isLeave) {
                KLog.logInfo(TAG, "离开房间")
                if (roomVM.roomDataProxy.isRoomOwner) {
                    // Only the owner is toasted about departures. The nick prints as null if
                    // sender or profile is missing.
                    showToast("${sender?.profile?.nick}离开房间")
                }
            } else {
                KLog.logInfo(TAG, "用户进入")
                // The viewer's own join adds neither a list line nor a UserEnter event.
                if (UserInfoUtils.getCurrentId() == sender?._id) return@run
                roomVM.eventField.set(
                    RoomEvent.Message(
                        false,
                        RoomMessageType(RoomMessageType.TYPE_OTHER_ENTER, this.sender)
                    )
                )
                // UserEnter fires alongside the message line and carries the room id together with
                // the sender.
                roomVM.eventField.set(
                    RoomEvent.UserEnter(
                        UserEnterBean(
                            roomVM.roomDataProxy.roomId,
                            this.sender
                        )
                    )
                )
            }
        }
    }

    /** 主播闭麦 */
    override fun onRoomOptionChange(messageBean: RYRoomOptionChangeMessageBean) {
        // Takes no action beyond logging; onRoomOptionUpdate is where this class applies option
        // changes.
        KLog.logInfo(TAG, "主播闭麦  messageBean = ${GsonProvider.gson.toJson(messageBean, RYRoomOptionChangeMessageBean::class.java)}")
    }

    /** 通知麦下用户是否显示头像挡板，同时同步UI */
    override fun onAvatarCover(messageBean: RYAvatarCoverMessageBean) {
        // Logs only; nothing in this class reacts to avatar cover changes.
        KLog.logInfo(TAG, "通知麦下用户是否显示头像挡板，同时同步UI  messageBean = ${GsonProvider.gson.toJson(messageBean, RYAvatarCoverMessageBean::class.java)}")
    }

    /** 麦上互动通知 */
    override fun onMicUserStageChange(messageBean: RYOnMicUserStageChangeMessageBean) {
        KLog.logInfo(TAG, "麦上用户关系转换 ${GsonProvider.gson.toJson(messageBean, RYOnMicUserStageChangeMessageBean::class.java)}")
        val room = messageBean?.room
        if (messageBean != null && room != null) {
            // If any of these three is missing, the method returns before requestRoomData, so the
            // stage change is not reflected at all.
            val activity = PageManager.getTopActivity() as? FragmentActivity ?: return
            val maleUser = roomVM.roomDataProxy.userMale ?: return
            val wUser = roomVM.roomDataProxy.userFemale ?: return
            var stage = GuestStage(GuestStage.toStage(room.stage))
            val role = roomVM.roomDataProxy.role
            val addFriend = stage.value == GuestStage.friendStage()
            val addWx = stage.value == GuestStage.wechatAddedStage()
            // Room data is refetched for every stage change that gets this far, including ones
            // that are neither friend nor wechat-added.
            roomVM.requestRoomData()
            if (!addFriend && !addWx) return
            val userId = messageBean.sender?._id
            if (addWx) {
                // When the viewer sent the wechat-added change, they fetch the receiver's QR code
                // and track the event unless audit mode is on, then stop. The sender never sees
                // the match dialog.
                if (userId == UserInfoUtils.getCurrentId()) {
                    KLog.logInfo(TAG, "自己[${userId}]加别人微信成功")
                    if (!AuditManager.instance.isAuditMode()) {
                        roomVM.requestTargetUserQrCode(messageBean.receiver._id)
                        BPVideo.trackAddWechatMic()
                    }
                    return
                }
            }
            KLog.logInfo(TAG, if (addFriend) "添加好友成功" else "添加微信成功")
            // The friend stage fires AddFriendSuccess with the avatars and nicks of maleUser and
            // wUser, with nulls replaced by empty strings. The wechat-added stage, seen only by
            // non-senders here, opens the match dialog instead.
            if (addFriend) {
                roomVM.eventField.set(
                    RoomEvent.AddFriendSuccess(
                        AddFriendSuccessBean(
                            maleUser.profile.avatar.url ?: "", maleUser.profile.nick ?: "",
                            wUser.profile.avatar.url ?: "", wUser.profile.nick ?: ""
                        )
                    )
                )
            } else {
                RoomDialogRepo.showMatchDialog(activity, false, maleUser, wUser)
            }
            //加好友后，女嘉宾刷新个人信息
            if (role.isFemaleGuest()) {
                viewModelScope.launch {
                    roomVM.userRepo.refreshUserInfo()
                }
            }
        }
    }

    /** 上下麦通知 */
    override fun onTurnMicStatus(messageBean: RYTurnMicStatusMessageBean) {
        if (messageBean == null) {
            return
        }
        KLog.logInfo(TAG, "房间内 上下麦 messageBean = ${GsonProvider.gson.toJson(messageBean, RYTurnMicStatusMessageBean::class.java)}")
        //上麦且是房主，弹出提示
        val isUpMic = messageBean.action == 1
        if (isUpMic && roomVM.roomDataProxy.isRoomOwner) {
            showToast(messageBean.upMicDesc)
        }
        if (isUpMic) { //上麦
            // The flag and update() are applied inside the callback, so they run only once
            // requestRoomData invokes it.
            roomVM.requestRoomData {
                roomVM.roomDataProxy.isCompletedTurnToPrivateForCountdown = messageBean.isIs_finished_private_minute
                roomVM.roomDataProxy.update()
            }
        } else {
            val receiverId = messageBean.receiver?._id
            // A forced off-mic is recognised when the receiver id is non-null and equals the
            // viewer's id.
            val isFromMe = receiverId != null && roomVM.roomDataProxy.user?._id == receiverId
            if (isFromMe) {//强制下麦
                if (roomVM.roomDataProxy.isOnMic) {
                    KLog.logInfo(TAG, "用户下麦 isGuestMale:${roomVM.roomDataProxy.role.isMaleGuest()}")
                    // downMicForced replaces the room refetch in this case. If the viewer is not
                    // on mic, handling falls through to the plain refetch below.
                    roomVM.downMicForced(messageBean.isCan_evaluate)
                    return
                }
            }
            //其余情况请求房间信息
            roomVM.requestRoomData {}
        }
    }

    override fun onRoomOptionUpdate(messageBean: RYRoomOptionChangeMessageBean) {
        KLog.logInfo(TAG, "房间option变化通知  messageBean = ${GsonProvider.gson.toJson(messageBean, RYRoomOptionChangeMessageBean::class.java)}")
        val roomBean = roomVM.roomDataProxy.roomBean
        roomVM.bindRoom(
            (roomVM.roomDataProxy.token)?:return, roomBean.apply {
                // Mutates the current roomBean in place and keeps its existing option when the
                // message or its room is null.
                option = messageBean?.room?.option ?: option
            }
        )
        roomVM.eventField.set(RoomEvent.UpdatedRoomData())
    }

    /** 房间类型变化 */
    override fun onRoomTypeChange(messageBean: RYRoomTypeChangeMessageBean) {
        KLog.logInfo(TAG, "房间类型变化 messageBean = ${GsonProvider.gson.toJson(messageBean, RYRoomTypeChangeMessageBean::class.java)}")
        //刷新房间信息
        roomVM.requestRoomData {
            // Evaluated inside the refetch callback; a null message or null room yields type 0.
            val type = if (messageBean == null || messageBean.room==null)  0  else messageBean.room.type
            // Only viewers whose role isPlainRole are removed from an exclusive room; other roles
            // stay in it.
            if (RoomType(RoomType.toRoomType(type)).isExclusive() && roomVM.roomDataProxy.role.isPlainRole()){
                KLog.logInfo(TAG, "房间转为专属房，踢观众离开房间")
                RoomThreeVM.closeRoom()
                roomVM.eventField.set(RoomEvent.Finish)
                RoomDialogRepo.showToastDelayed("房主已开启了专属房，您已被移出了房间")
            }
        }
    }

    /** 转专属通知 */
    override fun onTurnToPrivate(messageBean: RYTurnToPrivateMessageBean) {
        if (messageBean == null) {
            return
        }
        KLog.logInfo(TAG, "转专属通知 messageBean = ${GsonProvider.gson.toJson(messageBean, RYTurnToPrivateMessageBean::class.java)}")
        val activity = PageManager.getTopActivity() as? FragmentActivity ?: return
        // A missing top activity, sender id or receiver id ends handling silently.
        val sender: String = messageBean.sender?._id ?: return
        val receiver: String = messageBean.receiver?._id ?: return
        val me: String? = roomVM.roomDataProxy.userMedium?._id
        val male: String? = roomVM.roomDataProxy.userMale?._id
        //男嘉宾收到转专属邀请
        if (sender == me && receiver == male && roomVM.roomDataProxy.role.isMaleGuest()) {
            //正在展示的旧弹框，在新弹框展示后关闭
            val shownDialog = if (currentDialog?.isDialogShowing() == true) currentDialog else null
            // The old dialog is captured before the new one is shown and dismissed only
            // afterwards, so a prompt stays on screen throughout; the new one becomes
            // currentDialog.
            val dialog = InviteDialog()
                .showInviteDialog(
                    viewModelScope,
                    RuntimeParametersUtil.joinMicFeePrivateCoin,
                    false,
                    false,
                    false,
                    messageBean.sender,
                    messageBean.receiver,
                    { currentDialog = it },
                    {
                        // Replies swap receiver and sender so they travel back to the inviter,
                        // carrying 1 for accept and 0 for reject.
                        chatRoomManager.sendMessage2(InviteMessageFactory.getRYTurnToPrivateNotice(messageBean.receiver, messageBean.sender, 1))
                        BPVideo.trackMaleToPrivate(true)
                    },
                    {
                        chatRoomManager.sendMessage2(InviteMessageFactory.getRYTurnToPrivateNotice(messageBean.receiver, messageBean.sender, 0))
                        BPVideo.trackMaleToPrivate(false)
                    }
                )
            dialog.show(
                activity.supportFragmentManager,
                "inviteTurnPrivate"
            )
            currentDialog = dialog
            shownDialog?.dismissAllowingStateLoss()
            //房主收到男嘉宾的回复
        } else if (sender == male && receiver == me) {
            if (roomVM.roomDataProxy.isRoomOwner) {
                // Only the owner acts on the reply: isAgree triggers turnToPrivateByRequest, and
                // anything else calls notifyMaleRejectedPrivate.
                if (messageBean.isAgree) {
                    roomVM.turnToPrivateByRequest()
                } else {
                    roomVM.notifyMaleRejectedPrivate()
                }
            }
        }
    }

    /** 系统通知 */
    override fun onSystemNotification(messageBean: RYSystemNotificationMessageBean) {
        if (messageBean == null) {
            return
        }
        KLog.logInfo(TAG, " 系统通知，客户端使用系统弹窗展示 messageBean = ${GsonProvider.gson.toJson(messageBean, RYSystemNotificationMessageBean::class.java)}")
        // A null receiverList shows nothing; otherwise the viewer's id must be in the list.
        if (messageBean.receiverList != null) {
            val receivers = messageBean.receiverList
            if (!receivers.contains(roomVM.roomDataProxy.user?._id)) {
                return
            }
            val activity = PageManager.getTopActivity()
                    as? FragmentActivity ?: return
            // The dialog is launched in the activity's lifecycleScope, so it is tied to that
            // activity. A null title or content is replaced with an empty string.
            activity.lifecycleScope.launch {
                DialogManager.show(
                    activity, DialogRepo.buildDialog(
                            messageBean.title ?: "",
                            messageBean.content ?: ""
                    ), TypeDismissStrategy
                )
            }
        }
    }

    /**
     * 融云文本消息发送
     */
    fun sendTextMessage(content: String) {
        if (!femaleRealNameAuthSendMsgCheckBusiness.canSendMessage()) return
        // The local echo happens before the mute check, so a muted or banned user still sees their
        // own line even though nothing is sent.
        roomVM.eventField.set(
            RoomEvent.Message(true, RoomMessageType(RoomMessageType.TYPE_MESSAGE, content, UserInfoUtils.getCurrentUser()))
        )
        if (roomVM.roomDataProxy.isMute || UserManager.instance.getUserInfo()?.isUserBan == true) {
            KLog.logInfo(TAG, "被静言")
            return
        }
        KLog.logInfo(TAG, "发送： $content")
        val message = InviteMessageFactory.getRYTextMessage(content)
        // Only reached when canSendMessage passed and the user is neither muted in the room nor
        // banned.
        chatRoomManager.sendMessage2(message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the handler and drops currentDialog so this ViewModel no longer references
        // the dialog after destruction.
        RongMessageDispatcher.removeHandler()
        currentDialog = null
        KLog.logInfo(TAG, "取消观察消息")
    }

    /** 邀请上麦，用户同意与否 */
    override fun onInviteOnMic(messageBean: RYInviteOnMicMessageBean) {
        if (messageBean == null) {
            return
        }
        // Owners ignore invites, and guests already on mic only log the invite.
        if (!roomVM.roomDataProxy.isRoomOwner) {
            KLog.logInfo(TAG, "邀请上麦 messageBean = ${GsonProvider.gson.toJson(messageBean, RYInviteOnMicMessageBean::class.java)}")
            //是否在麦上
            if (roomVM.roomDataProxy.isOnMic) {
                KLog.logInfo(TAG, "被邀请人在麦上")
            } else {
                val me = roomVM.roomDataProxy.user
                val myId = me?._id
                if (myId == null){
                    return
                }

                // The viewer counts as invited either by a broadcast invite (isInviteAll 1) whose
                // inviteGender equals getGender2(), or by a direct invite to their own id. For
                // example, isInviteAll 0 with another receiver means not invited.
                val isMeInvited =
                    (messageBean.isInviteAll == 1 && messageBean.inviteGender == UserInfoUtils.getGender2())
                            || (messageBean.receiver?._id == myId)
                // Users for whom isCurrentTypeTwo is true never see the prompt, and it appears
                // only when the top activity is a RoomThreeActivity.
                if (isMeInvited && !UserInfoUtils.isCurrentTypeTwo()) {
                    val activity = PageManager.getTopActivity() ?: return
                    if (activity is RoomThreeActivity) {
                        activity.lifecycleScope.launch {
                            // The fee is the public coin amount in a public room and the private
                            // amount otherwise. The flags passed are true, whether the room is
                            // quasi-exclusive, and whether freeOnMicCount is above zero.
                            InviteDialog().showInviteDialog(
                                this@IMMessageVM.viewModelScope,
                                if (roomVM.roomDataProxy.roomType.value == RoomType.publicType()) {
                                    RuntimeParametersUtil.joinMicFeePublicCoin
                                } else {
                                    RuntimeParametersUtil.joinMicFeePrivateCoin
                                },
                                true,
                                roomVM.roomDataProxy.roomType.value == RoomType.quasiExclusiveType(),
                                roomVM.freeOnMicCount > 0,
                                messageBean.sender,
                                messageBean.receiver,
                                { currentDialog = it },
                                {
                                    KLog.logInfo(TAG, "用户同意上麦邀请")
                                    // Accept and reject both go through handlerInviteUpMic with
                                    // MuteAction and differ only in the boolean.
                                    roomVM.handlerInviteUpMic(true, BottomAction.MuteAction)
                                },
                                {
                                    KLog.logInfo(TAG, "用户拒绝上麦邀请")
                                    roomVM.handlerInviteUpMic(false, BottomAction.MuteAction)
                                }
                            ).dismissWith(activity, TypeCollectStrategy)
                        }
                        // Logged right after the launch call, so the dialog coroutine may not have
                        // run yet.
                        KLog.logInfo(TAG, "显示邀请弹框")
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Log tag shared by every log line in this class.
         */
        private const val TAG = "IMMessageVM"
    }
}
