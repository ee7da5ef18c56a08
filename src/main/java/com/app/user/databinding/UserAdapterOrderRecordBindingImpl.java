/*
 * Maps the five views with ids into slots 1 to 5, with the root FrameLayout at slot 0, and keeps
 * the OrderRecordVH variable only as stored state. No local fields are reserved, so nothing is
 * observed. setViewModel and invalidateAll set a dirty bit and request a pass, and the pass only
 * clears the bits, leaving the views untouched.
 */
package com.app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.user.complaint.dialog.OrderRecordVH;
import com.blind.date.pan.xin.R;

/** Binds layout user_adapter_order_record: its views by id; the variable only rebinds, no expression reads it. */
public class UserAdapterOrderRecordBindingImpl extends UserAdapterOrderRecordBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.ivSelected, 2);
        sViewsWithIds.put(R.id.tvCoin, 3);
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.tvTime, 5);
    }

    private long mDirtyFlags = -1;

    public UserAdapterOrderRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private UserAdapterOrderRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is registered, so onFieldChange is never fed a change
        // from this binding.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (ImageView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll uses bit 2 and setViewModel uses bit 1. The pass ignores which bit is
            // set, so either one only makes hasPendingBindings true until the next pass.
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
        if (BR.viewModel == variableId) {
            setViewModel((OrderRecordVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OrderRecordVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bits is the pass's only effect; afterwards hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }
}
