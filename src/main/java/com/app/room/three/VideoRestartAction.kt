/*
 * Cancels any visible toast, rejoins the RTC channel, then publishes local video, ignoring its
 * Boolean argument.
 */
package com.app.room.three

import com.blankj.utilcode.util.ToastUtils

// 重启视频
class VideoRestartAction(private val roomThreeVM: RoomThreeVM) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ToastUtils.cancel()
        roomThreeVM.joinRtcChannel()
        roomThreeVM.publishLocalVideo()
    }
}
