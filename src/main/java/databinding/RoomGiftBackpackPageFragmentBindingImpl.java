/*
 * Fills SuperRecyclerBinding for this layout. mapBindings puts the root in slot 0 and the
 * recyclerView, found by id, in slot 1, which the constructor passes to the superclass. No
 * variables or observable fields are bound, so the dirty flags only move from -1 to 0x2 at
 * construction and to 0 after the first pass.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout room_gift_backpack_page_fragment. */
public class RoomGiftBackpackPageFragmentBindingImpl extends app.databinding2.SuperRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot number here must match the bindings index cast in the constructor; otherwise
        // the wrong view is cast.
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.recyclerView, 1);
    }

    private long mDirtyFlags = -1;

    public RoomGiftBackpackPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RoomGiftBackpackPageFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange always answering false.
        super(bindingComponent, root, 0, (com.basic.view.recycler_view.SuperRecyclerView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, since the layout declares none this binding handles.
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
