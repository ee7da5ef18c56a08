/*
 * Wraps one blocked user's profile as a list-row view model that exposes nick and avatar URL for
 * binding. Clicking the row's cancel control passes the user's _id to the optional callback.
 */
package app.block

import android.view.View
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.spans.SingleClickListener
import com.app.business.user.QueryUserResponseBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class BlockedUserItemModel(
    baseViewModel: BaseViewModel,
    val userInfo: QueryUserResponseBean,
    onCancelClick: ((String) -> Unit)?
) : VHModel(baseViewModel) {

    val cancelClickListener = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            onCancelClick?.invoke(userInfo._id)
        }
    }

    /**
     * A missing nick or avatar URL becomes an empty string, so binding never receives null.
     */
    val nick = userInfo.profile.nick ?: ""
    val avatarUrl = userInfo.profile.avatar.url ?: ""

    override fun getLayoutResId(): Int {
        return LayoutIds.blockedUserItem
    }

    override fun getBindingVariableId(): Int? {
        return EventCodes.eventLoad
    }
}
