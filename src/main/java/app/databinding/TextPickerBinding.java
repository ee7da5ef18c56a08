/*
 * Binds a multi-level text picker layout that has no variables. mapBindings puts the root
 * LinearLayout in slot 0 through its tag, and the start text, end text and two TextPickerView
 * pickers in slots 1 to 4 by resource id. The constructor passes these to PickerDialogBinding in
 * its parameter order. Nothing is bound, so executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.basic.event.ResourceIds;

/**
 * 文字多级选择器
 */
public class TextPickerBinding extends PickerDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(ResourceIds.pickerStartText, 1);
        viewsWithIds.put(ResourceIds.pickerEndText, 2);
        viewsWithIds.put(ResourceIds.firstPicker, 3);
        viewsWithIds.put(ResourceIds.secondPicker, 4);
    }
    /**
     * The root layout at slot 0, kept here so its binding tag can be cleared.
     */
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1L;
    public TextPickerBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    public TextPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The end text (slot 2) comes before the start text (slot 1) because the base constructor
        // takes them in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.app.user.view.TextPickerView) bindings[3]
            , (com.app.user.view.TextPickerView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing the value.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty bits; no view is changed.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
