/*
 * Maps the recommend banner layout and applies its one expression, a click action on the TextView
 * in slot 3. mapBindings fills four slots: 0 root, 1 banner, 2 RecyclerView, 3 the TextView.
 * setVariable and setViewModel store the view model, set dirty bit 0x1 and schedule a rebind.
 * executeBindings then snapshots and clears the flags under the lock before applying the listener.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.BR;
import com.app.room.list.RoomTwoRecommendListVH;
import com.blind.date.pan.xin.R;

/** Binds layout room_two_recommend_banner: its views by id; its "more" opens the two-person room list (the view model's clickListener). */
public class RoomTwoRecommendBannerBindingImpl extends RoomTwoRecommendBannerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * Not listed in sViewsWithIds, so mapBindings reaches it through its binding tag at index 3.
     * It is kept here rather than in the base class, and it is the only view an expression writes
     * to.
     */
    private final TextView mboundView3;

    private long mDirtyFlags = -1;

    public RoomTwoRecommendBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RoomTwoRecommendBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (com.youth.banner.Banner) bindings[1],
                (RecyclerView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, one above the view model's 0x1. executeBindings
            // treats either bit as a reason to reapply the listener.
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
            setViewModel((RoomTwoRecommendListVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RoomTwoRecommendListVH viewModel) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomTwoRecommendListVH vm = viewModel;
        app.spans.SingleClickListener vmClickListener = null;
        // 0x3 covers both the view model bit and invalidate-all. With a null view model the
        // listener stays null, and that null is what setOnClickAction receives.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                vmClickListener = vm.getClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.extensions.ViewExtKt.setOnClickAction(this.mboundView3, vmClickListener);
        }
    }
}
