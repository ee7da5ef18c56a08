/*
 * Binds the gift-list page layout, mapping its RecyclerView by id onto the base class field.
 * setVariable stores a DynamicGiftPanelDVM received under BR.viewModel. The class also keeps a
 * dirty flag that invalidateAll sets and executeBindings clears; the flag only controls what
 * hasPendingBindings reports.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout fragment_gift_list. */
public class FragmentGiftListBindingImpl extends FragmentGiftListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is slot 1 and the root FrameLayout is slot 0, so mapBindings is asked
        // for 2 slots.
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.recyclerView, 1);
    }

    private com.app.user.dynamic.ui.gift.DynamicGiftPanelDVM panel;

    private long mDirtyFlags = -1;

    public FragmentGiftListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentGiftListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, since nothing in the layout is observed.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending bind; hasPendingBindings stays true until executeBindings runs.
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
        // Only BR.viewModel is accepted. The cast throws ClassCastException for a value of another
        // type, and any other id returns false.
        if (app.BR.viewModel == variableId) {
            // Storing the model neither sets the dirty flag nor requests a rebind.
            this.panel = (com.app.user.dynamic.ui.gift.DynamicGiftPanelDVM) variable;
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
