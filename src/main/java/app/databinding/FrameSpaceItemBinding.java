/*
 * Binds a FrameLayout root holding a Space to a SpaceItem and sizes the space from the item.
 * setItem or setVariable stores the item, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings snapshots and clears the flags under the
 * lock. If either bit was set, it reads the item's size and applies it to the spacer through
 * ViewExtKt.setMinSize. No view ids are mapped, so mapBindings locates both views by their binding
 * tags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.extensions.ViewExtKt;
import item.SpaceItem;

public class FrameSpaceItemBinding extends SpaceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final FrameLayout frameLayout;

    public FrameSpaceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the FrameLayout root and slot 1 is the Space, which the base class exposes as
     * spacer.
     */
    public FrameSpaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Space) bindings[1]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.spacer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The item is stored before the dirty bit is raised, so the rebind reads the new value.
     * notifyPropertyChanged informs property observers of BR.viewModel, and requestRebind
     * schedules executeBindings.
     */
    public void setItem(@Nullable SpaceItem item) {
        this.mViewModel = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setItem((SpaceItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int size = 0;
        // The flags are copied and then zeroed under the lock. A setItem that arrives while
        // bindings run therefore sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpaceItem item = mViewModel;

        // 0x3 covers both the item bit and the invalidateAll bit, so either one causes the size to
        // be read again.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, size stays 0, and setMinSize is then called with 0.
            if (item != null) {
                // read item.getSize()
                size = item.getSize();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // size is the second argument; the other three are passed as null.
            ViewExtKt.setMinSize(this.spacer, null, size, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
