/*
 * Maps the inflated layout's views onto the base class's fields and tracks whether a rebind is
 * pending; there are no variables or observables to bind. The public constructor has mapBindings
 * fill a seven-slot array from the id table. The private constructor hands the typed views to the
 * base, then invalidateAll schedules the first executeBindings, which only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout dialog_im_common_toast: its views by id. */
public class ProfileTextBindingBaseImpl extends ProfileTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * the highest slot, 6, sets the array size of 7.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The dialog's views in the order they stand: title, message, remind, cancel, sure.
        sViewsWithIds.put(R.id.toastTitle, 1);
        sViewsWithIds.put(R.id.toastCancel, 2);
        sViewsWithIds.put(R.id.toastSure, 3);
        sViewsWithIds.put(R.id.toastMessage, 4);
        sViewsWithIds.put(R.id.toastRemind, 5);
        sViewsWithIds.put(R.id.dividerView, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public ProfileTextBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        // The count 7 must cover slots 0 through 6, the root plus every slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileTextBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (View) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the binding it schedules never sees an
        // unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; executeBindings resets it to 0.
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
        // This layout accepts no variables, so every id is refused.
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
