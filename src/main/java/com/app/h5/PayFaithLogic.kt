/*
 * Shows a payment dialog over the top activity on behalf of a web page. It reports the result to
 * the JS callback as JSON. The code is "1" on success with the amount, "0" on failure and "2" on
 * cancel. paying records whether a result has already been sent, so that closing the dialog does
 * not send a second one. Picks of preset amounts are tracked when the request's source is
 * "starlight".
 */
package com.app.h5

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.basic.toast.GsonProvider
import app.basic.toast.ToastUtil
import app.jsbridge.JsCallback
import app.lifecycle.Destroyable
import app.moments.track.GiftBoxTracker
import app.payment.PayCallback
import app.value.Level
import com.app.user.wallet.first_recharge.FirstRechargeUtils
import com.app.user.wallet.pay.PayDialog
import com.basic.PageManager
import com.basic.util.KLog

/**
 * payType is passed to PayDialog.newInstance to pick the dialog's mode.
 */
class PayFaithLogic(val payType: Int = Level.level7.value) : Destroyable {

    /**
     * null means a dialog is open and has no result yet. false means a callback has already
     * answered.
     */
    private var paying: Boolean? = null

    fun showDialog(callback: JsCallback?, bean: RequestPayBean) {
        // If the top activity is not a FragmentActivity, the call returns and the callback is
        // never invoked.
        val fragmentActivity = PageManager.getTopActivity() as? FragmentActivity
        // 如果是 null 就不支持充值
        fragmentActivity ?: return
        // Reset for each new dialog, so a result from an earlier dialog cannot hold back this
        // one's dismiss reply.
        paying = null
        val dialog = PayDialog.newInstance(payType)
        dialog.externalCallback = object : PayCallback {
            override fun cancel(touch: Boolean) {
                paying = false
                dialog.dismissAllowingStateLoss()
                if (touch) ToastUtil.show("充值取消")
                callback?.onResult(GsonProvider.gson.toJson(ResponsePayBean("2"), ResponsePayBean::class.java))
            }

            override fun onSuccess(number: Number) {
                paying = false
                dialog.dismissAllowingStateLoss()
                FirstRechargeUtils.instance.requestHaveFirstRecharge()
                ToastUtil.show("充值成功")
                callback?.onResult(GsonProvider.gson.toJson(ResponsePayBean("1", (number ?: "").toString()), ResponsePayBean::class.java))
            }

            override fun onFailure(touch: Boolean, msg: String) {
                paying = false
                dialog.dismissAllowingStateLoss()
                if (!TextUtils.isEmpty(msg)) ToastUtil.show(msg)
                callback?.onResult(GsonProvider.gson.toJson(ResponsePayBean("0"), ResponsePayBean::class.java))
            }
        }
        dialog.addOnDismissListener {
            KLog.logDebug(WebVM.tag, "支付弹窗关闭")
            // If the dialog closes without a result callback, for example by a back press, paying
            // is still null, so "2" is sent. After cancel, success or failure it is false, so
            // nothing is sent twice.
            if (paying != false) callback?.onResult(GsonProvider.gson.toJson(ResponsePayBean("2"), ResponsePayBean::class.java))
        }
        // The preset amounts 10, 30, 50, 100, 200, 500, 1000 and 5000 map to indexes 0 to 7; for
        // example, 50 is tracked as 2. Other amounts are not tracked.
        dialog.amountCallback = { _, amount ->
            if ("starlight" == bean.extra?.rechargeSource) {
                if (amount == 10) {
                    GiftBoxTracker.trackResult(0)
                } else if (amount == 30) {
                    GiftBoxTracker.trackResult(1)
                } else if (amount == 50) {
                    GiftBoxTracker.trackResult(2)
                } else if (amount == 100) {
                    GiftBoxTracker.trackResult(3)
                } else if (amount == 200) {
                    GiftBoxTracker.trackResult(4)
                } else if (amount == 500) {
                    GiftBoxTracker.trackResult(5)
                } else if (amount == 1000) {
                    GiftBoxTracker.trackResult(6)
                } else if (amount == 5000) {
                    GiftBoxTracker.trackResult(7)
                }
            }
        }

        dialog.show(fragmentActivity.supportFragmentManager, "PayFaithForH5")

    }


    override fun onDestroy() {

    }
}
