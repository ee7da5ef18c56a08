/*
 * Abstract data-binding holder for a code-entry page. It keeps a code input, a title bar and three
 * text views, all set once in the constructor, plus an AdolescentVerificationPhoneAVM field;
 * unlike VerificationOpenBinding it holds no button.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltarex.verification.AdolescentVerificationPhoneAVM;
import com.basic.view.PageTitleLayout;
import com.basic.view.VerificationCodeEditText;

/**
 * 验证码绑定基础
 */
public abstract class VerificationPhoneBinding2 extends ViewDataBinding {
    public final VerificationCodeEditText codeInput;
    public final PageTitleLayout titleBar;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public AdolescentVerificationPhoneAVM viewModel;
    public VerificationPhoneBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , VerificationCodeEditText codeInput, PageTitleLayout titleBar, TextView textA
        , TextView textB, TextView textC) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.titleBar = titleBar;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

}
