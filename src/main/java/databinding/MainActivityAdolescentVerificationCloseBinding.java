/*
 * Base binding for the screen that turns off adolescent mode with a verification code. The
 * generated subclass hands over the code input, the title bar, the user id text, the "forgot" text
 * and the submit button, and each is set once in the constructor. The view model sits in a
 * protected field that the subclass's setViewModel fills and getViewModel reads.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.basic.view.PageTitleLayout;
import com.basic.view.VerificationCodeEditText;
import com.noober.background.view.BLTextView;
import com.teltarex.close.AdolescentVerificationCloseAVM;

/** The views and variable of layout main_activity_adolescent_verification_close. */
public abstract class MainActivityAdolescentVerificationCloseBinding extends ViewDataBinding {
    public final VerificationCodeEditText edPwd;
    public final PageTitleLayout titleBar;
    public final TextView userIdText;
    public final TextView forgetText;
    public final BLTextView submitButton;
    /**
     * Assigned only through setViewModel, which also schedules the rebind that reads it.
     */
    protected AdolescentVerificationCloseAVM viewModel;

    protected MainActivityAdolescentVerificationCloseBinding(Object bindingComponent, View root, int localFieldCount,
            VerificationCodeEditText edPwd, PageTitleLayout titleBar, TextView userIdText, TextView forgetText,
            BLTextView submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.edPwd = edPwd;
        this.titleBar = titleBar;
        this.userIdText = userIdText;
        this.forgetText = forgetText;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(AdolescentVerificationCloseAVM viewModel);

    public AdolescentVerificationCloseAVM getViewModel() {
        return viewModel;
    }
}
