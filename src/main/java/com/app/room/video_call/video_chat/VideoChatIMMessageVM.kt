/*
 * Turns call-related IM messages from VideoCallMessageHub into video call UI actions: low-balance
 * prompts, call state updates and gift events. Messages arrive through the Listener callbacks and
 * are mostly passed on as VideoChatEvent values on videoChatVM.callEvent. Balance prompts are
 * shown on the top FragmentActivity, and shownDialogHash keeps a second prompt off an activity
 * whose pay dialog is still open. Callbacks arrive only between markCleared, which registers with
 * the hub, and onDestroy, which unregisters.
 */
package com.app.room.video_call.video_chat

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import callmessage.VideoCallMessageHub
import com.app.business.DialogRepo
import com.app.room.video_call.notification.VideoCallMessageBean
import com.app.sdk.im.ChatRoomManager
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.dialog.DialogManager
import com.basic.util.KLog
import com.mitezo.blind.date.bean.rongyun.RYBalanceNotEnoughMessageBean
import com.mitezo.blind.date.bean.rongyun.RYGiftMessageBean
import app.basic.toast.GsonProvider
import kotlinx.coroutines.launch
import app.dialog2.IosPromptDialog
import app.dialog2.TypeDismissStrategy
import app.video.tracking.VideoNoMoneyTracker
import app.qrcode.UserInfoUtils

class VideoChatIMMessageVM(
    val videoChatVM: VideoChatVM,
    val chatRoomManager: ChatRoomManager
) : BaseViewModel(), VideoCallMessageHub.Listener {

    //已进入支付页面时记录页面hashCode，不再重复进入
    private var shownDialogHash: Int? = null

    override fun markCleared() {
        super.markCleared()
        // Registration happens here, so no hub callbacks reach this object before markCleared
        // runs.
        VideoCallMessageHub.register(this)
        KLog.logInfo("VideoChatIMMessageVM", "观察消息")
    }

    override fun onDestroy() {
        VideoCallMessageHub.unregister()
        KLog.logInfo("VideoChatIMMessageVM", "取消观察消息")
        super.onDestroy()
    }

    override fun onReceiveBalanceNotEnoughMessage(bean: RYBalanceNotEnoughMessageBean?) {
        if (bean == null)
            return
        KLog.logInfo(
            "VideoChatIMMessageVM",
            " 余额不足通知，messageBean = ${GsonProvider.gson.toJson(bean, RYBalanceNotEnoughMessageBean::class.java)}"
        )
        //屏蔽其他用户通知
        if (bean.receiverList == null
            || !bean.receiverList.contains(videoChatVM.dataProxy.user?._id))
            return

        (PageManager.getTopActivity() as? FragmentActivity)?.let {
            //防止重复弹框
            val hashCode = it.hashCode()
            // Compares only with the activity that opened the pending pay dialog, so a different
            // top activity still gets a prompt.
            if (shownDialogHash != null && hashCode == shownDialogHash) {
                KLog.logInfo("VideoChatIMMessageVM", "正在显示支付弹框，属于重复弹框，不显示")
                return@let
            }

            // Launched in the activity's lifecycleScope, so the dialog is tied to that activity's
            // lifecycle.
            it.lifecycleScope.launch {
                val dialog = IosPromptDialog.Builder()
                    .setTitle(bean.title)
                    .setMessage(bean.content)
                    .setConfirmText("取消")
                    .setLinkText("立即充值")
                    .setListener(object : IosPromptDialog.ButtonListener {
                        // The recharge button reports through onCancel: it marks the activity,
                        // then opens the pay dialog, whose close callback clears the mark.
                        override fun onCancel(dialog: IosPromptDialog?) {
                            dialog?.dismiss()
                            VideoNoMoneyTracker.trackRechargeClick()

                            shownDialogHash = it.hashCode()
                            VideoChatHelper().showPayDialog(it) {
                                shownDialogHash = null//支付弹框，关闭之后取消标记
                            }
                        }

                        override fun onConfirm(dialog: IosPromptDialog?) {
                            dialog?.dismiss()
                            VideoNoMoneyTracker.trackCancelClick()
                        }

                        override fun onDismiss() {
                        }
                    })
                    .create()
                DialogManager.show(it, dialog, TypeDismissStrategy)
                VideoNoMoneyTracker.trackPageShow()
            }
        }
    }

    override fun onCallStateChangeMessage(bean: VideoCallMessageBean?) {
        bean?.let {
            // A forced end closes the call locally and only shows the reason; dataProxy status is
            // not updated on this path.
            if (it.force == true) {
                //强制结束，弹窗提示即可
                VideoChatHelper().closeCall {
                }
                val top = PageManager.getActivitiesCopy().lastOrNull()
                // The reason goes on the activity just below VideoChatActivity; if
                // VideoChatActivity is the only activity, no dialog is shown.
                if (top is VideoChatActivity) {
                    if (PageManager.getActivitiesCopy().size > 1) {
                        val activityBelow = PageManager.getActivitiesCopy()[PageManager.getActivitiesCopy().size - 2]
                        showWarningDialog(it, activityBelow)
                    }
                } else {
                    showWarningDialog(it, top)
                }
                return
            }

            // Non-forced messages update the stored status for call_id first, so the
            // UpdatedRoomData event that follows reads the new status.
            videoChatVM.dataProxy.updateStatus(it.call_id, it.status)
            videoChatVM.callEvent.set(VideoChatEvent.UpdatedRoomData())
        }
    }

    /**
     * 收到视频房间内礼物消息
     */
    override fun onReceiveGiftMessage(bean: RYGiftMessageBean?) {
        if (bean == null)
            return

        if (bean.gift == null) {
            KLog.logInfo("IMMessageVM", "空礼物消息")
            return
        }

        KLog.logInfo(
            "VideoChatIMMessageVM",
            "礼物消息  messageBean = ${GsonProvider.gson.toJson(bean, RYGiftMessageBean::class.java)}"
        )
        videoChatVM.callEvent.set(VideoChatEvent.Gift(bean))

        // Sender info is refreshed only when the current user sent the gift.
        if (UserInfoUtils.getCurrentId() == bean.sender._id) {
            viewModelScope.launch {
                videoChatVM.userRepo.refreshUserInfo()
            }
        }
    }

    companion object {
        private fun showWarningDialog(
            bean: VideoCallMessageBean,
            activity: Activity?
        ) {
            (activity as? FragmentActivity)?.let {
                bean.reason?.let { reason ->
                    DialogRepo.showSimpleDialog(
                        it,
                        content = reason,
                        leftText = null,
                        rightText = "确定"
                    ) {

                    }
                }
            }
        }
    }
}
