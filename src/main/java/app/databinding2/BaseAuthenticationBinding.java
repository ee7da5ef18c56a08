/*
 * Holds the views of the authentication screen as public final fields: four arrow icons, four row
 * layouts, a HeaderViewModel title bar and five status texts. A subclass constructor passes them
 * in once, after the base ViewDataBinding has been built from the root and localFieldCount.
 * Nothing here binds data. There are five status texts but only four rows and four arrows, so
 * passwordStatusText has no matching row or arrow field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import header.HeaderViewModel;

/** The views of layout activity_my_authentication, bound by MyAuthenticationBinding. */
public abstract class BaseAuthenticationBinding extends ViewDataBinding {
    public final ImageView phoneArrow;
    public final ImageView qrCodeArrow;
    public final ImageView faceArrow;
    public final ImageView wechatArrow;
    public final RelativeLayout phoneAuthLayout;
    public final RelativeLayout wechatCodeLayout;
    public final RelativeLayout realNameLayout;
    public final RelativeLayout wechatAuthLayout;
    /**
     * This field is typed as HeaderViewModel rather than a view, and it is stored as passed.
     */
    public final HeaderViewModel myAuthenticationTitleBar;
    public final TextView passwordStatusText;
    public final TextView phoneStatusText;
    public final TextView qrStatusText;
    public final TextView faceStatusText;
    public final TextView wechatStatusText;

    protected BaseAuthenticationBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView phoneArrow,
            ImageView qrCodeArrow,
            ImageView faceArrow,
            ImageView wechatArrow,
            RelativeLayout phoneAuthLayout,
            RelativeLayout wechatCodeLayout,
            RelativeLayout realNameLayout,
            RelativeLayout wechatAuthLayout,
            HeaderViewModel myAuthenticationTitleBar,
            TextView passwordStatusText,
            TextView phoneStatusText,
            TextView qrStatusText,
            TextView faceStatusText,
            TextView wechatStatusText) {
        // The base class sizes its observed-field table from localFieldCount, so the subclass must
        // pass the number of fields its bindings register.
        super(bindingComponent, root, localFieldCount);
        this.phoneArrow = phoneArrow;
        this.qrCodeArrow = qrCodeArrow;
        this.faceArrow = faceArrow;
        this.wechatArrow = wechatArrow;
        this.phoneAuthLayout = phoneAuthLayout;
        this.wechatCodeLayout = wechatCodeLayout;
        this.realNameLayout = realNameLayout;
        this.wechatAuthLayout = wechatAuthLayout;
        this.myAuthenticationTitleBar = myAuthenticationTitleBar;
        this.passwordStatusText = passwordStatusText;
        this.phoneStatusText = phoneStatusText;
        this.qrStatusText = qrStatusText;
        this.faceStatusText = faceStatusText;
        this.wechatStatusText = wechatStatusText;
    }
}
