/*
 * Binds one received-gift row in a recycler list from a DynamicReceiveGiftListAdapterBean. When
 * binding finishes, it loads the sender's avatar, the sender's nickname, a sentence built from the
 * date, count and gift name, and the gift image. Tapping the avatar launches a coroutine in the
 * view model's scope. That coroutine navigates to the sender's home page and then calls
 * ActivityNavigator.openPage with a gift-list tag.
 */
package com.app.user.dynamic.ui.detail

import android.view.View
import androidx.lifecycle.viewModelScope
import com.app.business.user.UserNavModuleService
import com.app.user.gift.dynamic_gift_panel.DynamicReceiveGiftListAdapterBean
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import common.BR
import app.base.fragment.GlideImageEngine
import app.databinding.GiftDetailBinding
import kotlinx.coroutines.launch
import app.spans.SingleClickListener
import app.common.ActivityNavigator
import res.R

class GiftItemVH(
    val baseViewModel: BaseViewModel,
    private val bean: DynamicReceiveGiftListAdapterBean?
) : VHModel(baseViewModel) {
    override fun getLayoutResId(): Int = R.layout.item_dynamic_receive_gift_list
    override fun getBindingVariableId(): Int? = BR.sizeLimit

    /**
     * A null bean or sender id still navigates, passing an empty user id.
     */
    val onAvatarClick: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            baseViewModel.viewModelScope.launch {
                val context = v?.context ?: return@launch
                val intent = UserNavModuleService.getInstance().intentForUserHome(context, bean?.senderUserId ?: "")
                NavManager.navTo(context, intent)
                ActivityNavigator.openPage(context, "CENTER_FROM_GIFT_LIST")
            }
        }
    }

    override fun onBindFinished() {
        super.onBindFinished()
        (binding as? GiftDetailBinding)?.run {
            GlideImageEngine.getInstance().loadRoundedImage(root.context, bean?.avatarUrl ?: "", iconLeft)
            priceText.text = bean?.senderNick ?: ""
            // The parts are joined with no separators, so date D, count 3 and gift name rose give
            // "D送了3个rose".
            titleText.text = buildString {
                append(bean?.date)
                append("送了")
                append(bean?.giftCount)
                append("个${bean?.giftName}")
            }
            GlideImageEngine.getInstance().loadImage(root.context, bean?.giftUrl ?: "", iconRight)
        }
    }
}
