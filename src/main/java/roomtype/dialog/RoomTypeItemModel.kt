/*
 * List item model for one room-type option, built from a CreateRoomTypeBean. A single-click
 * handler marks the item selected and reports its RoomType through the optional onSelected
 * callback. setSelected pushes the selection into observable fields for checked state, background
 * and visibility, which the item layout binds to.
 */
package roomtype.dialog

import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.ObservableField
import app.basic.toast.DrawableUtils.getDrawable
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel
import com.blind.date.pan.xin.R

class RoomTypeItemModel(
    baseViewModel: BaseViewModel,
    var createRoomTypeBean: CreateRoomTypeBean,
    onSelected: ((RoomType) -> Unit)?
) :
    VHModel(baseViewModel) {

    val clickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            // Items whose bean has no RoomType ignore clicks entirely: they are not selected and
            // no callback runs.
            val roomType = createRoomTypeBean.createRoomType ?: return

            // Clicks only ever select; clearing a selection requires an explicit
            // setSelected(false).
            setSelected(true)
            onSelected?.invoke(roomType)
        }
    }

    private var selected: Boolean = false

    /**
     * A null label or description becomes an empty string for binding.
     */
    val roomType = createRoomTypeBean.roomType ?: ""
    val roomDesc = createRoomTypeBean.roomDesc ?: ""

    /**
     * Both drawables are loaded once per item; the !! throws if a resource lookup returns null.
     */
    private val unselectedBackground: Drawable = getDrawable(R.drawable.shape_f8f9f9_bg_147334ff_stroke_8_corners)!!
    private val selectedBackground: Drawable = getDrawable(R.drawable.shape_147334ff_bg_7334ff_stroke_8_corners)!!

    val background = ObservableField(unselectedBackground)
    val visibility = ObservableField(View.GONE)
    /**
     * Starts false, consistent with the unselected background and GONE visibility above.
     */
    val checked = ObservableField<Boolean>(selected)

    /**
     * Keeps the private flag and all three bound fields in step, so call this rather than setting
     * the fields directly.
     */
    fun setSelected(value: Boolean) {
        selected = value
        checked.set(value)
        background.set(if (value) selectedBackground else unselectedBackground)
        visibility.set(value.toVisibility())
    }

    override fun getLayoutResId() = R.layout.item_dialog_room_type

    // data binding variable id used by the item layout
    override fun getBindingVariableId() = 22
}
