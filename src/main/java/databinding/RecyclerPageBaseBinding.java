package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout recycler_page_base. */
public abstract class RecyclerPageBaseBinding extends ViewDataBinding {
    protected RecyclerPageBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
