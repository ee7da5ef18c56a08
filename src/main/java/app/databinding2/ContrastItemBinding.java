/*
 * Binds a layout of an icon and a text that has no variables or observables. The constructor maps
 * three views, passes the icon and text to the superclass, clears the root's tag and requests a
 * first binding. After that, invalidateAll and hasPendingBindings track a dirty bit under the
 * object's lock, and executeBindings only clears that bit, so binding never changes a view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("deprecation")
public class ContrastItemBinding extends  ItemAvatarTextBinding {

    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These are slots 1 and 2 of the bindings array; slot 0 is the root LinearLayout, which is
        // not listed here.
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.item_dialog_match_maker_contrast_iv_icon, 1);
        sViewsWithIds.put(com.blind.date.pan.xin.R.id.item_dialog_match_maker_contrast_tv_utilText, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    // pending rebind bits, all set until the first binding
    public long dirtyFlags = -1;

    public ContrastItemBinding(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    public ContrastItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange has
        // no slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; hasPendingBindings reports true
                // until executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
}
