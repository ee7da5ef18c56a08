package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_guest_info. */
public abstract class LayoutGuestInfoBinding extends ViewDataBinding {
    protected LayoutGuestInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
