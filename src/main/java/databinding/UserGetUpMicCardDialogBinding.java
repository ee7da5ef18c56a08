/*
 * Declares the binding base for its layout, which has no bound views or variables; it only passes
 * its constructor arguments to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_get_up_mic_card_dialog. */
public abstract class UserGetUpMicCardDialogBinding extends ViewDataBinding {
    protected UserGetUpMicCardDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
