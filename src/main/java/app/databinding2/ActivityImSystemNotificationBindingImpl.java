/*
 * Maps the screen's views by id and passes them to ActivityImSystemNotificationBinding; nothing is
 * bound to data. The constructor clears the FrameLayout root's tag and schedules one pass through
 * invalidateAll, and that pass only resets the dirty bits. There is no variable and no observed
 * field, so setVariable and onFieldChange always return false.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.app.business.view.BlurLayout;
import com.blind.date.pan.xin.R;

/** Binds layout simen_activity_im_system_notification: its views by id. */
public class ActivityImSystemNotificationBindingImpl extends ActivityImSystemNotificationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyImage, 1);
        sViewsWithIds.put(R.id.emptyLayout, 2);
        sViewsWithIds.put(R.id.listView, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }

    /**
     * Bit 0x2 marks a full invalidate. executeBindings clears it, after which hasPendingBindings
     * reports false.
     */
    private long mDirtyFlags = -1;

    public ActivityImSystemNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityImSystemNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (View) bindings[2],
                (RecyclerView) bindings[3],
                (BlurLayout) bindings[4]);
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
