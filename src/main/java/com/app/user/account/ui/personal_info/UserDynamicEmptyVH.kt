/*
 * Backs the empty-state row of a user's dynamic list as a recycler item model. Its message and two
 * visibility values are fixed at construction from isSelfDynamic. Its click listener leaves this
 * screen for other pages.
 */
package com.app.user.account.ui.personal_info

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.basic.event.AppBindingIds
import app.common.ActivityNavigator
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch

class UserDynamicEmptyVH(
    baseViewModel: BaseViewModel,
    isSelfDynamic: Boolean
):VHModel(baseViewModel) {

    /**
     * One of two fixed texts, chosen by whether the list belongs to the viewing user.
     */
    val emptyMessage = if (isSelfDynamic) "您还没有发布过动态哦" else "暂时还没有动态"
    /**
     * Both this and emptyHintColor hold the same toVisibility result for isSelfDynamic, so the
     * image and the hint always show or hide together.
     */
    val emptyImageRes = isSelfDynamic.toVisibility()
    val emptyHintColor = isSelfDynamic.toVisibility()

    val onClickPublish =object : SingleClickListener(){
        override fun onSingleClick(v: View) {
            // Runs in the view model's scope, so the work is cancelled when that view model is
            // cleared.
            baseViewModel.viewModelScope.launch {
                // Stops quietly when the view is not hosted by a FragmentActivity, because both
                // navigation calls need one.
                val activity = (v?.context as? FragmentActivity) ?: return@launch
                // First opens the intent given by intentForSetting, then opens the page keyed
                // CLICK_PUBLISH_MOMENTS with position_type set to "my".
                val intent = APPModuleService.getInstance().intentForSetting(activity)
                NavManager.navTo(activity, intent)
                val params: MutableMap<String?, String?> = HashMap<String?, String?>()
                params.put("position_type", "my")
                ActivityNavigator.openPageWithParams(activity, "CLICK_PUBLISH_MOMENTS", params)
            }
        }
    }

    override fun getBindingVariableId(): Int? {
        return AppBindingIds.EventCodes.eventLoad
    }

    override fun getLayoutResId(): Int {
        return AppBindingIds.LayoutIds.userDynamicEmpty
    }

}
