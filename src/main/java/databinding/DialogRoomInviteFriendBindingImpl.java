/*
 * Binds the invite-friend dialog layout onto the MagicIndicatorPagerBinding base, handing that
 * base the tab indicator and the pager found by id. This class keeps only a dirty flag, because
 * the layout has no variables or observables. The constructor maps the views, tags the root and
 * requests the first rebind, which does nothing but clear the flag.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout dialog_room_invite_friend. */
public class DialogRoomInviteFriendBindingImpl extends app.databinding2.MagicIndicatorPagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the indicator and slot 2 is the pager. They must match the casts in the
        // private constructor, or inflation fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.room_invite_friend_magicIndicator, 1);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.room_invite_friend_vp, 2);
    }

    private long mDirtyFlags = -1;

    public DialogRoomInviteFriendBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogRoomInviteFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then the indicator and the pager in that order.
        super(bindingComponent, root, 0, (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1], (androidx.viewpager.widget.ViewPager) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind, so hasPendingBindings stays true until executeBindings runs.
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
        // Nothing here configures the indicator or the pager; the run only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
