/*
 * Shows a coin-for-VIP exchange offer with the formatted member price above the current per-minute
 * call price, then exchanges automatically when a countdown ends. newInstance sets the price and
 * countdown before the view is built. onViewInflated styles the text, wires the click handlers and
 * starts a once-a-second countdown. The exchange is launched in the activity's lifecycleScope,
 * which keeps running after this dialog is dismissed.
 */
package com.app.user.member.ui.member.coin_exchange_vip

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.basic.toast.DrawableUtils
import app.basic.toast.TimeUtil
import app.databinding.DynamicStatisticsBinding
import resources.R
import app.spans.TextSpanStyle
import app.spans.setOnClickBlock
import app.spans.toSpannable
import price.VipPriceFormatter
import com.app.user.member.business.CoinExchangeVipBusiness
import com.basic.dialog.BasicDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class CoinExchangeVipDialog : BasicDialog<DynamicStatisticsBinding>() {

    companion object Factory {
        /**
         * @param videoCallPrice 视频通话价格
         * @param autoExchangeCountdown 自动兑换VIP倒计时
         */
        fun newInstance(videoCallPrice: Int, autoExchangeCountdown: Int): CoinExchangeVipDialog {
            return CoinExchangeVipDialog().also {
                it.videoCallPrice = videoCallPrice
                it.exchangeCountdown = autoExchangeCountdown
            }
        }
    }

    var videoCallPrice = 0//视频通话价格
    var exchangeCountdown = 0//自动兑换倒计时

    private fun exchangeVip() {
        // Uses the activity's scope because every caller dismisses the dialog right after this
        // call.
        requireActivity().lifecycleScope.launch {
            CoinExchangeVipBusiness.exchange(requireActivity())
        }
    }

    override fun createDialogStyle() = super.createDialogStyle()
        .copy(isCanceledOnTouchOutside = false, statusBarDarkTheme = false)

    override fun getLayoutId() = R.layout.user_member_coin_exchange_vip_dialog

    override fun onViewInflated(view: View) {
        super.onViewInflated(view)
        // For videoCallPrice 30 the second line reads "当前：30心意/分钟"; only the first line takes the
        // formatter's output.
        val vipPrice = "会员专享：" + VipPriceFormatter.format(videoCallPrice) + "心意/分钟"
        val currentPrice = "当前：" + videoCallPrice + "心意/分钟"
        val content = "$vipPrice\n$currentPrice"

        val priceColor = DrawableUtils.getColor(R.color.main)
        // Only the text matching vipPrice is drawn bold in the main colour; the current-price line
        // keeps the default style.
        val priceSpanStyle = TextSpanStyle(text = vipPrice, fontColor = priceColor, typeface = Typeface.BOLD)
        content.toSpannable(priceSpanStyle).apply {
            binding?.contentText?.text = this
        }
        // The title only dismisses; the subtitle confirms the exchange and dismisses.
        binding?.titleText?.setOnClickBlock {
            dismissAllowingStateLoss()
        }
        binding?.subtitleText?.setOnClickBlock {
            exchangeVip()
            dismissAllowingStateLoss()
        }
        binding?.avatarImage?.setOnClickBlock {
            CoinExchangeVipBusiness.showExchangeHelp(requireActivity())
        }
        // With exchangeCountdown 3 the subtitle shows 3, 2 and 1 for a second each, then the
        // exchange runs and the dialog closes. With 0 or less the loop never runs, so no automatic
        // exchange happens.
        lifecycleScope.launch {
            while (isActive && exchangeCountdown > 0) {
                binding?.subtitleText?.text = "确定($exchangeCountdown)"
                delay(TimeUtil.MILLIS_PER_SECOND * 1L)
                exchangeCountdown -= 1
                if (exchangeCountdown == 0) {
                    exchangeVip()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

}
