/*
 * Shows a room-closed confirmation on the top activity, worded by whether the user owns the room;
 * tapping cancel dismisses the dialog and closes the room.
 */
package com.app.room.three

import androidx.fragment.app.FragmentActivity
import app.dialog2.TagDismissStrategy
import app.dialog2.dismissWith
import com.app.room.RoomDialogRepo
import com.app.room.three.core.RoomThreeDataProxy
import com.basic.PageManager

/**
 * 提示房间关闭，确认后退出房间
 */
suspend fun checkRoomClosedForSelf(dataProxy: RoomThreeDataProxy) {
    val act = PageManager.getTopActivity()
    // Returns without any dialog when there is no top activity or it is not a FragmentActivity.
    val fragAct = (act as? FragmentActivity) ?: return
    val dialog = RoomDialogRepo.buildConfirmDialog(
        content = if (dataProxy.isRoomOwner) {
            "当前网络异常，房间已关闭，请重新创建房间"
        } else {
            "该房间已被关闭"
        }, clickCancel = {
            it.dismissAllowingStateLoss()
            RoomThreeVM.closeRoom(true) {

            }
        }
    )
    dialog.dismissWith(fragAct, TagDismissStrategy, "closed")
}
