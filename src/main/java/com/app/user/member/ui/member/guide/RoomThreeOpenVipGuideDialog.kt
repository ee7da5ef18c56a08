/*
 * Shows the membership offer as a confirm dialog for exclusive-room calls. It takes the price per
 * minute as numericPrice. The bold accent-colored top line holds the formatted member price, and
 * the plain line below holds the current price. Tapping the right button launches intent building
 * and navigation in the dialog's lifecycle scope, then dismisses the dialog at once.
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

class RoomThreeOpenVipGuideDialog {
    fun show(activity: BaseDataBindingActivity<*>, numericPrice: Int) {
        val vipPrice = "会员专享：${VipPriceFormatter.format(numericPrice)}心意/分钟"
        val price = "当前：${numericPrice}心意/分钟"
        // Joining with a newline puts the member price above the current price, for example
        // 当前：30心意/分钟 for numericPrice 30.
        val message = listOf(vipPrice, price).joinToString(separator = "\n")
        BasicDialogRepo.confirm(
            title = "开通会员\n享专属房通话费用半价",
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
                    // This coroutine belongs to the dialog fragment, so destroying the fragment
                    // cancels the navigation; requireContext throws if no context is attached when
                    // this line runs.
                    val intent = UserManager.instance.getMemberManager().buildOpenIntent(it.requireContext())
                    NavManager.navTo(it.requireContext(), intent)
                }
                it.dismissAllowingStateLoss()
            },
        ).show(activity.supportFragmentManager, "roomThreeVipTip")
    }
}
