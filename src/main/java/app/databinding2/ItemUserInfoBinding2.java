/*
 * Holds typed references to the views of a user info item whose root is a ConstraintLayout. The
 * two-argument constructor gets a 7-slot array from mapBindings. The array constructor passes all
 * seven slots, root included, to the parent. One lock-guarded dirty flag links invalidateAll,
 * hasPendingBindings and executeBindings, and executeBindings binds nothing.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class ItemUserInfoBinding2 extends ChatItemBindingInflater {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivUserAvatar, 1);
        sViewsWithIds.put(R.id.tvNickName, 2);
        sViewsWithIds.put(R.id.rlContent, 3);
        sViewsWithIds.put(R.id.tvUserInfo, 4);
        sViewsWithIds.put(R.id.tvSelfIntroduction, 5);
        sViewsWithIds.put(R.id.tvTag, 6);
    }

    public ItemUserInfoBinding2(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and the six ids above at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemUserInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the sibling item bindings, the root from slot 0 goes to the parent as the third
        // argument instead of into a field declared here. The four TextViews follow as slots 2, 5,
        // 6 and 4.
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
        );
        // rootLayout is not declared in this class and is inherited. Its tag is cleared before
        // setRootTag stores this binding on the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overrides the all-ones initial value with 0x1 and queues a rebind.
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
        // Returns true for any id; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No change to an observed field triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the lock and writes no view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
