/*
 * Declares the abstract base binding for a layout with no variables and no named child views,
 * passing construction arguments straight to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout include_guest_details_bottom. */
public abstract class IncludeGuestDetailsBottomBinding extends ViewDataBinding {
    protected IncludeGuestDetailsBottomBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
