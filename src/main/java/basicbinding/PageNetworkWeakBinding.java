/*
 * Typed holder for the actionView and listener views of layout page_network_weak, both passed to
 * the protected constructor and stored as final fields; the binding writes no content to them.
 */
package basicbinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout page_network_weak. */
public abstract class PageNetworkWeakBinding extends ViewDataBinding {
    public final View actionView;
    public final View listener;

    protected PageNetworkWeakBinding(Object bindingComponent, View root, int localFieldCount,
            View actionView,
            View listener) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.listener = listener;
    }
}
