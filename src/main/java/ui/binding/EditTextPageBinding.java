/*
 * Abstract data-binding holder for an editable page. It keeps a name input, an avatar image, a
 * title bar, a submit button and a hint text view, all assigned once in the constructor, plus a
 * mutable PhoneCodeViewModel field.
 */
package ui.binding;

import viewmodel.PhoneCodeViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.basic.view.PageTitleLayout;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

public abstract class EditTextPageBinding extends ViewDataBinding {
    public final BLEditText nameEdit;
    public final AppCompatImageView avatarView;
    public final PageTitleLayout titleBar;
    public final BLTextView submitButton;
    public final TextView hintView;
    /**
     * Unlike the view fields, this field is not final and is not set by the constructor, so it
     * stays null until assigned.
     */
    public PhoneCodeViewModel viewModel;
    public EditTextPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BLEditText nameEdit, AppCompatImageView avatarView, PageTitleLayout titleBar
        , BLTextView submitButton, TextView hintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.avatarView = avatarView;
        this.titleBar = titleBar;
        this.submitButton = submitButton;
        this.hintView = hintView;
    }

}
