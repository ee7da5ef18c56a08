/*
 * Row model for one regular gift in a gift-picking list. It mirrors the backpack row: display
 * values are copied from the bean at construction, such as the image, tag text and background,
 * name, and coin price. Selection is held locally and changed through setSelected, which swaps the
 * bordered background the layout observes. A tap on an unselected row passes the bean to
 * onSelectedChange, and a tap on a selected row is ignored.
 */
package app.gift.select

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import app.basic.toast.DrawableUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.app.sdk.gift.model.GiftBean
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class NormalGiftViewModel(
    viewModel: BaseViewModel,
    val bean: GiftBean,
    val onSelectedChange: (GiftBean) -> Unit
) : VHModel(viewModel){

    private val selectedBackground = ObservableField<Drawable>()

    val imageUrl = bean.image_url
    val iconText = bean.icon?.icon_text
    val tagBackground = bean.icon?.tagBgDrawable
    /**
     * The tag is shown only when the icon text is non-empty. A null icon gives null text and keeps
     * it hidden.
     */
    val iconVisibility = (!TextUtils.isEmpty(iconText)).toVisibility()
    val name = bean.name
    val coinText = bean.coin.toString()

    val clickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            if (isSelected().not()) onSelectedChange(bean)
        }
    }


    fun getSelectedBackground() = selectedBackground

    private var selected = false

    fun isSelected() = selected

    fun setSelected(isSelected: Boolean) {
        this.selected = isSelected
        // The bordered drawable marks the selection, and null clears it.
        selectedBackground.set(if (isSelected) DrawableUtils.getDrawable(com.blind.date.pan.xin.R.drawable.shape_corner_rect_4_border_1_5_fecb3d) else null)
    }

    override fun getLayoutResId(): Int {
        return com.blind.date.pan.xin.R.layout.room_gift_normal_vh
    }

    override fun getBindingVariableId(): Int? {
        return 22
    }
}
