/*
 * Binds an add-contact dialog layout by mapping its ten id-bearing views, plus the LinearLayout
 * root, into the fields of LayoutFrameBinding. Construction marks the binding dirty and requests a
 * rebind. executeBindings just resets mDirtyFlags to zero, so the views are located but never
 * filled from here. The binding accepts no variables and observes no fields.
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

public class DialogAddWxBinding extends LayoutFrameBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewId.dialog_add_wx_iv_close, 1);
        sViewsWithIds.put(R.ViewId.fl_maleAvatar, 2);
        sViewsWithIds.put(R.ViewId.dialog_add_wx_iv_maleAvatar, 3);
        sViewsWithIds.put(R.ViewId.dialog_add_wx_tv_maleName, 4);
        sViewsWithIds.put(R.ViewId.fl_femaleAvatar, 5);
        sViewsWithIds.put(R.ViewId.dialog_add_wx_iv_femaleAvatar, 6);
        sViewsWithIds.put(R.ViewId.dialog_add_wx_tv_femaleName, 7);
        sViewsWithIds.put(R.ViewId.iv_heart, 8);
        sViewsWithIds.put(R.ViewId.tv_number, 9);
        sViewsWithIds.put(R.ViewId.dialog_add_wx_tv_add, 10);
    }

    public final LinearLayout mboundView0;


    public long mDirtyFlags;

    public DialogAddWxBinding(DataBindingComponent bindingComponent, View rootView) {
        // An array of 11 covers slot 0 for the root and slots 1 to 10 from sViewsWithIds. Any new
        // id number must stay below this count.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, sIncludes, sViewsWithIds));
    }

    public DialogAddWxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not the slot order. For example, slot 6
        // (the female avatar image) is the second argument. A type that differs from the inflated
        // view fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (TextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (FrameLayout) bindings[5]
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, yet nothing is stored.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
