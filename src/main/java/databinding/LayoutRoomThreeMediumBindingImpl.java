/*
 * Maps the medium seat's video container, avatar, nickname and gift views into slots and passes
 * them to the base class. Nothing is bound to data here, so a rebind only resets the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout layout_room_three_medium: its views by id; ActivityRoomThreeBindingImpl binds them to the room's state and clicks. */
public class LayoutRoomThreeMediumBindingImpl extends LayoutRoomThreeMediumBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The four ids take slots 1 to 4, and slot 0 holds the root LinearLayout.
        sViewsWithIds.put(R.id.flMediumVideo, 1);
        sViewsWithIds.put(R.id.ivMediumAvatar, 2);
        sViewsWithIds.put(R.id.tvMediumNick, 3);
        sViewsWithIds.put(R.id.tvMediumGift, 4);
    }

    /**
     * Every bit is set until the first pass, so a binding that has not yet run reports pending
     * work.
     */
    private long mDirtyFlags = -1;

    public LayoutRoomThreeMediumBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutRoomThreeMediumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which is needed before hasPendingBindings can turn false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit the class uses, meaning "rebind everything".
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
        // There are no variables to set, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
