/*
 * Declares the binding base for its layout, which exposes no views or variables; it only forwards
 * its constructor arguments to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_activity_withdraw. */
public abstract class UserActivityWithdrawBinding extends ViewDataBinding {
    protected UserActivityWithdrawBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
