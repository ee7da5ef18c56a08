/*
 * Abstract data-binding base that holds seven views of an avatar card as public final fields, each
 * assigned once in the constructor; a concrete subclass finds the views and passes them in.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDecorateView;

public abstract class AvatarCardBase extends ViewDataBinding {
    public final AvatarDecorateView avatarDecorateView;
    public final ImageView frameImage;
    public final ImageView ringImage;
    public final ImageView badgeImage;
    public final RCRelativeLayout cardLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public AvatarCardBase(Object _bindingComponent, View _root, int _localFieldCount
        , AvatarDecorateView avatarDecorateView
        , ImageView frameImage
        , ImageView ringImage
        , ImageView badgeImage
        , RCRelativeLayout cardLayout
        , TextView titleText
        , TextView subtitleText
    ) {
        // The binding component, root view and count of observed local fields go to
        // ViewDataBinding; the view fields below are set only after this call returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarDecorateView = avatarDecorateView;
        this.frameImage = frameImage;
        this.ringImage = ringImage;
        this.badgeImage = badgeImage;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
