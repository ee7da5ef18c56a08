/*
 * Runs one live room with three seats (matchmaker, male guest and female guest) as a single shared
 * view model, and keeps the chat room, the RTC channel and the room data in `roomDataProxy` in
 * step. `getInstance` builds the instance and calls `onCreate`. `createRoom` or `joinRoom` then
 * joins the chat room and binds the token and room. `bindRoomViews` creates the RTC and IM child
 * view models and either joins as audience or publishes local video into the seat that matches the
 * user's role. The three `Guest` holders keep each seat's container and surface view, and
 * `eventField` carries room events to the UI. The 30 s timer, IM reconnection and forced mic
 * changes all refresh room data and re-check the user's own role against RTC state, and
 * `closeRoom` followed by `onDestroy` tears everything down.
 */
package com.app.room.three

import app.room.bottombar.BottomAction
import android.annotation.SuppressLint
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.room.attribute.RoomRole
import app.room.attribute.RoomType
import app.base2.BaseDataBindingActivity
import com.app.business.room.RoomBean
import com.app.room.JoinRoomBean
import com.app.room.RoomDialogRepo
import com.app.room.RoomHelper
import com.app.room.RoomRepo
import com.app.room.bean.CreateRoomResponseBean
import com.app.room.message_list.RoomMessageType
import com.app.room.three.core.RoomThreeDataProxy
import com.app.room.three.strategy.RTCConnectionPromptStrategy
import com.app.sdk.agora.RtcViewModel
import com.app.sdk.bp.BPVideo
import com.app.sdk.faceunity.FaceUnityHelper
import com.app.sdk.im.ChatRoomManager
import com.app.sdk.im.IMManager
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.wallet.pay.PayEvent
import com.app.user.wallet.pay.PayEventBLogic
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.DialogManager
import com.basic.network.NetworkResult
import com.basic.util.KLog
import app.util.InviteMessageFactory
import io.agora.rtc.video.VideoEncoderConfiguration
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.payment.PayChannel
import app.payment.ThirdPartyPayStep
import roomtype.UpMicType
import rtc.RtcEvent
import app.basic.toast.AppContextHolder
import app.basic.toast.ToastUtil
import app.qrcode.UserInfoUtils
import app.basic.event.EventBusMessage
import app.basic.toast.GsonProvider
import com.mitezo.blind.date.bean.event.EvaluationEventMessageBean
import org.greenrobot.eventbus.EventBus

/**
 * 直播房间页面ViewModel
 */
class RoomThreeVM private constructor() : BaseViewModel() {
    //region RTC相关
    /**
     * 音视频SDK功能
     */
    internal var rtcViewModel: RtcViewModel? = null

    /**
     * 聊天消息处理
     */
    var imMessageVM: IMMessageVM? = null
        private set

    /**
     * 通用事件
     */
    val eventField = ObservableField<RoomEvent>()

    /**
     * 聊天室管理
     */
    var chatRoomManager = ChatRoomManager()
        private set

    /**
     * 直播仓库，数据的单一源泉
     */
    val roomDataProxy = RoomThreeDataProxy(RoomBean())

    /**
     * 美颜帮助类
     */
    internal val faceUnityHelper = FaceUnityHelper(UserInfoUtils.isCurrentUserMale())

    /**
     * 麦位中介主播
     */
    private var mediumGuest = Guest("中介主播")

    /**
     * 男嘉宾
     */
    private var maleGuest = Guest("男嘉宾")

    /**
     * 女嘉宾
     */
    private var femaleGuest = Guest("女嘉宾")

    /**
     * Built on first access, so no strategy object exists until something reads this property.
     */
    internal val rtcConnectionPromptStrategy: RTCConnectionPromptStrategy by lazy {
        RTCConnectionPromptStrategy()
    }

    /**
     * 视频异常弹窗的标记
     */
    internal val videoErrorTag = "tag_video_error"

    /**
     * 本地视频异常持续一段时间后进行提示
     */
    private val runnableVideoError = Runnable {
        // The runnable runs on the main handler, but the dialog is shown from a coroutine in
        // `viewModelScope`. Once that scope is cancelled, a late post shows nothing.
        viewModelScope.launch {
            showVideoErrorDialog()
        }
    }
    //endregion

    val roomRepo: RoomRepo by lazy { RoomRepo() }

    val userRepo: UserRepo by lazy { UserRepo() }

    /**
     * 聊天室消息数据
     */
    var messageData = MutableLiveData<String>()
        private set

    /**
     * 上一次的IM连接状态
     */
    private var lastConnectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus? = null

    /**
     * 是否正在更新视图
     */
    var isUpdatingViews = false
        private set

    /**
     * 每隔30s定时查询房间状态
     */
    private var timerJob: Job? = null

    /**
     * 是否正在转为专属
     */
    var isTurningToPrivate = false
        private set

    /**
     * 免费上麦数
     */
    var freeOnMicCount = 0
        private set

    /**
     * 男嘉宾是否正在上麦
     */
    var maleOnMic = false
        private set

    /**
     * 女嘉宾是否正在上麦
     */
    var femaleOnMic = false
        private set

    /**
     * 支付进度变化时通知中介主播
     */
    private val payEventBLogic = PayEventBLogic { event: PayEvent ->
        KLog.logInfo("RoomVM") { "pay event: $event" }
        // Maps each pay step to a notice for the matchmaker. Success also re-requests the free
        // on-mic count. Cancelled and failure share one text, and every other step yields null, so
        // nothing is sent.
        val content = when (event.payProgress) {
            ThirdPartyPayStep.Start -> "${UserInfoUtils.getCurrentNick()}正在跳转${PayChannel.displayName(event.payModel)}充值"
            ThirdPartyPayStep.success -> {
                requestFreeOnMicCount()
                "${UserInfoUtils.getCurrentNick()}充值成功"
            }

            ThirdPartyPayStep.Cancelled, ThirdPartyPayStep.failure -> "${UserInfoUtils.getCurrentNick()}取消充值"
            else -> null
        }
        if (content != null) {
            val mediumId = roomDataProxy.userMedium?._id
            // The notice is addressed only to the matchmaker's id and is dropped when the room has
            // no matchmaker.
            if (mediumId != null) {
                chatRoomManager.sendMessage2(InviteMessageFactory.getRYAppointTextMessage(content, listOf(mediumId)))
            }
        }
    }

    /**
     * IM重新连接后刷新房间数据
     */
    private val imConnectionStatusListener = RongIMClient.ConnectionStatusListener { status ->
        if (roomDataProxy.roomId == null) {
            // Returns before the status is recorded, so a change seen while no room is bound never
            // updates `lastConnectionStatus`.
            return@ConnectionStatusListener
        }
        val lastStatus = lastConnectionStatus
        // Refreshes only when a known earlier status moves into CONNECTED. For example, CONNECTING
        // → CONNECTED reloads the room, while CONNECTED → CONNECTED does not, and the very first
        // callback only records the status.
        if (lastStatus != null) {
            val connected = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED
            if (status == connected && lastStatus != connected) {
                KLog.logDebug("RoomVM", "IM重新连接,刷新直播间数据，同步禁言等数据")
                requestRoomData { }
            }
        }
        lastConnectionStatus = status
    }

    override fun onCreate() {
        super.onCreate()
        KLog.logDebug("RoomVM", "onCreate")
        // Paired with the removal in `onDestroy`; `getInstance` calls this once when it builds the
        // instance.
        IMManager.addConnectionStatusListener(imConnectionStatusListener)
    }

    /**
     * 请求免费上麦数
     */
    internal fun requestFreeOnMicCount() {
        // Without a room nothing is requested. A failed request keeps the old count, and a success
        // with no data sets 0.
        if (roomDataProxy.roomId == null) {
            return
        }
        viewModelScope.launch {
            roomRepo.getFreeOnMicCountV2().also {
                if (it.isSuccess) {
                    freeOnMicCount = it.data?.count ?: 0
                    // `ObservableField` notifies only when the new value differs from the stored
                    // one, so each refresh sets a fresh event object.
                    eventField.set(RoomEvent.UpdatedRoomData())
                }
            }
        }
    }

    /**
     * 订阅远端用户的音视频
     *
     * @param uid         远端用户id
     * @param roomInfo    房间数据
     */
    internal fun subscribeRemoteView(uid: Int, roomInfo: RoomBean) {
        // Compares the RTC uid with the RTC ids of the owner, male and female in `roomInfo`, and
        // the first match picks the seat.
        val guest = when (uid) {
            roomDataProxy.getGuestRtcId(roomInfo.owner) -> mediumGuest
            roomDataProxy.getGuestRtcId(roomInfo.male) -> maleGuest
            roomDataProxy.getGuestRtcId(roomInfo.female) -> femaleGuest
            else -> null
        }
        // Covers both an unknown uid and a seat whose container is not set yet; the log text tells
        // the two apart, and nothing is subscribed.
        if (guest?.parent == null) {
            KLog.logError(
                "RoomVM", "订阅远端用户[$uid]时，${
                    if (guest == null) {
                        "未知嘉宾"
                    } else {
                        "未知视频承载容器"
                    }
                }"
            )
            return
        }
        // The remote view is created inside the seat's container and stored on the guest, then the
        // uid's audio is explicitly unmuted.
        guest.surfaceView = rtcViewModel?.createRemoteView(true, uid, guest.parent!!)
        rtcViewModel?.muteRemoteAudio(uid, false)
    }

    /**
     * 中介主播转专属------邀请，5秒内不可重复
     */
    fun turnToPrivateByInvite() {
        chatRoomManager.sendMessage2(
            InviteMessageFactory.getRYTurnToPrivateNotice(
                roomDataProxy.userMedium, roomDataProxy.userMale, 0
            )
        )
        // Nothing here reads the flag. It stays true for 5 s unless `turnToPrivateByRequest` or
        // `notifyMaleRejectedPrivate` clears it sooner.
        isTurningToPrivate = true
        viewModelScope.launch {
            delay(5000L)
            isTurningToPrivate = false
        }
    }

    /**
     * 中介主播转专属------请求
     */
    fun turnToPrivateByRequest() {
        viewModelScope.launch {
            // Relies on `RoomType` equality. A public room requests mode 2 and a quasi-exclusive
            // room requests mode 3. Any other type sends nothing but still clears the flag, and
            // the result is not checked.
            when (roomDataProxy.roomType) {
                RoomType(RoomType.publicType()) -> roomRepo.turnToPrivate(roomDataProxy.roomId ?: "", 2)
                RoomType(RoomType.quasiExclusiveType()) -> roomRepo.turnToPrivate(roomDataProxy.roomId ?: "", 3)
            }
            isTurningToPrivate = false
        }
    }

    /**
     * 处理上麦邀请，拒绝时通知中介主播
     */
    fun handlerInviteUpMic(isAgree: Boolean, action: BottomAction?) {
        // Agreeing goes straight to `upMic` and ignores its result. Refusing sends a text only to
        // the matchmaker, and the receiver list holds "" when there is none.
        if (isAgree) {
            upMic(action) { }
            KLog.logInfo("IMMessageVM", "同意上麦")
            return
        }
        KLog.logInfo("IMMessageVM", "拒绝上麦")
        val receiverList = ArrayList<String>()
        receiverList.add(roomDataProxy.userMedium?._id ?: "")
        chatRoomManager.sendMessage2(
            InviteMessageFactory.getRYAppointTextMessage(
                "${UserInfoUtils.getCurrentNick()}拒绝了你的上麦邀请", receiverList
            )
        )
    }

    /**
     * 男嘉宾拒绝进入专属房
     */
    fun notifyMaleRejectedPrivate() {
        ToastUtil.showToast("男嘉宾拒绝进入专属房")
        // The local message event is built with the current user as sender, and the flag is then
        // cleared so a new request can start.
        eventField.set(
            RoomEvent.Message(
                true, RoomMessageType(
                    RoomMessageType.TYPE_MESSAGE, "男嘉宾拒绝了你的转专属请求", UserInfoUtils.getCurrentUser()
                )
            )
        )
        isTurningToPrivate = false
    }

    /**
     * 本地音频静音开关
     */
    fun muteLocalAudio(isOn: Boolean) {
        rtcViewModel?.muteLocalAudio(isOn)
    }

    /**
     * 已加入RTC期间，每隔30s刷新房间数据并检查自己的状态
     */
    fun timerCheckOnRoomState() {
        // Keeps at most one timer; the cancel below only touches a job that has already finished.
        if (timerJob?.isActive == true) {
            return
        }
        timerJob?.cancel()
        timerJob = viewModelScope.launch {
            // Joined state is checked before each 30 s wait. If RTC is left during a wait, one
            // more refresh still runs before the loop exits, and the first refresh comes 30 s
            // after start.
            while (isActive && isRtcJoined()) {
                delay(30000)
                KLog.logDebug("RoomVM", "定时刷新直播间数据，检查用户状态")
                requestRoomData { checkOnRoomStateForSelf(roomDataProxy) }
            }
        }
    }

    /**
     * 是否已经加入RTC判断
     */
    fun isRtcJoined(): Boolean {
        // False while no RTC view model exists, including before `bindRoomViews` and after
        // `onDestroy`.
        return rtcViewModel?.isJoined() ?: false
    }

    /**
     * 创建房间后加入聊天室
     */
    fun createRoom(createRoomResponseBean: CreateRoomResponseBean?, callback: ((Boolean) -> Unit)?) {
        val token = createRoomResponseBean?.agora_room_token
        val roomBean = createRoomResponseBean?.room
        // Needs both the RTC token and the room. The chat room is joined first and the room is
        // bound only on success, but `CreateRoomCallback` receives the result either way.
        if (token != null && roomBean != null) {
            chatRoomManager.joinChatRoom2(roomBean._id) { isSuccess ->
                if (isSuccess) {
                    bindRoom(token, roomBean)
                }
                CreateRoomCallback(callback, this, roomBean, token).invoke(isSuccess)
            }
            return
        }
        // A missing token or room fails at once, without touching the chat room.
        callback?.invoke(false)
        ToastUtil.showToast("创建失败")
    }

    /**
     * 绑定房间数据
     *
     * @param roomBean 房间基本信息
     */
    fun bindRoom(token: String, roomBean: RoomBean) {
        roomDataProxy.bindRoom(token, roomBean)
    }

    /**
     * 发布本地视频
     */
    internal fun publishLocalVideo() {
        // For the seat of the current role, a new full-size `SurfaceView` is created on the app
        // context, moved into the seat container and handed to the beauty helper. An audience role
        // skips the view but still calls `setVideoSourceAndJoin`.
        currentGuest?.let {
            it.surfaceView = SurfaceView(AppContextHolder.context).apply {
                layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            it.parent?.let { parent ->
                it.updateParent(parent)
            }
            it.surfaceView?.let { view ->
                faceUnityHelper.initView(view)
            }
            KLog.logDebug("RoomVM", "${it.name}上麦")
        }
        // The RTC uid is `visible_id` parsed as Int. For example, "12345" gives 12345, while a
        // missing or non-numeric id gives 0.
        rtcViewModel?.setVideoSourceAndJoin(
            faceUnityHelper.createVideoSource(),
            roomDataProxy.token ?: "",
            roomDataProxy.user?.visible_id?.toIntOrNull() ?: 0,
            roomDataProxy.channelName
        )
        // Capture is turned on only after the join call, and only if a surface was created above.
        enableLocalVideoIfGuestHasSurface()
    }

    /**
     * 获取当前角色对应的嘉宾
     */
    private val currentGuest: Guest?
        get() = if (roomDataProxy.role.isSpecialRole()) {
            // Checked in order: a special role maps to the matchmaker seat, then male guest, then
            // female guest. Any other role counts as audience and gets null.
            mediumGuest
        } else if (roomDataProxy.role.isMaleGuest()) {
            maleGuest
        } else if (roomDataProxy.role.isFemaleGuest()) {
            femaleGuest
        } else {
            null
        }

    /**
     * 加入房间，已在RTC中时先离开再加入
     *
     * @param roomId 房间id
     */
    fun joinRoom(roomId: String?, completed: ((Boolean) -> Unit)?) {
        // A null id returns without invoking `completed`.
        if (roomId == null) {
            KLog.logError("RoomVM") { "直播房间的ID为null" }
            return
        }

        // `JoinRoomCallback` receives the chat room result whether it succeeded or failed.
        fun joinR() {
            chatRoomManager.joinChatRoom2(roomId) { isSuccess ->
                if (!isSuccess) {
                    KLog.logError("RoomVM", "加入聊天室[$roomId]失败")
                }
                JoinRoomCallback(completed, this, roomId).invoke(isSuccess)
            }
        }

        // When already in RTC, `leaveRoom` runs first with its defaults. A non-owner leaves the
        // old room, an owner leaves and deletes it, and the chat room is left before rejoining.
        if (!isRtcJoined()) {
            joinR()
            return
        }
        leaveRoom {
            joinR()
        }
    }

    /**
     * Called once for each RTC view model created in `bindRoomViews`; the task runs in
     * `viewModelScope`, which bounds how long it lives.
     */
    private fun observeRtcEvents(model: RtcViewModel) {
        viewModelScope.launch {
            // Connection prompts, remote anchors, local video state and errors.
            ObserveRtcEventsTask(model, this@RoomThreeVM).run()
        }
    }

    fun requestTargetUserQrCode(targetId: String) {
        viewModelScope.launch {
            TargetUserQrCodeRefresh(targetId, this@RoomThreeVM).run()
        }
    }

    /**
     * 男嘉宾被强制下麦时展示中介主播信息
     */
    internal fun showMediumDialog(isForced: Boolean) {
        // Only a male guest taken down by force sees the dialog, and only when the top activity is
        // a `FragmentActivity`.
        val isMaleGuest = roomDataProxy.role.isMaleGuest()
        if (isForced && isMaleGuest) {
            val activity = PageManager.getTopActivity() as? FragmentActivity
            if (activity != null) {
                RoomDialogRepo.showEvaluationDialog(
                    activity,
                    roomDataProxy.roomId,
                    roomDataProxy.userMedium?._id,
                    roomDataProxy.userMedium?.profile
                )
            }
        }
    }

    /**
     * 被强制下麦
     */
    fun downMicForced(isForced: Boolean) {
        // The dialog comes first, then the user's own seat is cleared locally and the proxy
        // rebound before rejoining as audience. The server refresh afterwards rebinds with its
        // data.
        showMediumDialog(isForced)
        if (roomDataProxy.role.isMaleGuest()) {
            roomDataProxy.roomBean.male = null
        }
        if (roomDataProxy.role.isFemaleGuest()) {
            roomDataProxy.roomBean.female = null
        }
        bindRoom(roomDataProxy.token ?: "", roomDataProxy.roomBean)
        joinRtcChannel()
        requestRoomData {
            if (it.isSuccess && it.data != null) {
                // Binds only on a successful result that has data, and uses "" as the token when
                // none is held.
                bindRoom(roomDataProxy.token ?: "", it.data!!)
            }
        }
    }

    /**
     * 下麦
     */
    fun downMic(userId: String? = null, callback: ((NetworkResult<JoinRoomBean>) -> Unit)? = null) {
        viewModelScope.launch {
            // Taking another user down hands the result to the callback; going down oneself
            // rebinds the room and rejoins RTC as audience, and may offer rating the matchmaker.
            DownMicAction(userId, this@RoomThreeVM, callback).invoke()
        }
    }

    /**
     * 检查自己在房间内的状态是否和RTC中的一致，不一致时进行修正
     */
    internal fun checkOnRoomStateForSelf(proxy: RoomThreeDataProxy) {
        // Does nothing unless the user is in the RTC channel.
        if (!isRtcJoined()) {
            return
        }
        // The close is launched asynchronously, and the checks below still run against the same
        // data.
        if (proxy.roomBean.status == -2) {
            KLog.logError("RoomVM", "因网络差，房间已被服务端关闭")
            viewModelScope.launch {
                KLog.logError("RoomVM", "房间[${proxy.roomId}]已关闭")
                closeRoom(true)
            }
        }
        //存在未订阅的远端主播，主动订阅
        val list = ArrayList<Int>()
        // Collects the RTC ids of the seats other than the user's own. For example, a male guest
        // checks the matchmaker and the female ids.
        if (!proxy.role.isSpecialRole()) {
            list.add(proxy.getGuestRtcId(proxy.userMedium))
        }
        if (!proxy.role.isMaleGuest()) {
            list.add(proxy.getGuestRtcId(proxy.userMale))
        }
        if (!proxy.role.isFemaleGuest()) {
            list.add(proxy.getGuestRtcId(proxy.userFemale))
        }
        list.filter {
            // An id of -1 marks an empty seat and is skipped. With no RTC view model the
            // comparison is not `false`, so nothing is unmuted.
            it != -1 && rtcViewModel?.isRemoteUser(it) == false
        }.forEach {
            KLog.logError("RoomVM", "存在未订阅的远端主播[$it],重新订阅音视频")
            rtcViewModel?.muteRemoteAudio(it, false)
            rtcViewModel?.muteRemoteVideo(it, false)
        }
        // The owner's own state is never corrected.
        if (proxy.isRoomOwner) {
            return
        }
        // The code treats "RTC reports my own uid as a remote user" as being a broadcaster, as its
        // log messages show.
        val guestRtcId = roomDataProxy.getGuestRtcId(UserInfoUtils.getCurrentUser())
        val isRemoteUser = rtcViewModel?.isRemoteUser(guestRtcId) == true
        val isMaleGuest = proxy.role.isMaleGuest()
        // A guest on the mic who is not broadcasting rejoins as broadcaster inside their own seat
        // container. If that container is unknown, it only logs.
        if ((isMaleGuest || proxy.role.isFemaleGuest()) && !isRemoteUser) {
            KLog.logError("RoomVM", "自己是麦上嘉宾,却不是RTC主播，切换角色当主播")
            val parent = if (isMaleGuest) {
                maleGuest
            } else {
                femaleGuest
            }.parent
            if (parent == null) {
                KLog.logError("RoomVM", "重新加入RTC主播，未知的视频承载容器")
                return
            }
            rtcViewModel?.joinWithView(parent, proxy.token ?: "", guestRtcId, proxy.channelName)
            return
        }
        // A plain viewer who is still broadcasting rejoins as audience and is told by toast that
        // they left the mic.
        val isAudience = proxy.role.isPlainRole()
        if (isAudience && isRemoteUser) {
            KLog.logError("RoomVM", "自己是观众,却是RTC主播，切换角色当观众")
            rtcViewModel?.joinChannel(proxy.token ?: "", guestRtcId, proxy.channelName)
            viewModelScope.launch {
                ToastUtil.showToast("你已下麦")
            }
            return
        }
        // A viewer inside an exclusive room is removed. `closeRoom` is the companion function, so
        // it acts on the shared instance, not necessarily on `this`.
        if (isAudience && proxy.roomType.isExclusive()) {
            KLog.logError("RoomVM") { "观众身份处于专属房间" }
            viewModelScope.launch {
                if (isAudience && proxy.roomType.isExclusive()) {
                    closeRoom()
                }
            }
        }
    }

    // 上报上麦结果
    internal fun handleBpVideoEvent(action: BottomAction?, isSuccess: Boolean) {
        // Missing ids are reported as "". `DownMic`, null and unlisted actions report nothing.
        val userId = UserManager.instance.getUserInfo()?._id ?: ""
        val roomId = roomDataProxy.roomId ?: ""
        val mediumId = roomDataProxy.userMedium?._id ?: ""
        when (action) {
            BottomAction.UpMic -> BPVideo.trackBrokerInviteMic(isSuccess, userId, roomId, mediumId)
            BottomAction.ApplyUpMic -> BPVideo.trackSelfAreaMic(isSuccess, 1, userId, roomId, mediumId)
            BottomAction.DownMic -> Unit
            BottomAction.QuickApplyUpMic -> BPVideo.trackSelfAreaMic(isSuccess, 0, userId, roomId, mediumId)
            BottomAction.AcceptInvite -> BPVideo.trackMicUpClick(isSuccess, userId, roomId, mediumId, 0)
            BottomAction.QuickAcceptInvite -> BPVideo.trackMicUpClick(isSuccess, userId, roomId, mediumId, 1)
            else -> Unit
        }
    }

    /**
     * 申请上麦：付费申请，或使用免费次数/连麦卡快速申请（扣费由服务端按免费次数、连麦卡、心意决定）
     */
    fun applyUpMic(type: UpMicType, callback: (Boolean) -> Unit) {
        // Only `UpMicType.Normal` maps to the normal apply; every other type uses the quick apply.
        upMic(if (type == UpMicType.Normal) BottomAction.ApplyUpMic else BottomAction.QuickApplyUpMic, callback)
    }

    /**
     * 嘉宾上麦，已在上麦过程中时直接回调成功
     */
    fun upMic(action: BottomAction?, callback: (Boolean) -> Unit) {
        // Which flag is used depends on the user's own gender. A missing profile counts as not
        // male, so `femaleOnMic` is used.
        fun updateUpMicState(isUpMicing: Boolean) {
            val isMale = roomDataProxy.user?.profile?.isMale ?: false
            if (isMale) {
                maleOnMic = isUpMicing
            } else {
                femaleOnMic = isUpMicing
            }
            KLog.logInfo("tmplog", "$maleOnMic 999 $femaleOnMic")
            eventField.set(RoomEvent.UpMicState(isMale))
        }

        // Either flag being set returns success without a new request, whatever the gender.
        if (maleOnMic || femaleOnMic) {
            callback.invoke(true)
            return
        }
        // Every path must end through this wrapper, because it clears the in-progress flag before
        // passing the result on.
        val innerCallback = { isSuccess: Boolean ->
            updateUpMicState(false)
            callback.invoke(isSuccess)
        }
        // Set before the permission request, so a second tap during the request is answered with
        // true.
        updateUpMicState(true)
        val activity = PageManager.getTopActivity() as? BaseDataBindingActivity<*>
        // Without a `BaseDataBindingActivity` on top, the attempt fails at once and the flag is
        // released.
        if (activity == null) {
            innerCallback.invoke(false)
            return
        }
        // The mic call, the recharge offer when coins run short (-1002), and publishing local video.
        RoomHelper().requestPermission(activity, UpMicPermissionCallback(innerCallback, this, action))
    }

    /**
     * 退出房间，房主自己退出时关闭房间
     */
    fun leaveRoom(
        targetUserId: String? = null,
        isServiceClose: Boolean = false,
        callback: ((NetworkResult<Any>) -> Unit)? = null
    ) {
        viewModelScope.launch {
            // A non-owner, a kick of `targetUserId`, or a server close each leave rather than
            // delete; a server close builds an empty result with no network call. Only an owner
            // leaving themselves calls `leaveAndDeleteRoom`.
            val result: NetworkResult<Any> =
                if (!roomDataProxy.isRoomOwner || targetUserId != null || isServiceClose) {
                    if (!isServiceClose) {
                        roomRepo.leaveRoom(roomDataProxy.roomId, targetUserId ?: roomDataProxy.user?._id)
                    } else {
                        NetworkResult()
                    }
                } else {
                    roomRepo.leaveAndDeleteRoom(roomDataProxy.roomId)
                }
            // Kicking someone keeps this user in the chat room; only leaving oneself leaves it.
            if (targetUserId == null) {
                chatRoomManager.leaveChatRoom()
            }
            callback?.invoke(result)
        }
    }

    /**
     * 刷新房间数据
     */
    fun requestRoomData(callback: ((NetworkResult<RoomBean>) -> Unit)? = null) {
        // With no room the callback is never invoked, so callers waiting on it get no answer.
        if (roomDataProxy.roomId == null) {
            KLog.logError("RoomVM", "roomId == null")
            return
        }
        viewModelScope.launch {
            val result = roomRepo.getRoomData(roomDataProxy.roomId)
            val data = result.data
            val token = roomDataProxy.token
            // Binds only when the server returned data and a token is already held. The callback
            // and the `UpdatedRoomData` event follow in every case.
            if (data != null && token != null) {
                bindRoom(token, data)
            }
            callback?.invoke(result)
            eventField.set(RoomEvent.UpdatedRoomData())
        }
    }

    fun saveViewsIfJoined() {
        // Seats are saved only while joined to RTC.
        if (rtcViewModel?.isJoined() != true) {
            return
        }
        mediumGuest.saveView()
        maleGuest.saveView()
        femaleGuest.saveView()
    }

    /**
     * 绑定房间视图
     */
    fun bindRoomViews(
        mediumFrameLayout: FrameLayout, maleFrameLayout: FrameLayout, femaleFrameLayout: FrameLayout
    ) {
        // Without a room id nothing is created or joined.
        if (roomDataProxy.roomId == null) {
            KLog.logDebug("RoomVM", "roomId == null,不存在直播房间")
            return
        }
        // Created once per instance and sized by role: 160×172 for the owner, 186×225 for everyone
        // else. It is registered as a child and its events are observed.
        if (rtcViewModel == null) {
            rtcViewModel = RtcViewModel(
                videoDimensions = if (roomDataProxy.isRoomOwner) {
                    VideoEncoderConfiguration.VideoDimensions(160, 172)
                } else {
                    VideoEncoderConfiguration.VideoDimensions(186, 225)
                }
            ).also {
                this.addChildViewModel(it)
                observeRtcEvents(it)
            }
        }
        // Created once per instance and shares this view model's `chatRoomManager`.
        if (imMessageVM == null) {
            imMessageVM = IMMessageVM(this, chatRoomManager).also {
                this.addChildViewModel(it)
            }
        }
        val isRoomOwner = roomDataProxy.isRoomOwner
        val isOnMic = roomDataProxy.isOnMic
        // When the page is rebuilt while still in RTC, only the seat containers change.
        // `isUpdatingViews` is true just while the three views move.
        if (rtcViewModel?.isJoined() == true) {
            isUpdatingViews = true
            //已加入RTC，只更换承载容器
            mediumGuest.updateParent(mediumFrameLayout)
            maleGuest.updateParent(maleFrameLayout)
            femaleGuest.updateParent(femaleFrameLayout)
            isUpdatingViews = false
            return
        }
        // First-bind path: refresh the free count, set the containers directly, then join as
        // audience or publish according to role and mic state.
        requestFreeOnMicCount()
        mediumGuest.parent = mediumFrameLayout
        maleGuest.parent = maleFrameLayout
        femaleGuest.parent = femaleFrameLayout
        if (!isRoomOwner && !isOnMic) {
            // 非麦上主播且非房主，加入RTC通道观众
            joinRtcChannel()
        } else {
            //房主或者已经上麦
            publishLocalVideo()
        }
    }

    /**
     * Turns capture off and joins as audience, with the same uid parsing as `publishLocalVideo`.
     * The channel name here comes from `roomBean.name` rather than `channelName`.
     */
    internal fun joinRtcChannel() {
        faceUnityHelper.setCaptureEnabled(false)
        rtcViewModel?.joinChannel(
            roomDataProxy.token ?: "",
            roomDataProxy.user?.visible_id?.toIntOrNull() ?: 0,
            roomDataProxy.roomBean.name ?: ""
        )
    }

    /**
     * 本地视频状态变化：失败时延迟提示，恢复时取消提示
     */
    internal suspend fun onLocalVideoStateChanged(event: RtcEvent.VideoStateEvent) {
        // State 3 while joined schedules the error dialog after 3 s. State 2 removes every pending
        // copy of the runnable and dismisses any dialog already shown.
        if (event.state == 3 && rtcViewModel?.isJoined() == true) {
            PageManager.getHandler().postDelayed(runnableVideoError, 3000L)
        }
        if (event.state == 2) {
            PageManager.getHandler().removeCallbacks(runnableVideoError)
            DialogManager.dismissByTag(videoErrorTag)
        }
    }

    /**
     * 当前嘉宾已有视频视图时开启图像采集
     */
    fun enableLocalVideoIfGuestHasSurface() {
        // An audience user has no seat, so capture stays as it is.
        val guest = currentGuest
        if (guest != null && guest.surfaceView != null) {
            faceUnityHelper.setCaptureEnabled(true)
        }
    }

    override fun onDestroy() {
        // Teardown order: stop the listeners and timer, send `Finish` to the UI, free the seats
        // and beauty helper, and leave the channel before clearing data. The child references are
        // nulled only after `super.onDestroy`.
        IMManager.removeConnectionStatusListener(imConnectionStatusListener)
        payEventBLogic.onDestroy()
        timerJob?.cancel()
        eventField.set(RoomEvent.Finish)
        mediumGuest.onDestroy()
        maleGuest.onDestroy()
        femaleGuest.onDestroy()
        faceUnityHelper.setCaptureEnabled(false)
        faceUnityHelper.release()
        rtcViewModel?.leaveChannel()
        roomDataProxy.onDestroy()
        super.onDestroy()
        rtcViewModel = null
        imMessageVM = null
        KLog.logDebug("RoomVM", "onDestroy")
    }

    /**
     * Holds the one room view model shared across pages.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var current: RoomThreeVM? = null

        /**
         * The constructor is private, so the first call builds the instance here and calls
         * `onCreate` by hand. Later calls return the same object until `setInstance` replaces it.
         */
        fun getInstance(): RoomThreeVM {
            if (current == null) {
                val vm = RoomThreeVM()
                vm.onCreate()
                current = vm
                KLog.logDebug("RoomVM", "RoomVM create")
            }
            return current!!
        }

        /**
         * 已加入RTC时离开房间，否则直接回调
         */
        internal fun clearViewModel(vm: RoomThreeVM) {
            // Only calls `onCleared` on the given instance; it does not reset `current`.
            vm.onCleared()
        }

        /**
         * Passing null makes the next `getInstance` build a fresh instance.
         */
        internal fun setInstance(vm: RoomThreeVM?) {
            current = vm
        }

        @JvmStatic
        fun closeRoom(isServiceClose: Boolean = false, callback: (() -> Unit)? = null) {
            // When the shared instance is not in RTC, the callback runs at once and nothing is
            // left.
            if (current?.isRtcJoined() == true) {
                val roomId = current?.roomDataProxy?.roomId
                val vm = current
                if (vm != null) {
                    // A guest who leaves from the mic is asked to rate the matchmaker (the room
                    // list shows the rating; the payload travels in msgId, as JSON).
                    val data = vm.roomDataProxy
                    // Built before leaving, so it reflects the seat held when closing. Only a
                    // non-owner on the mic gets a rating prompt.
                    val evaluation = if (!data.isRoomOwner && data.isOnMic) {
                        EvaluationEventMessageBean(roomId, data.userMedium?._id, data.userMedium?.profile)
                    } else null
                    // The owner's leave deletes the room, and a server close skips the network
                    // call.
                    vm.leaveRoom(isServiceClose = isServiceClose) {
                        KLog.logDebug("RoomVM", "closeRoom:$roomId")
                        // current is cleared after onCleared, so the next getInstance builds a
                        // fresh VM; the room is posted as closed.
                        CloseRoomCallback(roomId ?: "", callback).invoke(it)
                        // Posted after `CloseRoomCallback`, as JSON tagged
                        // "SHOW_EVALUATION_DIALOG".
                        evaluation?.let { bean ->
                            EventBus.getDefault().post(EventBusMessage(GsonProvider.gson.toJson(bean), "SHOW_EVALUATION_DIALOG"))
                        }
                    }
                } else {
                    callback?.invoke()
                }
            } else {
                callback?.invoke()
            }
        }
    }
}
