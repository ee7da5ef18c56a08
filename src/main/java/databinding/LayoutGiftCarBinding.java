package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_gift_car. */
public abstract class LayoutGiftCarBinding extends ViewDataBinding {
    protected LayoutGiftCarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
