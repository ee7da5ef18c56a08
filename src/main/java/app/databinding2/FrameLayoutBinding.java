/*
 * Binds a FrameLayout root holding one included layout, with no variables or observable fields.
 * mapBindings fills a two-slot array without any id table. The constructor wraps slot 1 with
 * IncludedLayoutBinding.bind. executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding extends PlainBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final android.widget.FrameLayout mboundView0;
    public final IncludedLayoutBinding mboundView1;

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Both tables are null, so mapBindings finds the two views only through their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // PlainBaseBinding takes no views, so both slots are stored on this class.
        super(bindingComponent, root, 0
        );
        // If slot 1 was not found, mboundView1 stays null, so callers must check it before use.
        this.mboundView1 = bindings[1] != null ? IncludedLayoutBinding.bind((View) bindings[1]) : null;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // No view in this layout is looked up by id.
        sViewsWithIds = null;
    }

    /**
     * Nonzero until the first rebind, which the constructor schedules through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set, while nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all a rebind does here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
