/*
 * Base binding type of the empty layout; it adds no views or variables and just forwards its
 * constructor arguments.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout view_dynamic_empty. */
public abstract class ViewDynamicEmptyBinding extends ViewDataBinding {
    protected ViewDynamicEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
