/*
 * Wraps an AwardBean as a selectable list item whose observable fields feed the award item layout
 * through data binding. A click flips the selected flag, and its setter pushes a new visibility
 * into selectedIcon. Then the optional onClick runs with this item as receiver.
 */
package app.turntable

import android.view.View
import androidx.databinding.ObservableField
import app.spans.DebouncedClickListener
import app.spans.toVisibility
import com.app.room.turntable.AwardBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import app.chat.message2.AttrRes
import app.chat.message2.LayoutIds
import res.ResourceIds

class GiftItemVM(
    baseVM: BaseViewModel, val bean: AwardBean,
    onClick: (GiftItemVM.() -> Unit)?,
) : VHModel(baseVM) {
    var selected = false
        set(value) {
            field = value
            // The setter runs only on assignment after construction, so it never touches
            // selectedIcon before that field is initialized.
            selectedIcon.set(value.toVisibility(true))
        }
    val clickListener: DebouncedClickListener = object : DebouncedClickListener {
        override fun onSingleClick(view: View) {
            this@GiftItemVM.selected = !this@GiftItemVM.selected
            onClick?.invoke(this@GiftItemVM)
        }
    }
    val selectedIcon = ObservableField(selected.toVisibility(true))
    val resId = ResourceIds.awardRes

    override fun getLayoutResId(): Int {
        return LayoutIds.awardItem
    }

    override fun getBindingVariableId(): Int? {
        return AttrRes.viewModel
    }

    val giftImageUrl = ObservableField(bean.getGiftImageUrl())
    val giftName = ObservableField(bean.getGiftName())
    /**
     * A count of 0 or 1 hides the count badge; a count of 3 shows it with the text "3".
     */
    val countVisibility = ObservableField(if (bean.count <= 1) false.toVisibility() else true.toVisibility())
    val countText = ObservableField(bean.count.toString())
    val coinText = ObservableField("${bean.giftBean.coin}心意")
}
