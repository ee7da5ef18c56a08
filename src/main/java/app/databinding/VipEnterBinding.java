/*
 * Declares the binding base for a layout of a constraint root, two images, a VipEnterBgImageView
 * background, a linear container, an RCRelativeLayout card and three texts, and inflates that
 * layout. Both inflate methods end in ViewDataBinding.inflateInternal with the vipEnter layout id,
 * which returns the binding registered for that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.basic.event.AppBindingIds;

import com.app.business.view.VipEnterBgImageView;
import com.app.business.view.circle.RCRelativeLayout;

public abstract class VipEnterBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView imageView;
    /**
     * Typed as VipEnterBgImageView rather than a plain ImageView, so callers can reach that view's
     * own methods without a cast.
     */
    public final VipEnterBgImageView bgImage;
    public final android.widget.ImageView icon;
    public final android.widget.LinearLayout container;
    public final com.app.business.view.circle.RCRelativeLayout cardLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView actionText;

    public VipEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              androidx.constraintlayout.widget.ConstraintLayout rootLayout,
                              ImageView imageView, VipEnterBgImageView bgImage, ImageView icon,
                              LinearLayout container, RCRelativeLayout cardLayout, TextView titleText,
                              TextView subtitleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.bgImage = bgImage;
        this.icon = icon;
        this.container = container;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }


    public static VipEnterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, for callers that have no custom
        // DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static VipEnterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast throws ClassCastException if the layout id maps to a binding of another type.
        // attachToRoot decides whether the inflated view is added to root.
        return (VipEnterBinding)ViewDataBinding.inflateInternal(inflater, AppBindingIds.LayoutIds.vipEnter, root, attachToRoot, component);
    }

}
