/*
 * Binds one hidden user into a title-and-image row. The avatar is loaded into the image and the
 * nickname goes into the first text. A tap on the second text is sent to the owning view model as
 * a "hidedRemove" action that carries this user.
 */
package com.app.user.member.ui.member.hide_list

import com.app.business.user.QueryUserResponseBean
import com.basic.BaseViewModel
import com.basic.glide.GlideUtil
import com.basic.view.recycler_view.VHModel
import app.databinding.TitleImageBinding
import app.base2.ActionEvent
import app.basic.event.LayoutIds
import app.spans.setOnClickBlock

class HidedVH(viewModel: BaseViewModel, val user: QueryUserResponseBean) : VHModel(viewModel) {

    override fun getLayoutResId(): Int {
        return LayoutIds.HIDED_VH

    }

    override fun getBindingVariableId(): Int? {
        // No binding variable is used, so onBind fills the views by hand.
        return null
    }

    override fun onBind() {
        super.onBind()
        (binding as? TitleImageBinding)?.let {
            GlideUtil.loadImage(it.superImageView, user.profile.avatar.url)
            it.firstText.text = user.profile.nick
            // viewModel is nullable here, so the tap does nothing when it is absent.
            it.secondText.setOnClickBlock { viewModel?.sendUIEvent(ActionEvent("hidedRemove", user)) }

        }
    }

}
