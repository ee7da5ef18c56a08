/*
 * Declares the binding base for an avatar decoration row. The constructor passes the binding
 * component, root view and local-field count to ViewDataBinding and then stores one reference per
 * view. mViewModel is left for callers or a subclass to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.view.AvatarDecorateView;
import com.app.user.view.CheckBoxTextView;
import talmetra.ui.ActivityExposeBinding2;

/**
 * Holds the avatar decoration row's views and its ActivityExposeBinding2. The view references are
 * final and are set once by the subclass constructor.
 */
public abstract class AvatarDecorateBinding extends ViewDataBinding {
    public final AvatarDecorateView avatarView;
    public final View divider;
    public final ImageView iconImage;
    public final ImageView badgeImage;
    public final TextView nameText;
    public final TextView descText;
    public final CheckBoxTextView checkBox;
    /**
     * Not final and never set by the constructor, so it is null until something assigns it.
     */
    public ActivityExposeBinding2 mViewModel;

    public AvatarDecorateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    AvatarDecorateView avatarView, View divider, ImageView iconImage,
                                    ImageView badgeImage, TextView nameText, TextView descText,
                                    CheckBoxTextView checkBox) {
        // _localFieldCount sizes the slots ViewDataBinding keeps for observable registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.divider = divider;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.descText = descText;
        this.checkBox = checkBox;
    }
}
