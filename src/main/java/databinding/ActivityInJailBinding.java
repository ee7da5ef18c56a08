/*
 * Abstract binding that exposes no views or variables; it only passes the component, root and
 * observed-field count up.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout activity_in_jail. */
public abstract class ActivityInJailBinding extends ViewDataBinding {
    protected ActivityInJailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
