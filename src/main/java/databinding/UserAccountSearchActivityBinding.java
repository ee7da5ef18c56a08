/*
 * Declares the binding base for its layout, which has no bound views or variables; it only hands
 * its constructor arguments to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_account_search_activity. */
public abstract class UserAccountSearchActivityBinding extends ViewDataBinding {
    protected UserAccountSearchActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
