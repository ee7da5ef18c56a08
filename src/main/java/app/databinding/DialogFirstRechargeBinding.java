/*
 * Declares, as public final fields, the two views a concrete binding passes in once: a cancel view
 * and a RecyclerView. No variables are declared here.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout dialog_first_recharge. */
public abstract class DialogFirstRechargeBinding extends ViewDataBinding {
    public final View cancel;
    public final RecyclerView recyclerView;

    protected DialogFirstRechargeBinding(Object bindingComponent, View root, int localFieldCount,
            View cancel,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.cancel = cancel;
        this.recyclerView = recyclerView;
    }
}
