/*
 * Abstract binding base for a verification-code screen holding a VerificationCodeEditText and four
 * text views, all final and assigned once, plus a mutable VerificationViewModel reference. The
 * constructor takes the code field last and the texts in the order first, fourth, second, third,
 * so a subclass must pass its views in exactly that sequence.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.user.account.ui.login.verification_code.VerificationViewModel;
import com.basic.view.VerificationCodeEditText;

public abstract class VerificationCodeBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final VerificationCodeEditText codeEditText;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;

    /**
     * Left null by the constructor until something assigns it.
     */
    public VerificationViewModel verificationViewModel;

    public VerificationCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView
        , TextView fourthTextView
        , TextView secondTextView
        , TextView thirdTextView
        , VerificationCodeEditText codeEditText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeEditText = codeEditText;
        this.firstTextView = firstTextView;
        this.fourthTextView = fourthTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

}
