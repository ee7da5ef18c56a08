/*
 * Shows a confirmation dialog on the top FragmentActivity saying the user was taken off the mic
 * after a network error, and does nothing otherwise.
 */
package com.app.room.three

import androidx.fragment.app.FragmentActivity
import app.dialog2.dismissWith
import com.app.room.RoomDialogRepo
import com.basic.PageManager

/**
 * 通知用户因网络异常被抱下麦
 */
suspend fun notifyKickedByNetworkError() {
    val act = PageManager.getTopActivity()
    val fragAct = (act as? FragmentActivity) ?: return
    val dialog = RoomDialogRepo.buildConfirmDialog(content = "监测到网络异常，已被抱下麦")
    dialog.dismissWith(fragAct)
}
