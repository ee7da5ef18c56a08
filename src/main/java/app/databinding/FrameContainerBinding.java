/*
 * Concrete binding for a layout whose root is a FrameLayout holding one image found by id. It has
 * no variables and observes nothing, so its dirty flag only records whether a first bind is still
 * pending. The public constructor maps the views into an array, and the array constructor hands
 * the image to the base class and invalidates; executeBindings then just clears the flag.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameContainerBinding extends FrameContainerBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The view with this id goes to slot 1 of the bindings array; slot 0 is the root.
        viewsWithIds.put(AppBindingIds.ResourceIds.resourceId64, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public FrameContainerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2 slots, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public FrameContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are requested because nothing here is observed; the image from slot 1
        // goes to the base class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses, and it replaces any earlier value.
                // dirtyFlags is declared with every bit set, but this call from the constructor
                // runs after field initializers and overwrites it with 0x1.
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
        // There are no variables, so any id is ignored and true is reported.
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
            // No view receives a value, so a pass only clears the flag, after which
            // hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
