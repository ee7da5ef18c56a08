/*
 * List row model carrying one text tag, bound through the eventLoad variable into the tagItem
 * layout.
 */
package userinfo

import app.basic.event.AppBindingIds
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class TagItemModel(baseViewModel: BaseViewModel, val tag: String) : VHModel(baseViewModel) {

    override fun getLayoutResId(): Int = AppBindingIds.LayoutIds.tagItem

    override fun getBindingVariableId(): Int? = AppBindingIds.EventCodes.eventLoad
}
