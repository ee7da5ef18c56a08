/*
 * Holds the root of a layout that has no id-mapped views and no variables, and only forwards
 * construction to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_user_detail. */
public abstract class DialogUserDetailBinding extends ViewDataBinding {
    protected DialogUserDetailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
