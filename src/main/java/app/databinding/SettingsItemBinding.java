/*
 * Binds a settings item of two label/value rows with no data expressions. Six ids map to slots 1
 * to 6, slot 0 is the RelativeLayout root kept here, and the second constructor passes the rest to
 * the base class in its parameter order. One dirty bit is set by invalidateAll, tested by
 * hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.ViewIds;

public class SettingsItemBinding extends SettingsItemBindingBase{

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each row uses three slots: the container, then the label, then the value, giving 1 to 3 for
     * the first row and 4 to 6 for the second.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view ids mapped to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.layoutFirst, 1);
        sViewsWithIds.put(ViewIds.textFirstLabel, 2);
        sViewsWithIds.put(ViewIds.textFirstValue, 3);
        sViewsWithIds.put(ViewIds.layoutSecond, 4);
        sViewsWithIds.put(ViewIds.textSecondLabel, 5);
        sViewsWithIds.put(ViewIds.textSecondValue, 6);
    }
    /**
     * All bits start set, so the binding is pending until its first pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public SettingsItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 7 covers indexes 0 to 6, with 0 used for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order passed is 1, 4, 3, 5, 2, 6: both row containers, then the texts in the base
        // constructor's order; changing the sequence would put views into the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag records this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        // Only the pending bit is reset; no view holds an expression to refresh.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
