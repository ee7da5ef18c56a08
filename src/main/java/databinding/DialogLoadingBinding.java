/*
 * Base binding for the loading dialog layout, which exposes no views and passes its arguments
 * straight to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_loading. */
public abstract class DialogLoadingBinding extends ViewDataBinding {
    protected DialogLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
