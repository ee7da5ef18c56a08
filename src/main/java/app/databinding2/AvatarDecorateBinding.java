package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.view.AvatarDecorateView;
import com.basic.view.SuperImageView;
import roommessage.RoomMessageCommonViewModel;

/**
 * Base for the decorated avatar row. userInfo is not final and is assigned after construction.
 */
public abstract class AvatarDecorateBinding extends ViewDataBinding {

    public final AvatarDecorateView decorateView;
    public final SuperImageView avatarView;
    public final ImageView frameImage;
    public final ImageView levelImage;
    public final LinearLayout layoutContainer;
    public final TextView nickText;
    public final TextView infoText;
    public final View badgeView;

    public RoomMessageCommonViewModel userInfo;


    /**
     * Of the two ImageView arguments, the first goes to frameImage and the second to levelImage;
     * the subclass must pass them in that order.
     */
    public AvatarDecorateBinding(Object bindingComponent, View root, int localFieldCount, AvatarDecorateView UserAvatarView, SuperImageView superImageView, ImageView imageView, ImageView imageView3, LinearLayout linearLayout, TextView robotoNickText, TextView infoRobotoText, View view2) {
        super(bindingComponent, root, localFieldCount);
        this.decorateView = UserAvatarView;
        this.avatarView = superImageView;
        this.frameImage = imageView;
        this.levelImage = imageView3;
        this.layoutContainer = linearLayout;
        this.nickText = robotoNickText;
        this.infoText = infoRobotoText;
        this.badgeView = view2;
    }
}
