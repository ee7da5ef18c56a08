/*
 * Concrete binding of the list row. It finds textView by id and records changes in a dirty-flag
 * word: 0x1 when setVh runs, 0x2 on invalidateAll. On rebind it copies the ItemVH's text name into
 * textView. Either flag leads to that same setText call.
 */
package com.basic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.BR;
import com.basic.dialog.ListBottomDialog.ItemVH;
import com.blind.date.pan.xin.R;

/** Binds layout vh_list_bottom_item: its views by id; the variable only rebinds, no expression reads it. */
public class VhListBottomItemBindingImpl extends VhListBottomItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 1);
    }

    private long mDirtyFlags = -1;

    public VhListBottomItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VhListBottomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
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
        // The ItemVH arrives under the BR.viewModel id. Any other id returns false.
        if (BR.viewModel == variableId) {
            setVh((ItemVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVh(ItemVH vh) {
        this.vh = vh;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock means a setVh arriving during the
            // update sets a fresh flag instead of being lost.
            mDirtyFlags = 0;
        }
        ItemVH vh = this.vh;
        // After setVh the word holds 0x1, and 0x1 & 0x3 = 1, so the text is set. A null vh sets
        // null text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, vh != null ? vh.getTextName() : null);
        }
    }
}
