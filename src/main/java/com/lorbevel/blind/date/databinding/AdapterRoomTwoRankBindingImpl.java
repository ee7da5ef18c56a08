/*
 * Finds the root frame and two image views through mapBindings, hands the images to the parent
 * binding and tracks pending work in mDirtyFlags. A new viewModel sets bit 0x1 and invalidateAll
 * sets 0x2, and both request a rebind. executeBindings just clears the flags.
 */
package com.lorbevel.blind.date.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.two.adapter.RankVH;
import com.blind.date.pan.xin.R;

/** Binds layout adapter_room_two_rank: its views by id; the variable only rebinds, no expression reads it. */
public class AdapterRoomTwoRankBindingImpl extends AdapterRoomTwoRankBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The values are slots in the array mapBindings fills. Slot 0 is the root frame, which is
        // why three slots are requested.
        sViewsWithIds.put(R.id.avatarImg, 1);
        sViewsWithIds.put(R.id.badgeImage, 2);
    }

    /**
     * Starts at -1 so every bit counts as dirty until the constructor's invalidateAll sets it to
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public AdapterRoomTwoRankBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private AdapterRoomTwoRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (ImageView) bindings[2]);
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
            // True from construction or any setViewModel until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // viewModel is the only variable handled here; returning false tells the caller another id
        // belongs elsewhere.
        if (BR.viewModel == variableId) {
            setViewModel((RankVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RankVH viewModel) {
        this.viewModel = viewModel;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
