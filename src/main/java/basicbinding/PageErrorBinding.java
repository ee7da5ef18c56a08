/*
 * Typed holder for the two views of layout page_error with ids actionView and listener, both plain
 * View fields set once through the protected constructor.
 */
package basicbinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout page_error. */
public abstract class PageErrorBinding extends ViewDataBinding {
    public final View actionView;
    public final View listener;

    protected PageErrorBinding(Object bindingComponent, View root, int localFieldCount,
            View actionView,
            View listener) {
        super(bindingComponent, root, localFieldCount);
        this.actionView = actionView;
        this.listener = listener;
    }
}
