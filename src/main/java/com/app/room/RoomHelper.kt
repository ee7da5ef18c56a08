/*
 * Creates and enters live rooms on top of the shared RoomThreeVM session, and refuses both while
 * VideoChatHelper reports a room open. createRoom and joinRoom read the session state (joined,
 * owner, on mic) and then either go ahead, leave the current room through closeRoom first, or show
 * a message dialog. Both put up a non-cancellable loading dialog and run their repository calls in
 * the activity's lifecycle coroutine scope. joinRoom reports its outcome to the caller's callback
 * and to the single onRoomJoined listener, and posts RoomState.RoomStateInfo on EventBus when the
 * room is missing, closed or exclusive.
 */
package com.app.room

import app.common.ActivityNavigator
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.room.attribute.RoomType
import app.base2.BaseDataBindingActivity
import com.app.business.permission.VideoChatPermission
import com.app.business.room.RoomBean
import com.app.room.three.RoomThreeActivity
import com.app.room.three.RoomThreeVM
import com.app.room.video_call.video_chat.VideoChatHelper
import com.app.sdk.bp.BPVideo
import com.app.user.UserManager
import com.app.user.UserRepo
import com.basic.dialog.BasicDialog
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import app.dialog2.IosPromptDialog
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import app.chat.message2.RoomState
import app.basic.toast.ToastUtil
import app.qrcode.UserInfoUtils

class RoomHelper {
    /**
     * Lazily built repository used by joinRoom; startCreateRoom builds its own RoomRepo instead.
     */
    private val roomRepo by lazy { RoomRepo() }
    /**
     * Shown when the user owns the joined room and tries to enter a different one.
     */
    private val closeLiveHint = "需要先关闭直播才能加入他人房间"
    /**
     * Shown when the user is on mic in the joined room and tries to enter a different one.
     */
    private val onMicHint = "当前正在上麦交友，请先下麦后再加入他人房间"
    /**
     * Created on first use by requestPermission, then reused for later requests on this helper.
     */
    private val videoChatPermission by lazy {
        VideoChatPermission.createVideoChat()
    }

    // 声网直播间是否已打开
    fun isVoiceRoomOpen(): Boolean {
        return RoomThreeVM.getInstance().isRtcJoined()
    }

    // 自己在声网的房间内，是否是房主
    fun isRoomOwner2(): Boolean {
        return RoomThreeVM.getInstance().roomDataProxy.isRoomOwner
    }

    /**
     * 创建房间
     */
    fun createRoom(
        activity: FragmentActivity,
        roomType: Int?
    ) {
        // Checked before the null type, so a null type during exclusive video still gets this
        // toast.
        if (VideoChatHelper().isRoomOpen()) {
            KLog.logInfo("当前在专属视频中，不能创建房间")
            ToastUtil.show("当前在专属视频中，不能创建房间")
            return
        }
        if (roomType == null) {
            ToastUtil.show("房间类型为空")
            return
        }
        // For example, if the user is joined as audience (joined, not owner), the current room is
        // closed first and creation runs in closeRoom's callback.
        if (!isVoiceRoomOpen() || isRoomOwner2()) {
            // 未开启直播间或者为房主
            startCreateRoom(activity, roomType)
        } else {
            // 需要退出当前直播间
            closeRoom(activity) {
                startCreateRoom(activity, roomType)
            }
        }
    }

    private fun startCreateRoom(
        activity: FragmentActivity,
        roomType: Int
    ) {
        // The loading dialog is dismissed inside the coroutine branches below, not after launch
        // returns.
        val dialog = showLoading(activity)
        activity.lifecycleScope.launch {
            val roomRepo = RoomRepo()
            val result = roomRepo.createRoom(roomType, false)
            val data = result.data
            // Computed before branching so the tracking calls on both success and failure report
            // the same flag.
            val isPublic = RoomType.toRoomType(roomType) == RoomType.publicType()
            if (result.isSuccess && data != null) {
                RoomThreeVM.getInstance().createRoom(data) {
                    // The success flag passed to tracking comes from the callback argument of
                    // RoomThreeVM.createRoom.
                    BPVideo.trackBrokerOpenRoom(it, isPublic, data.room?.owner?._id ?: "", data.room?._id ?: "")
                }
                dialog.dismissAllowingStateLoss()
            } else if (result.isFailure) {
                // On failure there is no created room, so the owner id comes from the current user
                // and falls back to an empty string.
                val roomUserInfo = UserManager.instance.getUserInfo()
                val roomOwnerId = roomUserInfo?._id ?: ""
                val roomId = data?.room?._id ?: ""
                BPVideo.trackBrokerOpenRoom(false, isPublic, roomOwnerId, roomId)
                // Refreshed user info provides the fallback room id used for code -4006.
                val userResult = UserRepo().refreshUserInfo()
                val userRsp = userResult.data
                dialog.dismissAllowingStateLoss()
                // For -4006, the room held in roomDataProxy is joined if present, otherwise the
                // room from the refreshed user info; the error toast appears only when neither
                // exists.
                if (-4006 == result.code) {
                    // 改为加入当前或用户已有的房间
                    val bRet: String? =
                        RoomThreeVM.getInstance().roomDataProxy.roomId ?: userRsp?.room
                    if (bRet != null) {
                        joinRoom(activity, bRet, null)
                        return@launch
                    }
                }
                ToastUtil.show(result.message)
            } else if (data == null) {
                ToastUtil.show("房间信息缺失")
                dialog.dismissAllowingStateLoss()
            }
        }
        // Runs right after launch, before the create request finishes; type 0 opens one page name
        // and any other type opens the other.
        if (roomType == 0) {
            ActivityNavigator.openPage(activity, "TURN_ON_TRIPLE_ROOM")
        } else {
            ActivityNavigator.openPage(activity, "TURN_ON_QUASI-PRIVATE_TRIPLE_ROOM")
        }
    }

    /**
     * Back key and outside touch are disabled, so the dialog closes only when the caller dismisses
     * it.
     */
    private fun showLoading(activity: FragmentActivity): BasicDialog<*> {
        return BasicDialogRepo.loading()
            .apply {
                activity.supportFragmentManager.run {
                    addStyleConfiguration {
                        it.copy(isCanCancelForBackKey = false, isCanceledOnTouchOutside = false)
                    }
                    show(this@run, "loading")
                }
            }

    }


    /**
     * When an RTC room is joined, doLast runs from RoomThreeVM.closeRoom's callback; otherwise it
     * runs at once. A null doLast just closes the room.
     */
    fun closeRoom(activity: FragmentActivity, doLast: (() -> Unit)?) {
        if (RoomThreeVM.getInstance().isRtcJoined()) {
            // 开启了声网直播间
            RoomThreeVM.closeRoom {
                doLast?.invoke()
            }
            KLog.logDebug("RoomHelper", "关闭声网直播间")
        } else {
            doLast?.invoke()
        }
    }

    // 请求权限
    fun requestPermission(
        activity: BaseDataBindingActivity<*>,
        callback: (Boolean) -> Unit
    ) {
        // The permission request suspends inside the activity's lifecycle scope, so the callback
        // is skipped if that scope is cancelled first.
        activity.lifecycleScope.launch {
            callback.invoke(
                videoChatPermission.request(
                    activity,
                    activity.permission
                )
            )
        }
    }

    /**
     * Passes straight through to requestPermission with the same arguments.
     */
    fun requestPermissionSafely(
        activity: BaseDataBindingActivity<*>,
        callback: (Boolean) -> Unit
    ) {
        requestPermission(activity, callback)
    }

    fun showMessageDialog(
        activity: FragmentActivity,
        message: String
    ) {
        // Single-button prompt; showIfActive decides against the activity whether the dialog is
        // shown.
        val builder = IosPromptDialog.Builder()
        builder.setMessage(message)
            .setConfirmText("知道了")
            .setListener(DismissListener())
        builder.create().showIfActive(activity)
    }

    /**
     * Confirm and cancel both close the dialog; dismissal itself needs no action.
     */
    class DismissListener : IosPromptDialog.ButtonListener {
        override fun onDismiss() {}
        override fun onConfirm(dialog: IosPromptDialog?) {
            dialog?.dismiss()
        }

        override fun onCancel(dialog: IosPromptDialog?) {
            dialog?.dismiss()
        }
    }

    fun onRoomJoined(onRoomJoined: ((RoomBean, Boolean) -> Unit)?) {
        // One slot only: a later call replaces the earlier listener, and passing null clears it.
        this.onRoomJoined = onRoomJoined
    }

    /**
     * The private setter leaves onRoomJoined() as the only way to change the listener from
     * outside.
     */
    var onRoomJoined: ((RoomBean, Boolean) -> Unit)? = null
        private set

    /**
     * 加入房间
     */
    fun joinRoom(
        activity: FragmentActivity,
        roomId: String?,
        roomIdJoinComplete: ((isSuccess: Boolean) -> Unit)? = null
    ) {
        // 房间已打开
        if (VideoChatHelper().isRoomOpen()) {
            // Unlike the null roomId path below, this path reports false to the callback.
            KLog.logInfo("当前在专属视频中，不能进入房间")
            roomIdJoinComplete?.invoke(false)
            ToastUtil.show("当前在专属视频中，不能进入房间")
            return
        }
        // A null id returns before any dialog or callback, so roomIdJoinComplete is not invoked.
        if (roomId == null) {
            ToastUtil.show("房间ID为空")
            return
        }
        val dialog = showLoading(activity)
        // Each exit from the coroutine calls complete, so the loading dialog is dismissed and the
        // caller hears the result.
        val complete: (Boolean) -> Unit = { isSuccess: Boolean ->
            dialog.dismissAllowingStateLoss()
            roomIdJoinComplete?.invoke(isSuccess)
        }
        activity.lifecycle.coroutineScope.launch {
            val result = roomRepo.getRoomData(roomId)
            if (result.isFailure) {
                ToastUtil.show(result.message)
                complete(false)
                return@launch
            }
            val data = result.data
            if (data == null) {
                ToastUtil.show("直播间不存在")
                EventBus.getDefault().post(
                    RoomState.RoomStateInfo(
                        roomId = roomId,
                        isNotExist = true
                    )
                )
                complete(false)
                return@launch
            }
            // A negative status is treated as a closed room.
            if (data.status < 0) {
                ToastUtil.show("该房间已关闭")
                EventBus.getDefault().post(
                    RoomState.RoomStateInfo(
                        roomId = roomId,
                        isClosed = true
                    )
                )
                complete(false)
                return@launch
            }
            val roomType = RoomType(RoomType.toRoomType(data.type))
            // True when the current user is the room's owner, male or female member; only those
            // users may enter an exclusive room.
            val bRet: Boolean = UserInfoUtils.getCurrentId().let { myId ->
                 myId == data.owner?._id || myId == data.male?._id || myId == data.female?._id
            }
            if (roomType.isExclusive() && !bRet) {
                ToastUtil.show("专属房无法进入")
                EventBus.getDefault().post(
                    RoomState.RoomStateInfo(
                        roomId = roomId,
                        isPrivate = true
                    )
                )
                complete(false)
                return@launch
            }
            KLog.logDebug("RoomHelper", "要进入房间[$roomId]")
            // Hands the fetched room data and the join result to the listener, then finishes
            // through complete.
            val onJoined = { success: Boolean ->
                onRoomJoined?.invoke(data, success)
                complete(success)
            }
            when {
                isVoiceRoomOpen().not() -> {
                    // 房间未打开
                    KLog.logDebug("RoomHelper", "不存在已打开的直播间")
                    KLog.logDebug("RoomHelper", "声网(第一次)加入直播间")
                    RoomThreeVM.getInstance().joinRoom(roomId, onJoined)
                }

                else -> {
                    // 进入已打开的房间
                    val currentRoomId = RoomThreeVM.getInstance().roomDataProxy.roomId
                    val isRoomOwner = RoomThreeVM.getInstance().roomDataProxy.isRoomOwner
                    KLog.logDebug("RoomHelper", "已存在进入房间[$currentRoomId]")
                    KLog.logDebug("RoomHelper", "声网房间[$currentRoomId] isRoomOwner[$isRoomOwner]")
                    when (roomId) {
                        // Same room as the joined one: the caller is told success before the
                        // screen opens, and RoomThreeActivity starts only if a token is held.
                        currentRoomId -> {
                            KLog.logDebug("RoomHelper", "进入已加入的声网房间,直接进入")
                            complete(true)
                            RoomThreeVM.getInstance().roomDataProxy.token?.let {
                                RoomThreeActivity.start(activity, RoomThreeVM.getInstance().roomDataProxy.roomBean, it)
                            }
                        }

                        else -> {
                            KLog.logDebug("RoomHelper", "进入未加入的房间")
                            when {
                                // The owner check comes first, so an owner who is also on mic sees
                                // closeLiveHint.
                                isRoomOwner -> {
                                    complete(false)
                                    KLog.logDebug("RoomHelper", "自己是已加入房间房主，不能进入其他房间")
                                    showMessageDialog(activity, closeLiveHint)
                                }

                                RoomThreeVM.getInstance()
                                    .roomDataProxy.isOnMic -> {
                                    complete(false)
                                    KLog.logDebug("RoomHelper", "自己是已加入房间嘉宾，不能进入其他房间")
                                    showMessageDialog(activity, onMicHint)
                                }

                                else -> {
                                    KLog.logDebug("RoomHelper", "观众进入其他直播间")
                                    // An audience member leaves the current room, and the new join
                                    // starts only after closeRoom finishes.
                                    closeRoom(activity) {
                                        KLog.logDebug("RoomHelper", "加入声网直播间")
                                        RoomThreeVM.getInstance().joinRoom(roomId, onJoined)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty; the helper keeps no shared static state.
     */
    companion object {
    }
}
