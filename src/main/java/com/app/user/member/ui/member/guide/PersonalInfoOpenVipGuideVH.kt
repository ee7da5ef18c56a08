/*
 * A recycler item that shows an open-membership button. Tapping the button builds the
 * membership-opening intent inside the bound view model's coroutine scope, then navigates to that
 * intent.
 */
package com.app.user.member.ui.member.guide

import androidx.lifecycle.viewModelScope
import com.app.user.R
import com.app.user.UserManager
import com.app.user.databinding.UserPersonalInfoGuideOpenVipVhBinding
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch
import app.spans.setOnClickBlock

class PersonalInfoOpenVipGuideVH(viewModel: BaseViewModel) : VHModel(viewModel) {
    override fun getLayoutResId() = R.layout.user_personal_info_guide_open_vip_vh
    override fun getBindingVariableId(): Int? = null
    override fun onBind() {
        super.onBind()
        // onBind can run with a binding of another layout type; returning early leaves the row
        // with no click handler instead of failing on the cast below.
        if (binding !is UserPersonalInfoGuideOpenVipVhBinding) {
            return
        }
        (binding as UserPersonalInfoGuideOpenVipVhBinding).vipButton.setOnClickBlock {
            // When viewModel is null the safe calls skip the launch, so the tap does nothing;
            // otherwise the work is tied to that view model's lifetime.
            viewModel?.viewModelScope?.launch {
                val intent = UserManager.instance.getMemberManager().buildOpenIntent(context)
                NavManager.navTo(context, intent)
            }
        }
    }
}
