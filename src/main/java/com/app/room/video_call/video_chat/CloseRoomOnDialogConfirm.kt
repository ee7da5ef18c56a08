/*
 * Dialog confirm action that closes the room through VideoChatVM.closeRoom, ignoring the dialog.
 */
package com.app.room.video_call.video_chat

import com.basic.dialog.BasicDialog

internal object CloseRoomOnDialogConfirm : (BasicDialog<*>) -> Unit {

    override fun invoke(it: BasicDialog<*>) {
        VideoChatVM.closeRoom()
    }
}
