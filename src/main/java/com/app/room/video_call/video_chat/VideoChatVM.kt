/*
 * Drives one video call through a shared instance: it holds the local and remote video views,
 * joins the RTC channel and the call's chat room, and reports call progress through callEvent.
 * updateVideoLayout is the entry point: with a callId bound it creates the RTC and IM child models
 * once, then either builds the first layout and joins, or moves existing views when already
 * joined. While joined, a 30 s loop refetches the call from RoomRepo. detectCallStateChanged turns
 * a new CallState into events and ringtone changes. leaveCall, closeRoom and onDestroy tear the
 * call down, and isInChannel reads false once the RTC model is cleared.
 */
package com.app.room.video_call.video_chat

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioManager
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.basic.toast.AppContextHolder
import app.call.AudioRouter
import app.call.CallState
import app.call.PreviewType
import com.app.room.CallBean
import com.app.room.CancelCallRequestBean
import com.app.room.CreateCallResponseBean
import com.app.room.FinishCallRequestBean
import com.app.room.RoomRepo
import com.app.sdk.agora.RtcViewModel
import com.app.sdk.faceunity.FaceUnityHelper
import com.app.sdk.im.ChatRoomManager
import com.app.user.UserRepo
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.DialogManager
import com.basic.media.MediaPlayUtils
import com.basic.network.NetworkResult
import com.basic.util.KLog
import app.dialog2.IosPromptDialog
import io.agora.rtc.video.VideoEncoderConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import rtc.RtcEvent
import app.basic.dialog.SmallVideoWindow
import app.qrcode.UserInfoUtils

/**
 * The constructor is private: getInstance creates the object on first use and returns the same one
 * until instance is reset.
 */
class VideoChatVM private constructor() : BaseViewModel() {
    /**
     * Tag of the video-error dialog, so the state-2 branch of handleCallEventSuspend can dismiss
     * it by tag.
     */
    internal val errorTag = "tag_videochat_error"

    /**
     * Wraps the error body in a plain Runnable so it can be posted and removed on the PageManager
     * handler, while the body itself runs in viewModelScope.
     */
    private val runnableVideoError = Runnable {
        viewModelScope.launch { runnableVideoErrorBody(this@VideoChatVM) }
    }

    override fun markCleared() {
        super.markCleared()
        KLog.logDebug("VideoChatVM", "onCreate")
    }

    private var roomStateJob: Job? = null
    /**
     * Counts the 30 s polling ticks made by timerCheckOnRoomState.
     */
    internal var ringCount = 0
    var isCallActive = false
        internal set
    var isMuted = false
        private set
    var isVideoOff = false
        internal set
    val faceUnityHelper: FaceUnityHelper = FaceUnityHelper(UserInfoUtils.isCurrentUserMale())
    val selfUser = ChatUser(true, "自己")
    val friendUser = ChatUser(false, "朋友")
    val callEvent = ObservableField<VideoChatEvent>()
    var isSpeakerOn = false
        private set

    // 依赖
    var chatRoomManager = ChatRoomManager()
        private set
    private var rtcViewModel: RtcViewModel? = null
    private var imMessageVM: VideoChatIMMessageVM? = null
    /**
     * Holds the bound CallBean and the values read from it (callId, token, callState, users);
     * requestCallData rebinds it.
     */
    val dataProxy = VideoChatDataProxy(CallBean())

    // 仓库
    val roomRepo by lazy { RoomRepo() }
    val userRepo by lazy { UserRepo() }

    companion object {
        @SuppressLint("StaticFieldLeak")
        internal var instance: VideoChatVM? = null
        private var timestampMap: MutableMap<String, Long>? = null
        /**
         * Creates the map on first read, so in practice callers get a non-null map despite the
         * nullable type.
         */
        val timestamps: MutableMap<String, Long>?
            get() {
                if (timestampMap == null) {
                    timestampMap = mutableMapOf()
                }
                return timestampMap
            }

        fun getInstance(): VideoChatVM {
            if (instance == null) {
                instance = VideoChatVM().apply { markCleared() }
                KLog.logDebug("VideoChatVM", "VideoChatVM create")
            }
            return instance!!
        }

        /**
         * Stores the current time per id; a null id is ignored and a repeated id overwrites the
         * earlier time.
         */
        fun recordTimestamp(id: String?) {
            if (id != null) {
                timestamps?.set(id, System.currentTimeMillis())
            }
        }

        /**
         * A joined call is left through leaveCall, with completion wrapped in CloseRoomCallback;
         * when not joined, completion runs at once.
         */
        fun closeRoom(completion: (() -> Unit)? = null) {
            if (instance?.isInChannel() == true) {
                val vm = instance
                if (vm != null) {
                    vm.leaveCall(CloseRoomCallback(completion))
                } else {
                    completion?.invoke()
                }
            } else {
                completion?.invoke()
            }
        }
    }

    // ==================== 挂断倒计时 ====================

    private var hangupTimerJob: Job? = null
    /**
     * Counts down on the dialog's confirm button and hangs up at zero. The label shows 60 down to
     * 1, one second apart, because value is post-decremented; after the label shows 1, value is 0,
     * so the dialog is dismissed and the room closed about 59 s after start. If the room closes
     * first, the dialog is dismissed and the loop ends. While the dialog is hidden, the label is
     * skipped but the count goes on.
     */
    internal fun startHangupTimer(dialogFragment: IosPromptDialog?) {
        dialogFragment ?: return
        // Cancels any earlier countdown so only one job writes to the button.
        cancelHangupTimer()
        hangupTimerJob = viewModelScope.launch {
            var value = 60
            while (true) {
                if (!isActive) break
                KLog.logInfo("VideoChatVM", "挂断倒计时：${value}")
                if (!isInChannel()) {
                    KLog.logInfo("VideoChatVM", "房间已关闭")
                    dialogFragment.dismiss()
                    break
                }
                dialogFragment
                    .takeIf { dialogFragment.isDialogShowing() }
                    ?.confirmButton?.text = "挂断(${value--}s)"
                if (value <= 0) {
                    dialogFragment.dismiss()
                    if (isInChannel()) closeRoom { }
                    break
                }
                delay(1000)
            }
        }
    }

    fun timerCheckOnRoomState() {
        // Cancels the previous loop, so repeated calls do not stack polling loops.
        roomStateJob?.cancel()
        roomStateJob = viewModelScope.launch {
            while (isActive) {
                // 30s timer
                delay(30000L)
                ringCount++
                if (ringCount >= 2 && dataProxy.callState == CallState.STATE_0) {
                    KLog.logInfo("VideoChatVM", "呼叫超时")
                    MediaPlayUtils.stopCallMusic()
                }
                KLog.logDebug("VideoChatVM", "定时刷新直播间数据，检查用户状态")
                requestCallData(TimerCheckOnRoomStateCallback(this@VideoChatVM))
            }
        }
    }

    internal fun cancelHangupTimer() {
        hangupTimerJob?.cancel()
        hangupTimerJob = null
    }

    // ==================== 房间状态管理 ====================

    fun isInChannel(): Boolean {
        // False while no RTC model exists, that is before updateVideoLayout creates one or after
        // leaveCall clears it.
        return rtcViewModel?.isJoined() == true
    }

    // ==================== 视频通话 ====================
    fun updateVideoLayout(
        isDialForeground: Boolean,
        smallFrameLayout: FrameLayout,
        largeFrameLayout: FrameLayout? = null
    ) {
        // Without a bound callId, nothing is created or laid out.
        dataProxy.callId ?: run {
            KLog.logDebug("VideoChatVM", "callId == null,不存在直播房间")
            return
        }
        // The RTC and IM child models are created once and reused on later layout calls; RTC
        // events are observed from creation.
        if (rtcViewModel == null) {
            rtcViewModel = RtcViewModel(
                true,
                VideoEncoderConfiguration.VideoDimensions(640, 360)
            ).also {
                addChildViewModel(it)
                observeRtcEvents(it)
            }
        }
        if (imMessageVM == null) {
            imMessageVM =
                VideoChatIMMessageVM(this, chatRoomManager).also { addChildViewModel(it) }
        }
        // Already joined: the views exist, so they are only moved between the given containers.
        if (isInChannel()) {
            if (selfUser.previewType == null || friendUser.previewType == null) {
                KLog.logInfo("VideoChatVM", "窗口容器类型记录为空")
                return
            }
            // 切换窗口：将自己放到大窗口，朋友放到小窗口
            if (friendUser.previewType == PreviewType.TYPE_ON) {
                selfUser.updateParent(largeFrameLayout ?: smallFrameLayout)
                // When the dial view is in front and the other user already has a view, the view
                // in the large container is hidden.
                selfUser.surfaceView?.visibility =
                    if (isDialForeground && friendUser.surfaceView != null) View.INVISIBLE else View.VISIBLE
                friendUser.updateParent(smallFrameLayout)
            } else {
                friendUser.updateParent(largeFrameLayout ?: smallFrameLayout)
                friendUser.surfaceView?.visibility =
                    if (isDialForeground && selfUser.surfaceView != null) View.INVISIBLE else View.VISIBLE
                selfUser.updateParent(smallFrameLayout)
            }
        } else {
            // Not joined yet: self starts in the small container marked TYPE_ON and friend in the
            // large one marked TYPE_OFF. Then the local view is built and the channel joined,
            // polling starts, and the ringtone plays while the state is STATE_0.
            selfUser.parent = smallFrameLayout
            selfUser.previewType = PreviewType.TYPE_ON
            friendUser.parent = largeFrameLayout
            friendUser.previewType = PreviewType.TYPE_OFF
            setupSelfVideo()
            timerCheckOnRoomState()
            if (dataProxy.callState == CallState.STATE_0) {
                KLog.logDebug("VideoChatVM", "播放呼叫铃声")
                MediaPlayUtils.playCallMusic()
            }
        }
    }

    internal fun setupSelfVideo() {
        val sf = SurfaceView(AppContextHolder.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        selfUser.surfaceView = sf
        // The view is attached only if a parent was set; whether the preview type is TYPE_ON goes
        // to updateParent as its flag.
        selfUser.parent?.apply {
            selfUser.updateParent(this, selfUser.previewType == PreviewType.TYPE_ON)
        }
        selfUser.surfaceView?.also {
            faceUnityHelper.initView(it)
            // Passes the beauty renderer to the screen once the view has been initialised.
            callEvent.set(VideoChatEvent.FaceUnityHelperInitSurfaceView(faceUnityHelper.getRenderer()))
        }
        KLog.logDebug("VideoChatVM", "${selfUser.name}上麦")
        rtcViewModel?.also {
            // Joins with the beauty-processed video source. A missing or non-numeric visible_id
            // gives uid 0: "123" joins as 123, "abc" as 0.
            it.setVideoSourceAndJoin(
                faceUnityHelper.createVideoSource(),
                dataProxy.token ?: "",
                dataProxy.user?.visible_id?.toIntOrNull() ?: 0,
                dataProxy.channelName
            )
        }
        // Applies the current isVideoOff to capture now that the surface exists.
        updateLocalSurfaceVisibility()
    }

    fun swapVideoWindows() {
        // Both containers are needed. The self values are saved first because they are overwritten
        // before the friend takes them.
        if (selfUser.parent == null || friendUser.parent == null) return
        KLog.logInfo("VideoChatVM", "视频窗口互换")
        val selfParent = selfUser.parent
        val selfPreviewType = selfUser.previewType
        selfUser.previewType = friendUser.previewType
        selfUser.updateParent(friendUser.parent!!, selfUser.previewType == PreviewType.TYPE_ON)
        friendUser.previewType = selfPreviewType
        friendUser.updateParent(selfParent!!, friendUser.previewType == PreviewType.TYPE_ON)
    }

    /**
     * 订阅远端用户：创建远端视图并挂载到朋友的容器
     */
    internal fun subscribeRemoteUser(uid: Int, room: CallBean) {
        // A uid other than the friend's RTC id is ignored, so no view is made for an unrelated
        // remote user.
        if (uid != dataProxy.getFriendRtcId()) {
            KLog.logWarn("VideoChatVM", "订阅远端用户[${uid}]时，对方已不在通话中")
            return
        }
        if (friendUser.parent == null) {
            KLog.logWarn("VideoChatVM", "订阅远端用户[${uid}]时，parent is null")
            return
        }
        friendUser.apply {
            // The remote view goes into the friend's current container with its current preview
            // type; then that user's audio is unmuted.
            surfaceView = rtcViewModel?.createRemoteView(
                true,
                uid,
                parent!!,
                previewType == PreviewType.TYPE_ON
            )
        }
        rtcViewModel?.muteRemoteAudio(uid, false)
    }

    /**
     * Called after an ending state. If still joined and no live VideoChatActivity is found, the
     * room is closed here; with a live activity, nothing is closed here.
     */
    private fun finishWhenSmallWindowAlive() {
        if (isInChannel()) {
            val topAct = PageManager.findActivity(VideoChatActivity::class.java)
            if (topAct == null || topAct.isFinishing || topAct.isDestroyed) {
                closeRoom { }
            }
        } else {
            KLog.logInfo("VideoChatVM", "user is not in channel")
        }
    }

    // ==================== 音视频控制 ====================

    fun toggleMute() {
        // The flag flips first and the new value is then sent to the RTC model; with no RTC model
        // only the flag changes.
        isMuted = !isMuted
        setMuted(isMuted)
    }

    fun switchCamera() {
        faceUnityHelper.switchCamera2()
    }

    fun saveBeautyData() {
        faceUnityHelper.saveBeautyData()
    }

    fun toggleVideoOff() {
        // The flag flips first, then local video sending and camera capture are set to match it.
        isVideoOff = !isVideoOff
        syncVideoOffToRtc()
        updateLocalSurfaceVisibility()
    }

    fun toggleSpeaker() {
        setSpeakerphone(!isSpeakerOn)
    }

    // ==================== RTC 相关 ====================

    internal suspend fun handleCallEventSuspend(event: RtcEvent.VideoStateEvent) {
        // State 3, while in the channel with video on, schedules the video-error prompt after
        // 3000 ms. State 2 cancels that and dismisses the errorTag dialog.
        if (event.state == 3 && isInChannel() && !isVideoOff) {
            PageManager.getHandler().postDelayed(runnableVideoError, 3000)
        }
        if (event.state == 2) {
            PageManager.getHandler().removeCallbacks(runnableVideoError)
            DialogManager.dismissByTag(errorTag)
        }
    }

    fun syncVideoOffToRtc() {
        rtcViewModel?.muteLocalVideo(isVideoOff)
    }

    /**
     * 绑定/更新房间
     */
    fun bindCallRoom(token: String? = null, callBean: CallBean) {
        // requestCallData also calls this, with a fetched CallBean and no token.
        dataProxy.bindRoom(token, callBean)
    }

    /**
     * 设置用麦克风
     */
    fun setMuted(mute: Boolean) {
        rtcViewModel?.muteLocalAudio(mute)
    }

    /**
     * 设置扬声器开关
     */
    fun setSpeakerphone(value: Boolean) {
        // Routes the audio first and records isSpeakerOn afterwards, so toggleSpeaker flips from
        // the last value applied.
        val manager = AppContextHolder.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (value) {
            AudioRouter.routeForCall(manager)
        } else {
            AudioRouter.quietSpeaker(manager)
        }
        isSpeakerOn = value
    }

    fun observeRtcEvents(model: RtcViewModel) {
        viewModelScope.launch {
            observeRtcEventsBody(model, this@VideoChatVM)
        }
    }

    fun detectCallStateChanged(newCallState: CallState) {
        // Every state except STATE_0 stops the ringtone, so any change away from STATE_0 silences
        // it.
        if (newCallState != CallState.STATE_0) {
            MediaPlayUtils.stopCallMusic()
        }
        when {
            newCallState == CallState.STATE_0 -> {
                callEvent.set(VideoChatEvent.Calling)
            }

            newCallState == CallState.STATE_4 -> {
                callEvent.set(VideoChatEvent.Videoing)
                // Starts the proxy's mic-time count.
                dataProxy.countUpMicTime()
            }

            newCallState == CallState.STATE_3 -> {
                // For STATE_3 and STATE_1, a caller records the time under the friend's id through
                // recordTimestamp.
                if (dataProxy.isCaller) recordTimestamp(dataProxy.userFriend?._id)
                callEvent.set(VideoChatEvent.NoAnswer)
                finishWhenSmallWindowAlive()
            }

            newCallState == CallState.STATE_1 -> {
                if (dataProxy.isCaller) {
                    recordTimestamp(dataProxy.userFriend?._id)
                }
                callEvent.set(VideoChatEvent.Rejected)
                finishWhenSmallWindowAlive()
            }

            newCallState == CallState.STATE_2 -> {
                callEvent.set(VideoChatEvent.Canceled)
                finishWhenSmallWindowAlive()
            }

            newCallState == CallState.STATE_5 -> {
                callEvent.set(VideoChatEvent.Finish)
                finishWhenSmallWindowAlive()
            }

            newCallState == CallState.STATE_6 -> {
                callEvent.set(VideoChatEvent.Finish)
                finishWhenSmallWindowAlive()
            }

            newCallState == CallState.STATE_7 -> {
                // STATE_7 refetches the call first and only then emits Interrupted, so observers
                // see the refreshed data; without a callId neither step runs.
                requestCallData {
                    callEvent.set(VideoChatEvent.Interrupted)
                    finishWhenSmallWindowAlive()
                }
            }
        }
    }

    override fun onDestroy() {
        // Stops the ringtone and polling first, disables capture before the helper is released,
        // and leaves the channel before the RTC reference is cleared.
        MediaPlayUtils.stopCallMusic()
        roomStateJob?.cancel()
        callEvent.set(VideoChatEvent.Finish)
        selfUser.onDestroy()
        friendUser.onDestroy()
        faceUnityHelper.setCaptureEnabled(false)
        faceUnityHelper.release()
        rtcViewModel?.leaveChannel()
        dataProxy.onDestroy()
        super.onDestroy()
        rtcViewModel = null
        imMessageVM = null
        KLog.logDebug("VideoChatVM", "onDestroy")
    }

    fun requestCallData(callback: ((NetworkResult<CallBean>) -> Unit)?) {
        // Without a callId it returns without invoking the callback.
        if (dataProxy.callId == null) {
            KLog.logWarn("VideoChatVM", "callId == null")
            return
        }
        viewModelScope.launch {
            val result = roomRepo.getCall(dataProxy.callId)
            // Rebinds only when data is present; the callback gets the result either way, and
            // UpdatedRoomData follows it.
            result.data?.apply { bindCallRoom(callBean = this) }
            callback?.invoke(result)
            callEvent.set(VideoChatEvent.UpdatedRoomData())
        }
    }

    fun leaveCall(callback: ((NetworkResult<CallBean>) -> Unit)?) {
        KLog.logInfo("VideoChatVM", "leaveCall")
        viewModelScope.launch {
            // With no RTC model nothing happens and the callback is not invoked.
            val rtcViewModel = rtcViewModel ?: return@launch
            rtcViewModel.leaveChannel()
            // Cleared right after leaving, so isInChannel reads false from here on and a second
            // leaveCall does nothing.
            this@VideoChatVM.rtcViewModel = null
            chatRoomManager.leaveChatRoom()
            SmallVideoWindow().dismissWindow()
            // Outside STATE_0 the call is finished; in STATE_0 it is cancelled. Both requests send
            // the caller's id.
            val result = if (dataProxy.callState != CallState.STATE_0) {
                roomRepo.finishCall(dataProxy.callId, FinishCallRequestBean(dataProxy.userCaller?._id))
            } else {
                roomRepo.cancelCall(dataProxy.callId, CancelCallRequestBean(dataProxy.userCaller?._id))
            }
            callback?.invoke(result)
        }
    }

    internal fun checkOnRoomStateForSelf(proxy: VideoChatDataProxy) {
        // Only logs the call id.
        viewModelScope.launch {
            KLog.logDebug("VideoChatVM", "checkOnRoomStateForSelf: ${proxy.callId}")
        }
    }

    fun updateLocalSurfaceVisibility() {
        // Needs a local surface; capture then runs exactly when video is not off.
        if (selfUser.surfaceView == null) return
        faceUnityHelper.setCaptureEnabled(!isVideoOff)
    }

    fun acceptCall(
        callId: String?,
        toUserId: String?,
        completed: ((Boolean, Int?, String) -> Unit)?
    ) {
        // Missing ids are logged, and completed is not called.
        if (callId == null || toUserId == null) {
            KLog.logError("RoomVM") { "callId or toUserId is null" }
            return
        }

        // 加入通话对应的聊天室
        fun joinR() {
            chatRoomManager.joinChatRoom2(callId, JoinRoomCallback(completed, this, callId, toUserId))
        }

        // A joined call is left first, and the chat room is joined from leaveCall's callback.
        if (isInChannel()) {
            leaveCall { joinR() }
        } else joinR()
    }

    /**
     * 生产直播房间
     */
    fun createCall(
        resp: CreateCallResponseBean?,
        callbackCompleted: (Boolean, Int?, String) -> Unit
    ) {
        val token = resp?.token
        val call = resp?.call
        // A missing token or call reports failure at once, with no chat-room join.
        if (token == null || call == null) {
            callbackCompleted(false, null, "创建失败")
            return
        }
        // The room is bound and the call screen opened only on success, before the callback.
        chatRoomManager.joinChatRoom2(call._id, CreateCallCallback(callbackCompleted, this, call, token))
    }
}
