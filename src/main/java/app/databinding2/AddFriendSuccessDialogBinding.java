/*
 * Holds typed references to the views of an add-friend success dialog layout and runs a rebind
 * cycle with nothing to bind. The two-argument constructor builds a slot array of views from the
 * root with mapBindings. The array constructor casts each slot and hands them to the parent. One
 * dirty flag, guarded by the instance lock, marks a pending rebind: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class AddFriendSuccessDialogBinding extends DialogAddFriendSuccessBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots run 1 to 11, and slot 0, the root
     * layout, is not in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_add_friend_success_iv_close, 1);
        sViewsWithIds.put(R.id.fl_maleAvatar, 2);
        sViewsWithIds.put(R.id.dialog_add_friend_success_iv_maleAvatar, 3);
        sViewsWithIds.put(R.id.dialog_add_friend_success_tv_maleName, 4);
        sViewsWithIds.put(R.id.fl_femaleAvatar, 5);
        sViewsWithIds.put(R.id.dialog_add_friend_success_iv_femaleAvatar, 6);
        sViewsWithIds.put(R.id.dialog_add_friend_success_tv_femaleName, 7);
        sViewsWithIds.put(R.id.dialog_add_friend_success_iv_mid, 8);
        sViewsWithIds.put(R.id.dialog_add_friend_success_iv_bottom, 9);
        sViewsWithIds.put(R.id.dialog_add_friend_success_tv_successText, 10);
        sViewsWithIds.put(R.id.dialog_add_friend_success_tv_sure, 11);
    }
    public final android.widget.LinearLayout rootLayout;

    public AddFriendSuccessDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array length: slot 0 for the root plus the eleven ids above. A new id added to
        // the table needs this count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public AddFriendSuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not index order. For example, the first
        // is slot 9 (the ..._iv_bottom view) and the second is slot 1 (the close view). A cast
        // throws ClassCastException if the layout holds a different view type at that id.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared and setRootTag then stores this binding on the root view.
        // invalidateAll comes last so that the first rebind is queued only once every field is
        // set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The field initializer has already run when the constructor calls this, so its
            // all-ones start value is replaced by 0x1 during construction.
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
        // Only clears the flag under the lock. No view is written here, so a rebind leaves every
        // view as the layout created it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
