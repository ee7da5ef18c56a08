/*
 * When the dialog fires, a plain role joins the RTC channel and any other role publishes local
 * video.
 */
package com.app.room.three

import app.room.attribute.RoomRole
import com.basic.dialog.BasicDialog

internal class ObserveRtcRoleDialogCallback(
    private val viewModel: RoomThreeVM
) : (BasicDialog<*>) -> Unit {

    override fun invoke(it: BasicDialog<*>) {
        if (viewModel.roomDataProxy.role.isPlainRole()) {
            viewModel.joinRtcChannel()
        } else {
            viewModel.publishLocalVideo()
        }
    }
}
