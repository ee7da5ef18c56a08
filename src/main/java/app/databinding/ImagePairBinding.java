/*
 * Concrete binding for a ConstraintLayout root holding two images located by id. It has no
 * variables or observed fields, so its dirty flag only records whether the first bind has run. The
 * public constructor collects the views into a three-slot array, and the second constructor passes
 * both images to DualImageBinding, keeps the root and invalidates.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImagePairBinding extends DualImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // These ids map to slots 1 and 2; slot 0 is the root layout.
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId190, 1);
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId399, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImagePairBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 3 covers the root plus the two images.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    public ImagePairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The images go to the base class as slot 2 then slot 1, so swapping these casts would
        // swap which base field holds which image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used. The all-ones initial value of dirtyFlags is
                // overwritten here when the constructor calls this method.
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
        // No variables exist, so any id is ignored and true is returned.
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
            // Nothing is bound; clearing the flag makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
