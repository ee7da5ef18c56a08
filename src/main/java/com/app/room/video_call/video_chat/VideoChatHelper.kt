/*
 * Coordinates starting and answering one-to-one video calls on top of the VideoChatVM singleton,
 * RoomRepo and RoomHelper, and also offers shared prompt, payment and loading dialogs. createCall
 * and acceptCall both refuse early when RoomHelper reports a voice room open. They then show a
 * loading dialog and wrap the caller's callback so the dialog is dismissed before the result is
 * passed on. Network lookups run in the activity's lifecycle coroutine scope. The channel state
 * held by VideoChatVM decides whether a call is joined fresh, reused, refused, or joined only
 * after closeCall.
 */
package com.app.room.video_call.video_chat

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import app.base2.BaseDataBindingActivity
import app.call.CallState
import com.app.business.DialogRepo
import com.app.room.CallBean
import com.app.room.CreateCallRequestBean
import com.app.room.RoomHelper
import com.app.room.RoomRepo
import com.app.user.wallet.pay.PayDialog
import com.basic.PageManager
import com.basic.dialog.BasicDialog
import com.basic.dialog.BasicDialogRepo
import com.basic.util.KLog
import kotlinx.coroutines.launch
import app.value.Level
import app.payment.PayCallback
import app.basic.toast.ToastUtil
import app.qrcode.UserInfoUtils

class VideoChatHelper {
    /**
     * Built on first use, so a helper that never makes a network request never builds a RoomRepo.
     */
    private val roomRepo by lazy { RoomRepo() }

    /**
     * The three messages hold the same text; each early-return path in createCall and acceptCall
     * picks one by name.
     */
    private val busyMessage = "当前状态不能进行视频通话"
    private val invalidStateMessage = "当前状态不能进行视频通话"
    private val stateErrorMessage = "当前状态不能进行视频通话"

    fun showPrompt(msg: String) {
        val topActivity = PageManager.getTopActivity()
        // Only a FragmentActivity top page gets the dialog; otherwise the prompt is dropped
        // without notice.
        if (topActivity is FragmentActivity) {
            // The confirm action has an empty body, so the button only closes the dialog.
            DialogRepo.showSimpleDialog(topActivity, content = msg, leftText = null, rightText = "确定") {
            }
        }
    }

    fun showPayDialog(fragmentActivity: FragmentActivity, callback: (() -> Unit)? = null) {
        val dialog = PayDialog.newInstance(Level.DEFAULT.value)
        // The callback keeps a reference to the dialog so every payment outcome can close it.
        dialog.externalCallback = PayResultCallback(dialog)
        if (callback != null) {
            // The optional callback is attached as a dismiss listener, so it is not tied to
            // whether the payment succeeded.
            dialog.addOnDismissListener(callback)
        }
        dialog.show(fragmentActivity.supportFragmentManager, "pay")
    }

    fun showLoading(activity: FragmentActivity): BasicDialog<*> {
        return BasicDialogRepo.loading().apply {
            addStyleConfiguration {
                // Both outside-touch and back-key cancelling are turned off, so only an explicit
                // dismiss closes it; callers must keep the returned dialog.
                it.copy(
                    isCanceledOnTouchOutside = false,
                    isCanCancelForBackKey = false
                )
            }
        }.apply {
            show(activity.supportFragmentManager, "loading")
        }
    }

    fun isCallFrequent(toUserId: String?): Boolean {
        return if (toUserId != null) {
            // A null map or a user with no recorded time counts as 0, which makes the gap huge and
            // allows the call.
            val lastCallTime = VideoChatVM.timestamps?.get(toUserId) ?: 0L
            // Example: last call at 1,000,000 ms and now 1,009,000 ms gives 9,000 < 10,000, so
            // true; at 1,010,000 ms the gap equals 10,000 and the result is false.
            System.currentTimeMillis() - lastCallTime < 10000
        } else {
            false
        }
    }

    @Suppress("SpellCheckingInspection")
    fun checkRoomAvailability(
        activity: BaseDataBindingActivity<*>,
        callback: (Boolean) -> Unit
    ) {
        // The Boolean result reaches the callback asynchronously through RoomHelper's permission
        // request.
        RoomHelper().requestPermission(activity, callback)
    }

    /**
     * 通话状态是否可接听
     */
    fun isCallPending(callBean: CallBean): Boolean {
        // True only for STATE_0 or STATE_4; any other status means the call can no longer be
        // answered.
        return CallState.fromValue(callBean.status) == CallState.STATE_0 ||
            CallState.fromValue(callBean.status) == CallState.STATE_4
    }

    fun closeCall(callback: (() -> Unit)? = null) {
        // When not in a channel the callback runs at once, so callers get a completion either way.
        if (VideoChatVM.getInstance().isInChannel()) {
            VideoChatVM.closeRoom {
                callback?.invoke()
            }
            KLog.logDebug("VideoChatHelper", "关闭声网直播间")
        } else {
            callback?.invoke()
        }
    }

    /**
     * 进入房间
     */
    fun acceptCall(
        activity: FragmentActivity,
        callId: String?,
        callback: ((Boolean, Int?, String) -> Unit)?
    ) {
        // These refusals report through the callback, but a null callId only shows a toast and
        // never invokes it.
        if (RoomHelper().isVoiceRoomOpen()) {
            KLog.logInfo("VideoChatVM", "当前在三人房中，不能接听专属视频通话")
            callback?.invoke(false, null, stateErrorMessage)
            return
        }
        if (callId == null) {
            ToastUtil.show("房间ID为空")
            return
        }
        val loading = showLoading(activity)
        // Every outcome after the loading dialog appears goes through this wrapper, so the dialog
        // is dismissed before the caller hears the result.
        val callback1 = { isSuccess: Boolean, code: Int?, message: String ->
            loading.dismissAllowingStateLoss()
            callback?.invoke(isSuccess, code, message)
        }
        // Bound to the activity lifecycle: if the activity is destroyed mid-request, the coroutine
        // is cancelled and neither dismissal nor callback runs.
        activity.lifecycle.coroutineScope.launch {
            val call = roomRepo.getCall(callId)
            if (call.isFailure) {
                callback1.invoke(false, null, call.detailMessage ?: call.message)
                return@launch
            }
            val data = call.data
            if (data == null) {
                callback1.invoke(false, null, "通话不存在")
                return@launch
            }
            if (!isCallPending(data)) {
                callback1.invoke(false, null, "呼叫方取消呼叫或通话已关闭")
                return@launch
            }
            KLog.logDebug("VideoChatHelper", "要进入房间[$callId]")
            // With no open channel, the call is joined directly, passing the recipient id from the
            // fetched call.
            if (!isRoomOpen()) {
                KLog.logDebug("VideoChatHelper", "不存在已打开的直播间")
                KLog.logDebug("VideoChatHelper", "声网(第一次)加入直播间")
                VideoChatVM.getInstance().acceptCall(callId, data.to?._id) { isSuccess, code, message ->
                    callback1.invoke(isSuccess, code, message)
                }
                return@launch
            }
            val inChannelCallId = VideoChatVM.getInstance().dataProxy.callId
            KLog.logDebug("VideoChatHelper", "已存在进入房间[$inChannelCallId]")
            // If the same call is already joined, success is reported before the screen reopens,
            // and the screen reopens only when a token is stored.
            if (callId == inChannelCallId) {
                KLog.logDebug("VideoChatHelper", "进入已加入的声网房间,直接进入")
                callback1.invoke(true, null, "成功")
                val dataProxyData = VideoChatVM.getInstance().dataProxy.token
                if (dataProxyData != null) {
                    VideoChatActivity.start(activity, VideoChatVM.getInstance().dataProxy.callBean, dataProxyData)
                }
            } else {
                KLog.logDebug("VideoChatHelper", "进入未加入的房间")
                // A different call while on mic is refused. Otherwise the current channel is
                // closed first, and the join runs inside closeCall's callback so it starts only
                // after the old room is closed.
                if (VideoChatVM.getInstance().dataProxy.isOnMic) {
                    callback1.invoke(false, null, stateErrorMessage)
                } else {
                    KLog.logDebug("VideoChatHelper", "进入其他专属视频")
                    closeCall {
                        KLog.logDebug("VideoChatHelper", "加入专属视频")
                        VideoChatVM.getInstance().acceptCall(callId, data.to?._id) { isSuccess, code, message ->
                            callback1.invoke(isSuccess, code, message)
                        }
                    }
                }
            }
        }
    }

    fun isRoomOpen(): Boolean {
        return VideoChatVM.getInstance().isInChannel()
    }

    /**
     * @param withLoading 是否显示加载框
     */
    fun createCall(
        activity: FragmentActivity,
        toUserId: String,
        withLoading: Boolean,
        callback: ((Boolean, Int?, String) -> Unit)?
    ) {
        // The checks run in order: voice room, open video channel, then the 10-second rate limit.
        // The first one that fails reports and returns before any loading dialog is shown.
        if (RoomHelper().isVoiceRoomOpen()) {
            KLog.logInfo("VideoChatVM", busyMessage)
            callback?.invoke(false, null, busyMessage)
            return
        }
        if (isRoomOpen()) {
            KLog.logInfo("VideoChatHelper", invalidStateMessage)
            callback?.invoke(false, null, invalidStateMessage)
            return
        }
        if (isCallFrequent(toUserId)) {
            callback?.invoke(false, null, "呼叫频率太快了，请10秒后重试~")
            return
        }
        // When withLoading is false, loading is null and the wrapper only forwards the result.
        val loading = if (withLoading) showLoading(activity) else null
        val callback1: (Boolean, Int?, String) -> Unit = { isSuccess, code, message ->
            loading?.dismissAllowingStateLoss()
            callback?.invoke(isSuccess, code, message)
        }
        // The caller id always comes from UserInfoUtils for the current user.
        val callRequestBean = CreateCallRequestBean(
            UserInfoUtils.getCurrentId(),
            toUserId
        )
        activity.lifecycleScope.launch {
            val call = roomRepo.createCall(callRequestBean, false)
            val data = call.data
            val isSuccess = call.isSuccess
            // On success with data, control passes to VideoChatVM, which reports through
            // callback1; a success with null data falls through to the last branch.
            if (isSuccess && data != null) {
                VideoChatVM.getInstance().createCall(data, callback1)
            } else if (call.isFailure) {
                callback1(false, call.code, call.detailMessage ?: call.message)
            } else if (data == null) {
                callback1(false, null, "通话信息缺失")
            }
        }
    }

    /**
     * Every outcome dismisses the pay dialog before any toast, so success, cancel and failure all
     * close it.
     */
    class PayResultCallback(private val dialog: PayDialog) : PayCallback {
        override fun cancel(showToast: Boolean) {
            dialog.dismissAllowingStateLoss()
            if (showToast) {
                ToastUtil.show("充值取消")
            }
        }

        override fun onSuccess(amount: Number) {
            dialog.dismissAllowingStateLoss()
            ToastUtil.show("充值成功")
        }

        override fun onFailure(cancelled: Boolean, msg: String) {
            dialog.dismissAllowingStateLoss()
            // An empty failure message shows no toast.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtil.show(msg)
            }
        }
    }

    companion object
}
