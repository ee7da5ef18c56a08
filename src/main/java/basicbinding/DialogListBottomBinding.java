/*
 * Typed holder for the RecyclerView and cancel text of layout dialog_list_bottom, assigned once
 * through the protected constructor; this binding sets neither, so callers configure both.
 */
package basicbinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout dialog_list_bottom. */
public abstract class DialogListBottomBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView cancelText;

    protected DialogListBottomBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView,
            TextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.cancelText = cancelText;
    }
}
