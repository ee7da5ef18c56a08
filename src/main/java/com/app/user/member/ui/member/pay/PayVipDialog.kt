/*
 * Shows a dialog where the user picks a VIP payment option and a payment method, then starts
 * payment through PayVM. When the view is inflated, the recharge source is read from the arguments
 * and the method grid is filled from PayTypeViewModel. The option list is built from
 * RuntimeParametersUtil.vipPaymentOptions, with the starting choice taken from selectedIndex. The
 * pay button hands the chosen method and the option adapter to PayVM, and PayVM's payStateEvents
 * are forwarded to task.
 */
package com.app.user.member.ui.member.pay

import adapter.ModelAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.business.runtime_parameter.GetRuntimeParametersResponseBean
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.wallet.pay.PayVM
import com.basic.dialog.BasicDialog
import app.databinding.PayFragmentBinding
import app.dialog2.DialogConfig
import io.reactivex.disposables.CompositeDisposable
import app.qrcode.UserInfoUtils
import app.payment.PayResult
import app.pay.viewmodel.PayConstants
import app.pay.viewmodel.PayTypeViewModel
import app.value.Level
import app.basic.event.ColorResIds
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.spans.setOnClickBlock
import app.spans.toVisibility
import app.vip.payment.VipPaymentItemList
import app.vip.payment.VipPaymentOptionViewModel

class PayVipDialog : BasicDialog<PayFragmentBinding>() {
    private var payViewModel: PayVM? = null
    var dialogType: DialogType? = null
    var task: VipPaymentItemList? = null

    companion object {
        private val RECHARGE_SOURCE_KEY = "rechargeSource"
        /**
         * The source goes into the arguments bundle, which Android restores when it re-creates the
         * fragment.
         */
        fun newInstance(rechargeSource: Int): PayVipDialog {
            val dialog = PayVipDialog()
            val bundle = Bundle()
            bundle.putInt(RECHARGE_SOURCE_KEY, rechargeSource)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        val payMoneyIdDefault = Level.level7.value
        // A missing key or null arguments fall back to level7's value, and the result then passes
        // through Level.normalize before PayVM receives it.
        val rechargeSource =
            Level.normalize(arguments?.getInt(RECHARGE_SOURCE_KEY, payMoneyIdDefault) ?: payMoneyIdDefault).value
        payViewModel =
            bindViewModel(this, EventCodes.eventLoad, PayVM::class.java) { PayVM(rechargeSource) }

        createBinding()?.let {
            it.gridView.let {
                it.adapter = ModelAdapter(this.paymentWayGVM.items)
                RuntimeParametersUtil.vipPaymentOptions?.let {
                    val selectedOption = it[selectedIndex ?: 0]
                    // Here adapter is the dialog's own option adapter, not the grid's, because let
                    // does not change the implicit receiver; this adapter is attached to listView
                    // below.
                    adapter.replaceAll(it.mapIndexed { index: Int, vip: GetRuntimeParametersResponseBean.PaymentOptionVip ->
                        VipPaymentOptionViewModel(payViewModel!!, vip) { data: GetRuntimeParametersResponseBean.PaymentOptionVip ->
                            adapter.models.forEach { option ->
                                option.selected = option.paymentOption == data
                                // Selection is exclusive: only models whose option equals the
                                // clicked data end up selected, and the label shows the clicked
                                // option's formatted amount.
                                val value = payViewModel?.buttonText
                                value?.set("立即充值（" + UserInfoUtils.formatFloat(data.amount) + "元）")
                            }
                        }.apply {
                            // A null selectedIndex leaves every option unselected, while
                            // selectedIndex 2 selects only the third option. The initial label
                            // uses the option at selectedIndex, or the first one when it is null.
                            selected = selectedIndex.let { it != null && index == it }
                            payViewModel?.buttonText?.set("立即充值（" + UserInfoUtils.formatFloat(selectedOption.amount) + "元）")
                        }
                    }.toList())
                }
            }
            it.listView.adapter = adapter
            it.toolbar.root.visibility = false.toVisibility()
            it.payButton.setOnClickBlock {
                // The method is set before openSelectedVip so that the request uses whatever the
                // grid currently shows as chosen.
                payViewModel?.setPayModel(paymentWayGVM.selectedPayType)
                payViewModel?.openSelectedVip(adapter)
            }
            payViewModel?.updatePayProtocolUI(it.priceText)
        }

        payViewModel?.payStateEvents?.observe(this, Observer { event: PayResult ->
            when (event) {
                is PayResult.Cancelled -> {
                    task?.cancel(true)
                }

                is PayResult.Success -> {
                    // A success without an amount is reported as 0.
                    task?.onSuccess(event.money ?: 0)
                }

                is PayResult.Failure -> {
                    task?.onFailure(event.isUnknownPayResult, event.msg)
                }
            }
        }
        )
    }

    override fun getLayoutId(): Int {
        return LayoutIds.PAY_VIP_DIALOG
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig()
            .copyWithAnimationAndAlpha(ColorResIds.colorOnSurface, 0.3f)
    }

    enum class DialogType {
        FOR_VIP,
        FOR_RECENT_VISITOR,
        FOR_SYSTEM_NOTIFICATION
    }

    private val paymentWayGVM by viewModels<PayTypeViewModel> {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds a PayTypeViewModel that starts
                // on WeChat.
                return PayTypeViewModel(PayConstants.TYPE_WECHAT) as T
            }
        }
    }
    /**
     * This must be set before onViewInflated to affect which option starts selected.
     */
    var selectedIndex: Int? = 0
    private var adapter = ModelAdapter<VipPaymentOptionViewModel>()
    private val disposables = CompositeDisposable()

    override fun onDestroyView() {
        // clear disposes the held subscriptions but leaves the container usable for a later view.
        disposables.clear()
        super.onDestroyView()
    }
}
