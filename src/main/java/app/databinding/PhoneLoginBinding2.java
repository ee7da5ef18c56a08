/*
 * Abstract binding base for a phone login form that keeps its title, input, icons and action texts
 * in final fields. It exposes a PhoneLoginViewModel slot, and all views come from a subclass
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.app.user.account.ui.login.phone.PhoneLoginViewModel;

public abstract class PhoneLoginBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final AppCompatImageView clearIcon;
    public final AppCompatImageView eyeIcon;
    public final TextView getCodeText;
    public final TextView loginText;
    /**
     * phoneInput is the only EditText; the constructor takes it sixth, between loginText and
     * agreementText.
     */
    public final EditText phoneInput;
    public final TextView agreementText;

    /**
     * Public and mutable; no code here sets it, so it stays null until assigned.
     */
    public PhoneLoginViewModel viewModel;


    /**
     * localFieldCount is handed to ViewDataBinding unchanged. The five TextViews and two icons are
     * matched by position only.
     */
    public PhoneLoginBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleText, AppCompatImageView clearIcon, AppCompatImageView eyeIcon, TextView getCodeText, TextView loginText, EditText phoneInput, TextView agreementText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.clearIcon = clearIcon;
        this.eyeIcon = eyeIcon;
        this.getCodeText = getCodeText;
        this.loginText = loginText;
        this.phoneInput = phoneInput;
        this.agreementText = agreementText;
    }
}
