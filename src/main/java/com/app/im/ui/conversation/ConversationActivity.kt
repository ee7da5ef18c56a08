/*
 * Runs a private chat screen. It attaches a conversation fragment, passes the launching intent to
 * a ConversationViewModel, and turns that view model's UI events and LiveData into gift playback,
 * friend, pay and QR dialogs, and navigation. onCreate registers the activity with EventBus, the
 * intimacy manager and the send-interceptor hub, and onDestroy removes all three, so these
 * registrations must stay paired. A local stranger-alert message is inserted into the chat, and
 * its id is stored in RecordDatabase under the target and user ids. clearSecurityAlert later uses
 * that stored id to delete both the message and the record.
 */
package com.app.im.ui.conversation

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import com.basic.PageManager
import app.base.fragment.BaseActivity
import app.base2.ActionEvent
import app.base2.ListItem
import app.base2.startActivityForResultSuspend
import app.basic.event.EventBusMessage
import app.basic.toast.ToastUtil
import app.common.ActivityNavigator
import app.database.RecordDatabase
import app.databinding2.ConversationBaseBinding
import app.gift.GiftMessageConverter
import app.im.intercept.MessageInterceptorHub
import app.intimacy.IntimacyListener
import app.moments.track.FeedbackTracker
import app.moments.track.PrivateChatTracker
import app.rongyun.QrCodeSaver
import app.room.gift.BasicGiftController
import app.state.ResultState
import app.value.Level
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.app.im.DialogListIM
import com.app.im.ui.custom.gift.GiftMessageBean
import com.app.user.UserManager
import com.app.user.relation.business.IntimaciesManager
import com.basic.NavManager
import com.basic.util.KLog
import com.basic.view.PageTitleLayout
import com.blind.date.pan.xin.R
import com.mitezo.blind.date.rongyun.provider.messagetype.RongYunStrangerToastMessage
import com.mitezo.blind.date.ui.fragment.im.CustomConversationFragment
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConversationActivity : BaseActivity<ConversationBaseBinding>(), MessageInterceptorHub.SendMessageInterceptor {

    /**
     * Bound in onCreate and nullable, so every use goes through safe calls, and the helper methods
     * below return early when it is null.
     */
    private var viewModel: ConversationViewModel? = null

    /**
     * Set by addConversationFragment, either to a fragment already in the container or to a newly
     * added one; handleUiEvent uses it to send gifts.
     */
    var conversationFragment: CustomConversationFragment? = null

    private val intimacyListener = object : IntimacyListener {

        override fun onMessageReceived(message: Message) {
            KLog.logInfo("ConversationLog", "收到亲密度升级消息")
            // Only upgrades for the chat that is open here react; intimacy messages for other
            // target ids are ignored.
            if (message.targetId == viewModel?.targetId) {
                viewModel?.intimacyViewModel?.intimacyVM?.onIntimacyUpgrade()
            }
        }
    }

    /**
     * Created in onCreate on includeBinding, started two seconds later and destroyed in onDestroy.
     */
    private var giftHelper: BasicGiftController? = null

    /**
     * Routes ActionEvents by their type string; each check also tests the data's type, so an event
     * whose data has the wrong type is ignored.
     */
    override fun handleUiEvent(uiEvent: ListItem) {
        super.handleUiEvent(uiEvent)
        if (uiEvent is ActionEvent<*>) {
            if (uiEvent.type == ConversationViewModel.giftMessageKey && uiEvent.data is List<*>) {
                (uiEvent.data as List<GiftMessageBean>).forEach {
                    // Each bean is converted and handed to the gift player; if giftHelper is null
                    // nothing plays, but the intimacy refresh below still runs.
                    giftHelper?.onGiftMessage(GiftMessageConverter.toGift(it))
                }
                viewModel?.intimacyViewModel?.refreshIfDifferentGender()
            }
            if (uiEvent.type == ConversationViewModel.sendGiftKey && uiEvent.data is QueryUserResponseBean) {
                val data = uiEvent.data
                conversationFragment?.sendGift(data)
            }
            if (uiEvent.type == "showIntimacy") {
                val location = IntArray(2)
                binding.contentBinding.intimacyView.getLocationOnScreen(location)
                // The dialog is anchored at the bottom edge of intimacyView in screen coordinates:
                // location[1] is the view's top, so a top of 300 and a height of 120 give 420.
                viewModel?.intimacyViewModel?.showIntimacyDialog(location[1] + binding.contentBinding.intimacyView.getHeight())
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_conversation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Children of avatarLayout receive insets that hold only the bottom system inset, with
        // left, top and right set to zero; returning the reduced insets passes them on in place of
        // the originals.
        ViewCompat.setOnApplyWindowInsetsListener(binding.avatarLayout) { v, insets ->
            val updated = WindowInsetsCompat.Builder()
                .setSystemWindowInsets(
                    Insets.of(0, 0, 0, insets.systemWindowInsetBottom)
                )
                .build()
            ViewCompat.onApplyWindowInsets(v, updated)
            updated
        }

        binding.lifecycleOwner = this
        // Must come before EventBus registration and initView, because sticky events and the
        // intent and observer setup all read viewModel.
        viewModel = bindViewModel(this, 4, ConversationViewModel::class.java)

        // Because the subscriber is sticky, getMsg can run during this call, so viewModel has to
        // be bound already.
        EventBus.getDefault().register(this)

        giftHelper = BasicGiftController(this, binding.includeBinding)
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the start is cancelled if the activity is destroyed
            // within the 2000 ms delay.
            delay(2000)
            giftHelper?.startAll()
        }

        IntimaciesManager.instance.addListener(intimacyListener)

        // initView adds the fragment first, then reads the intent, then attaches the observers.
        initView()

        MessageInterceptorHub.hub.addSendInterceptor(this)
    }

    override fun onDestroy() {
        IntimaciesManager.instance.removeListener(intimacyListener)
        giftHelper?.onDestroy()
        EventBus.getDefault().unregister(this)
        MessageInterceptorHub.hub.removeSendInterceptor(this)
        // Every registration made in onCreate is undone here before super, and the gift controller
        // is released too.
        super.onDestroy()
    }

    fun initView() {
        addConversationFragment()
        initIntent()
        observeViewModel()
    }

    /**
     * Returns true, after a toast, only when the target user has a closed account; a null view
     * model or target user gives false.
     */
    override fun interceptOnSendMessage(message: Message?): Boolean {
        if (viewModel?.targetUser?.isCloseAccount() == true) {
            ToastUtil.showRes(R.string.ui_user_account_is_close_forever)
            return true
        }

        return false
    }

    fun addConversationFragment() {
        (supportFragmentManager.findFragmentById(R.id.conversationContainer) as? CustomConversationFragment)?.let {
            conversationFragment = it
            return
        }
        CustomConversationFragment().apply {
            val transaction = this@ConversationActivity.supportFragmentManager.beginTransaction()
            transaction.add(R.id.conversationContainer, this@apply)
            // commitAllowingStateLoss lets the add go through even after the state has been saved.
            transaction.commitAllowingStateLoss()
            conversationFragment = this
        }
    }

    /**
     * Sticky: the last posted EventBusMessage is delivered at registration as well as any later
     * ones, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun getMsg(msg: EventBusMessage<*>) {
        KLog.logDebug("ConversationLog", "接收到EventBus : ${msg.data}")
        when (msg.msgId) {
            "REFRESH_USER_INFO" ->  {
                // The relation is only updated when user info is present; with no info the event
                // is ignored.
                val userInfo = UserManager.instance.getUserInfo()
                if (userInfo != null) {
                    viewModel?.updateUserRelation(userInfo);
                }
            }
            "REFRESH_IM_ADD_FRIEND_SUCCESS_RECEIVE" -> {
                viewModel?.requestUserInfo()
            }

            "REFRESH_IM_CENTER_ALERT" -> {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is the request code used for the recharge page in handleDialogEvent; a missing
        // "coin" extra or missing data gives 0.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            val coin = data?.getIntExtra("coin", 0) ?: 0
            viewModel?.onAddFriendCoinRecharged(coin)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume and onPause choose the same tracker pair from assistantReminder, so the resume
        // and pause reports always come from the same tracker.
        if (viewModel?.assistantReminder?.value == true) {
            FeedbackTracker.trackPageView()
        } else {
            PrivateChatTracker.trackPageExposure()
        }

        viewModel?.intimacyViewModel?.refreshIntimacyIfNeeded(isResumed)
    }

    override fun onPause() {
        super.onPause()
        if (viewModel?.assistantReminder?.value == true) {
            FeedbackTracker.trackPageViewDirect()
        } else {
            PrivateChatTracker.trackPageExposureDefaults()
        }
    }

    @SuppressLint("SetTextI18n")
    fun observeViewModel() {
        viewModel?.apply {
            // Any emission clears every activity, opens login and finishes this screen.
            needLoginState.observe(this@ConversationActivity) {
                PageManager.finishAllActivities(null)
                UserManager.instance.navToLogin(this@ConversationActivity)
                finish()
            }
            friendState.observe(this@ConversationActivity) {
                // Becoming friends removes the stranger alert stored for this target and user.
                clearSecurityAlert()
            }
            unFriendState.observe(this@ConversationActivity) { type ->
                if (type) {
                    sendStrangerAlert()
                }
            }
            getPendingWechat().observe(this@ConversationActivity) {
                this@ConversationActivity.lifecycleScope.launch {
                    val intent = UserNavModuleService.getInstance().intentForUserHome(
                        this@ConversationActivity,
                        viewModel?.targetId ?: ""
                    )
                    NavManager.navTo(this@ConversationActivity, intent)
                }
            }
            this.addFriendAlertState.observe(this@ConversationActivity) { event ->
                handleDialogEvent(event)
            }
        }
    }

    fun initIntent() {
        if (intent == null) {
            KLog.logDebug("ConversationLog", "intent为空")
            finish()
            return
        }

        // Must run before the isXiaomishu check, since targetId is read from the intent here.
        viewModel?.handleIntent(intent)

        if (RuntimeParametersUtil.isXiaomishu(viewModel?.targetId)) {
            binding.titleLayout.title = getString(R.string.blind_date_assistant_name)
            binding.titleLayout.titleGravity = PageTitleLayout.TitleGravity.Center

            // For that target the content area, including intimacyView, is hidden and the title is
            // centered.
            binding.contentBinding.root.visibility = View.GONE
        }
    }

    fun sendStrangerAlert() {
        if (viewModel == null)
            return

        val recordId = viewModel?.targetId
        val messageId = RecordDatabase.getRecordMessageId(this@ConversationActivity,
            recordId, viewModel?.userId)
        // A null id means no alert is recorded for this target and user pair, so the alert is
        // inserted at most once per recorded pair.
        if (messageId == null) {
            KLog.logDebug("ConversationLog", "发送提示消息: targetId : ${viewModel?.targetId}")
            val sendTime = System.currentTimeMillis()
            val strangerAlertMessage =  RongYunStrangerToastMessage()
            strangerAlertMessage.setContent(
                RuntimeParametersUtil.getRuntimeParameter().private_conversation_stranger_alert ?: this.resources.getString(
                    R.string.ui_activity_conversation_stranger_toast))
            strangerAlertMessage.setTimeMillis(sendTime)
            // The message is added to the private chat with SENT status, using the same sendTime
            // for its timestamp.
            RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE,
                viewModel?.targetId,
                Message.SentStatus.SENT,
                strangerAlertMessage,
                sendTime,
                object: RongIMClient.ResultCallback<Message>() {
                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        KLog.logDebug("ConversationLog", "发送提示消息失败: ${errorCode.value} , ${errorCode.message}")
                    }

                    override fun onSuccess(message: Message) {
                        KLog.logDebug("ConversationLog", "发送提示消息成功: $message")
                        viewModel?.let {
                            // The new message id is stored so clearSecurityAlert can delete it
                            // later; if viewModel is gone by then, no record is written.
                            RecordDatabase.insertRecord(this@ConversationActivity,
                                it.targetId,
                                it.userId,
                                message.messageId)
                        }
                    }

                })
        } else {
            KLog.logDebug("ConversationLog", "已经发送过提示消息了")
        }
    }

    /**
     * ResultState.Empty opens the friends page and shows the add-friend dialog, Unknown offers
     * recharge, Message shows a QR dialog, and any other state is ignored.
     */
    fun handleDialogEvent(event: ResultState) {
        if (viewModel == null) return

        if (event is ResultState.Empty) {
            ActivityNavigator.openPage(this@ConversationActivity, "CHAT_FRIENDS")
            val userInfo = UserManager.instance.getUserInfo()
            // Both the logged-in user info and viewModel.targetUser must be non-null here; the !!
            // operators throw otherwise.
            DialogListIM.showAddFriendDialog(
                this@ConversationActivity,
                userInfo!!.profile,
                viewModel?.targetUser!!.profile
            ) {
                viewModel?.checkFriendIntimacy()
            }
        } else if (event is ResultState.Unknown) {
            DialogListIM.showPayToastDialog(this@ConversationActivity) {
                this@ConversationActivity.lifecycleScope.launch {
                    val intent = UserNavModuleService.getInstance().intentForRecharge(
                        this@ConversationActivity,
                        Level.DEFAULT.value
                    )
                    // The result comes back through onActivityResult with request code 111.
                    intent.startActivityForResultSuspend(this@ConversationActivity, 111)
                }
            }
        } else if (event is ResultState.Message) {
            // event.message is used both to show the QR code and as the source that the save
            // action downloads.
            DialogListIM.showWeChatQrCodeDialog(this@ConversationActivity, event.message!!, {
                QrCodeSaver.downloadAndSave(this@ConversationActivity, event.message!!)
            })
        }
    }

    fun clearSecurityAlert() {
        KLog.logDebug("ConversationLog", "需要清除安全提醒消息")
        if (viewModel == null)
            return

        val messageId = RecordDatabase.getRecordMessageId(this@ConversationActivity,
            viewModel?.targetId,
            viewModel?.userId)
        // The id comes from the record written by sendStrangerAlert; with no record there is
        // nothing to delete.
        if (messageId != null) {
            RongIM.getInstance().deleteMessages(
                Conversation.ConversationType.PRIVATE,
                viewModel?.targetId,
                intArrayOf(messageId.toInt()),
                object: RongIMClient.ResultCallback<Boolean>() {
                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                        KLog.logDebug(
                            "ConversationLog", "清除安全提醒消息失败: ${errorCode.value} , ${errorCode.message}")
                    }

                    override fun onSuccess(success: Boolean) {
                        KLog.logDebug("ConversationLog", "清除安全提醒消息成功: ${success}")
                        // The record is removed only when the delete reports success, so a failed
                        // delete keeps the id for a later attempt.
                        if (success)
                            RecordDatabase.deleteRecord(this@ConversationActivity,
                                viewModel?.targetId,
                                viewModel?.userId,
                                messageId.toInt())
                    }
                })
        } else {
            KLog.logDebug("ConversationLog", "没有安全提醒消息")
        }
    }
}
