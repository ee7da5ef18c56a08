/*
 * Holds emptyView, a LinearLayout, and a RecyclerView as final fields that are set once, when a
 * subclass calls this constructor with the views it mapped from its layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views that IncludedListBinding binds. */
public abstract class IncludedBindingBase extends ViewDataBinding {
    public final LinearLayout emptyView;
    public final RecyclerView recyclerView;

    protected IncludedBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout emptyView,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
