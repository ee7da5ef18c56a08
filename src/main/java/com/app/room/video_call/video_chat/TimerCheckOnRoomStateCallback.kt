/*
 * Ring-timer callback that ignores its network result, may raise a calling timeout, then rechecks
 * room state.
 */
package com.app.room.video_call.video_chat

import app.call.CallState
import com.app.room.CallBean
import com.basic.network.NetworkResult
import com.basic.util.KLog

internal class TimerCheckOnRoomStateCallback(
    private val vm: VideoChatVM) : (NetworkResult<CallBean>) -> Unit {
        override fun invoke(it: NetworkResult<CallBean>) {
        // Once ringCount reaches 2 and the state is still STATE_0, the call times out; if this
        // side is the caller, it first records a timestamp.
        if (vm.ringCount >= 2) {
            if (vm.dataProxy.callState == CallState.STATE_0) {
                if (vm.dataProxy.isCaller) {
                    VideoChatVM.recordTimestamp(vm.dataProxy.userFriend?._id)
                }
                vm.callEvent.set(VideoChatEvent.CallingTimeout)
            } else {
                KLog.logInfo("VideoChatVM", "通话已接通或已关闭")
            }
        }
        // Runs whether or not a timeout fired.
        vm.checkOnRoomStateForSelf(vm.dataProxy)
    }
}
