/*
 * Cancel action for the video error dialog. After dismissing it, the room is closed when isMedium
 * is true; otherwise the user only steps down from the mic, and the result is discarded.
 */
package com.app.room.three

import com.basic.dialog.BasicDialog

// 视频错误对话框的取消操作
class VideoErrorDismissAction(
    private val isMedium: Boolean,
    private val roomThreeVM: RoomThreeVM
) : (BasicDialog<*>) -> Unit {
    override fun invoke(dialog: BasicDialog<*>) {
        dialog.dismissAllowingStateLoss()
        if (isMedium) {
            RoomThreeVM.closeRoom(callback = VideoErrorNoopAction)
        } else {
            roomThreeVM.downMic(callback = JoinRoomResultIgnored)
        }
    }
}
