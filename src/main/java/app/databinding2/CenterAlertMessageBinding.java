/*
 * Declares a binding with a message text view and a constraint-layout root, and inflates it from
 * layout_center_alert_message with no parent. The one-argument inflate passes the default
 * component to the deprecated overload, which does the actual inflation.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public abstract class CenterAlertMessageBinding extends ViewDataBinding {
  public final TextView messageText;

  public final ConstraintLayout rootLayout;

  public CenterAlertMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  public static CenterAlertMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CenterAlertMessageBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is not attached to anything, so the caller must add it to a parent or window. The
    // cast holds only if the layout's generated binding extends this class.
    return ((CenterAlertMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_center_alert_message, null, false, component));
  }
}
