/*
 * Declares the binding base for its layout, adding no views or variables; it only forwards its
 * constructor arguments to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_info_tag_vh. */
public abstract class UserInfoTagVhBinding extends ViewDataBinding {
    protected UserInfoTagVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
