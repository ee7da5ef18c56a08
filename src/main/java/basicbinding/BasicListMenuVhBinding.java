/*
 * Typed holder for the icon and title views of a menu row layout plus the MenuItemModel it shows;
 * the implementation's setItem stores the model and schedules a rebind, and getItem returns what
 * was last stored.
 */
package basicbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.dialog2.MenuItemModel;

/** The views and variable of layout basic_list_menu_vh. */
public abstract class BasicListMenuVhBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    protected MenuItemModel item;

    protected BasicListMenuVhBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconImage,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setItem(MenuItemModel item);

    public MenuItemModel getItem() {
        return item;
    }
}
