/*
 * Concrete binding for an add-friend dialog layout that fills its parent's view fields from a slot
 * array built by mapBindings. The static ID table decides which slot each view lands in. The short
 * constructor builds that array, and the long one casts the slots into the parent's parameter
 * order. Binding state is one dirty flag: construction marks it and schedules a rebind, and
 * executeBindings only clears it, because no variables are bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class DialogAddFriendBinding extends MultiFieldDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * IDs start at 1, and each number must match an index cast in the three-argument constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_add_friend_iv_close, 1);
        sViewsWithIds.put(R.id.fl_maleAvatar, 2);
        sViewsWithIds.put(R.id.dialog_add_friend_iv_maleAvatar, 3);
        sViewsWithIds.put(R.id.dialog_add_friend_tv_maleName, 4);
        sViewsWithIds.put(R.id.fl_femaleAvatar, 5);
        sViewsWithIds.put(R.id.dialog_add_friend_iv_femaleAvatar, 6);
        sViewsWithIds.put(R.id.dialog_add_friend_tv_femaleName, 7);
        sViewsWithIds.put(R.id.iv_heart, 8);
        sViewsWithIds.put(R.id.dialog_add_friend_tv_addFriendTime, 9);
        sViewsWithIds.put(R.id.dialog_add_friend_tv_addWxTime, 10);
        sViewsWithIds.put(R.id.tv_number, 11);
        sViewsWithIds.put(R.id.dialog_add_friend_tv_add, 12);
    }
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;
    public DialogAddFriendBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DialogAddFriendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered into the parent's parameter order. For example, iv_heart is stored
        // in slot 8 and passed as the eleventh view argument, cast to ImageView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[8]
            , (TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object data, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int index, Object variable) {
        // Accepts any index and value without storing it, so every call returns true.
        return true;
    }
}
