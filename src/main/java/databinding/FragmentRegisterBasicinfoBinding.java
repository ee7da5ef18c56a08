/*
 * Typed binding for the basic-info step that exposes no views by name; only the root is reachable,
 * through the base class.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_register_basicinfo. */
public abstract class FragmentRegisterBasicinfoBinding extends ViewDataBinding {
    protected FragmentRegisterBasicinfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
