/*
 * Abstract binding for a card with left and right images, a rounded RCRelativeLayout container and
 * title, subtitle and footer texts, plus a TextBindingHelper field. A subclass passes the six
 * views once through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.helper.TextBindingHelper;

import com.app.business.view.circle.RCRelativeLayout;

public abstract class TwoImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RCRelativeLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  /**
   * Public and mutable, and null until assigned, since the constructor does not set it.
   */
  public TextBindingHelper viewModel;

  public TwoImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, RCRelativeLayout containerLayout,
      TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
