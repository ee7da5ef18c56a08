/*
 * Binds a dialog layout's cancel view and RecyclerView, both found by id, and accepts a
 * first-recharge view model as its one variable. A binding pass binds no expression and only
 * clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.blind.date.pan.xin.R;

/** Binds layout dialog_first_recharge: its views by id. */
public class DialogFirstRechargeBindingImpl extends DialogFirstRechargeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 and 2 are looked up by id with the root at 0, hence the 3 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * Stored by setVariable under the viewModel id.
     */
    private com.app.user.wallet.first_recharge.FirstRechargeViewModel viewModel;

    private long mDirtyFlags = -1;

    public DialogFirstRechargeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogFirstRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (RecyclerView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings answers true and the scheduled pass runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores the model for the viewModel id and answers true; any other id answers false.
        if (app.BR.viewModel == variableId) {
            this.viewModel = (com.app.user.wallet.first_recharge.FirstRechargeViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were declared, so none can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, a pass does nothing but clear the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
