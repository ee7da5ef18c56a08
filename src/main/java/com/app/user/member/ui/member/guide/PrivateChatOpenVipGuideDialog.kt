/*
 * Shows a confirm dialog that offers membership for video calls at a given per-minute price. The
 * message has two lines, the member price from VipPriceFormatter and the current numericPrice, and
 * the member line is bolded in the accent color. The right button starts building the open intent
 * in the dialog fragment's lifecycle scope, then dismisses the dialog.
 */
package com.app.user.member.ui.member.guide

import android.graphics.Typeface
import android.view.Gravity
import androidx.lifecycle.lifecycleScope
import app.base2.BaseDataBindingActivity
import com.app.user.R
import com.app.user.UserManager
import com.basic.NavManager
import com.basic.dialog.BasicDialogRepo
import kotlinx.coroutines.launch
import price.VipPriceFormatter
import resource.toResColor
import app.spans.TextSpanStyle
import app.spans.toSpannable

class PrivateChatOpenVipGuideDialog {
    fun show(activity: BaseDataBindingActivity<*>, numericPrice: Int) {
        // For example, numericPrice 20 makes the second line 当前：20心意/分钟, while this first line
        // shows whatever VipPriceFormatter returns for 20.
        val vipPrice = "会员专享：${VipPriceFormatter.format(numericPrice)}心意/分钟"
        val price = "当前：${numericPrice}心意/分钟"
        val message = listOf(vipPrice, price).joinToString(separator = "\n")
        // toSpannable styles only the text that matches vipPrice, so the current-price line keeps
        // the default style.
        BasicDialogRepo.confirm(
            title = "开通会员\n享视频通话费用半价",
            content = message.toSpannable(
                TextSpanStyle(
                    text = vipPrice,
                    fontColor = R.color.colorAccent.toResColor(),
                    typeface = Typeface.BOLD
                )
            ),
            gravity = Gravity.START,
            textLeft = "我再想想",
            textRight = "开通会员",
            onClickRight = {
                it.lifecycleScope.launch {
                    // lifecycleScope cancels this coroutine when the dialog fragment's lifecycle
                    // is destroyed, and requireContext throws if the fragment has no context when
                    // this line runs.
                    val intent = UserManager.instance.getMemberManager().buildOpenIntent(it.requireContext())
                    NavManager.navTo(it.requireContext(), intent)
                }
                it.dismissAllowingStateLoss()
            },
        ).show(activity.supportFragmentManager, "roomThreeVipTip")
    }
}
