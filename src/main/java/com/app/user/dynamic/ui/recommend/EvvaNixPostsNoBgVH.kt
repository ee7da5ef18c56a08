/*
 * Turns one CommunityEvvaNixBean into ready-made display strings for a recommended profile card
 * with no background. It also supplies a click listener that opens the intent from
 * UserNavModuleService and records a tracking event. All text fields are computed once when the
 * model is built, so later changes to the bean are not reflected.
 */
package com.app.user.dynamic.ui.recommend

import android.view.View
import androidx.lifecycle.viewModelScope
import com.app.business.user.UserNavModuleService
import com.app.business.util.JobUtil
import com.app.user.CommunityEvvaNixBean
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import app.common.ProfileFormatter
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import kotlinx.coroutines.launch
import app.spans.SingleClickListener
import app.moments.track.MomentsTracker

class EvvaNixPostsNoBgVH(baseViewModel: BaseViewModel, private val bean: CommunityEvvaNixBean) : VHModel(baseViewModel) {
    val viewType = ViewResIds.menuHome
    val avatarUrl = bean.owner?.profile?.avatar?.url
    val nickname = bean.owner?.profile?.nick
    /**
     * Missing values fall back to defaults. For example, null age and location with a formatter
     * returning null give "0岁 |  | ", and a null marriage is passed to the formatter as 1.
     */
    val subtitle =
        "${bean.age ?: 0}岁 | ${bean.location ?: ""} | ${ProfileFormatter.formatMarriage(bean.owner?.profile?.marriage ?: 1) ?: ""}"
    val jobText = "职业：${JobUtil.getJobNameById(bean.job ?: "")}"

    override fun getLayoutResId(): Int = LayoutIds.evvaNixPostsNoBg

    override fun getBindingVariableId(): Int = EventCodes.eventLoad

    val onClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // Navigation runs in the view model's scope, so it is skipped when viewModel is null,
            // while the tracking call below still runs.
            v?.context?.let { context ->
                viewModel?.viewModelScope?.launch {
                    val intent =
                        UserNavModuleService.getInstance().intentForSettings(context)

                    NavManager.navTo(context, intent)
                }
            }

            MomentsTracker.trackCommunityDoorClick()
        }
    }
}
