/*
 * Turns one IntimaciesBean into a bindable row model. Every display value for the target user is
 * computed once, at construction. Gender picks the badge icon, background and age colour, and
 * missing or empty text is replaced by fixed fallback strings. The two overrides supply the row
 * layout and binding variable, and clickItem opens a private chat with the target user.
 */
package com.app.user.relation.ui.intimacy.list

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import app.spans.DebouncedClickListener
import com.app.business.app.APPModuleService
import com.app.user.relation.datasource.network.IntimaciesBean
import com.app.user.view.AvatarDecorateView
import com.basic.BaseViewModel
import com.basic.PageManager
import com.basic.view.recycler_view.VHModel
import kotlinx.coroutines.launch
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds
import app.basic.toast.DrawableUtils
import util.ChatLauncher

class IntimacyListVH(viewModel: BaseViewModel, private val intimacy: IntimaciesBean) :
    VHModel(viewModel) {

    private val targetUser = intimacy.targetUser

    val nickname = intimacy.targetUser?.profile?.nick

    private val maleIcon = DrawableUtils.getDrawable(ViewResIds.fieldPhone)
    private val femaleIcon = DrawableUtils.getDrawable(ViewResIds.textWarning)

    /**
     * A missing user or profile counts as not male, so such rows get the second icon, background
     * and colour.
     */
    private val isMale = targetUser?.profile?.isMale ?: false
    val avatarUrl: String? = targetUser?.profile?.avatar?.url
    val avatarDecorate = targetUser?.let { AvatarDecorateView.fromQueryUser(it) }

    val genderIcon = ObservableField<Int>(if (isMale) ViewResIds.fieldCountry else ViewResIds.viewPanel)
    val genderBackground = ObservableField<Drawable>(if (isMale) maleIcon else femaleIcon)

    val ageText = ObservableField<String>(intimacy.targetUser?.profile?.age?.toString() ?: "")
    val ageColor = ObservableField<Int>(Color.parseColor(if (isMale) "#58A4FF" else "#FF66C9"))

    /**
     * takeIf passes only a non-empty location, so both null and empty values fall back to the
     * default text.
     */
    val location = ObservableField<String>(targetUser?.showLocation.takeIf { it?.isNotEmpty() == true } ?: "未知")
    val introduction = ObservableField<String>(targetUser?.profile?.introduction.takeIf { it?.isNotEmpty() == true } ?: "这个人太忙，忘记签名了")

    /**
     * A level of 3 gives "Lv.3". This value and intimacyText are plain strings, fixed when the row
     * is built.
     */
    val levelText = "Lv.${intimacy.level}"
    val intimacyText = "亲密值:${intimacy.localDegree}"

    override fun getLayoutResId(): Int = LayoutIds.item_intimacy_list

    override fun getBindingVariableId(): Int? = EventCodes.eventLoad

    // Opens a private chat with the target user from the current top activity.
    val clickItem = object : DebouncedClickListener {
        override fun onSingleClick(v: View) {
            viewModel.viewModelScope.launch {
                // If there is no top activity or no user id, the click does nothing.
                val activity = PageManager.getTopActivity() ?: return@launch
                val userId = targetUser?._id
                if (userId != null) {
                    ChatLauncher.startChat(activity, userId, "私聊")
                }
            }
        }
    }
}
