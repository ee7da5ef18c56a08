/*
 * Abstract binding base that stores an icon ImageView and a TextPickerView, passing the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.app.user.view.TextPickerView;

public abstract class PickerBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextPickerView textPicker;

  public PickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextPickerView textPicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textPicker = textPicker;
  }
}
