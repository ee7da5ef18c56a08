/*
 * Shows a confirm dialog on the top activity when video capture fails. The leave button reads 下播
 * for special roles and 下麦 otherwise. Retry dismisses the dialog and then restarts video.
 */
package com.app.room.three

import app.base2.BaseDataBindingActivity
import app.dialog2.TagDismissStrategy
import app.dialog2.dismissWith
import app.room.attribute.RoomRole
import com.app.room.RoomDialogRepo
import com.basic.PageManager

suspend fun RoomThreeVM.showVideoErrorDialog() {
    val downMic = roomDataProxy.role.isSpecialRole()
    PageManager.getTopActivity().let { activity ->
        if (activity is BaseDataBindingActivity<*>) {
            // A finishing activity gets no dialog.
            if (activity.isFinishing) return
            val dialog = RoomDialogRepo.buildConfirmDialog(
                "视频采集失败,请重试",
                if (downMic) "下播" else "下麦",
                "重试",
                VideoErrorDismissAction(downMic, this),
                { it.dismissAllowingStateLoss(); VideoRestartAction(this).invoke(true) }
            )
            dialog.addStyleConfiguration(RoomDialogRepo.styleConfigurator)
            // The dialog is shown under videoErrorTag with the tag dismiss strategy.
            dialog.dismissWith(activity, TagDismissStrategy, videoErrorTag)
        }

    }
}
