/*
 * Locates the root frame and fourteen views through mapBindings, hands the views to the parent
 * binding and tracks pending work in mDirtyFlags. Bit 0x1 marks a new viewModel and 0x2 a full
 * invalidation, and both request a rebind. executeBindings only clears the flags. Nothing
 * observable is registered, so onFieldChange has no change to report.
 */
package com.lorbevel.blind.date.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.two.adapter.RankDialogVH;
import com.blind.date.pan.xin.R;

/** Binds layout adapter_room_two_rank_dialog: its views by id; the variable only rebinds, no expression reads it. */
public class AdapterRoomTwoRankDialogBindingImpl extends AdapterRoomTwoRankDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array. Slot 0 is the root, so the constructor
        // asks for 15 slots, one more than the highest index here.
        sViewsWithIds.put(R.id.ageTv, 1);
        sViewsWithIds.put(R.id.avatarImg, 2);
        sViewsWithIds.put(R.id.giftIcon, 3);
        sViewsWithIds.put(R.id.giftValueTv, 4);
        sViewsWithIds.put(R.id.hometownTv, 5);
        sViewsWithIds.put(R.id.hostGiftIcon, 6);
        sViewsWithIds.put(R.id.hostGiftLabel, 7);
        sViewsWithIds.put(R.id.hostGiftValueTv, 8);
        sViewsWithIds.put(R.id.inviteMicTv, 9);
        sViewsWithIds.put(R.id.locationTv, 10);
        sViewsWithIds.put(R.id.nickTv, 11);
        sViewsWithIds.put(R.id.rankImg, 12);
        sViewsWithIds.put(R.id.rankTv, 13);
        sViewsWithIds.put(R.id.vipImg, 14);
    }

    /**
     * Begins at -1 so a binding counts as pending until the constructor's invalidateAll replaces
     * it with 0x2.
     */
    private long mDirtyFlags = -1;

    public AdapterRoomTwoRankDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AdapterRoomTwoRankDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ImageView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (ImageView) bindings[12],
                (TextView) bindings[13],
                (ImageView) bindings[14]);
        ((FrameLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops an earlier 0x1, but either value is non-zero, so
            // a rebind stays pending.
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
            // A value of another type fails this cast with a ClassCastException rather than
            // returning false.
            setViewModel((RankDialogVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RankDialogVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn of the new viewModel before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps hasPendingBindings in step with this pass; no view is
            // written.
            mDirtyFlags = 0;
        }
    }
}
