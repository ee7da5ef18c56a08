/*
 * Binds a blur-list layout whose views have no data expressions. The static table gives three view
 * ids their slots in the array that mapBindings fills, and the second constructor casts those
 * slots into the base class's view fields. A single dirty bit is set by invalidateAll and cleared
 * by executeBindings, so hasPendingBindings is true only between a rebind request and the next
 * pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.ViewIds;

public class BlurListBinding extends AbstractBlurListBinding{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots start at 1 because slot 0 holds the root view, which is why mapBindings is asked for 4
     * slots when the highest index here is 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.layoutContent, 1);
        sViewsWithIds.put(ViewIds.recyclerContent, 2);
        sViewsWithIds.put(ViewIds.textBottom, 3);
    }
    /**
     * -1L sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public BlurListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BlurListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root BlurLayout; the other slots are passed in the base constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.app.business.view.BlurLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.app.business.view.WrapContentHeightRecyclerView) bindings[2]
            );
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.blurLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No view is written here; the pass only clears the pending flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
