/*
 * List-item model for an action row that sends both clicks and long clicks to the same optional
 * callback.
 */
package app.itemmodel

import android.view.View
import app.basic.event.EventCodes
import app.basic.event.LayoutIds
import app.spans.DebouncedClickListener
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class ActionItemModel(
    baseVM: BaseViewModel,
    clickItem: (() -> Unit)?,
) : VHModel(baseVM) {
    val clickListener: DebouncedClickListener = ActionClickListener(clickItem)
    val longClickListener = View.OnLongClickListener { view ->
        clickItem?.invoke()
        // Returning false leaves the long click unconsumed, so other handlers on the view may
        // still act on it.
        return@OnLongClickListener false
    }

    override fun getLayoutResId(): Int = LayoutIds.itemAction
    override fun getBindingVariableId(): Int = EventCodes.eventLoad

}
