/*
 * Locates six views of an item layout but binds no data. Five views go to the
 * LayoutPostslMessageBinding base constructor and the root layout is kept here. With no variables
 * and no observables, setVariable and onFieldChange change nothing, and executeBindings only
 * clears the pending bits.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.basic.event.AppBindingIds;

public class VideoItemBinding extends LayoutPostslMessageBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Views carrying these ids land at indices 1 to 5 of the mapBindings array. Index 0 is the
        // tagged root layout, the only view whose tag is cleared.
        viewsWithIds.put(AppBindingIds.ResourceIds.itemLayout, 1);
        viewsWithIds.put(AppBindingIds.ResourceIds.coverImage, 2);
        viewsWithIds.put(AppBindingIds.ResourceIds.titleText, 3);
        viewsWithIds.put(AppBindingIds.ResourceIds.lineView, 4);
        viewsWithIds.put(AppBindingIds.ResourceIds.descText, 5);
    }
    
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    public long dirtyFlags = -1;
    
    public VideoItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent,
             root,
             ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    
    public VideoItemBinding(final DataBindingComponent bindingComponent,
                             final View root, final Object[] bindings) {
        // The indices are passed in the base constructor's parameter order (5, 4, 2, 1, 3), and
        // the 0 means no observable slots are allocated.
        super(bindingComponent, root, 0, (TextView) bindings[5],
                              (View) bindings[4],
                              (ImageView) bindings[2],
                              (ConstraintLayout) bindings[1],
                              (TextView) bindings[3]
        );
        this.rootLayout =
          (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Bit 0 keeps hasPendingBindings true from construction until the first
                    // executeBindings clears it.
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is ever registered, so there is no field change to
        // act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // nothing is bound; only the pending flags are cleared
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
