/*
 * Builds the list item model for one recommended user. Profile values are read at construction
 * into fields the layout binds to, with fallbacks for a missing nick, location or moment. Colors
 * and drawables are chosen by the user's gender. Two click handlers run in the owning view model's
 * coroutine scope and find the top activity only when clicked: one opens a private chat and the
 * other opens the user's home page.
 */
package com.app.user.account.ui.tab_user_list

import android.graphics.Color
import android.graphics.drawable.Drawable
import app.BR
import com.blind.date.pan.xin.R
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.basic.toast.DrawableUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.business.app.APPModuleService
import com.app.business.user.QueryUserResponseBean
import com.app.business.user.UserNavModuleService
import com.basic.BaseViewModel
import com.basic.NavManager
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch
import util.ChatLauncher

class RecommendUserVH(
    viewModel: BaseViewModel,
    val user: QueryUserResponseBean
) : VHModel(viewModel) {

    override fun getLayoutResId(): Int = R.layout.user_recommend_user_vh

    override fun getBindingVariableId(): Int? = BR.EVENT_LOAD

    // 头像
    val avatarUrl = user.profile.avatar.url

    // 图标
    val genderResField = ObservableField(R.drawable.user_account_ic_search_tool)

    val nick = user.profile.nick.orEmpty()

    /**
     * Age 0 is shown as "0" here, with no unknown-age text as in the search result item.
     */
    val age = user.profile.age.toString()

    val realNameTag = user.isRealName().toVisibility()

    // 是否男生
    private val male = user.profile.isMale

    // 性别标识
    val genderResId = if (male) R.drawable.user_account_bg_male else R.drawable.user_account_bg_female

    // 性别标识图标
    val drawableGender: Drawable? by lazy { DrawableUtils.getDrawable(if (male) R.drawable.user_img_api else R.drawable.shop_c_icon) }

    // 性别主题色
    val themeColor = if (male) Color.parseColor("#58A4FF") else Color.parseColor("#FF66C9")

    // 地址
    private val location = user.showLocation.orEmpty()

    // 动态
    val moment = if (user.profile.moment.isNullOrEmpty()) "暂无动态" else user.profile.moment

    /**
     * The territory is inserted with no fallback, unlike location and moment.
     */
    val ipTerritoryText = "【IP属地：${user.profile.ip_territory}】"

    /**
     * The text above is always built; this visibility alone decides whether it is shown.
     */
    val showIpAddress = user.isShowIpAddress().toVisibility()

    val clickPrivateChat = object : SingleClickListener() {

        // Starts the private chat with this user, as the user's home page does; skipped when no activity is on top.
        override fun onSingleClick(v: View) {
            viewModel.viewModelScope.launch {
                val activity = PageManager.getTopActivity() ?: return@launch
                ChatLauncher.startChat(activity, user._id, "私聊")
            }
        }
    }


    val clickItem = object : SingleClickListener() {
        override fun onSingleClick(v: View) {
            viewModel.viewModelScope.launch {
                // Same navigation as the search result item. It resolves the top activity when
                // clicked, opens the user's home page, and does nothing if no activity is on top.
                val activity = PageManager.getTopActivity() ?: return@launch
                val intent = UserNavModuleService.getInstance().intentForUserHome(activity, user._id)
                NavManager.navTo(activity, intent)
            }
        }
    }
}
