/*
 * Abstract binding type for layout_new_user_vip_price; it declares no view fields or variables and
 * only forwards construction to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_new_user_vip_price. */
public abstract class LayoutNewUserVipPriceBinding extends ViewDataBinding {
    protected LayoutNewUserVipPriceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
