/*
 * Abstract view-binding base for an avatar-decoration layout. It keeps eight views in final fields
 * and holds a userInfo model, and subclasses pass the views in through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.view.AvatarDecorateView;
import com.basic.view.SuperImageView;
import roommessage.RoomMessageCommonViewModel;

public abstract class AvatarDecorateBinding extends ViewDataBinding {

    public final AvatarDecorateView decorateView;
    public final SuperImageView avatarView;
    public final ImageView frameImage;
    public final ImageView levelImage;
    public final LinearLayout layoutContainer;
    public final TextView nickText;
    public final TextView infoText;
    public final View badgeView;

    /**
     * This field is not final and the constructor does not set it, so it stays null until
     * something assigns it. Code that reads it must handle null.
     */
    public RoomMessageCommonViewModel userInfo;


    /**
     * localFieldCount goes unchanged to ViewDataBinding as its number of observed slots. Each view
     * argument is stored in the field of the same name, with no checks.
     */
    public AvatarDecorateBinding(Object bindingComponent, View root, int localFieldCount, AvatarDecorateView decorateView, SuperImageView avatarView, ImageView frameImage, ImageView levelImage, LinearLayout layoutContainer, TextView nickText, TextView infoText, View badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.decorateView = decorateView;
        this.avatarView = avatarView;
        this.frameImage = frameImage;
        this.levelImage = levelImage;
        this.layoutContainer = layoutContainer;
        this.nickText = nickText;
        this.infoText = infoText;
        this.badgeView = badgeView;
    }
}
