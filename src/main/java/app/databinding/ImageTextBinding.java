/*
 * Declares the binding base for a layout of two images, a frame, a relative layout and three text
 * views, with a RechargeOptionModel slot. The constructor hands the binding component, root and
 * local-field count to ViewDataBinding and stores each view reference once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.payment.RechargeOptionModel;

public abstract class ImageTextBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final FrameLayout frameLayout;
    public final ImageView avatarImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RelativeLayout relativeLayout;
    public final TextView actionText;
    /**
     * Left null by the constructor; nothing in this class assigns it.
     */
    public RechargeOptionModel mViewModel;

    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView iconImage, FrameLayout frameLayout, ImageView avatarImage,
                               TextView titleText, TextView subtitleText, RelativeLayout relativeLayout,
                               TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.frameLayout = frameLayout;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.relativeLayout = relativeLayout;
        this.actionText = actionText;
    }
}
