/*
 * Implements the wallet contract on top of the user info cached in UserManager. coin only reads
 * that cache, and refreshCoin writes into it, so coin reflects a refresh only after refreshCoin
 * has completed. showRechargeDialog creates a PayDialog and attaches a callback that dismisses the
 * dialog, shows a toast and forwards a RechargeResult to the caller. It then hands the dialog to
 * DialogManager inside the activity's lifecycle scope and returns the dialog at once.
 */
package com.app.user.wallet

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.basic.event.EventBusMessage
import app.basic.toast.ToastUtil
import app.dialog2.TypeCollectStrategy
import app.payment.PayCallback
import app.payment.RechargeResult
import com.app.user.UserManager
import com.app.user.UserRepo
import com.app.user.wallet.pay.PayDialog
import com.basic.dialog.BasicDialog
import com.basic.dialog.DialogManager
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 钱包管理类
 */
class UserWalletManagerImpl : UserWalletManager {

    override val coin: Int
        get() {
            // Yields 0 when no user is cached or the cached user has no secure data.
            return UserManager.instance.getUserInfo()?.secure?.coin ?: 0
        }

    override suspend fun refreshCoin() {
        val apiResult = UserRepo().getUserInfo(select = "secure")
        val userB = apiResult.data
        // On a failed call or a null body nothing is updated and no event is posted.
        if (apiResult.isSuccess && userB != null) {
            val myUser = UserManager.instance.getUserInfo()
            // When no user is cached, the fetched secure data is discarded, yet the refresh event
            // below is still posted.
            myUser?.secure = userB.secure

            EventBus.getDefault().post(EventBusMessage<Any>("REFRESH_USER_INFO"))
        }
    }

    override fun showRechargeDialog(
        activity: FragmentActivity,
        rechargeSource: Int,
        onResult: ((Int) -> Unit)?
    ): BasicDialog<*> {
        val dialog = PayDialog.newInstance(rechargeSource)

        dialog.externalCallback = object : PayCallback {

            override fun cancel(showToast: Boolean) {
                dialog.dismissAllowingStateLoss()
                if (showToast) {
                    ToastUtil.show("充值取消")
                }
                onResult?.invoke(RechargeResult.Cancelled)
            }

            override fun onSuccess(productSource: Number) {
                dialog.dismissAllowingStateLoss()
                ToastUtil.show("充值成功")
                onResult?.invoke(RechargeResult.success)
            }

            // The caller's callback runs before any toast, and a toast appears only when msg is
            // non-empty.
            override fun onFailure(from: Boolean, msg: String) {
                dialog.dismissAllowingStateLoss()

                onResult?.invoke(RechargeResult.failure)
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.show(msg)
                }
            }
        }
        // Showing is launched asynchronously, so the returned dialog may not be visible yet, and
        // the launch is cancelled if the activity is destroyed first.
        activity.lifecycleScope.launch {
            DialogManager.show(activity, dialog, TypeCollectStrategy, "RechargeDialog")
        }

        return dialog
    }
}
