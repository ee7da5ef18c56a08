/*
 * Concrete binding for the record row. The static sViewsWithIds maps each view id to a slot from 1
 * to 11. The public constructor has mapBindings fill a 12-slot array from the root, and the
 * private one casts the slots into the base class fields. mDirtyFlags tracks pending work:
 * invalidateAll sets 0x2 and setViewModel ORs in 0x1, and both then request a rebind.
 * executeBindings only clears the flags, because no view reads the variable. setVariable accepts
 * only BR.viewModel.
 */
package com.app.room.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.blind_date_record.EvvaNixRecordListVH;
import com.blind.date.pan.xin.R;

/** Binds layout room_item_blind_date_record: its views by id; the variable only rebinds, no expression reads it. */
public class RoomItemBlindDateRecordBindingImpl extends RoomItemBlindDateRecordBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each slot index must match the cast in the private constructor. For example, R.id.statusText
     * maps to 8 and is read back as (TextView) bindings[8].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrowImage, 1);
        sViewsWithIds.put(R.id.badgeImage, 2);
        sViewsWithIds.put(R.id.centerContainer, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.durationText, 5);
        sViewsWithIds.put(R.id.iconImage, 6);
        sViewsWithIds.put(R.id.leftContainer, 7);
        sViewsWithIds.put(R.id.statusText, 8);
        sViewsWithIds.put(R.id.subtitleText, 9);
        sViewsWithIds.put(R.id.titleText, 10);
        sViewsWithIds.put(R.id.userButton, 11);
    }

    /**
     * It starts at -1, with every bit set, so hasPendingBindings is already true before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    public RoomItemBlindDateRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 12 is the root, held at slot 0, plus the eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private RoomItemBlindDateRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2],
                (FrameLayout) bindings[3],
                (View) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (FrameLayout) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Tagging the root lets the binding be found again from its root view.
        setRootTag(root);
        // Runs last, after every field is set, so that the first binding pass is scheduled on a
        // complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags instead of OR-ing them, so any pending 0x1 bit is replaced.
            // The result is nonzero either way.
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
        // Only this id is accepted. The cast throws if the value passed is not an
        // EvvaNixRecordListVH.
        if (BR.viewModel == variableId) {
            setViewModel((EvvaNixRecordListVH) variable);
            return true;
        }
        // Returning false tells the caller that this binding has no variable with that id.
        return false;
    }

    @Override
    public void setViewModel(EvvaNixRecordListVH viewModel) {
        this.viewModel = viewModel;
        // The field itself is written outside the lock, and only the flag update is synchronized.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Property observers are notified first, and then a rebind is requested. That rebind ends
        // in executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears every flag without touching any view, so hasPendingBindings reads false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
