/*
 * Binds a dialog layout that has six views and no expressions. The one-argument constructor has
 * mapBindings fill a six-slot array, and the second constructor casts each slot to the type the
 * parent constructor expects. invalidateAll then schedules a single rebind. With no variables or
 * observable fields, executeBindings only clears the dirty flags, and setVariable reports success
 * for any id.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class DialogEvaluationBinding2 extends DialogEvaluationBinding {

    /**
     * The layout has no include tags, so mapBindings gets a null include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public DialogEvaluationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root. Slots 1 to 5 come from sViewsWithIds, and the casts follow the parent's
     * parameter order rather than the slot numbers: for example, slot 5 goes in as the second
     * argument.
     */
    public DialogEvaluationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Clears the layout tag that mapBindings used to find the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each id maps to the slot whose cast in the constructor has the matching type, so
        // changing a number here means changing that cast too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_evaluation_iv_close, 1);
        sViewsWithIds.put(R.id.dialog_evaluation_tv_name, 2);
        sViewsWithIds.put(R.id.dialog_evaluation_rv, 3);
        sViewsWithIds.put(R.id.dialog_evaluation_tv_commit, 4);
        sViewsWithIds.put(R.id.dialog_evaluation_iv_avatar, 5);
    }

    /**
     * Starts nonzero, so the binding counts as pending until the first executeBindings. After that
     * only bit 0x1 is ever set, by invalidateAll.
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
        // Nothing is stored; any variable id is reported as accepted.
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
        // Taking and clearing the flags under the lock makes hasPendingBindings return false
        // afterwards. No views are updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
