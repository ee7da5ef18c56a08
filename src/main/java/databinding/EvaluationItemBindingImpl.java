/*
 * Binds one rating entry: the icon and name views are mapped by id, and the name text comes from
 * the item passed to setItem. setItem and invalidateAll set a one-bit dirty flag and request a
 * rebind. executeBindings clears that flag and copies the item's evaluation text into the name
 * view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.app.room.bean.DialogEvaluationAdapterBean;
import com.blind.date.pan.xin.R;

public class EvaluationItemBindingImpl extends EvaluationItemBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the icon and slot 2 the name, matching the casts in the private constructor;
        // with the root in slot 0 that makes 3 slots.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 1.
     */
    private long mDirtyFlags = -1L;

    public EvaluationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EvaluationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(DialogEvaluationAdapterBean item) {
        // The field is written before the flag is set, so the scheduled run reads the new item.
        mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the item is read, so a setItem arriving during this run marks the
            // binding dirty again.
            mDirtyFlags = 0L;
        }
        // With a null item, the name keeps its previous text; nothing is written to the icon here.
        if (mItem != null) {
            tvName.setText(mItem.getEvaluationText());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the item can only be set through setItem, not by variable id.
        return false;
    }
}
