/*
 * Holds final references to a room layout's images, divider, animation view, progress bar and
 * close button, which a subclass sets once through the constructor. It also holds the current view
 * model. Subclasses implement setViewModel and the binding methods that ViewDataBinding requires.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.room.two.RoomTwoAVM;
import com.basic.view.CircleProgressBar;

public abstract class RoomTwoBinding3 extends ViewDataBinding {
  public final ImageView ivBackground;

  public final ImageView ivFrame;

  public final ImageView ivCrown;

  public final ImageView ivWave;

  public final View vDivider;

  public final ImageView ivGift;

  public final ImageView ivMic;

  public final LottieAnimationView lottieAnimation;

  public final CircleProgressBar progressBar;

  public final ImageView ivClose;

  /**
   * No code in this class assigns it; setViewModel is abstract, so subclasses decide whether it is
   * stored.
   */
  public RoomTwoAVM mViewModel;

  /**
   * View arguments are stored in declared order; several share the ImageView type, so swapped
   * arguments would still compile.
   */
  public RoomTwoBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, ImageView ivFrame, ImageView ivCrown, ImageView ivWave, View vDivider,
      ImageView ivGift, ImageView ivMic, LottieAnimationView lottieAnimation,
      CircleProgressBar progressBar, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.ivFrame = ivFrame;
    this.ivCrown = ivCrown;
    this.ivWave = ivWave;
    this.vDivider = vDivider;
    this.ivGift = ivGift;
    this.ivMic = ivMic;
    this.lottieAnimation = lottieAnimation;
    this.progressBar = progressBar;
    this.ivClose = ivClose;
  }

  public abstract void setViewModel(RoomTwoAVM viewModel);
}
