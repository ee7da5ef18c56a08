/*
 * Item model for one entry in the horizontal VIP strip, bound through EventCodes.eventLoad into
 * the COMMUNITY_RECOMMEND layout. Avatar, nickname and itemType are read from the optional bean
 * once at construction, while subtitle is rebuilt on every read. isLastItem marks the trailing
 * entry, which opens the recommend list instead of a post detail.
 */
package com.app.user.blind_date.community.list

import android.view.View
import androidx.lifecycle.viewModelScope
import com.app.business.user.UserNavModuleService
import com.app.user.CommunityEvvaNixBean
import com.app.user.blind_date.community.recommand.CommunityRecommendActivity
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.view.recycler_view.VHModel
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import kotlinx.coroutines.launch
import app.moments.track.AccountTracker
import app.spans.SingleClickListener
import app.spans.toVisibility
import app.common.HometownFormatter

class CommunityRecommendVH(baseViewModel: BaseViewModel, val bean: CommunityEvvaNixBean?, open val isLastItem: Boolean) : VHModel(baseViewModel) {

    /**
     * A missing owner, profile, avatar or url gives an empty string, and nickname follows the same
     * rule.
     */
    open val avatarUrl: String = bean?.owner?.profile?.avatar?.url ?: ""

    open val nickname: String = bean?.owner?.profile?.nick ?: ""

    /**
     * Derived only from isLastItem, so the trailing entry and regular entries get different
     * values.
     */
    open val itemType: Int = isLastItem.toVisibility()

    /**
     * " | " is inserted only when both parts exist. Example: age 25 with a hometown gives "25"
     * plus the suffix, " | ", then the formatted hometown; a hometown alone gives only the
     * formatted hometown; neither gives an empty string.
     */
    open val subtitle: String
        get() {
            var str = ""
            val age = bean?.age
            if (age != null) {
                str = age.toString() + "岁"
            }
            val hometown = bean?.hometown
            if (hometown != null) {
                str = (if (str.isEmpty()) "" else str + " | ") + HometownFormatter.format(hometown)
            }
            return str
        }

    open val clickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Tracked before any check, so a click that ends up navigating nowhere is still
            // counted.
            AccountTracker.CommunityTracker.trackVipListEntryClick()
            val model = viewModel
            if (model != null) {
                model.viewModelScope.launch {
                    if (view != null) {
                        if (isLastItem) {
                            NavManager.navTo(view.context, CommunityRecommendActivity.createIntent(view.context))
                        } else {
                            // A regular entry whose bean or _id is null leaves the click with no
                            // navigation.
                            val id = bean?._id
                            if (id != null) {
                                NavManager.navTo(view.context,
                                        UserNavModuleService.getInstance().intentForPostDetail(view.context, id))
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getBindingVariableId(): Int? = EventCodes.eventLoad
    override fun getLayoutResId(): Int = LayoutIds.COMMUNITY_RECOMMEND
}
