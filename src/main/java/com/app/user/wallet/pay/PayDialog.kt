/*
 * Shows a payment sheet where the user picks a coin option and a payment channel, then passes on
 * the outcome. PayVM is bound when the view is inflated and asked for the option list. A
 * PayFaithBean reaching handleUiEvent fills the shared adapter with one CoinItemViewModel per
 * option. The two channel rows restyle the layout and tell the view model which channel is chosen.
 * Results from payStateEvents go through innerCallback to externalCallback, and payResultEvents
 * can close the dialog.
 */
package com.app.user.wallet.pay

import android.os.Bundle
import android.view.View
import adapter.ModelAdapter
import app.base2.ListItem
import app.base2.ValueHolder
import app.coin.item.CoinItemViewModel
import com.app.sdk.bp.BPVideo
import com.app.user.PayFaithBean
import com.app.user.wallet.first_recharge.FirstRechargeDialog
import com.app.user.wallet.first_recharge.FirstRechargeUtils
import com.basic.dialog.BasicDialog
import app.databinding.WalletPayBinding
import app.dialog2.DialogConfig
import app.payment.PayCallback
import app.payment.PayChannel
import app.payment.PayResult
import app.basic.event.ColorResIds
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import app.spans.setOnClickBlock
import app.spans.toVisibility
import app.value.BinaryChoice
import app.value.Level

class PayDialog : BasicDialog<WalletPayBinding>() {

    /**
     * Null until onViewInflated binds it, so events that arrive earlier do nothing.
     */
    private var viewModel: PayVM? = null

    /**
     * One instance is filled in handleUiEvent, shown by recyclerView and passed to
     * openSelectedCoin.
     */
    private val adapter = ModelAdapter<CoinItemViewModel>()

    /**
     * Receives the tapped option's id and amount on each user selection; it is not called for the
     * initial default selection.
     */
    var amountCallback: ((String, Number) -> Unit)? = null

    var externalCallback: PayCallback? = null
    /**
     * Forwards each outcome unchanged, so externalCallback can be set or replaced any time before
     * a result arrives; with none set, the result is dropped.
     */
    private var innerCallback = object : PayCallback {
        override fun cancel(easeOutAnim: Boolean) {
            externalCallback?.cancel(easeOutAnim)
        }

        override fun onSuccess(money: Number) {
            externalCallback?.onSuccess(money)
        }

        override fun onFailure(unknow: Boolean, msg: String) {
            externalCallback?.onFailure(unknow, msg)
        }
    }

    override fun handleUiEvent(uiEvent: ListItem) {
        if (uiEvent is ValueHolder<*>) {
            val valueItem = uiEvent.value
            if (valueItem is PayFaithBean) {
                // Returning here exits the whole method, so super.handleUiEvent is also skipped
                // when no view model is bound yet.
                val payVM = viewModel ?: return
                val coinList = valueItem.coin_options

                // One item per coin option; the first option starts out selected.
                coinList.firstOrNull()?.apply {
                    // If coin_options is empty, firstOrNull gives null and the adapter keeps its
                    // previous items.
                    adapter.replaceAll(
                        coinList.mapIndexed { index, coinBean ->
                            CoinItemViewModel(
                                payVM, coinBean
                            ) { selectVh ->
                                amountCallback?.invoke(selectVh.info.id, selectVh.info.amount)
                                // Selection is exclusive: each item's info is compared to the
                                // tapped one's. Tapping the second of three items leaves only that
                                // one selected.
                                adapter.getModelList().forEach { vm ->
                                    vm.setIsSelected(vm.info == selectVh.info)
                                    // Rebuilds the button label from the tapped option's amount,
                                    // so an amount of 6 puts 6 into the label.
                                    payVM.buttonText.set("去充值（${selectVh.info.amount}元）")
                                }
                            }.apply {
                                setIsSelected(index == 0)
                                payVM.buttonText.set("去充值（${amount}元）")
                            }
                        }.toMutableList()
                    )
                }
            }
        }
        super.handleUiEvent(uiEvent)
    }

    private val normalBackgroundRes = ViewResIds.layoutPager

    private val selectedBackgroundRes = ViewResIds.textCancelled

    companion object {

        /**
         * Stores the source under the key that onViewInflated reads back; a dialog created without
         * it falls back to Level.level7.
         */
        fun newInstance(rechargeSource: Int): PayDialog {
            val fragment = PayDialog()
            val args = Bundle()
            args.putInt("rechargeSource", rechargeSource)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Keeps the view model and layout in step: the chosen row gets selectedBackgroundRes and the
     * other gets normalBackgroundRes. Wechat highlights the bottom row, shows closeView and hides
     * moreView. Any other channel code highlights the top row and flips both views.
     */
    private fun WalletPayBinding.bindPayModelViews(payModel: Int) {
        viewModel?.setPayModel(payModel)
        if (payModel == PayChannel.Wechat) {
            topLayout.setBackgroundResource(
                normalBackgroundRes
            )
            moreView.visibility = false.toVisibility()
            bottomLayout.setBackgroundResource(
                selectedBackgroundRes
            )
            closeView.visibility = true.toVisibility()
        } else {
            topLayout.setBackgroundResource(
                selectedBackgroundRes
            )
            moreView.visibility = true.toVisibility()
            bottomLayout.setBackgroundResource(
                normalBackgroundRes
            )
            closeView.visibility = false.toVisibility()
        }
    }

    /**
     * A success without an amount is reported as 0. Cancellation from the pay flow passes true,
     * while the back button passes false.
     */
    private fun onPayEvent(it: PayResult) {
        when (it) {
            is PayResult.Cancelled -> innerCallback.cancel(true)
            is PayResult.Success -> innerCallback.onSuccess(it.money ?: 0)
            is PayResult.Failure -> innerCallback.onFailure(it.isUnknownPayResult, it.msg)
        }
    }

    private fun onViewEvent(it: PayVM.PayVMEvent) {
        when (it) {
            is PayVM.PayVMEvent.PayVMEventDefault -> {
                // Allowing state loss means the dismiss does not fail if the fragment state has
                // already been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the check repeats whenever the dialog
        // returns to the foreground.
        viewModel?.checkWeChatToHomeResult()
    }

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        val source = arguments?.getInt("rechargeSource", Level.level7.value) ?: Level.level7.value
        // The raw argument passes through Level.normalize, and PayVM is built with the normalized
        // level's value.
        val level = Level.normalize(source)
        // The view model must exist before the list request, the channel restore and the observers
        // below, since all of them go through it.
        viewModel = bindViewModel(
            this,
            EventCodes.eventLoad, PayVM::class.java) { PayVM(level.value) }

        viewModel?.getPayFaithList()

        binding?.apply {

            // Applies the channel the view model already holds, so the highlighted row matches it.
            viewModel?.getPayModel()?.let { bindPayModelViews(it) }
            backView.setOnClickBlock {
                innerCallback.cancel(false)
            }

            bottomLayout.setOnClickBlock {
                bindPayModelViews(PayChannel.Wechat)
            }
            topLayout.setOnClickBlock {
                bindPayModelViews(PayChannel.Alipay)
            }
            balanceText.setOnClickBlock {
                viewModel?.openSelectedCoin(adapter)
            }
            avatarView.visibility =
                if (FirstRechargeUtils.instance.haveFirstPayment) View.VISIBLE else View.GONE
            // Whatever channel is picked here, this path calls goRecharge with PayChannel.Wechat
            // and Level.level7. Nothing happens when the fragment has no activity.
            avatarView.setOnClickBlock {
                activity?.apply {
                    BPVideo.trackFirstRechargeBannerClick()
                    val dialog = FirstRechargeDialog()
                        .setListener { id, dealCount ->
                            viewModel?.goRecharge(
                                id,
                                dealCount,
                                BinaryChoice.zeroValue.value,
                                PayChannel.Wechat,
                                Level.level7.value
                            )
                        }
                    dialog.show(
                        supportFragmentManager,
                        "FirstRechargeDialog"
                    )
                }
            }
            recyclerView.adapter = adapter
        }
        // The dialog is the lifecycle owner for both observers, so they stop when it is destroyed.
        viewModel?.payStateEvents?.observe(this) {
            onPayEvent(it)
        }
        viewModel?.payResultEvents?.observe(this) {
            onViewEvent(it)
        }
        binding?.priceText?.apply {
            viewModel?.updatePayProtocolUI(this)
        }

    }

    override fun getLayoutId(): Int {
        return LayoutIds.walletPay
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig().copy(ColorResIds.colorOnSurface, 0.3f)
    }
}
