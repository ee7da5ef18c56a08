/*
 * Abstract binding for a row made of an icon ImageView, two TextViews, a rounded RCRelativeLayout
 * container and a divider View. A subclass passes every view once through the constructor, and the
 * fields are final and must not be null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;

public abstract class RCRelativeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RCRelativeLayout containerLayout;

  @NonNull
  public final View dividerView;

  public RCRelativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView firstText, TextView secondText,
      RCRelativeLayout containerLayout, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.containerLayout = containerLayout;
    this.dividerView = dividerView;
  }
}
