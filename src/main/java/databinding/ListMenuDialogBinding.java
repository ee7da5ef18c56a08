/*
 * Base binding for the bottom list-menu dialog. It keeps the list and the cancel text that the
 * generated subclass locates, and each is set once through the constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout basic_list_menu_bottom_dialog. */
public abstract class ListMenuDialogBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView tvCancel;

    protected ListMenuDialogBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView,
            TextView tvCancel) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.tvCancel = tvCancel;
    }
}
