/*
 * Abstract binding type for layout_gift_normal with no view fields or variables; the only view it
 * reaches is the root held by ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_gift_normal. */
public abstract class LayoutGiftNormalBinding extends ViewDataBinding {
    protected LayoutGiftNormalBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
