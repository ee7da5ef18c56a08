/*
 * Same card model as EvvaNixPostsNoBgVH, but bound to the evvaNixPosts layout and with an extra
 * bottom margin for every item except the last one. The constructor flattens owner profile, age,
 * location, marriage and job into strings once. The click listener launches navigation to the
 * intent from UserNavModuleService in the view model's scope and then logs the community door
 * click.
 */
package com.app.user.dynamic.ui.recommend

import android.view.View
import androidx.lifecycle.viewModelScope
import app.basic.toast.AppContextHolder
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
import app.spans.spToPxInt
import app.moments.track.MomentsTracker

class EvvaNixPostsVH(
    baseViewModel: BaseViewModel,
    private val bean: CommunityEvvaNixBean,
    isLastData: Boolean
) : VHModel(baseViewModel) {
    val viewType = ViewResIds.menuHome
    val avatarUrl = bean.owner?.profile?.avatar?.url
    val nickname = bean.owner?.profile?.nick
    /**
     * Null fields fall back to defaults: age becomes 0, location becomes empty, marriage is
     * formatted as 1, and a null formatter result prints nothing.
     */
    val subtitle =
        "${bean.age ?: 0}岁 | ${bean.location ?: ""} | ${ProfileFormatter.formatMarriage(bean.owner?.profile?.marriage ?: 1) ?: ""}"
    val jobText = "职业：${JobUtil.getJobNameById(bean.job ?: "")}"
    /**
     * Non-last items get a gap of 8 sp converted to whole pixels through the app-wide context, and
     * the last item gets 0 so no trailing space follows it.
     */
    val bottomMargin = if (!isLastData) 8.spToPxInt(AppContextHolder.context) else 0

    override fun getLayoutResId(): Int = LayoutIds.evvaNixPosts

    override fun getBindingVariableId(): Int = EventCodes.eventLoad

    val onClickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            // If viewModel is null, the coroutine is never launched and no navigation happens, but
            // the tracking event still fires.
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
