/*
 * List-item model for one dialog menu option. It takes an optional icon, the icon's visibility and
 * the title from a Menu, and reports each accepted click on the row by passing that Menu to
 * clickMenu.
 */
package app.dialog2

import android.graphics.drawable.Drawable
import android.view.View
import app.base2.AttrRes
import app.base2.ConstantsRes
import app.basic.toast.DrawableUtils
import app.spans.SingleClickListener
import app.spans.toVisibility
import com.basic.BaseViewModel
import com.basic.view.recycler_view.VHModel

class MenuItemModel(
    baseViewModel: BaseViewModel,
    val menu : Menu,
    val clickMenu: (Menu) -> Unit,
) : VHModel(baseViewModel) {

    val icon: Drawable? =
        menu.iconResId?.let { DrawableUtils.getDrawable(it) }

    /**
     * Visibility comes from whether iconResId is set, not from whether the drawable lookup
     * succeeded.
     */
    val hasIcon : Int = (menu.iconResId != null).toVisibility()
    val title : CharSequence = menu.name

    /**
     * Each accepted single click passes the whole Menu back to clickMenu, not its position.
     */
    val clickListener = object : SingleClickListener() {
        override fun onSingleClick(view: View) {
            clickMenu.invoke(menu)
        }
    }

    override fun getLayoutResId(): Int = AttrRes.itemMenu
    override fun getBindingVariableId(): Int = ConstantsRes.itemModel

    /**
     * 弹窗选项的数据
     */
    data class Menu(val name: CharSequence, val iconResId: Int? = null)
}
