/*
 * Confirm action for the video error dialog that dismisses the dialog, then requests permissions
 * and restarts video through VideoRestartAction.
 */
package com.app.room.three

import app.base2.BaseDataBindingActivity
import com.app.room.RoomHelper
import com.basic.dialog.BasicDialog

// 视频错误对话框的确认操作
class RelaunchRoomDialogAction(
    private val activity: BaseDataBindingActivity<*>,
    private val roomThreeVM: RoomThreeVM
) : (BasicDialog<*>) -> Unit {
    override fun invoke(dialog: BasicDialog<*>) {
        dialog.dismissAllowingStateLoss()
        // VideoRestartAction ignores the Boolean it receives, so the restart runs whenever
        // RoomHelper invokes it.
        RoomHelper().requestPermission(activity, VideoRestartAction(roomThreeVM))
    }
}
