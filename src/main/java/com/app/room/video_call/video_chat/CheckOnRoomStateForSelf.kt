/*
 * Logs the call state when the coroutine is still active and VideoChatHelper reports the call bean
 * as not pending.
 */
package com.app.room.video_call.video_chat

import com.basic.util.KLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

private suspend fun CoroutineScope.checkOnRoomStateForSelf(dataProxy: VideoChatDataProxy) {
    if (isActive && !VideoChatHelper().isCallPending(dataProxy.callBean)) {
        KLog.logDebug("VideoChatVM", "检测到通话状态已结束或中断")
        KLog.logInfo("VideoChatVM", "通话状态：${dataProxy.callState}")
    }
}
