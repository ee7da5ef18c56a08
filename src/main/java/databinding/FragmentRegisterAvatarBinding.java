package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_register_avatar. */
public abstract class FragmentRegisterAvatarBinding extends ViewDataBinding {
    protected FragmentRegisterAvatarBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
