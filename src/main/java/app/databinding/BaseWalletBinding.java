/*
 * Abstract binding holder for a withdrawal form screen backed by a WithDrawViewModel. It stores
 * the form's labels, edit fields, images, spacers, divider lines and list as public final
 * references. It also holds a nested WithdrawBinding for an included block. A concrete subclass
 * locates these views, passes them to the constructor in its parameter order, and assigns
 * mViewModel before binding values to them.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.user.wallet.withdraw.WithDrawViewModel;

public abstract class BaseWalletBinding extends ViewDataBinding  {

    /**
     * The constructor never assigns this, so it stays null until set elsewhere, and binding code
     * must allow for a null view model.
     */
    public WithDrawViewModel mViewModel;
    public final android.widget.EditText acountEdit;
    public final android.widget.TextView acountText;
    public final android.widget.EditText addressEdit;
    public final android.widget.TextView addressText;
    public final android.widget.EditText canMoneyEdit;
    public final android.widget.TextView canMoneyText;
    public final android.widget.TextView confirmText;
    public final android.widget.TextView labelText;
    public final android.widget.TextView hintText;
    public final android.widget.ImageView avatarImage;
    public final android.widget.TextView tipsText;
    public final android.widget.EditText codeEdit;
    public final android.widget.TextView codeText;
    public final android.widget.EditText contentEdit;
    public final android.widget.TextView contentText;
    public final android.widget.EditText emailEdit;
    public final android.widget.TextView emailText;
    public final android.view.View divider;
    /**
     * Holds a whole nested binding rather than a single view. The included block's own views and
     * variables are reached through this object, not directly from this class.
     */
    public final WithdrawBinding rateLayout;
    public final android.widget.EditText nameEdit;
    public final android.widget.TextView nameText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.Space topSpace;
    public final com.basic.view.StatusBarHolderView statusBar;
    public final android.widget.TextView remarkText;
    public final android.widget.TextView statusText;
    public final android.view.View lineView;
    public final android.widget.TextView titleText;

    /**
     * Twenty-eight arguments follow the three base arguments, and their order must match what the
     * caller passes. Many share a type (EditText, TextView), so a swapped pair would still compile
     * but put values on the wrong view.
     */
    public BaseWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText acountEdit
        , android.widget.TextView acountText
        , android.widget.EditText addressEdit
        , android.widget.TextView addressText
        , android.widget.EditText canMoneyEdit
        , android.widget.TextView canMoneyText
        , android.widget.TextView confirmText
        , android.widget.TextView labelText
        , android.widget.TextView hintText
        , android.widget.ImageView avatarImage
        , android.widget.TextView tipsText
        , android.widget.EditText codeEdit
        , android.widget.TextView codeText
        , android.widget.EditText contentEdit
        , android.widget.TextView contentText
        , android.widget.EditText emailEdit
        , android.widget.TextView emailText
        , android.view.View divider
        , WithdrawBinding rateLayout
        , android.widget.EditText nameEdit
        , android.widget.TextView nameText
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Space topSpace
        , com.basic.view.StatusBarHolderView statusBar
        , android.widget.TextView remarkText
        , android.widget.TextView statusText
        , android.view.View lineView
        , android.widget.TextView titleText
        ) {
        // The base binding is set up with the root view and observable-field count first, because
        // Java requires the super call before any of these fields is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.acountEdit = acountEdit;
        this.acountText = acountText;
        this.addressEdit = addressEdit;
        this.addressText = addressText;
        this.canMoneyEdit = canMoneyEdit;
        this.canMoneyText = canMoneyText;
        this.confirmText = confirmText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.avatarImage = avatarImage;
        this.tipsText = tipsText;
        this.codeEdit = codeEdit;
        this.codeText = codeText;
        this.contentEdit = contentEdit;
        this.contentText = contentText;
        this.emailEdit = emailEdit;
        this.emailText = emailText;
        this.divider = divider;
        this.rateLayout = rateLayout;
        this.nameEdit = nameEdit;
        this.nameText = nameText;
        this.recyclerView = recyclerView;
        this.topSpace = topSpace;
        this.statusBar = statusBar;
        this.remarkText = remarkText;
        this.statusText = statusText;
        this.lineView = lineView;
        this.titleText = titleText;
    }

}
