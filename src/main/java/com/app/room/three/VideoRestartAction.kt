package com.app.room.three

import app.basic.toast.ToastUtils

// 重启视频
class VideoRestartAction(private val roomThreeVM: RoomThreeVM) : (Boolean) -> Unit {
    /**
     * p1 is ignored; the channel is joined before video publishes.
     */
    override fun invoke(p1: Boolean) {
        ToastUtils.cancel()
        RoomThreeVM.joinRtcChannelFor(roomThreeVM)
        RoomThreeVM.publishLocalVideoFor(roomThreeVM)
    }
}
