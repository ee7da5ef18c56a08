/*
 * Watches RTC connection state changes and warns the user when reconnecting lasts too long.
 * Entering RECONNECTING posts a prompt on the shared PageManager handler, to fire after 30
 * seconds. CONNECTED, FORCED_LEAVE, FAILED and TOKEN_INVALID cancel that post and dismiss any
 * prompt already shown, through the shared tag. A move from RECONNECTING to CONNECTED also shows a
 * recovery toast.
 */
package com.app.room.three.strategy

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.app.room.RoomDialogRepo
import com.basic.PageManager
import com.basic.dialog.DialogManager
import com.basic.util.KLog
import app.dialog2.TagDismissStrategy
import app.dialog2.dismissWith
import kotlinx.coroutines.launch
import rtc.RtcConnectionState
import app.basic.toast.ToastUtil

internal class RTCConnectionPromptStrategy {

    // 上一次的连接状态
    private var lastState: RtcConnectionState? = null

    // 创建延时任务
    private val promptRunnable = Runnable {
        // The top activity is checked again inside the coroutine, because the front page may
        // change before the launched block runs.
        val hostActivity = findHostActivity()
        if (hostActivity != null) {
            hostActivity.lifecycleScope.launch {
                val activity = findHostActivity() ?: return@launch
                KLog.logInfo("RoomVM", "开始连接提示任务")
                val dialog = RoomDialogRepo.buildConfirmDialog("当前网络环境较差，视频存在黑屏，网络连接后会自动重连,请检查网络")
                // The tag here must match the one passed to dismissByTag, or the prompt cannot be
                // closed when the connection settles.
                dialog.dismissWith(activity, TagDismissStrategy, "BlackScreenRTCPrompt")
            }
        }
    }

    companion object

    /**
     * 连接状态改变
     */
    fun onConnectionStateChanged(connectState: RtcConnectionState) {

        if (connectState == RtcConnectionState.RECONNECTING) {
            KLog.logInfo("RoomVM", "添加连接提示任务：如果RTC变成连接中，30s连接不上则提示用户")
            // Each RECONNECTING event posts the same Runnable again, and removeCallbacks later
            // clears every pending copy of it.
            PageManager.getHandler().postDelayed(promptRunnable, 30000)
        } else if (connectState == RtcConnectionState.CONNECTED || connectState == RtcConnectionState.FORCED_LEAVE
            || connectState == RtcConnectionState.FAILED || connectState == RtcConnectionState.TOKEN_INVALID
        ) {
            // 如果恢复，给出提示
            if (connectState == RtcConnectionState.CONNECTED) {
                // lastState still holds the previous state here, since it is assigned only at the
                // end of this method.
                if (lastState == RtcConnectionState.RECONNECTING) {
                    ToastUtil.showToast("网络已恢复")
                    KLog.logInfo("RoomVM", "视频通道已重新连接")
                }
            }
            val hostActivity = findHostActivity()
            if (hostActivity != null) {
                hostActivity.lifecycleScope.launch {
                    DialogManager.dismissByTag("BlackScreenRTCPrompt")
                }
            }
            KLog.logInfo("RoomVM", "移除连接提示任务")
            PageManager.getHandler().removeCallbacks(promptRunnable)
        }
        // States outside the handled set change nothing except this remembered value.
        lastState = connectState
    }

    //找到顶部的活动
    private fun findHostActivity(): FragmentActivity? {
        val topActivity = PageManager.getTopActivity()
        return if (topActivity is FragmentActivity) {
            topActivity
        } else {
            null
        }
    }


}
