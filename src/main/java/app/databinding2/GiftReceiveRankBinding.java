/*
 * Binds a gift receive rank layout with six views and no expressions. The one-argument constructor
 * has mapBindings fill a six-slot array. A RelativeLayout root in slot 0 is kept here, and the
 * title bar, title text, back image, refresh layout and list found by id are handed to
 * RefreshListBinding2. invalidateAll in the constructor schedules one rebind, and that rebind only
 * clears mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class GiftReceiveRankBinding extends RefreshListBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final android.widget.RelativeLayout mboundView0;

    public GiftReceiveRankBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is found by its tag, and slots 1 to 5 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The parent's parameter order is list, refresh layout, title bar, back image, title text, so
     * the slots are passed as 5, 4, 1, 3, 2.
     */
    public GiftReceiveRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The root is not a parent parameter, so it is cast and untagged here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        // Each slot number must match the cast of the same index in the constructor. Slot 4, for
        // example, must be the SmartRefreshLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_receive_rank_title_bar_fl_root, 1);
        sViewsWithIds.put(R.id.gift_receive_rank_title_bar_tv_title, 2);
        sViewsWithIds.put(R.id.gift_receive_rank_title_bar_iv_back, 3);
        sViewsWithIds.put(R.id.gift_receive_rank_smartRefreshLayout, 4);
        sViewsWithIds.put(R.id.gift_receive_rank_rv, 5);
    }

    /**
     * Any nonzero value makes hasPendingBindings true. invalidateAll uses only 0x1.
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
        // Any id counts as set, and the value is dropped.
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
        // Only clears the flags; no view changes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
