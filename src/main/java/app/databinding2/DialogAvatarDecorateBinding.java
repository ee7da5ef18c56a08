/*
 * Abstract binding for an avatar-decoration dialog that holds an AvatarDecorateView plus image and
 * text views. A subclass supplies them all to the constructor, which passes the first three
 * arguments to ViewDataBinding and stores the rest in final fields. There is no view-model field
 * and no binding logic here.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.view.AvatarDecorateView;

public abstract class DialogAvatarDecorateBinding extends ViewDataBinding {
    public final AvatarDecorateView avatarDecorateView;

    public final ImageView avatarImage;

    public final ImageView badgeImage;

    public final TextView nameText;

    public final TextView ageText;

    public final TextView cityText;

    public final TextView heightText;

    public final TextView jobText;

    public final TextView tagText;

    public final TextView signText;

    public final TextView distanceText;

    public final ImageView genderIcon;

    public final ImageView levelIcon;

    /**
     * The eight TextViews and four ImageViews are positional. A subclass that swaps two of the
     * same type still compiles but binds each field to the other view.
     */
    public DialogAvatarDecorateBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AvatarDecorateView avatarDecorateView,
            ImageView avatarImage,
            ImageView badgeImage,
            TextView nameText,
            TextView ageText,
            TextView cityText,
            TextView heightText,
            TextView jobText,
            TextView tagText,
            TextView signText,
            TextView distanceText,
            ImageView genderIcon,
            ImageView levelIcon) {
        super(bindingComponent, root, localFieldCount);
        this.avatarDecorateView = avatarDecorateView;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.ageText = ageText;
        this.cityText = cityText;
        this.heightText = heightText;
        this.jobText = jobText;
        this.tagText = tagText;
        this.signText = signText;
        this.distanceText = distanceText;
        this.genderIcon = genderIcon;
        this.levelIcon = levelIcon;
    }
}
