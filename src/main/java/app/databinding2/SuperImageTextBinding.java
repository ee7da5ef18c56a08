/*
 * Holds final references to a cover image and a title text view, which a subclass passes once
 * through the constructor; the first three arguments go to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.basic.view.SuperImageView;

public abstract class SuperImageTextBinding extends ViewDataBinding {
  public final SuperImageView ivCover;

  public final TextView tvTitle;

  public SuperImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperImageView ivCover, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }
}
