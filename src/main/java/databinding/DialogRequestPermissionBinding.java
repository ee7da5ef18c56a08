/*
 * Holds the root of a layout that has no id-mapped views and no variables; it only passes
 * construction on to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_request_permission. */
public abstract class DialogRequestPermissionBinding extends ViewDataBinding {
    protected DialogRequestPermissionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
