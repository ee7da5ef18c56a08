/*
 * Declares the abstract base binding for a layout with no variables and no named child views.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_register_hometown. */
public abstract class ItemRegisterHometownBinding extends ViewDataBinding {
    protected ItemRegisterHometownBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
