/*
 * Abstract data binding holder for a block with an image view and a background view, both fixed at
 * construction, plus an item view model field that the constructor leaves null.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.turntable.award.AwardItemViewModel;

public abstract class ImageBlockBinding extends ViewDataBinding {
  public final com.basic.view.SuperImageView ivImage;
  public final com.noober.background.view.BLView blockBackground;
  public AwardItemViewModel viewModel;

  public ImageBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.basic.view.SuperImageView ivImage, com.noober.background.view.BLView blockBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.blockBackground = blockBackground;
  }

}
