package com.app.im

import androidx.fragment.app.FragmentActivity
import com.app.business.user.QueryUserResponseBean
import com.app.im.ui.dialog.AddFriendDialog
import com.app.im.ui.dialog.WeChatCodeDialog
import com.basic.dialog.BasicDialogRepo

/**
 * The IM dialogs that chat and room screens show: add a friend, a WeChat QR code, the recharge
 * prompt, a tip, and the WeChat request.
 */
object DialogListIM {

    /** Two profiles side by side; confirming runs [listener]. */
    fun showAddFriendDialog(
        activity: FragmentActivity,
        selfProfile: QueryUserResponseBean.Profile,
        targetProfile: QueryUserResponseBean.Profile,
        listener: () -> Unit
    ) {
        AddFriendDialog.newInstance()
            .setUserProfile(selfProfile)
            .setTargetProfile(targetProfile)
            .setListener(listener)
            .show(activity.supportFragmentManager, "AddFriendDialog")
    }

    /** The QR code at [url]; confirming runs [listener] (saving it). */
    fun showWeChatQrCodeDialog(activity: FragmentActivity, url: String, listener: () -> Unit) {
        WeChatCodeDialog.newInstance()
            .setUrl(url)
            .setListener(listener)
            .show(activity.supportFragmentManager, "WeChatCodeDialog")
    }

    /** Too few coins to add a friend; confirming runs [listener] (the recharge page). */
    fun showPayToastDialog(activity: FragmentActivity, listener: () -> Unit) {
        BasicDialogRepo.confirm2(
            content = "心意值不足，添加好友需要20心意值",
            textConfirm = "去充值",
            onClickConfirm = {
                it.dismissAllowingStateLoss()
                listener()
            }
        ).show(activity.supportFragmentManager, "PayToastDialog")
    }

    fun showTipDialog(activity: FragmentActivity, tip: String) {
        BasicDialogRepo.confirm2(content = tip, textCancel = "", textConfirm = "知道了")
            .show(activity.supportFragmentManager, "TipDialog")
    }

    /** Asks whether to send a WeChat request; confirming runs [listener]. */
    fun showApplyWeChatDialog(activity: FragmentActivity, listener: () -> Unit) {
        BasicDialogRepo.confirm2(
            content = "是否向对方申请交换微信？",
            textConfirm = "申请",
            onClickConfirm = {
                it.dismissAllowingStateLoss()
                listener()
            }
        ).show(activity.supportFragmentManager, "ApplyWeChatDialog")
    }
}
