/*
 * Base binding for the avatar selection dialog layout, exposing the album and cancel texts as
 * final fields that the subclass constructor fills from its mapped slots 1 and 2.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_personal_info_select_user_avatar. */
public abstract class DialogPersonalInfoSelectUserAvatarBinding extends ViewDataBinding {
    public final android.widget.TextView albumText;
    public final android.widget.TextView cancelText;

    protected DialogPersonalInfoSelectUserAvatarBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView albumText,
            android.widget.TextView cancelText) {
        super(bindingComponent, root, localFieldCount);
        this.albumText = albumText;
        this.cancelText = cancelText;
    }
}
