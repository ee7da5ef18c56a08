/*
 * Binds a user-info dialog layout that has no bound variables. mapBindings gathers the root and
 * thirteen views into fourteen slots. The constructor passes the thirteen views to the superclass
 * and keeps the root as avatarLayout. The flag methods only record the one invalidate-all pass.
 * executeBindings writes nothing to the views; it clears mDirtyFlags, so hasPendingBindings
 * becomes false after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.blind.date.pan.xin.R;

public class UserInfoAdminDialogBinding extends DialogAvatarDecorateBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 has every bit set, so the binding reports pending work from construction until
     * executeBindings runs.
     */
    public long mDirtyFlags = -1;

    public final AvatarDConstraintLayout avatarLayout;

    static {
        includes = null;
        // Slot numbers for the views; slot 0 is the root, so the ids take slots 1 to 13 and the
        // array size passed to mapBindings is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_user_info_admin_tv_more, 1);
        sViewsWithIds.put(R.id.dialog_user_info_admin_tv_visibleId, 2);
        sViewsWithIds.put(R.id.dialog_user_info_admin_tv_name, 3);
        sViewsWithIds.put(R.id.dialog_user_info_admin_iv_gender, 4);
        sViewsWithIds.put(R.id.ivVerified, 5);
        sViewsWithIds.put(R.id.dialog_user_info_admin_tv_info, 6);
        sViewsWithIds.put(R.id.dialog_user_info_admin_tv_inviteMic, 7);
        sViewsWithIds.put(R.id.dialog_user_info_admin_tv_banInput, 8);
        sViewsWithIds.put(R.id.dialog_user_info_admin_tv_addFriend, 9);
        sViewsWithIds.put(R.id.dialog_user_info_admin_tv_sendGift, 10);
        sViewsWithIds.put(R.id.ivGuard, 11);
        sViewsWithIds.put(R.id.dialog_user_info_admin_iv_avatar, 12);
        sViewsWithIds.put(R.id.avatarDecorateView, 13);
    }

    public UserInfoAdminDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes,
                sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; bit 0 is the only flag this class
            // uses.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public UserInfoAdminDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, not slot order: slot 13
        // (avatarDecorateView) first, then slot 12 (the avatar image) and slot 4 (the gender
        // image); slot 1 (the more text) comes eighth.
        super(bindingComponent, root, 0
                , (AvatarDecorateView) bindings[13]
                , (ImageView) bindings[12]
                , (ImageView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[2]
                , (ImageView) bindings[11]
                , (ImageView) bindings[5]
        );
        this.avatarLayout = (AvatarDConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, then setRootTag links this binding to
        // the root view.
        this.avatarLayout.setTag(null);
        setRootTag(root);
        // Invalidate all if there are pending bindings
        invalidateAll();
    }
}
