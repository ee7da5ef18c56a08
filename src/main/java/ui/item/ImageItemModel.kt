/*
 * List item model for an image with a delete click. Clicking sends a DeleteEvent whose position is
 * the item's observableViewType value. handleDelete passes that position to its callback for
 * DeleteEvents only and ignores other events.
 */
package ui.item

import android.view.View
import app.base.fragment.ModeConstants
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import app.base2.ListItem
import app.spans.SingleClickListener
import app.basic.event.LayoutIds
import app.basic.event.ViewResIds

class ImageItemModel(baseViewModel: BaseViewModel, urlImage: String) :
    VHModel(baseViewModel) {

    companion object {
        fun handleDelete(uiEvent: ListItem, onDelete: (index: Int) -> Unit) {
            when (uiEvent) {
                is DeleteEvent -> onDelete.invoke(uiEvent.position)
            }
        }
    }

    override fun getLayoutResId() = LayoutIds.itemImage
    override fun getBindingVariableId() = ModeConstants.sizeLimit

    val imageUrl: String = urlImage
    val defaultSize: Int = ViewResIds.imageLogo

    val clickListener: SingleClickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // The position is read when the click happens, not at construction, so it carries
            // whatever observableViewType holds at that moment.
            baseViewModel.sendUIEvent(DeleteEvent(observableViewType.get()))
        }
    }

    class DeleteEvent constructor(val position: Int) : ListItem
}
