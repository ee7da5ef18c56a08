/*
 * Abstract base that holds typed references to eight views of a layout, so code can reach them by
 * field rather than by lookup. A concrete subclass resolves the views and passes them to the
 * constructor. The constructor forwards the component, the root and the observable-field count to
 * ViewDataBinding, then stores each reference once. The fields are final and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class CommonLayoutBinding2 extends ViewDataBinding {
  public final ImageView avatarImage;

  public final TextView nameText;

  public final AppCompatImageView backImage;

  public final AppCompatImageView closeImage;

  public final TextView titleText;

  public final AppCompatImageView moreImage;

  public final TextView subtitleText;

  public final Button confirmButton;

  public CommonLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
          , ImageView avatarImage, TextView nameText, AppCompatImageView backImage
          , AppCompatImageView closeImage, TextView titleText, AppCompatImageView moreImage
          , TextView subtitleText, Button confirmButton) {
    // The local field count sets how many observable slots the subclass may register through
    // updateRegistration.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage ;
    this.nameText = nameText ;
    this.backImage = backImage ;
    this.closeImage = closeImage ;
    this.titleText = titleText ;
    this.moreImage = moreImage ;
    this.subtitleText = subtitleText ;
    this.confirmButton = confirmButton ;
  }

}
