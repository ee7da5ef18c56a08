/*
 * Abstract data-binding holder for a verification page. It keeps a code input, a title bar, a
 * button and three text views, set once in the constructor, and an AdolescentVerificationOpenAVM
 * field that the generated subclass reads whenever it refreshes them.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teltarex.open.AdolescentVerificationOpenAVM;
import com.basic.view.PageTitleLayout;
import com.basic.view.VerificationCodeEditText;
import com.noober.background.view.BLTextView;

/**
 * 青少年模式，开启模式验证码
 */
public abstract class VerificationOpenBinding extends ViewDataBinding {
    public final VerificationCodeEditText codeInput;
    public final PageTitleLayout titleBar;
    public final BLTextView backButton;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;
    /**
     * Null until setModel in the subclass assigns it. A pass with a null model writes default
     * values to every bound view.
     */
    public AdolescentVerificationOpenAVM viewModel;
    public VerificationOpenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VerificationCodeEditText codeInput, PageTitleLayout titleBar, BLTextView backButton
        , TextView textA, TextView textB, TextView textC) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

}
