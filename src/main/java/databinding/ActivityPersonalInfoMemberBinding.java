/*
 * Base type for the member personal-info layout's binding. It exposes no views and passes the
 * observed-field count straight to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout activity_personal_info_member. */
public abstract class ActivityPersonalInfoMemberBinding extends ViewDataBinding {
    protected ActivityPersonalInfoMemberBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
