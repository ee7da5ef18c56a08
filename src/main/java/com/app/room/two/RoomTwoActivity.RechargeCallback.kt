/*
 * Closes the payment dialog however a payment ends, then tells the user through a toast on the
 * activity.
 */
package com.app.room.two

import android.text.TextUtils
import app.payment.PayCallback
import app.spans.showToast
import com.app.user.wallet.pay.PayDialog

class RechargeCallback(private val dialog: PayDialog,private val activity: RoomTwoActivity) :
    PayCallback {
    /**
     * The cancel toast is optional, but the dialog is dismissed either way.
     */
    override fun cancel(showToast: Boolean) {
        dialog.dismissAllowingStateLoss()
        if (showToast) {
            showToast(activity, "充值取消")
        }
    }

    override fun onSuccess(amount: Number) {
        dialog.dismissAllowingStateLoss()
        showToast(activity, "充值成功")
    }

    override fun onFailure(flag: Boolean, msg: String) {
        dialog.dismissAllowingStateLoss()
        // An empty failure message leaves the failure silent, with no toast.
        if (!TextUtils.isEmpty(msg)) {
            showToast(activity, msg)
        }
    }
}
