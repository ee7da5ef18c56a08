/*
 * Abstract data binding holder for an icon, a label text and a divider, each stored once by the
 * constructor, with a gift item view model field left null until assigned.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.turntable.GiftItemVM;

public abstract class ImageTextBinding extends ViewDataBinding {
  public final com.basic.view.SuperImageView ivIcon;
  public final TextView labelText;
  public final View divider;
  public GiftItemVM viewModel;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.basic.view.SuperImageView ivIcon, TextView labelText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.labelText = labelText;
    this.divider = divider;
  }

}
