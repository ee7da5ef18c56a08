/*
 * Binds a title layout that has no variables and no expressions: the constructor maps six views,
 * passes five to the parent and keeps the root LinearLayout, and each binding pass only clears the
 * dirty flag. Nothing is observed, so once the first pass runs, hasPendingBindings stays false
 * until invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import app.databinding.ViewIds;

public class PageTitleBinding extends TitleBarBinding3  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root, held in mboundView0.
        sViewsWithIds.put(ViewIds.pageTitle, 1);
        sViewsWithIds.put(ViewIds.summaryText, 2);
        sViewsWithIds.put(ViewIds.valueText, 3);
        sViewsWithIds.put(ViewIds.hintText, 4);
        sViewsWithIds.put(ViewIds.tipText, 5);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public PageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent,
     View root) {
        // 6 slots: the root plus the five id-mapped views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root
        , 6, sIncludes, sViewsWithIds));
    }
    public PageTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
     Object[] bindings) {
        // No observer slots, since nothing here is observed.
        super(bindingComponent, root, 0
            , (com.basic.view.PageTitleLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it replaces the all-ones start value, so
                // hasPendingBindings reports true until the pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot exists, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view gets a value from this binding.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
