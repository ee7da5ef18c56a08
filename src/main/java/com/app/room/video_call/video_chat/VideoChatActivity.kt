/*
 * Runs the screen for a one-to-one video call whose state lives in the VideoChatVM singleton,
 * which start binds before the activity opens. onCreate binds VideoChatUIVM and listens to it in
 * two ways: its events LiveData carries screen actions, and its callEvent observable carries call
 * events that relayout the preview, animate gifts, show dialogs or end the call. Ending paths go
 * through exitCall or showExitDialog, which clear shouldCloseCall before finishing, so onDestroy
 * closes the call only when the activity ends some other way. Coroutines in lifecycleScope refresh
 * the wallet after this user's own gifts and send a periodic report.
 */
package com.app.room.video_call.video_chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import app.base.fragment.BaseActivity
import app.call.CallState
import app.call.VideoChatData
import com.app.business.DialogRepo
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.business.user.UserNavModuleService
import com.app.room.CallBean
import com.app.room.GiftSendHelper
import com.app.user.UserManager
import com.app.user.wallet.UserWalletManager
import com.basic.NavManager
import com.basic.media.MediaPlayUtils
import com.basic.strategy.LimitStrategy
import com.basic.util.KLog
import com.blind.date.pan.xin.R
import app.databinding2.VideoChatBinding
import app.basic.dialog.SmallVideoCallback
import app.basic.dialog.SmallVideoWindow
import app.spans.dpToPx
import app.basic.event.EventBusMessage
import app.room.gift.MultiGiftController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.dialog2.IosPromptDialog
import scene.GiftScene
import app.basic.toast.TimeUtil
import app.basic.toast.ToastUtil

class VideoChatActivity : BaseActivity<VideoChatBinding>() {

    /**
     * Null until bindViewModel runs in onCreate, so every use is null-safe, and onBackPressed
     * falls back to the default behaviour while it is null.
     */
    var viewModel: VideoChatUIVM? = null
    /**
     * Time in milliseconds of the last profile refresh started by sendGift, used to allow at most
     * one refresh per 45 seconds.
     */
    var lastGiftTime = 0L

    /** 多路礼物飘屏控制器（3路）*/
    private var giftAnimHelper: MultiGiftController? = null
    
    // 礼物
    private var giftSendHelper: GiftSendHelper? = null
    /**
     * Only gifts whose sender is the current user are produced into it, and the collector started
     * in onCreate refreshes the coin balance for what it emits.
     */
    private val limitStrategy = LimitStrategy<Int>()

    // eventCallback 回调
    private val eventCallback = object : Observable.OnPropertyChangedCallback() {
        // Reads the current callEvent value rather than propertyId, so only the latest event is
        // acted on, and event types not listed fall through to else and are ignored.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            val callEvent = viewModel?.videoChatVM?.callEvent?.get()
            when (callEvent) {
                is VideoChatEvent.UpdatedRoomData -> {
                    viewModel?.refreshUi()
                }
                is VideoChatEvent.Videoing -> {
                    // Videoing and RemoteBroadcasterJoined both move flThird into the small corner
                    // preview.
                    relayoutPreviewOnVideoing()
                }

                is VideoChatEvent.NoAnswer -> {
                    // NoAnswer, Rejected and CallingTimeout share one non-cancelable dialog whose
                    // confirm ends the call.
                    showNoAnswerDialog()
                }

                is VideoChatEvent.Rejected -> {
                    showNoAnswerDialog()
                }

                is VideoChatEvent.CallingTimeout -> {
                    showNoAnswerDialog()
                }

                is VideoChatEvent.Canceled -> {
                    onCallerCancelled()
                }

                is VideoChatEvent.Interrupted -> {
                    // 通话中断
                    handleInterrupt()
                }

                is VideoChatEvent.Finish -> {
                    exitCall()
                    KLog.logDebug("RoomUIVM", "VideoChatEvent.Finish")
                }

                is VideoChatEvent.Gift -> {
                    // Every gift, from either side, goes to the animation controller, but only
                    // gifts sent by this user lead to a wallet refresh.
                    val senderId = callEvent.giftBean.sender._id
                    val myId = UserManager.instance.getUserInfo()?._id
                    if (senderId == myId) {
                        // produce runs in a lifecycleScope coroutine, so it is cancelled along
                        // with the activity.
                        lifecycleScope.launch {
                            limitStrategy.produce(1)
                        }
                    }
                    
                    // 触发礼物飘屏
                    giftAnimHelper?.onGiftMessage(callEvent.giftBean)
                }

                is VideoChatEvent.FaceUnityHelperInitSurfaceView -> {
                    val renderer = callEvent.fuRenderer
                    // A null renderer leaves the face effect view as it is.
                    if (renderer != null) {
                        KLog.logInfo("设置fuRenderer")
                        binding.faceUnityView.setModuleManager(renderer)
                    }
                }

                is VideoChatEvent.RemoteBroadcasterJoined -> {
                    // 好友接听后，调整预览位置
                    relayoutPreviewOnRemoteJoin()
                }

                else -> {}
            }
        }
    }

    companion object {

        private const val TAG = "VideoChatActivity"
        /**
         * The singleton is bound before the intent is sent, so the call state already exists when
         * onCreate reads it; flags are set only when given.
         */
        fun start(context: Context, callBean: CallBean,token: String, flags: Int? = null) {

            VideoChatVM.getInstance().bindCallRoom(token, callBean)

            val intent = Intent(context, VideoChatActivity::class.java)
            flags?.let { intent.setFlags(it) }
            context.startActivity(intent)
        }
    }

    /**
     * Several callbacks can call finish, so only the first call goes through to super.finish.
     */
    override fun finish() {
        if (!isFinishing && !isDestroyed) {
            KLog.logInfo(TAG, "finish")
            super.finish()
        }
    }

    override fun onBackPressed() {
        val vm = viewModel ?: run {
            super.onBackPressed()
            return
        }

        // Confirmation is shown only while the call is pending; otherwise back closes the screen
        // with shouldCloseCall still true, so onDestroy closes the call.
        if (VideoChatHelper().isCallPending(vm.videoChatVM.dataProxy.callBean)) {
            // 通话挂断弹窗提示
            val content = if (vm.videoChatVM.dataProxy.callState == CallState.STATE_0
            ) "是否停止呼叫？" else "是否挂断通话？"

            val tip = if (vm.videoChatVM.dataProxy.callState == CallState.STATE_0
            ) "停止" else "挂断"
            // The confirm button carries the cancel text and the link button carries the stop or
            // hang up action, so onCancel ends the call and onConfirm only dismisses.
            IosPromptDialog.Builder().setMessage(content).setConfirmText("取消").setLinkText(tip)
                .setListener(object : IosPromptDialog.ButtonListener {
                    override fun onCancel(dialog: IosPromptDialog?) {
                        dialog?.dismiss()
                        MediaPlayUtils.stopCallMusic()
                        exitCall()
                    }

                    override fun onConfirm(dialog: IosPromptDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onDismiss() {

                    }
                }).create().showIfActive(this)
        } else {
            super.onBackPressed()
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_video_chat

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Unregistered in onDestroy; userInfoChange receives its messages on the main thread.
        EventBus.getDefault().register(this)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        viewModel = bindViewModel(this, 22, VideoChatUIVM::class.java)
        
        // 限流收集自己送礼的事件，并刷新钱包
        lifecycleScope.launch {
            limitStrategy.collect {
                val walletManager = UserWalletManager.instance
                walletManager.refreshCoin()
            }
        }

        viewModel?.also { vm ->
            vm.events.observe(this) {
                handleCallState(it)
            }
            // Removed again in onDestroy, so the observable stops calling into this activity after
            // it is destroyed.
            vm.videoChatVM.callEvent.addOnPropertyChangedCallback(eventCallback)

            vm.refreshUi()

            // When the channel is already joined, the small preview is applied now, because the
            // events that usually trigger it may have passed already.
            if (vm.videoChatVM.isInChannel()) {
                updateSmallPreviewLayout()
            }

            // flThird is the frame that updateSmallPreviewLayout later shrinks to the 80 by 144 dp
            // corner preview.
            vm.videoChatVM.updateVideoLayout(
                false, binding.flThird, binding.flSecond
            )

            // 初始化礼物相关发送
            giftSendHelper = GiftSendHelper(this)
            
            // 初始化多路礼物飘屏
            giftAnimHelper = MultiGiftController(
                activity = this,
                topViews = binding.tagOne,
                midViews = binding.tagTwo,
                botViews = binding.tagThree
            )
            // Gift animations start two seconds after creation and are skipped if the activity is
            // destroyed first.
            lifecycleScope.launch {
                delay(2*1000L)
                giftAnimHelper?.startAll()
            }
        }

        // 按配置的分钟数（默认2分钟）周期执行金币兑换VIP逻辑
        startVipCoinCheck()
    }

    override fun onDestroy() {

        KLog.logInfo(TAG, "onDestroy ")
        // Still true after a back press or a system destroy, so the call is closed here; exit
        // paths set it to false first.
        if (shouldCloseCall) {
            KLog.logInfo(TAG, "专属视频通话将关闭")
            VideoChatHelper().closeCall()
        }
        viewModel?.videoChatVM?.callEvent?.removeOnPropertyChangedCallback(eventCallback)
        giftSendHelper?.clearActivity()
        giftAnimHelper?.onDestroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Local video surface visibility is refreshed each time the screen comes back to the
        // foreground.
        viewModel?.videoChatVM?.updateLocalSurfaceVisibility()
    }

    private var shouldCloseCall = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun userInfoChange(msg: EventBusMessage<*>) {
        when (msg.data) {
            "REFRESH_USER_INFO" -> {
                // Launches another check loop, which reads the interval from runtime parameters
                // again when it starts.
                startVipCoinCheck()

            }

            else -> {

            }
        }
    }

    private fun relayoutPreviewOnVideoing() {
        updateSmallPreviewLayout()
    }

    private fun relayoutPreviewOnRemoteJoin() {
        updateSmallPreviewLayout()
    }

    private fun updateSmallPreviewLayout() {
        // New params replace any constraints flThird had, anchoring it to the parent's end below
        // statusBarHolderView with a 6 dp end margin and a 16 dp top margin.
        val params = ConstraintLayout.LayoutParams(
            80f.dpToPx(this@VideoChatActivity),
            144f.dpToPx(this@VideoChatActivity),
        ).apply {
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = R.id.statusBarHolderView
            marginEnd = 6f.dpToPx(this@VideoChatActivity)
            topMargin = 16f.dpToPx(this@VideoChatActivity)
        }
        binding.flThird.layoutParams = params

    }

    /**
     * A null state or any value not listed does nothing.
     */
    private fun handleCallState(state: VideoChatData?) {
        when {
            state == VideoChatData.VALUE_0 -> stopRingAndFinish()
            state == VideoChatData.VALUE_1 -> showExitDialog()
            state == VideoChatData.VALUE_2 -> sendGift()
            state == VideoChatData.VALUE_3 -> handleFriendClick()
        }
    }

    /**
     * Returns without doing anything when no friend is known; otherwise opens the exit window and
     * then navigates to the friend's home page.
     */
    private fun handleFriendClick() {
        val friend =
            viewModel?.videoChatVM?.dataProxy?.userFriend ?: return
        showExitDialog()
        lifecycleScope.launch {
            // 跳转用户主页
            val launchUserHome =
                UserNavModuleService.getInstance().intentForUserHome(
                    context = this@VideoChatActivity, userId = friend._id
                )
            NavManager.navTo(this@VideoChatActivity, launchUserHome)

        }

    }

    private fun stopRingAndFinish() {
        MediaPlayUtils.stopCallMusic()
        exitCall()
    }

    private fun handleInterrupt() {
        ToastUtil.showToast("通话中断")
        exitCall()
    }

    /**
     * finish runs inside the closeCall callback, so the activity closes only when closeCall
     * invokes it.
     */
    private fun exitCall() {
        VideoChatHelper().closeCall {
            // Cleared before finish so that onDestroy skips closeCall for a call that closeCall has
            // already ended.
            shouldCloseCall = false
            finish()
        }
    }

    private fun showExitDialog() {
        // Any result from the window finishes without closing the call here, while dismiss leaves
        // the activity open.
        SmallVideoWindow().show7(this, null, object : SmallVideoCallback {
            override fun onResult(isUserHangup: Boolean) {
                shouldCloseCall = false
                finish()
            }

            override fun dismiss() {
            }
        })
    }

    private fun startVipCoinCheck() {
        lifecycleScope.launch {
            // Falls back to 2 when the config or its field is missing, so by default each round
            // waits two minutes.
            val minute =  RuntimeParametersUtil.getRuntimeParameter().coinExchangeVipConfig?.minutes_at?:2
            val minutes = minute * TimeUtil.MILLIS_PER_MINUTE
            // The first report comes after one full interval, and the loop ends when
            // lifecycleScope is cancelled on destroy.
            while (isActive) {
                delay(minutes.toLong())
                val userManager = UserManager.instance.getMemberManager()
                // Amount and call id are read from the singleton each round, and a missing amount
                // becomes 0.
                val coinAmount  = VideoChatVM.getInstance().dataProxy.userFriend?.one2one?.videoCoinAmount?:0
                val callId  = VideoChatVM.getInstance().dataProxy.callId?:""
                userManager.reportError(this@VideoChatActivity,coinAmount,callId)
            }
        }
    }

    private fun sendGift() {
        lifecycleScope.launch {
            val vm = viewModel ?: return@launch
            // The profile refresh runs on IO alongside opening the gift panel and is not awaited.
            launch(Dispatchers.IO) {
                //刷新个人信息
                if (System.currentTimeMillis() - lastGiftTime > 45 * 1000) {
                    lastGiftTime = System.currentTimeMillis()
                    vm.videoChatVM.userRepo.refreshUserInfo()
                }
            }

            // With no friend, the gift panel does not open, though the profile refresh may already
            // have started.
            val friend = vm.videoChatVM.dataProxy.userFriend ?: return@launch
            
            giftSendHelper?.apply {
                setSpecialRoom(vm.videoChatVM.dataProxy.isOnMic)
                setOwnerFlag(true)
                setMediumId(vm.videoChatVM.dataProxy.callId)
                onGiftClick(GiftScene.videoChat(), friend) {
                    // Supplies half of the root view's measured height in pixels.
                    binding.root.measuredHeight / 2
                }
            }
        }

    }

    private fun showNoAnswerDialog() {
        // Not cancelable, so confirming is the only way out, and it ends the call.
        DialogRepo.showCancelableDialog(this, content = "心仪对象当前不在线~请稍后再试", onSure = {
            exitCall()
        }, cancelable = false,)
    }

    private fun onCallerCancelled() {
        // A toast is shown before exitCall closes the call and the screen.
        ToastUtil.showToast("呼叫方已取消")
        exitCall()
    }


}
