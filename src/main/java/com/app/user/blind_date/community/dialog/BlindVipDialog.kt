/*
 * Shows a dialog that sells VIP options and reports the payment outcome to a caller-supplied
 * callback. onViewInflated reads the recharge source from the arguments and builds PayVM with it.
 * It then fills the option list from RuntimeParametersUtil.vipPaymentOptions and wires the
 * channel, purchase and close taps. Finally it forwards PayVM's payStateEvents to loadTask.
 * dialogType and selectedIndex are read only during inflation, so they must be set before the view
 * is built.
 */
package com.app.user.blind_date.community.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import adapter.ModelAdapter
import app.basic.event.ColorResIds
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import app.databinding.PayPageBinding
import app.dialog2.DialogConfig
import app.moments.track.AccountTracker
import app.payment.PayCallback
import app.payment.PayChannel
import app.payment.PayResult
import app.qrcode.UserInfoUtils
import app.spans.setOnClickBlock
import app.spans.toVisibility
import app.user.vip.VipPaymentOptionModel
import com.app.business.runtime_parameter.RuntimeParametersUtil
import com.app.user.wallet.pay.PayVM
import com.basic.dialog.BasicDialog
import recharge.RechargeSource

class BlindVipDialog : BasicDialog<PayPageBinding>() {

    /**
     * Null until onViewInflated binds it, so every use outside the option models goes through a
     * safe call.
     */
    var payVM: PayVM? = null
    /**
     * Set by the caller, and it receives failure, success or cancel from payStateEvents. If it is
     * left null, results are silently dropped.
     */
    var loadTask: PayCallback? = null
    private var adapter = ModelAdapter<VipPaymentOptionModel>()
    /**
     * A null index still makes the button label use option 0, but then no list item matches it as
     * selected.
     */
    var selectedIndex: Int? = 0

    /**
     * Null is treated exactly like FOR_VIP_CHAT in every branch below.
     */
    var dialogType: DialogType? = null

    /**
     * applyPayModel swaps these two backgrounds between the two channel rows.
     */
    val unselectedBackground = ViewResIds.layoutSheet
    val selectedBackground = ViewResIds.viewSpinner

    companion object {
        const val rechargeSourceKey = "rechargeSource"

        /**
         * The source travels in the arguments bundle, and onViewInflated reads it back under
         * rechargeSourceKey.
         */
        fun newInstance(rechargeSource: Int): BlindVipDialog {
            val fragment = BlindVipDialog()
            val args = Bundle()
            args.putInt(rechargeSourceKey, rechargeSource)
            fragment.arguments = args
            return fragment
        }
    }

    enum class DialogType {
        FOR_VIP_CHAT,
        FOR_HIGHLY_RECOMMENDED
    }

    /**
     * Only takes effect if called before the view is inflated, because the list is built once
     * there.
     */
    fun updateSelectedIndex(index: Int?) {
        selectedIndex = index
    }

    override fun getLayoutId(): Int {
        return LayoutIds.blindVipDialog
    }

    override fun shouldOffsetChild(): Boolean {
        return false
    }

    override fun createDialogStyle(): DialogConfig {
        return DialogConfig.getDefaultConfig()
            .copy(
                dialogTheme = ColorResIds.colorOnSurface,
                backgroundAlpha = 0.8f,
                statusBarDarkTheme = false
            )
    }


    @SuppressLint("SetTextI18n")
    override fun onViewInflated(view: View) {
        super.onViewInflated(view)

        // With no arguments or no stored key, the default source's type is used. Otherwise ofValue
        // maps the stored int back to a source, and its type is passed to PayVM.
        val defaultRechargeSource = RechargeSource.defaultSource.type
        val rechargeSource = RechargeSource.ofValue(
            arguments?.getInt(
                rechargeSourceKey,
                defaultRechargeSource
            ) ?: defaultRechargeSource
        ).type
        payVM = bindViewModel(this, EventCodes.eventLoad, PayVM::class.java) {
            PayVM(rechargeSource = rechargeSource)
        }

        // The header image, label and subtitle text, plus the tracker used, depend on dialogType.
        // The tracker's trackPageEnd is called as soon as the view is built.
        createBinding()?.also { vb ->
            if (dialogType == null || dialogType == DialogType.FOR_VIP_CHAT) {
                vb.ivShare.setImageResource(ViewResIds.layoutList)
                vb.tvLabel.text = "会员畅聊"
                vb.tvAmount.text = "无限免费畅聊"

                AccountTracker.VipInfiniteChatTracker.run {
                    trackPageEnd()
                }
            } else {
                vb.ivShare.setImageResource(ViewResIds.menuLogout)
                vb.tvLabel.text = "超级推荐"
                vb.tvAmount.text = "专属推荐特权"

                AccountTracker.VipRecommendTracker.run {
                    trackPageEnd()
                }
            }

            // If the options are null the adapter stays empty. The selected index, or 0, must be
            // within the list, because indexing it outside the bounds throws.
            RuntimeParametersUtil.vipPaymentOptions?.also { vipPaymentOptions ->
                val itemLabel = vipPaymentOptions[selectedIndex ?: 0]
                adapter.replaceAll(
                    vipPaymentOptions.mapIndexed { index, vipPaymentOptionItem ->
                        val vipPaymentOptionModel = VipPaymentOptionModel(
                            viewModel = payVM!!,
                            data = vipPaymentOptionItem,
                            onSelected = { model ->
                                adapter.models.forEach {
                                    // The callback receives a data item, not a model, so selection
                                    // is matched by comparing each model's data. The button label
                                    // then shows that item's formatted amount.
                                    it.setSelected(it.data == model)
                                    payVM?.buttonText?.set(
                                        "立即充值（${
                                            UserInfoUtils.formatFloat(
                                                model.amount
                                            )
                                        }元）"
                                    )
                                }
                            }
                        )

                        // Only the item at selectedIndex starts selected. The label is set from
                        // itemLabel on every pass, so it ends up showing the preselected option's
                        // amount.
                        vipPaymentOptionModel.setSelected(index == selectedIndex)
                        payVM?.buttonText?.set(
                            "立即充值（${
                                UserInfoUtils.formatFloat(
                                    itemLabel.amount
                                )
                            }元）"
                        )
                        vipPaymentOptionModel
                    }.toMutableList()
                )
            }

            vb.recyclerView.adapter = adapter

            // A tap on rlContent selects WeChat, and a tap on rlTitleBar selects Alipay.
            vb.rlContent.setOnClickBlock {
                createBinding()!!.applyPayModel(
                    payModel = PayChannel.Wechat
                )
            }

            vb.rlTitleBar.setOnClickBlock {
                createBinding()!!.applyPayModel(
                    payModel = PayChannel.Alipay
                )
            }

            // Tracks the open click, then lets PayVM act on whichever option in the adapter is
            // currently selected.
            vb.tvSubtitle.setOnClickBlock {
                if (dialogType == null || dialogType == DialogType.FOR_VIP_CHAT) {
                    AccountTracker.VipInfiniteChatTracker.run {
                        trackOpenClick()
                    }
                } else {
                    AccountTracker.VipRecommendTracker.run {
                        trackOpenClick()
                    }
                }

                payVM?.openSelectedVipOption(adapter = adapter)
            }

            // The dialog is dismissed before the tracking calls. The two branches call
            // trackPageEndDefault and trackCloseClick in opposite orders.
            vb.ivBack.setOnClickBlock {
                dismiss()

                if (dialogType == null || dialogType == DialogType.FOR_VIP_CHAT) {
                    AccountTracker.VipInfiniteChatTracker.run {
                        trackPageEndDefault()
                        trackCloseClick()
                    }
                } else {
                    AccountTracker.VipRecommendTracker.run {
                        trackCloseClick()
                        trackPageEndDefault()
                    }
                }
            }
        }

        // Observed with the dialog as lifecycle owner. A success with null money is reported as 0,
        // and a cancel calls cancel(true) on the callback.
        payVM?.payStateEvents?.observe(this) { payEvent ->
            when (payEvent) {
                // 支付失败
                is PayResult.Failure -> {
                    loadTask?.onFailure(
                        payEvent.isUnknownPayResult,
                        payEvent.msg
                    )
                }
                // 支付成功
                is PayResult.Success -> {
                    loadTask?.onSuccess(payEvent.money ?: 0)
                }
                // 取消支付
                is PayResult.Cancelled -> {
                    loadTask?.cancel(true)
                }
            }
        }
    }

    /**
     * An extension on the binding, so the click handlers can call it on createBinding(). It first
     * stores the channel in PayVM and then restyles the two rows.
     */
    private fun PayPageBinding.applyPayModel(
        payModel: Int
    ) {
        payVM?.setPayModel(
            payModel = payModel
        )

        // Any value other than PayChannel.Wechat gets the second styling. With WeChat, rlTitleBar
        // gets the selected background and ivMore is shown; otherwise rlContent gets it and
        // ivAvatar is shown.
        if (payModel == PayChannel.Wechat) {
            rlTitleBar.setBackgroundResource(selectedBackground)
            ivAvatar.visibility = false.toVisibility()
            rlContent.setBackgroundResource(unselectedBackground)
            ivMore.visibility = true.toVisibility()
        } else {
            rlTitleBar.setBackgroundResource(unselectedBackground)
            ivAvatar.visibility = true.toVisibility()
            rlContent.setBackgroundResource(selectedBackground)
            ivMore.visibility = false.toVisibility()
        }
    }

}
