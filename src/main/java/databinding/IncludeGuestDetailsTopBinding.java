/*
 * Declares the abstract base binding for a layout with no variables and no named child views,
 * forwarding construction arguments to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout include_guest_details_top. */
public abstract class IncludeGuestDetailsTopBinding extends ViewDataBinding {
    protected IncludeGuestDetailsTopBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
