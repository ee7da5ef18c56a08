/*
 * List row model for the posts-section title: it shows 我的动态 on the user's own page and Ta的动态
 * otherwise, bound through the eventLoad variable.
 */
package userinfo

import app.basic.event.AppBindingIds
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class DynamicTitleItemModel(baseViewModel: BaseViewModel, isSelfDynamic: Boolean) :
    VHModel(baseViewModel) {

    val title: String = if (isSelfDynamic) "我的动态" else "Ta的动态"

    override fun getLayoutResId(): Int = AppBindingIds.LayoutIds.dynamicTitleItem

    override fun getBindingVariableId(): Int? = AppBindingIds.EventCodes.eventLoad
}
