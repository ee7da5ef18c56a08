/*
 * Abstract base holding the views of a withdrawal form: the amount input, an icon, the submit
 * button and two texts. The constructor stores each view reference once in a final field. The view
 * model lives in a mutable field that concrete subclasses fill through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.wallet.withdraw.WithDrawViewModel;

public abstract class WithdrawBinding extends ViewDataBinding {
  public final EditText amountInput;

  public final ImageView iconImage;

  public final Button submitButton;

  public final TextView feeText;

  public final TextView balanceText;

  /**
   * Not final, and null until a subclass's setViewModel assigns it.
   */
  public WithDrawViewModel viewModel;

  public WithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
          , EditText amountInput, ImageView iconImage, Button submitButton, TextView feeText
          , TextView balanceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountInput = amountInput ;
    this.iconImage = iconImage ;
    this.submitButton = submitButton ;
    this.feeText = feeText ;
    this.balanceText = balanceText ;
  }

  public abstract void setViewModel(WithDrawViewModel ViewModel);

}
