/*
 * Holds the root of a layout that has no id-mapped views and no variables, so it only forwards
 * construction to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_register_wheel. */
public abstract class DialogRegisterWheelBinding extends ViewDataBinding {
    protected DialogRegisterWheelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
