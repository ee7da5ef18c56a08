/*
 * Holds the two views of a centered alert message layout: a ConstraintLayout root and one
 * TextView. The two-argument constructor builds a 2-slot array with mapBindings, and the array
 * constructor passes the TextView and the root to the parent. A lock-guarded dirty flag set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings records pending
 * rebinds.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutCenterAlertMessageBinding extends CenterAlertMessageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The single id is taken from another library's R class. Slot 1 is filled only if the
        // TextView in this layout has that id.
        sViewsWithIds.put(com.vivo.push.R.id.content, 1);
    }

    public LayoutCenterAlertMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root at 0 and the one id at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LayoutCenterAlertMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // rootLayout is inherited. The root from slot 0 is passed to the parent as the second
        // argument.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start value during construction and requests a rebind.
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
        // Reports success for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flag; the TextView is left as the layout set it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
