/*
 * Opens a VIP payment dialog over the top activity on behalf of a web page and reports the outcome
 * through a JS callback as JSON. The result code is "1" for success, "0" for failure and "2" for
 * cancel. The payPending flag links the dialog's task handlers to its dismiss listener, so closing
 * the dialog without a handled result still reports a cancel.
 */
package com.app.h5

import androidx.fragment.app.FragmentActivity
import app.basic.toast.GsonProvider
import app.basic.toast.StringUtils
import app.basic.toast.ToastUtils
import app.jsbridge.JsCallback
import app.lifecycle.Destroyable
import app.value.Level
import app.vip.payment.VipPaymentItemList
import com.app.user.member.ui.member.pay.PayVipDialog
import com.app.user.wallet.first_recharge.FirstRechargeUtils
import com.basic.PageManager
import com.basic.util.KLog

/**
 * payScene is handed to the dialog factory each time a dialog is shown.
 */
class PayVipLogic(
    val payScene: Int = Level.instance.defaultScene()
) : Destroyable {

    /**
     * Null until a task handler runs, then false; the dismiss listener reports a cancel whenever
     * it is not false.
     */
    private var payPending: Boolean? = null

    fun showPayDialog(
        callback: JsCallback?,
        bean: RequestPayBean
    ) {
        // Without a FragmentActivity on top, nothing is shown and the callback is never invoked.
        val activity = PageManager.instance.topActivity as? FragmentActivity ?: return
        // Cleared so that a result handled by an earlier dialog cannot suppress this dialog's
        // cancel report.
        payPending = null

        val dialog = PayVipDialog.newInstance(payScene)
        dialog.dialogType = PayVipDialog.DialogType.FOR_VIP
        dialog.task = object : VipPaymentItemList {
            override fun cancel(isTimeout: Boolean) {
                // Set before dismissing so the dismiss listener sees false and sends no second
                // result.
                payPending = false
                dialog.dismissAllowingStateLoss()
                if (isTimeout)
                    ToastUtils.show("充值取消")

                val callbackMap = ResponsePayBean(
                    result = "2"
                )
                val json = GsonProvider.instance.gson.toJson(callbackMap, ResponsePayBean::class.java)
                callback?.onResult(json)
            }

            override fun onSuccess(number: Number?) {
                payPending = false
                dialog.dismissAllowingStateLoss()
                FirstRechargeUtils.instance.refreshFirstOptions()
                ToastUtils.show("充值成功")

                val callbackMap = ResponsePayBean(
                    result = "1",
                    amount = number?.toString() ?: ""
                )
                val json = GsonProvider.instance.gson.toJson(callbackMap, ResponsePayBean::class.java)
                callback?.onResult(json)
            }

            override fun onFailure(isTimeout: Boolean, msg: String) {
                payPending = false
                dialog.dismissAllowingStateLoss()
                if (StringUtils.isNotEmpty(msg)) ToastUtils.show(msg)

                val callbackMap = ResponsePayBean(
                    result = "0"
                )
                val json = GsonProvider.instance.gson.toJson(callbackMap, ResponsePayBean::class.java)
                callback?.onResult(json)
            }
        }
        // Closing the dialog without a handled result reports a cancel to the page
        dialog.setOnDismissListener {
            KLog.logDebug(WebVM.tag, "支付弹窗关闭")
            // Null means no handler ran, so the page gets result "2", the same code that cancel
            // sends.
            if (payPending != false)
                callback?.onResult(GsonProvider.instance.gson.toJson(ResponsePayBean(result = "2"), ResponsePayBean::class.java))
        }
        dialog.show(activity.supportFragmentManager, "PayVipForH5")
    }

    override fun onDestroy() {

    }

}
