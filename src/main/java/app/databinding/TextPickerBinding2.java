/*
 * Wraps a picker layout of three views: a frame root, a text picker view and a confirm image. It
 * has no variables and no observed fields. Its flag handling only records whether a first pass is
 * pending: invalidateAll sets a single bit, and executeBindings clears that bit without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ViewIds;

public class TextPickerBinding2 extends PickerBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The picker view and the confirm image are found by id at slots 1 and 2; slot 0 is the
        // root.
        sViewsWithIds.put(ViewIds.text_picker_view, 1);
        sViewsWithIds.put(ViewIds.confirm_iv, 2);
    }
    public final android.widget.FrameLayout rootLayout;

    public TextPickerBinding2(DataBindingComponent bindingComponent, View root) {
        // 3 sizes the bindings array, one slot for each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextPickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, since nothing here is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.app.user.view.TextPickerView) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so no field change can trigger a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the pending bit; after it, hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
