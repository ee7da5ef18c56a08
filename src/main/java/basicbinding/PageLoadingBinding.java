/*
 * Binding for layout page_loading that exposes no views of its own, only the root held by
 * ViewDataBinding.
 */
package basicbinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout page_loading. */
public abstract class PageLoadingBinding extends ViewDataBinding {
    protected PageLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
