/*
 * Abstract binding type for layout_gift_vip_enter that adds no fields, views or variables; its
 * constructor only forwards to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_gift_vip_enter. */
public abstract class LayoutGiftVipEnterBinding extends ViewDataBinding {
    protected LayoutGiftVipEnterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
