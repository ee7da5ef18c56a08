package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_personal_info_select_user_avatar. */
public abstract class DialogPersonalInfoSelectUserAvatarBinding extends ViewDataBinding {
    protected DialogPersonalInfoSelectUserAvatarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
