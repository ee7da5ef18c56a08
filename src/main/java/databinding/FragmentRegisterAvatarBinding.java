/*
 * Exposes the avatar image and the skip and submit buttons of the avatar registration step as
 * public final fields. The implementation fills them from the inflated layout; no data is bound.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout fragment_register_avatar. */
public abstract class FragmentRegisterAvatarBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final TextView skipButton;
    public final TextView submitButton;

    protected FragmentRegisterAvatarBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView avatarView, TextView skipButton, TextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.skipButton = skipButton;
        this.submitButton = submitButton;
    }
}
