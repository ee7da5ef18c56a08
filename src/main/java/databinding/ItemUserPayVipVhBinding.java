/*
 * Base type for this layout's binding; it adds nothing to ViewDataBinding except a protected
 * constructor that passes its arguments straight up.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_user_pay_vip_vh. */
public abstract class ItemUserPayVipVhBinding extends ViewDataBinding {
    protected ItemUserPayVipVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
