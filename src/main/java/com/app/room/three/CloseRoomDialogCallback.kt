/*
 * Closes the room through RoomThreeVM's companion whenever the dialog invokes it.
 */
package com.app.room.three

import com.basic.dialog.BasicDialog

internal object CloseRoomDialogCallback : (BasicDialog<*>) -> Unit {
    override fun invoke(it: BasicDialog<*>) {
        RoomThreeVM.Companion.closeRoom()
    }
}
