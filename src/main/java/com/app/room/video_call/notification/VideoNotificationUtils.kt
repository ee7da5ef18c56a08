/*
 * Takes incoming private video-call messages, turns their JSON extra into a VideoCallMessageBean,
 * puts fresh invitations into VideoNotificationQueue and deletes the handled messages locally and
 * remotely. An invitation is shown as a CallDialog when the app is in the foreground. Before that
 * it must pass checks on status, on a dialog already showing and, for male users, on friendship.
 * In the background it becomes a high-importance system notification with id 1001. The init block
 * wires the message interceptor and a foreground listener that re-offers the newest queued bean.
 * Accepting clears the queue, while rejecting and no-answer each remove one entry.
 */
package com.app.room.video_call.notification

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.fragment.app.FragmentActivity
import app.basic.event.EventBusMessage
import app.basic.toast.AppContextHolder
import app.im.intercept.MessageInterceptorHub
import com.app.im.ui.custom.VideoCallMessage
import org.greenrobot.eventbus.EventBus
import app.basic.toast.GsonProvider
import app.basic.toast.TimeUtil
import app.message.MessageSender
import app.notification.ChannelImportance
import app.notification.NotificationChannelBean
import app.notification.buildBroadcastView
import app.notification.showNotification
import app.qrcode.UserInfoUtils
import com.app.business.app.APPModuleService
import com.app.main.splash.SplashActivity
import com.app.room.RejectCallRequestBean
import com.app.room.RoomHelper
import com.app.room.RoomRepo
import com.app.room.video_call.video_chat.VideoChatHelper
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.PageManager
import com.basic.notification.NotificationUtil
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import errors.ErrorCodeEnum
import dialog.CallDialog

object VideoNotificationUtils {
    /**
     * Last dialog created by show or delayCheckDialogShow. It blocks a second dialog while showing
     * and is dismissed by handleNoAnswer.
     */
    private var callDialog: CallDialog? = null

    /**
     * Retry counter for the splash wait. Each pass increments it before the next dispatched check
     * runs, so checks see 0, 1, 2 and then stop at 3. That is about three one-second waits, after
     * which the counter resets to 0.
     */
    private var delayCheckCount = 0

    /**
     * Background scope for queue writes and reject requests. SupervisorJob keeps one failing child
     * from cancelling the rest.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO + SupervisorJob()) }

    /**
     * Both posting and cancelling build the channel from this same description.
     */
    fun buildNotificationConfig(): NotificationChannelBean {
        return NotificationChannelBean(
            "Video_1v1",
            R.mipmap.ic_launcher,
            "音视频通话邀请通知",
            "开启此权限后可进行视频或语音通话操作",
            ChannelImportance.IMPORTANCE_HIGH
        )
    }

    /**
     * Runs once, on first access of the object. Until then neither the interceptor nor the
     * foreground listener is registered.
     */
    init {
        // Video call messages sent to this user (invitations, state changes) come here first.
        MessageInterceptorHub.hub.addReceivedInterceptor(object : MessageInterceptorHub.ReceivedMessageInterceptor {
            // True only for private-conversation VideoCallMessage content that interceptVideoCall
            // consumes. Messages it lets through trigger the unread-count refresh instead.
            override fun interceptReceivedMessage(message: Message?, left: Int, hasPackage: Boolean, offLine: Boolean): Boolean =
                message?.content is VideoCallMessage &&
                    message.conversationType == Conversation.ConversationType.PRIVATE &&
                    interceptVideoCall(message) {
                        EventBus.getDefault().post(EventBusMessage<Any>("REFRESH_IM_UNREAD_MESSAGE"))
                    }
        })
        PageManager.addStateListener(object : PageManager.ActivityStateListener {
            override fun onForeground(activity: Activity) {
                // Every return to the foreground re-offers the newest queued invitation. show's
                // checks decide whether anything appears.
                val bean = VideoNotificationQueue.instance.peekLast() ?: return
                show(bean)
            }

            override fun onBackground(activity: Activity) {

            }

        })
    }

    fun show(bean: VideoCallMessageBean) {
        try {
            // Runs on Main because dialogs are created here, and the profile request below
            // suspends.
            CoroutineScope(Dispatchers.Main).launch {
                // 后台生成通知
                if (!PageManager.isForeground()) {
                    // The background check comes before the status check, so a notification is
                    // built whatever the status is.
                    createNotification(bean)
                    return@launch
                }
                // 不是拨打中状态 拦截
                if (bean.status != 0) {
                    KLog.logDebug(
                        "VideoNotificationLog",
                        "非拨打中状态 拦截"
                    )
                    return@launch
                }
                // 如果正在显示弹窗 拦截
                if (callDialog?.isShowing() == true) {
                    KLog.logDebug(
                        "VideoNotificationLog",
                        "正在显示弹窗 拦截"
                    )
                    return@launch
                }
                // 自己是男用户，对方不是好友，不给显示弹窗
                val friendId = bean.targetUser?._id
                // Only a successful response that lacks friendId blocks the dialog. A failed
                // request still lets it show.
                if (UserInfoUtils.isCurrentUserMale() && !friendId.isNullOrEmpty()) {
                    val response =
                        UserRepo().getUserInfo(UserInfoUtils.getCurrentId())
                    val userInfo = response.data
                    val isSuccess = response.isSuccess
                    // A null friends list or null data counts as not a friend.
                    val isFriend = userInfo?.friends?.contains(friendId) ?: false
                    if (isSuccess && !isFriend) {
                        KLog.logInfo(
                            "VideoNotificationLog",
                            "自己是男用户，对方不是自己好友，不显示弹窗"
                        )
                        return@launch
                    }
                }
                // 前台，展示来电弹窗
                KLog.logInfo("VideoNotificationLog", "展示来电弹窗")
                val activity = PageManager.getTopActivity()
                // If the top activity is missing or not a FragmentActivity, nothing is shown.
                if (activity is FragmentActivity) {
                    // 启动页，延迟校验
                    if (activity is SplashActivity) {
                        delayCheckDialogShow(bean)
                        return@launch
                    }
                    // Overwrites the previous reference, which later checks and dismissals use.
                    callDialog = CallDialog.create(activity, bean)
                }
            }
        } catch (e: Exception) {
            KLog.logError("VideoNotificationLog", "显示通知失败 : $e")
        }
    }

    /**
     * Called for status 2 or 3 messages. It dismisses a visible dialog, and the queue loses one
     * entry even when no dialog exists.
     */
    fun handleNoAnswer() {
        KLog.logInfo("VideoNotificationLog", "消息无应答处理")
        callDialog?.let {
            if (it.isShowing()) {
                KLog.logInfo("VideoNotificationLog", "销毁来电弹窗")
                it.dismissAllowingStateLoss()
            }
        }
        VideoNotificationQueue.instance.dequeue()
    }

    /**
     * The builder lambda stores its RemoteViews in remoteView. If the lambda has not run by the
     * time buildNotification returns, the notification is posted without the user's name, age or
     * avatar.
     */
    private fun createNotification(bean: VideoCallMessageBean) {
        KLog.logInfo("VideoNotificationLog", "创建视频通话通知 : $bean")
        // 设置跳转
        val intent = Intent(AppContextHolder.context, NotificationClickReceiver::class.java)
        intent.action = "Notification.Receiver.Video"
        var remoteView: RemoteViews? = null
        val builder = NotificationUtil.buildNotification(buildNotificationConfig()) {
            val tempView = buildBroadcastView(
                intent,
                R.layout.layout_video_remote
            )
            remoteView = tempView
        }
        remoteView?.let { view ->
            val profile = bean.sender?.profile
            profile?.let {
                view.setTextViewText(R.id.userNameTv, it.nick)
                view.setTextViewText(R.id.ageTv, it.age.toString())
                view.setTextViewCompoundDrawables(
                    R.id.ageTv, getGenderIcon(it.isMale),
                    0, 0, 0
                )
                view.setInt(
                    R.id.ageTv,
                    "setBackgroundResource",
                    getGenderBackground(it.isMale)
                )
                // Glide's NotificationTarget re-posts the notification under id 1001 once the
                // bitmap arrives. That replaces the one posted below with a version that includes
                // the avatar.
                val target = NotificationTarget(
                    AppContextHolder.context,
                    R.id.remoteIcon, view, builder, 1001
                )
                Glide.with(AppContextHolder.context).asBitmap().load(it.avatar.url)
                    .circleCrop()
                    .into(target)
            }
        }
        // Posted right away, before the avatar load completes.
        builder.showNotification(1001)
    }

    /**
     * Builds the channel from the shared config, then cancels id 1001, the id createNotification
     * posts under.
     */
    fun cancelNotification() {
        val config = buildNotificationConfig()
        NotificationUtil.createChannel(config)
        val manager = AppContextHolder.context
            .getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        manager?.cancel(1001)
    }

    /**
     * The whole queue is cleared before the accept request. On tokenExpired the app logs out
     * without dismissing the dialog. Other failures dismiss it and show errorMsg.
     */
    fun agreeInvite(callDialog: CallDialog, callId: String) {
        VideoNotificationQueue.instance.clear()
        val activity = PageManager.getTopActivity() ?: return
        VideoChatHelper().acceptCall(activity as FragmentActivity, callId) { success, errorCode, errorMsg ->
            if (success) {
                callDialog.dismissAllowingStateLoss()
            } else {
                if (errorCode == ErrorCodeEnum.tokenExpired) {
                    APPModuleService.getInstance().logOut()
                } else {
                    callDialog.dismissAllowingStateLoss()
                    VideoChatHelper().showPrompt(errorMsg)
                }
            }
        }
    }

    /**
     * Picks the icon drawn beside the age text in the notification, male or female.
     */
    fun getGenderIcon(isMale: Boolean): Int {
        return if (isMale) R.drawable.icon_personal_male else R.drawable.icon_personal_female
    }

    /**
     * Picks the age badge background for the notification.
     */
    fun getGenderBackground(isMale: Boolean): Int {
        return if (isMale) {
            R.drawable.shape_666cff_9_corners
        } else R.drawable.shape_ff6685_bg_9_corners
    }

    /**
     * Compares minute values from TimeUtil.toMinutes. For example, with send 100 and now 130 the
     * difference is 30 and the bean is dropped, while now 129 keeps it.
     */
    private fun addNotification(bean: VideoCallMessageBean?, sendTime: Long) {
        val currentTime = System.currentTimeMillis()
        val currentMinutes = TimeUtil.toMinutes(currentTime)
        val sendMinutes = TimeUtil.toMinutes(sendTime)
        if (currentMinutes.minus(sendMinutes) >= 30) {
            KLog.logDebug(
                "VideoNotificationLog",
                "发送时间超过30分钟，不添加到队列"
            )
            return
        }
        // The null check comes after the age check, so stale messages are logged even without a
        // bean.
        if (bean == null) return
        // The enqueue runs on the IO scope, so it can finish after this function has returned.
        scope.launch {
            VideoNotificationQueue.instance.enqueue(bean)
        }
    }

    /**
     * Rejects on the server, logs the response, then dequeues one entry whatever the result.
     */
    fun disagreeInvite(callId: String, receiverId: String) {
        scope.launch {
            val response = RoomRepo().rejectCall(callId, RejectCallRequestBean(receiverId))
            KLog.logDebug(
                "VideoNotificationLog",
                "拒接电话结果 : $response"
            )
            VideoNotificationQueue.instance.dequeue()
        }
    }

    /**
     * Used when the splash screen is on top. It rechecks each second and creates the dialog once
     * another FragmentActivity is on top.
     */
    private fun delayCheckDialogShow(bean: VideoCallMessageBean) {
        CoroutineScope(Dispatchers.Main).launch {
            KLog.logInfo("VideoNotificationLog", "此时在SplashActivity，延迟校验")
            if (delayCheckCount > 2) {
                delayCheckCount = 0
                KLog.logInfo("VideoNotificationLog", "重复校验弹窗超时")
                return@launch
            }
            delay(1000)
            // A null top activity ends polling without resetting delayCheckCount.
            val activity = PageManager.getTopActivity() ?: return@launch
            if (activity is SplashActivity) {
                KLog.logInfo(
                    "VideoNotificationLog",
                    "依旧在SplashActivity，继续延迟校验"
                )
                delayCheckDialogShow(bean)
                delayCheckCount++
            } else {
                KLog.logInfo(
                    "VideoNotificationLog",
                    "不在SplashActivity了，可以展示弹窗了"
                )
                delayCheckCount = 0
                if (activity is FragmentActivity) {
                    callDialog = CallDialog.create(activity, bean)
                }
            }
        }
    }

    /**
     * Status 0 (calling) and 4 (rejected) are consumed. Status 2 or 3 first triggers
     * handleNoAnswer and, like every other status, passes through with the unread refresh. The
     * function returns false when the extra is missing or unparseable, or when any step throws.
     */
    fun interceptVideoCall(message: Message, handleMessage: () -> Unit): Boolean {
        return try {
            val tempBean = message.content.extra?.let {
                try {
                    GsonProvider.gson.fromJson(it, VideoCallMessageBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            // With no bean, the message is neither consumed nor followed by the unread refresh.
            if (tempBean == null) return false
            val isReceive = message.messageDirection == Message.MessageDirection.RECEIVE
            val isCalling = tempBean.status == 0
            val isRejected = tempBean.status == 4
            val isIntercept = isCalling || isRejected
            if (tempBean.status == 2
                || tempBean.status == 3
            ) {
                handleNoAnswer()
            }
            if (!isIntercept) {
                KLog.logDebug(
                    "VideoNotificationLog",
                    "不拦截的消息发送刷新小红点通知"
                )
                handleMessage.invoke()
                return false
            }
            // Outgoing calling messages and any rejected message are not queued; they are only
            // deleted below.
            if (isCalling && isReceive) {
                // 在语音房或视频房内时，收到视频请求直接拒绝
                if (RoomHelper().isVoiceRoomOpen() || VideoChatHelper().isRoomOpen()) {
                    val userInfo = UserManager.instance.getUserInfo()
                    if (userInfo != null) {
                        KLog.logInfo(
                            "VideoNotificationLog",
                            "在三人房内 直接拒绝消息"
                        )
                        disagreeInvite(tempBean.call_id, userInfo._id)
                    } else {
                        addNotification(tempBean, message.sentTime)
                    }
                } else {
                    addNotification(tempBean, message.sentTime)
                }
            }
            // Every consumed message, whether queued, rejected or outgoing, is deleted both
            // locally and remotely.
            KLog.logDebug("VideoNotificationLog", "同时删除本地、远端消息")
            MessageSender.deleteMessages2(
                Conversation.ConversationType.PRIVATE,
                message.targetId, message.messageId
            )
            MessageSender.deleteRemoteMessages2(
                Conversation.ConversationType.PRIVATE,
                message.targetId, arrayOf(message)
            )
            // Reaching here means the message was consumed, so the interceptor receives true.
            true
        } catch (e: Exception) {
            KLog.logError(
                "VideoNotificationLog",
                "interceptVideoCall error : $e"
            )
            false
        }
    }
}
