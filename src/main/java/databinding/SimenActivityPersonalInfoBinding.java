/*
 * Abstract binding type for simen_activity_personal_info with no views or variables; its
 * constructor only passes its arguments up to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout simen_activity_personal_info. */
public abstract class SimenActivityPersonalInfoBinding extends ViewDataBinding {
    protected SimenActivityPersonalInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
