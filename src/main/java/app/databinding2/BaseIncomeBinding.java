/*
 * Abstract binding base that holds final references to the views of an income layout: two text
 * inputs, a close icon, a content container and four text labels. Subclasses find the views and
 * pass them up through the constructor, and the base only stores them for callers to read.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIncomeBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView hintText;

  public BaseIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountEdit, EditText remarkEdit, ImageView closeIcon, LinearLayout contentLayout,
      TextView titleText, TextView confirmText, TextView cancelText, TextView hintText) {
    // The superclass is initialised with the root and local field count before the views are
    // stored; each view argument is kept exactly as given, with no checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdit = amountEdit;
    this.remarkEdit = remarkEdit;
    this.closeIcon = closeIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.hintText = hintText;
  }
}
