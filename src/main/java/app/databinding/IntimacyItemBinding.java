/*
 * Abstract base for an intimacy row that places two sides, left and right, around a central
 * IntimacyView. Each side has an avatar layout, a frame image, an SVGA animation and a text label.
 * It holds the PrivateChatIntimacyAVM view model, and subclasses decide through
 * setIntimacyViewModel how that model is stored and rebound. The constructor only stores the views
 * it is given.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.relation.ui.intimacy.PrivateChatIntimacyAVM;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.app.user.view.IntimacyView;
import com.basic.view.SuperImageView;
import com.opensource.svgaplayer.SVGAImageView;

public abstract class IntimacyItemBinding extends ViewDataBinding {
  /**
   * Null until a subclass assigns it, normally from setIntimacyViewModel.
   */
  public PrivateChatIntimacyAVM mIntimacyViewModel;

  public final AvatarDConstraintLayout layoutLeft;

  public final AvatarDConstraintLayout layoutRight;

  public final AvatarDecorateView avatarTop;

  public final Space spaceGap;

  public final AvatarDecorateView avatarBottom;

  public final IntimacyView intimacyView;

  public final SuperImageView imageFrameLeft;

  public final SuperImageView imageFrameRight;

  public final SVGAImageView svgaLeft;

  public final SVGAImageView svgaRight;

  public final TextView textLeft;

  public final TextView textRight;

  /**
   * The parameters come in left/right or top/bottom pairs of the same type, so swapping two
   * arguments still compiles and silently mirrors the row.
   */
  public IntimacyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarDConstraintLayout layoutLeft, AvatarDConstraintLayout layoutRight,
      AvatarDecorateView avatarTop, Space spaceGap, AvatarDecorateView avatarBottom,
      IntimacyView intimacyView, SuperImageView imageFrameLeft, SuperImageView imageFrameRight,
      SVGAImageView svgaLeft, SVGAImageView svgaRight, TextView textLeft, TextView textRight) {
    // The local field count is forwarded so the base class can size its observer slots for any
    // LiveData the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.avatarTop = avatarTop;
    this.spaceGap = spaceGap;
    this.avatarBottom = avatarBottom;
    this.intimacyView = intimacyView;
    this.imageFrameLeft = imageFrameLeft;
    this.imageFrameRight = imageFrameRight;
    this.svgaLeft = svgaLeft;
    this.svgaRight = svgaRight;
    this.textLeft = textLeft;
    this.textRight = textRight;
  }

  /**
   * Implementations are expected to store the model in mIntimacyViewModel and request a rebind.
   * Nothing here enforces either step.
   */
  public abstract void setIntimacyViewModel(PrivateChatIntimacyAVM intimacyViewModel);
}
