/*
 * Abstract binding for activity_password_login: its constructor keeps the five views a subclass
 * passes in. The view model sits in a protected field that getViewModel returns, and setViewModel
 * is left abstract for a subclass.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.user.account.ui.login.password.PasswordLoginViewModel;

/** The views and variable of layout activity_password_login. */
public abstract class ActivityPasswordLoginBinding extends ViewDataBinding {
    public final TextView clearButton;
    public final TextView forgetButton;
    /**
     * Typed only as View, so callers get no widget methods without a cast.
     */
    public final View password;
    public final EditText passwordEdit;
    public final TextView submitButton;
    protected PasswordLoginViewModel viewModel;

    protected ActivityPasswordLoginBinding(Object bindingComponent, View root, int localFieldCount,
            TextView clearButton,
            TextView forgetButton,
            View password,
            EditText passwordEdit,
            TextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.clearButton = clearButton;
        this.forgetButton = forgetButton;
        this.password = password;
        this.passwordEdit = passwordEdit;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(PasswordLoginViewModel viewModel);

    public PasswordLoginViewModel getViewModel() {
        // Null until something assigns the field.
        return viewModel;
    }
}
