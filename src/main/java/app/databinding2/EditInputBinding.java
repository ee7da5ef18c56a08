package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import header.HeaderViewModel;

/**
 * Base for the edit form. localFieldCount is the observed-slot count passed on to ViewDataBinding;
 * the other arguments are stored in the order given.
 */
public abstract class EditInputBinding extends ViewDataBinding {

    public final EditText etPassword;
    public final EditText etCode;
    public final HeaderViewModel titleBar;
    public final TextView tvPhone;
    public final TextView tvSendCode;
    public final TextView btnConfirm;
    public final View bottomDivider;

    public EditInputBinding(Object bindingComponent, View root, int localFieldCount, EditText etPassword, EditText etCode, HeaderViewModel titleBar, TextView tvPhone, TextView tvSendCode, TextView btnConfirm, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.etPassword = etPassword;
        this.etCode = etCode;
        this.titleBar = titleBar;
        this.tvPhone = tvPhone;
        this.tvSendCode = tvSendCode;
        this.btnConfirm = btnConfirm;
        this.bottomDivider = bottomDivider;
    }
}
