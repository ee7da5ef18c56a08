/*
 * Holds the current CallBean for a video call and derives from it the call state, both
 * participants, which side the current user is on, and the other party. bindRoom swaps in a new
 * bean and keeps the previous token when none is given. It then passes any real status change for
 * the same call id to VideoChatVM through updateStatus. countUpMicTime counts seconds on the main
 * dispatcher while the state is STATE_4. onDestroy cancels the timer and the scope, so later timer
 * calls launch nothing.
 */
package com.app.room.video_call.video_chat

import app.base2.BaseMarker
import app.call.CallState
import com.app.business.network.ServiceTimeManager
import com.app.business.user.QueryUserResponseBean
import com.app.room.CallBean
import com.basic.util.KLog
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.qrcode.UserInfoUtils

class VideoChatDataProxy(
    _callBean: CallBean
) : BaseMarker {

    /**
     * No storage of its own: reading maps the current bean's status through CallState.fromValue,
     * and writing stores the enum's value back into that bean.
     */
    var callState: CallState
        get() = CallState.fromValue(callBean.status)
        set(value) {
            callBean.status = value.value
        }

    var callBean: CallBean = _callBean
        private set

    var token: String? = null
        private set

    val callId: String get() = callBean._id

    /** 邀请人 */
    val userCaller: QueryUserResponseBean? get() = callBean.from

    /** 接受者 */
    val userAnswer: QueryUserResponseBean? get() = callBean.to

    /** 当前用户 */
    val user: QueryUserResponseBean? get() = UserInfoUtils.getCurrentUser()

    /**
     * Seconds counted by countUpMicTime; nothing in this class resets it.
     */
    var upMicTime: AtomicLong = AtomicLong(0)

    private var scope: CoroutineScope? =
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    private var job: Job? = null

    /**
     * Acts only when callId matches the bound call and the state really changed; then it writes
     * the new state into the bean and notifies VideoChatVM, otherwise it only logs.
     */
    private fun updateStatus(callId: String, oldCallState: CallState, nowCallState: CallState) {

        if (callId == this.callId) {
            if (oldCallState != nowCallState) {
                KLog.logInfo(
                    "VideoChatVM",
                    "通话状态发生变化: " + oldCallState + " " + nowCallState
                )
                callState = nowCallState
                VideoChatVM.getInstance().detectCallStateChanged(nowCallState)
            } else {
                KLog.logInfo("VideoChatVM", "通话状态没有变化: $callState")
            }
        } else {
            KLog.logInfo("-${callId}非当前专属视频房间id：${this.callId}")
        }
    }

    /**
     * Empty string when the bean has no name.
     */
    val channelName: String get() = callBean.name ?: ""

    /** 本人是否在通话中（主叫或被叫） */
    val isOnMic: Boolean get() = isCaller || isAnswer

    /** 本人是否主动邀请人 */
    val isCaller: Boolean get() = callBean.from?.let { it._id == UserInfoUtils.getCurrentId() } ?: false

    /** 本人是否是受邀人 */
    val isAnswer: Boolean get() = callBean.to?.let { it._id == UserInfoUtils.getCurrentId() } ?: false

    fun bindRoom(newToken: String? = null, callBean: CallBean) {

        KLog.logInfo("bindRoom")
        KLog.logInfo("token: ${if (newToken == null) "null" else "***"}")
        KLog.logInfo("callId: ${callBean._id}")
        // Must be read before callBean is replaced, because callState always reads whichever bean
        // is current.
        val oldCallState = this.callState
        val nowCallState = CallState.fromValue(callBean.status)
        this.callBean = callBean
        // A null newToken keeps the earlier token instead of clearing it.
        token = newToken ?: token

        // No change is reported when the new bean has no status.
        callBean.status?.toInt()?.let {
            updateStatus(callBean._id, oldCallState, nowCallState)
        }
    }

    /**
     * 视频通话上麦计时
     */
    fun countUpMicTime() {

        // Prevents a second counting coroutine while a job exists.
        if (job != null) {
            return
        }

        KLog.logDebug("VideoChatVM", "服务器时间: ${ServiceTimeManager.getServiceTimeMillis()}")

        var heartbeat = 0

        job = scope?.launch {

            // Each pass waits one second before counting, so the first increment lands a second
            // after start; the loop ends when the state leaves STATE_4 or the scope is cancelled.
            while (isActive && callState == CallState.STATE_4) {
                delay(1000)

                val toUpMicTimeNow = upMicTime.incrementAndGet()

                heartbeat++

                if (heartbeat % 5 == 0) {

                    // Logs on every fifth tick, e.g. at counts 5, 10 and 15 when upMicTime started
                    // at 0.
                    KLog.logDebug("VideoChatVM") {
                        "\n\n                        |UpMicTime：$toUpMicTimeNow".trimMargin()
                    }
                }
            }
        }
    }

    /**
     * 获取好友对方
     */
    val userFriend: QueryUserResponseBean?
        get() = when {
            // The other party is whichever participant is not the current user; null when neither
            // matches.
            userCaller?._id == UserInfoUtils.getCurrentId() -> {
                userAnswer
            }

            userAnswer?._id == UserInfoUtils.getCurrentId() -> {

                userCaller
            }

            else -> {
                null
            }
        }

    fun onDestroy() {

        job?.cancel()
        job = null
        scope?.cancel()
        scope = null
    }

    /**
     * Compares against the state currently held by the bean.
     */
    fun updateStatus(callId: String, status: Int) {
        updateStatus(callId, callState, CallState.fromValue(status))
    }

    /** 对方RTC id */
    fun getFriendRtcId(): Int {

        // -1 when there is no other party or its visible_id is not a valid Int.
        return userFriend?.visible_id?.toIntOrNull() ?: -1
    }
}
