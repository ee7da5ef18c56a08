/*
 * Customizes the Rong IM private conversation screen: it swaps in a room-style message adapter,
 * adds a gift button and a video-call button, routes the send button through its own text checks,
 * and asks for record-audio permission before voice input. Send and sent message interceptors are
 * registered on the shared MessageInterceptorHub from onCreate to onDestroy. The EventBus
 * subscription and coroutine work follow the view, from onViewCreated to onDestroyView. The target
 * user id comes from the host activity's "targetId" intent extra and is used by the message
 * observer, the video-call click and text sending. A sticky EventBus event with the target's
 * profile decides whether the video-call button shows.
 */
package com.mitezo.blind.date.ui.fragment.im

import app.room.adapter2.RoomMessageListAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.fragment.BaseActivity
import app.base2.BaseDataBindingActivity
import com.app.business.app.APPModuleService
import com.app.business.permission.RecordAudioPermission
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.im.business.FemaleRealNameAuthSendMsgCheckBusiness
import com.app.im.business.VoiceMessageAuditBusiness
import com.app.im.ui.conversation.ConversationViewModel
import com.app.room.GiftSendHelper
import com.app.sdk.shumei.ShuMeiIdentifyUtils
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.PageManager
import com.basic.dialog.BasicDialog
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import app.basic.event.EventBusMessage
import app.spans.setOnClickBlock
import app.spans.toVisibility
import gift2.GiftShowRecorder
import app.im.intercept.MessageInterceptorHub
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.MessageListAdapter
import io.rong.imkit.model.UiMessage
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.chat.message2.MessageSender
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.moments.track.PrivateChatTracker
import app.qrcode.UserInfoUtils
import app.basic.toast.AppContextHolder
import app.basic.toast.ScreenSize
import app.basic.toast.ToastUtil
import app.value.Level
import app.videocall.VideoCallHelper

/**
 * 私聊界面
 */
class CustomConversationFragment : ConversationFragment() {

    companion object {
        /**
         * Log tag used by onActivityResult and checkSendMessage.
         */
        private val TAG = CustomConversationFragment::class.java.simpleName
    }

    /**
     * Fetched in onCreateView from the activity-scoped ViewModelProvider under a fixed key, so
     * other fragments of the same activity share this instance. It supplies the target user, the
     * avatar decoration state and the dispatch of gift messages.
     */
    private var conversationViewModel: ConversationViewModel? = null

    /**
     * 视频
     */
    private var videoCallLayout: ViewGroup? = null
    /**
     * Price label inside the video-call button; updateVideoCallVisibility decides whether it
     * shows.
     */
    private var videoAmountText: TextView? = null


    private var sendButton: Button? = null
    private var inputEditText: EditText? = null
    private var giftSendHelper: GiftSendHelper? = null

    /**
     * Null until the first voice-toggle press has asked, then holds the request result. Once it is
     * true, touches pass straight through to the Rong toggle; a false result means the next press
     * asks again.
     */
    private var recordPermissionGranted: Boolean? = null

    /**
     * Read once from the activity intent in onViewCreated; while it is null, the observer, the
     * video call and text sending all do nothing.
     */
    private var targetId: String? = null

    /**
     * Main-thread scope with a SupervisorJob, so one failing child does not cancel the others;
     * onDestroyView cancels only its children, so the scope can still be used if the view is
     * recreated.
     */
    private val scope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }

    private val userRepo by lazy { UserRepo() }

    /**
     * 聊天中动画
     */
    private val privateChatGiftMsgAnimStrategy by lazy { GiftShowRecorder() }

    /**
     * Runs on every message list update: GiftShowRecorder picks this target's gift messages that
     * have not been shown yet and hands them to the view model to play.
     */
    private var msgObserver: Observer<List<UiMessage>> = Observer {
        val targetId = targetId ?: return@Observer
        privateChatGiftMsgAnimStrategy.collectUnshownGifts(targetId, it) { gifts ->
            conversationViewModel?.sendGiftMessages(gifts)
        }
    }

    /**
     * Pre-send hook that only logs the image remote URI or the voice file URL and always returns
     * false.
     */
    private val interceptorSendMessage by lazy {
        object : MessageInterceptorHub.SendMessageInterceptor {
            override fun interceptOnSendMessage(message: Message?): Boolean {
                val content = message?.content
                if (content is ImageMessage) {
                    KLog.logDebug("SendMessage", "ImageMessage: ${content.remoteUri}")
                } else if (content is HQVoiceMessage) {
                    KLog.logDebug("SendMessage", "HQVoiceMessage: ${content.fileUrl}")
                }
                return false
            }
        }
    }

    /**
     * After a HQ voice message is sent, it is submitted for audit on the app-wide glScope, not
     * this fragment's scope, so leaving the screen does not cancel the submission. A null URL or
     * target id is passed on as an empty string. Always returns false.
     */
    private val interceptorSendMessageAfter by lazy {
        object : MessageInterceptorHub.SentMessageInterceptor {
            override fun interceptOnSentMessage(message: Message?): Boolean {
                val content = message?.content
                if (content is ImageMessage) {
                    KLog.logDebug("SendMessage[After]", "ImageMessage: ${content.remoteUri}")
                } else if (content is HQVoiceMessage) {
                    AppContextHolder.glScope.launch {
                        VoiceMessageAuditBusiness.submitVoiceAudit(content.fileUrl?.toString() ?: "", message?.targetId ?: "")
                    }
                    KLog.logDebug("SendMessage[After]", "HQVoiceMessage: ${content.fileUrl?.toString()}")
                }
                return false
            }
        }
    }

    /**
     * Created on first use by onFragmentTouch.
     */
    private val recordAudioPermission by lazy { RecordAudioPermission.createSendVoice() }

    /**
     * Consulted in checkSendMessage to decide whether the current user may send text.
     */
    private val femaleRealNameAuthSendMsgCheckBusiness by lazy { FemaleRealNameAuthSendMsgCheckBusiness() }

    /**
     * Rong asks for the list adapter here; this returns the room adapter bound to this fragment.
     */
    override fun onResolveAdapter(): MessageListAdapter {
        return RoomMessageListAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rong builds the base view; the transparent background lets the activity's background
        // show through.
        val contentView = super.onCreateView(inflater, container, savedInstanceState)
        contentView?.setBackgroundColor(Color.TRANSPARENT)
        conversationViewModel =
            ViewModelProvider(requireActivity()).get(
                ConversationViewModel::class.java.simpleName,
                ConversationViewModel::class.java
            )
        return contentView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 获取录音权限并尝试直接录音
        val voiceToggle = view.findViewById<View>(io.rong.sight.R.id.input_panel_voice_toggle)
        // Intercepts touches on the Rong voice toggle so the record permission is requested first;
        // see onFragmentTouch.
        voiceToggle?.setOnTouchListener { v, event -> onFragmentTouch(v, event) }

        // Bound to viewLifecycleOwner, so the observer is removed together with the view.
        mMessageViewModel.uiMessageLiveData.observe(viewLifecycleOwner, msgObserver)

        activity?.apply {
            intent?.run {
                // Only the first view creation reads the extra; a recreated view keeps the id the
                // fragment already holds.
                if (targetId == null) {
                    targetId = getStringExtra("targetId")
                }
            }
        }
        videoCallLayout = view.findViewById(R.id.videoCallLayout)
        videoAmountText = view.findViewById(R.id.videoAmountTv)
        sendButton = view.findViewById(io.rong.sight.R.id.input_panel_send_btn)
        inputEditText = view.findViewById(io.rong.sight.R.id.edit_btn)
        // The layout must contain ivGift. A click does nothing until the view model has loaded
        // targetUser.
        view.findViewById<ImageView>(R.id.ivGift)!!.setOnClickBlock {
            conversationViewModel?.targetUser?.let {
                sendGift(it)
            }
        }
        // The rest needs a BaseDataBindingActivity host; without one, the video-call and send
        // handlers and the EventBus registration are skipped.
        val activity = requireActivity() as? BaseDataBindingActivity<*> ?: return
        // The gift helper exists only when the host is also a BaseActivity; otherwise sendGift
        // does nothing.
        if (activity is BaseActivity) {
            giftSendHelper = GiftSendHelper(activity).apply {
                setOwnerFlag(true)
            }
        }

        videoCallLayout?.setOnClickBlock {
            PrivateChatTracker.trackVideoCallClick()
            targetId?.let {
                // Launched in a coroutine because the account check suspends on a network call.
                scope.launch {
                    mineVideoCallLogic(it, activity)
                }
            }
        }

        sendButton?.setOnClickBlock {
            checkSendMessage(inputEditText?.text.toString())
        }

        // The sticky subscription means a REFRESH_IM_VIDEO_CALL_VISIBLE event posted before this
        // point is delivered right away.
        EventBus.getDefault().register(this)
    }

    /**
     * Shows a loading dialog when the top activity is a FragmentActivity, then checks the target's
     * account status. Only a successful lookup that reports a closed account stops the call, with
     * a toast; a failed lookup goes on. Otherwise APPModuleService creates the call, and the join
     * result is passed back to it.
     */
    private suspend fun mineVideoCallLogic(targetId: String, activity: BaseDataBindingActivity<*>) {
        // 查询是否销户
        val topActivity = PageManager.getTopActivity()
        val loading = (
                topActivity as? FragmentActivity)?.let {
            BasicDialogRepo.loading().apply {
                show(it.supportFragmentManager, "check account whether is closed")
            }
        }
        val user = userRepo.getUserInfo(targetId, "status")
        // Uses the state-loss variant because the suspended call may resume after the activity has
        // saved its state.
        loading?.dismissAllowingStateLoss()

        if (user.isSuccess && user.data?.isCloseAccount() == true) {
            ToastUtil.showRes(R.string.ui_user_account_is_close_forever)
            return
        }

        APPModuleService.getInstance()
            .createCall(
                activity,
                targetId,
                false
            ) { isConnected: Boolean, errorCode: Int?, msg: String? ->
                APPModuleService.getInstance().onJoinRoomResult(
                    isConnected,
                    errorCode,
                    msg,
                    targetId,
                    activity
                )
            }
    }

    /**
     * Returns true to consume touches while permission is not granted, so the Rong toggle does not
     * react. On ACTION_DOWN the request runs, and if it is granted, performClick replays a click
     * on the toggle. Other actions are consumed without asking again. If the host is not a
     * BaseDataBindingActivity, the touch passes through.
     */
    private fun onFragmentTouch(view: View?, event: MotionEvent): Boolean {
        if (recordPermissionGranted == true) {
           return false
        }
        val activity = requireActivity() as? BaseDataBindingActivity<*> ?: return false
        if(event.action == MotionEvent.ACTION_DOWN) {
            scope.launch {
                recordPermissionGranted = recordAudioPermission.request(activity, activity.permission)
                if (recordPermissionGranted == true) {
                    view?.performClick()
                }
            }
        }
        return true
    }

    /**
     * 视频通话
     */
    @SuppressLint("SetTextI18n")
    fun updateVideoCallVisibility(bean: QueryUserResponseBean) {
        // Nothing to update if the layout has no video-call view or the view is not created yet.
        if (videoCallLayout == null) return
        val selfBean = UserManager.instance.getUserInfo()
        // 自己是否具有视频通话权限
        val selfOpened = selfBean?.one2one?.canVideoCall() == true
        // 对方是否具有视频通话权限
        val targetOpened = bean.one2one?.canVideoCall() == true
        // 该功能开关是否开启
        val isOne2OneOpen = RuntimeParametersUtil.isOne2OneOpen

        // Example: the switch is on, the current user lacks permission and the target has it, so
        // the result is true. With the switch off, the button is hidden whatever the permissions.
        val isOpened = isOne2OneOpen && (selfOpened || targetOpened)

        KLog.logDebug(
            "ConversationLog",
            "私聊界面是否显示视频通话按钮 : $isOpened \n 开关是否开启 : $isOne2OneOpen \n 自己是否有权限 : $selfOpened \n 对方是否有权限 : $targetOpened"
        )
        videoCallLayout?.visibility = isOpened.toVisibility()

        // The price is hidden only when the current user can call and the target cannot. In the
        // other three cases the target's discounted price is shown, even when the button itself is
        // hidden.
        if (selfOpened && !targetOpened) {
            videoAmountText?.visibility = false.toVisibility()
        } else {
            videoAmountText?.visibility = true.toVisibility()
            videoAmountText?.text = VideoCallHelper.getDiscountedPriceText(bean)
        }

        // The VIP guide dialog gets the visibility result and the target's video coin amount.
        val activity = requireActivity() as? BaseDataBindingActivity<*> ?: return
        UserManager.instance.let {
            it.getMemberManager().showPrivateChatOpenVipGuideDialog(activity, isOpened,
                VideoCallHelper.getVideoCoinAmount(bean))
        }
    }

    /**
     * Sticky and delivered on the main thread, so the view updates above run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @SuppressLint("SetTextI18n")
    fun getMsg(msg: EventBusMessage<*>) {
        when (msg.msgId) {
            "REFRESH_IM_VIDEO_CALL_VISIBLE" -> {
                // Events with null data or a different data type are ignored.
                val bean = msg.data ?: return
                if (bean is QueryUserResponseBean) {
                    updateVideoCallVisibility(bean)
                }
            }
            else -> {}
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        KLog.logDebug(TAG, "onActivityResult: $requestCode $resultCode")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so the hub holds these objects only for the
        // fragment's lifetime.
        MessageInterceptorHub.hub.addSendInterceptor(interceptorSendMessage)
        MessageInterceptorHub.hub.addSentInterceptor(interceptorSendMessageAfter)
    }

    override fun onDestroy() {
        MessageInterceptorHub.hub.removeSendInterceptor(interceptorSendMessage)
        MessageInterceptorHub.hub.removeSentInterceptor(interceptorSendMessageAfter)
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with the register call in onViewCreated; cancelling the children stops pending
        // video-call and permission coroutines.
        EventBus.getDefault().unregister(this)
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    /**
     * Opens the gift flow at the default level for the given user, with the lambda supplying the
     * screen height. Does nothing if giftSendHelper was not created.
     */
    fun sendGift(user: QueryUserResponseBean) {
        giftSendHelper?.onGiftClick(
            Level.DEFAULT.value, user
        ) {
            ScreenSize.getScreenHeight(AppContextHolder.context)
        }
    }

    /**
     * Empty text returns silently; whitespace-only text clears the box and shows a toast. Unless
     * the avatar is decorated or the current id passes isXiaomishu,
     * femaleRealNameAuthSendMsgCheckBusiness must allow sending. Text then goes to ShuMei
     * identification when the avatar is decorated, isXiaomishu holds, or the two genders differ;
     * otherwise a blocking dialog appears.
     */
    private fun checkSendMessage(text: String?) {
        val mText = text ?: return
        if (mText.isEmpty()) return

        if (mText.trim().isEmpty()) {
            inputEditText?.text?.clear()
            ToastUtil.show("请输入内容")
            return
        }

        // False whenever any link in the chain is null.
        val avatarDecorate = conversationViewModel?.avatarDecorate?.get()?.isExistDecorate == true
        if (!avatarDecorate && !RuntimeParametersUtil.isXiaomishu(UserInfoUtils.getCurrentId())
            && !femaleRealNameAuthSendMsgCheckBusiness.canSendMessage()) {
            return
        }
        val targetId = targetId ?: return
        KLog.logInfo(TAG, "校验消息 : $mText")
        val contactsActivated = UserManager.instance.getUserInfo()?.profile?.gender
        val targetUserGender = conversationViewModel?.targetUser?.profile?.gender
        // Example: both profiles report the same gender, there is no decoration and isXiaomishu
        // fails, so the else branch shows the dialog. If one gender is null and the other is set,
        // they count as different and the text goes ahead.
        if (avatarDecorate || RuntimeParametersUtil.isXiaomishu(UserInfoUtils.getCurrentId())
            || contactsActivated != targetUserGender
        ) {
            // Sends only when ShuMei returns isNext; if it flags a contact search, the message
            // carries is_contact=1. The input is cleared only after a send, so rejected text stays
            // in the box.
            ShuMeiIdentifyUtils.identifyTextWithTarget(mText, targetId) { isNext, isSearchContacts ->
                if (isNext) {
                    val params = if (isSearchContacts) {
                        hashMapOf("is_contact" to "1")
                    } else {
                        null
                    }
                    MessageSender.sendPrivateMessage(
                        TextMessage.obtain(mText),
                        targetId,
                        params
                    )
                    inputEditText?.text?.clear()
                }
            }
        } else {
            val topActivity = PageManager.getTopActivity()
            // The dialog needs a FragmentActivity on top; otherwise nothing is shown.
            val mActivity = topActivity as? FragmentActivity ?: return
            // The dialog says messages to same-gender users are not allowed; the cancel action
            // just dismisses it.
            val dialog: BasicDialog<*> = BasicDialogRepo.confirm2(
                content = "为防止过度打扰，禁止给同性用户发送信息",
                textCancel = "",
                textConfirm = "确定", onClickCancel = { dialog -> dialog.dismissAllowingStateLoss() }
            )
            dialog.show(mActivity.supportFragmentManager, "tips")
        }
    }
}
