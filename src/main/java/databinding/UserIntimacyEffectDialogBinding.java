package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_intimacy_effect_dialog. */
public abstract class UserIntimacyEffectDialogBinding extends ViewDataBinding {
    protected UserIntimacyEffectDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
