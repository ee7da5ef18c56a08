/*
 * Binds the invite dialog layout, whose root is an AvatarDConstraintLayout holding a background,
 * back button, avatar with decoration, name and description, agree and disagree buttons, and a VIP
 * block. Views are found by id into 19 slots, cast and passed to the base class in the order of
 * its constructor's parameters, not in slot order. No variables or observable fields exist, so
 * invalidateAll schedules a pass whose only work is clearing the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.StatusBarHolderView;
import com.blind.date.pan.xin.R;

public class InviteDialogBinding extends InviteDialogBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to a fixed slot from 1 to 18. Slot 0 is reserved for the root, which is
        // found by tag, so adding a view means taking the next free slot and growing the size
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarHolderView, 1);
        sViewsWithIds.put(R.id.ivBg, 2);
        sViewsWithIds.put(R.id.rcRelBackImg, 3);
        sViewsWithIds.put(R.id.backImg, 4);
        sViewsWithIds.put(R.id.rcRelAvatar, 5);
        sViewsWithIds.put(R.id.avatarImg, 6);
        sViewsWithIds.put(R.id.avatarDecorateView, 7);
        sViewsWithIds.put(R.id.userNameTv, 8);
        sViewsWithIds.put(R.id.descTv, 9);
        sViewsWithIds.put(R.id.disagreeBtn, 10);
        sViewsWithIds.put(R.id.agreeBtn, 11);
        sViewsWithIds.put(R.id.tvAgreeBtn, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.clVipDesc, 14);
        sViewsWithIds.put(R.id.ivIcon, 15);
        sViewsWithIds.put(R.id.tvDescVip, 16);
        sViewsWithIds.put(R.id.tvDescOpenVip, 17);
        sViewsWithIds.put(R.id.tvOpenVip, 18);
    }

    public long mDirtyFlags = -1L;

    public InviteDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 19 covers slots 0 through 18. A smaller value would leave the higher ids without room in
        // the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public InviteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot numbers. For example,
        // bindings[11] (agreeBtn) comes first as a FrameLayout, and bindings[0] (the root) is
        // passed as the AvatarDConstraintLayout.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[11]
                , (AvatarDecorateView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[9]
                , (FrameLayout) bindings[10]
                , (ImageView) bindings[2]
                , (ImageView) bindings[15]
                , (RCRelativeLayout) bindings[5]
                , (RCRelativeLayout) bindings[3]
                , (AvatarDConstraintLayout) bindings[0]
                , (Space) bindings[13]
                , (StatusBarHolderView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
                , (TextView) bindings[8]);
        // avatarLayout is inherited from the base class. Its lookup tag is cleared before
        // setRootTag stores this binding on the root.
        this.avatarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bindings to apply, so the pass only resets the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted, though nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }
}
