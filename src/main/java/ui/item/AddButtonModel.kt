/*
 * List item model for an add button. A click sends an AddEvent through the owning view model, and
 * a handler later passes received events to handleAdd, which runs its callback only for that event
 * type.
 */
package ui.item

import android.view.View
import app.base.fragment.ModeConstants
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import app.base2.ListItem
import app.spans.SingleClickListener
import app.basic.event.LayoutIds

/**
 * 添加按钮
 * */
class AddButtonModel(baseViewModel: BaseViewModel) :
    VHModel(baseViewModel) {

    companion object {
        fun handleAdd(uiEvent: ListItem, onAdd: () -> Unit) {
            // Any other ListItem is ignored without effect.
            when (uiEvent) {
                is AddEvent -> onAdd()
            }
        }
    }

    override fun getLayoutResId() = LayoutIds.itemAdd
    override fun getBindingVariableId() = ModeConstants.sizeLimit

    val clickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            baseViewModel.sendUIEvent(AddEvent())
        }
    }

    class AddEvent : ListItem
}
