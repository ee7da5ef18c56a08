/*
 * Shows a prompt that cannot be cancelled when a call becomes unstable, offering hang-up or retry
 * while a hang-up timer runs. It returns early if the scope is cancelled, no
 * BaseDataBindingActivity is on top, the user is not in the channel, or the activity is finishing.
 * Both buttons, and any other dismissal, cancel the timer that startHangupTimer starts with this
 * dialog.
 */
package com.app.room.video_call.video_chat

import android.graphics.Color
import app.base2.BaseDataBindingActivity
import com.app.room.RoomHelper
import com.basic.PageManager
import com.basic.util.KLog
import app.dialog2.IosPromptDialog
import app.dialog2.TagDismissStrategy
import app.dialog2.dismissWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import result.ResultUtils

internal suspend fun CoroutineScope.runnableVideoErrorBody(vm: VideoChatVM) {
    if (!this.isActive) return
    val activity = (PageManager.getTopActivity() as? BaseDataBindingActivity<*>) ?: return
    KLog.logInfo("VideoChatVM", "user is in channel: ${vm.isInChannel()}")
    if (!vm.isInChannel() || activity.isFinishing) {
        return
    }
    val dlg = IosPromptDialog.Builder().apply {
        setTitle("通话状态不稳定")
        setMessage("通话状态网络不佳，请重试连接")
        setConfirmText("挂断(${60}s)")
        setLinkText("重试")
        setConfirmTextColor(Color.parseColor("#FFFB325A"))
        setListener(
            object : IosPromptDialog.ButtonListener {
                override fun onCancel(dialog: IosPromptDialog) {
                    dialog.dismissAllowingStateLoss()
                    vm.cancelHangupTimer()
                    // A retry resets results and sets up local video again only if the permission
                    // check passes. Otherwise the dialog is already dismissed and nothing more
                    // happens.
                    RoomHelper().requestPermissionSafely(activity) { pass ->
                        if (pass) {
                            ResultUtils.reset()
                            vm.setupSelfVideo()
                        }
                    }
                }

                override fun onConfirm(dialog: IosPromptDialog) {
                    dialog.dismissAllowingStateLoss()
                    vm.cancelHangupTimer()
                    VideoChatVM.closeRoom { }
                }

                override fun onDismiss() {}
            }
        )
    }.create().apply {
        // The back key and outside taps cannot close the dialog, so only a button or a
        // programmatic dismissal ends it.
        addStyleConfiguration {
            it.copy(isCanCancelForBackKey = false, isCanceledOnTouchOutside = false)
        }
        // This listener catches dismissals that bypass both buttons, so the hang-up timer never
        // outlives the dialog.
        addOnDismissListener {
            KLog.logDebug("VideoChatVM", "关闭挂断倒计时（视频采集失败）")
            vm.cancelHangupTimer()
        }
        vm.startHangupTimer(this)
    }
    // The dialog is shown tagged with vm.errorTag, so TagDismissStrategy can match it by that tag.
    dlg.dismissWith(activity, TagDismissStrategy, vm.errorTag)
}
