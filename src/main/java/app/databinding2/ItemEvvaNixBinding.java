/*
 * Holds typed references to the views of a list item layout whose root is an RCRelativeLayout,
 * with a rebind cycle that binds nothing. The two-argument constructor asks mapBindings for a
 * 12-slot array, and the array constructor casts the slots and passes them to the parent. A single
 * dirty flag, read and written under the instance lock, tracks whether a rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class ItemEvvaNixBinding extends EvvaNixItemBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids map to slots 1 through 11; slot 0 is the root and has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rel_top, 1);
        sViewsWithIds.put(R.id.item_blind_date_iv_guestAvatar, 2);
        sViewsWithIds.put(R.id.item_blind_date_rel_sameSexGuestAvatar, 3);
        sViewsWithIds.put(R.id.item_blind_date_iv_sameSexGuestAvatar, 4);
        sViewsWithIds.put(R.id.item_blind_date_lin_roomType, 5);
        sViewsWithIds.put(R.id.item_blind_date_iv_dating, 6);
        sViewsWithIds.put(R.id.item_blind_date_tv_roomType, 7);
        sViewsWithIds.put(R.id.item_blind_date_tv_guestName, 8);
        sViewsWithIds.put(R.id.item_blind_date_tv_guestInfo, 9);
        sViewsWithIds.put(R.id.item_blind_date_iv_roomOwnAvatar, 10);
        sViewsWithIds.put(R.id.item_blind_date_tv_roomOwnInfo, 11);
    }
    public final com.app.business.view.circle.RCRelativeLayout rootLayout;

    public ItemEvvaNixBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots cover the root at 0 and the eleven listed ids. An id given a slot of 12 or more
        // would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemEvvaNixBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in the parent's parameter order. For example, the first ImageView comes
        // from slot 6 (the ..._iv_dating id), and the RCRelativeLayout argument from slot 3. A
        // wrong view type at an id fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (com.app.business.view.circle.RCRelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.rootLayout = (com.app.business.view.circle.RCRelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags ends construction at 0x1 with a rebind
        // queued.
        invalidateAll();
    }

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
        // Returns true for every id without storing the value; this class keeps no variable field.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never asks for a rebind, whatever the field change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending flag and binds nothing, so hasPendingBindings reports false after
        // each pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
