/*
 * Binds a layout of a RelativeLayout root and twelve ID-mapped child views, passing the children
 * to the ExposeBaseBinding constructor. It declares no bound variables and observes no fields, so
 * executeBindings only clears the dirty state.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.blind.date.pan.xin.R.ViewId;

import header.HeaderViewModel;

public class ExposeActivityBinding extends ExposeBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 holds the root, so the twelve
     * IDs take slots 1 to 12 and the array needs 13 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewId.expose_titleBar, 1);
        sViewsWithIds.put(ViewId.expose_rb_sexy, 2);
        sViewsWithIds.put(ViewId.expose_rb_political, 3);
        sViewsWithIds.put(ViewId.expose_rb_ad, 4);
        sViewsWithIds.put(ViewId.expose_rb_insult, 5);
        sViewsWithIds.put(ViewId.expose_rb_defraud, 6);
        sViewsWithIds.put(ViewId.expose_rb_tort, 7);
        sViewsWithIds.put(ViewId.expose_rb_other, 8);
        sViewsWithIds.put(ViewId.expose_lin_content, 9);
        sViewsWithIds.put(ViewId.expose_et_content, 10);
        sViewsWithIds.put(ViewId.expose_rv_photo, 11);
        sViewsWithIds.put(ViewId.expose_tv_commit, 12);
    }
    public final RelativeLayout rootView;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public ExposeActivityBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 13-element array using sViewsWithIds. The
        // count must stay one above the highest slot number, or slot 12 would fall outside the
        // array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ExposeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData or observable fields are watched, which is
        // why onFieldChange returns false. Slot 1 goes through HeaderViewModel.bind only when that
        // view was found; otherwise null is passed.
        super(bindingComponent, root, 0
                , (EditText) bindings[10]
                , (LinearLayout) bindings[9]
                , (RadioButton) bindings[4]
                , (RadioButton) bindings[6]
                , (RadioButton) bindings[5]
                , (RadioButton) bindings[8]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[7]
                , (RecyclerView) bindings[11]
                , bindings[1] != null ? HeaderViewModel.bind((View) bindings[1]) : null
                , (TextView) bindings[12]
                );
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root view, then setRootTag tags the root with this binding
        // so it can be looked up from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so this only marks the state clean, and hasPendingBindings reports
        // false until invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * @return true if any variable is dirty and the binding will be re-executed, false otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Set the current data to invalidate and force this binding to re-evaluate its expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
}
