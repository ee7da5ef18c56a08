/*
 * Base type for the user_status_vh binding; it holds no view fields or variables and only passes
 * construction through.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_status_vh. */
public abstract class UserStatusVhBinding extends ViewDataBinding {
    protected UserStatusVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
