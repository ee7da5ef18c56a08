/*
 * Typed holder for the single actionView of layout page_network_no, set once through the protected
 * constructor; the binding writes nothing to it.
 */
package basicbinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout page_network_no. */
public abstract class PageNetworkNoBinding extends ViewDataBinding {
    public final View actionView;

    protected PageNetworkNoBinding(Object bindingComponent, View root, int localFieldCount,
            View actionView) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
    }
}
