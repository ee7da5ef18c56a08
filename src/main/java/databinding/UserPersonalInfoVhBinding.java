package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_personal_info_vh. */
public abstract class UserPersonalInfoVhBinding extends ViewDataBinding {
    protected UserPersonalInfoVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
