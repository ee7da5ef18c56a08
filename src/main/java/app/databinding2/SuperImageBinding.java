/*
 * Abstract binding base that stores an avatar SuperImageView and a badge ImageView, passed in by a
 * subclass, as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;

public abstract class SuperImageBinding extends ViewDataBinding {
  @NonNull
  public final SuperImageView avatarImage;

  @NonNull
  public final ImageView badgeImage;

  public SuperImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperImageView avatarImage, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
  }
}
