/*
 * Wraps one user search result as a list item model for the item layout. Profile values are read
 * once, when the item is built, into fields the layout binds to. The click handler runs in the
 * owning view model's coroutine scope and looks up the activity at click time rather than holding
 * one, so navigation can only happen while that scope is active.
 */
package com.app.user.account.ui.search

import android.graphics.drawable.Drawable
import app.BR
import com.blind.date.pan.xin.R
import android.view.View
import androidx.lifecycle.viewModelScope
import app.basic.toast.DrawableUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch

class UserAccountSearchResultVH(
    viewModel: BaseViewModel,
    val user: QueryUserResponseBean
) : VHModel(viewModel) {

    override fun getLayoutResId(): Int = R.layout.user_account_search_result_vh
    override fun getBindingVariableId(): Int? = BR.EVENT_LOAD
    val clickItem = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            viewModel.viewModelScope.launch {
                // The top activity is looked up again on each click; if none is on top, the
                // coroutine ends and the click does nothing.
                val activity = PageManager.getTopActivity() ?: return@launch
                val intent = UserNavModuleService.getInstance().intentForUserHome(activity, user._id)
                NavManager.navTo(activity, intent)
            }
        }
    }
    val nick = user.profile.nick
    /**
     * Age 0 counts as unknown. Age 25 with location X gives "25岁 | X", and age 0 gives "年龄未知 | X".
     */
    val ageAndLocation =
        "${if (user.profile.age == 0) "年龄未知" else "${user.profile.age}岁"} | ${user.showLocation}"
    val avatarUrl = user.profile.avatar.url
    val realNameTag = user.isRealName().toVisibility()
    private val male = user.profile.isMale
    val genderResId = if (male) R.drawable.user_account_bg_male else R.drawable.user_account_bg_female
    /**
     * Lazy, so the drawable is loaded only when the binding first reads it; the gender read at
     * construction picks which resource is used.
     */
    val drawableGender: Drawable? by lazy { DrawableUtils.getDrawable(if (male) R.drawable.user_img_api else R.drawable.shop_c_icon) }
}
