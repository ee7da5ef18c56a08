package basicbinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout page_empty. */
public abstract class PageEmptyBinding extends ViewDataBinding {
    protected PageEmptyBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
