/*
 * Binds a pay menu layout with four views and no expressions. The LinearLayout root is kept in
 * mboundView0, and three TextViews found by id are handed to PayMenuBaseBinding. The constructor
 * ends with invalidateAll, so one rebind is scheduled. That rebind only clears mDirtyFlags,
 * because no variables or observable fields exist.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class DialogPayMenuBinding extends PayMenuBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    // views
    public final android.widget.LinearLayout mboundView0;

    public DialogPayMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 is the root, found by its tag, and slots 1 to 3 are found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The parent receives slots 1, 3, 2 in that order, so its second argument is the cancel text
     * and its third the wechat text.
     */
    public DialogPayMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        // The root is not one of the parent's views, so this class holds it and clears its binding
        // tag itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_personal_info_member_pay_menu_tv_alipay, 1);
        sViewsWithIds.put(R.id.dialog_personal_info_member_pay_menu_tv_wechat, 2);
        sViewsWithIds.put(R.id.dialog_personal_info_member_pay_menu_tv_cancel, 3);
    }

    /**
     * Any nonzero value makes hasPendingBindings true. invalidateAll uses only 0x1.
     */
    public long mDirtyFlags = -1L;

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
        // Any variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind here.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
