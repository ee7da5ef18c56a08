/*
 * After the call bean for a remote anchor event has been fetched, subscribes to that remote user,
 * turns the speakerphone on and emits RemoteBroadcasterJoined. A null bean is only logged. The
 * event must be a RemoteAnchorEvent, or the cast throws.
 */
package com.app.room.video_call.video_chat

import com.app.room.CallBean
import com.basic.network.NetworkResult
import com.basic.util.KLog
import rtc.RtcEvent

internal class RemoteAnchorJoinedCallback(
    private val event: RtcEvent,
    private val vm: VideoChatVM,
) : (NetworkResult<CallBean>) -> Unit {

    override fun invoke(it: NetworkResult<CallBean>) {
        val callBean = it.data

        if (callBean == null) {
            KLog.logError("VideoChatVM",
                "订阅远端用户[${(event as RtcEvent.RemoteAnchorEvent).uid}]时，获取直播间数据失败")
            return
        }
        vm.subscribeRemoteUser(
            (event as RtcEvent.RemoteAnchorEvent).uid,
            callBean
        )

        vm.setSpeakerphone(true)
        vm.callEvent.set(VideoChatEvent.RemoteBroadcasterJoined)
    }
}
