/*
 * Abstract binding base that holds eight views passed in by a subclass as public final fields: a
 * close image, a spacer, an agreement checkbox, a password toggle image, a back image, a submit
 * label, a scroll container and a root layout. It also holds a LoginViewModel reference. It only
 * stores these; it has no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import com.app.user.account.ui.login.LoginViewModel;

public abstract class LoginBindingBase  extends androidx.databinding.ViewDataBinding  {

    public final android.widget.ImageView closeImage;
    public final android.widget.Space spacer;
    public final CheckBox agreementCheck;
    public final android.widget.ImageView passwordToggle;
    public final androidx.appcompat.widget.AppCompatImageView backImage;
    public final android.widget.TextView submitText;
    public final androidx.core.widget.NestedScrollView contentScroll;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Not final and not set by the constructor, so it is null until something assigns it.
     */
    public LoginViewModel viewModel;
    public LoginBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView closeImage
        , android.widget.Space spacer
        , CheckBox agreementCheck
        , android.widget.ImageView passwordToggle
        , androidx.appcompat.widget.AppCompatImageView backImage
        , android.widget.TextView submitText
        , androidx.core.widget.NestedScrollView contentScroll
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        // The superclass sets up localFieldCount observable slots before the views are stored.
        super(bindingComponent, root, localFieldCount);
        this.closeImage = closeImage;
        this.spacer = spacer;
        this.agreementCheck = agreementCheck;
        this.passwordToggle = passwordToggle;
        this.backImage = backImage;
        this.submitText = submitText;
        this.contentScroll = contentScroll;
        this.rootLayout = rootLayout;
    }
}
