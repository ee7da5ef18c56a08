package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDecorateView;

/**
 * Holds fixed view references for one card layout. A layout change that adds or drops a view needs
 * a matching field and constructor parameter here.
 */
public abstract class UserCardBinding extends ViewDataBinding {
  public final AvatarDecorateView avatarView;

  public final FrameLayout frameTop;

  public final FrameLayout frameBottom;

  public final FrameLayout frameLeft;

  public final FrameLayout frameRight;

  public final FrameLayout frameCenter;

  public final FrameLayout frameAvatar;

  public final FrameLayout frameGuest;

  public final RelativeLayout relativeLayout;

  public final FrameLayout frameBadge;

  public final FrameLayout frameMedal;

  public final FrameLayout frameStatus;

  public final FrameLayout frameTag;

  public final FrameLayout frameExtra;

  public final ImageView imageCover;

  public final TextView textTitle;

  public final LinearLayout linearContent;

  public final ConstraintLayout constraintRoot;

  public final TextView textSubtitle;

  /**
   * itemOne through itemEleven are nested bindings, not views. This class declares no variable
   * that feeds them, so each one must be given its own data.
   */
  public final UserItemBinding itemOne;

  public final UserItemBinding itemTwo;

  public final UserItemBinding itemThree;

  public final UserItemBinding itemFour;

  public final UserItemBinding itemFive;

  public final UserItemBinding itemSix;

  public final UserItemBinding itemSeven;

  public final UserItemBinding itemEight;

  public final UserItemBinding itemNine;

  public final UserItemBinding itemTen;

  public final UserItemBinding itemEleven;

  public final ImageView imageBadge;

  public final RCRelativeLayout rcAvatarFrame;

  public final TextView textName;

  public final TextView textAge;

  public final TextView textGender;

  public final TextView textDistance;

  public final View viewDivider;

  public final View viewLine;

  public final View viewShadow;

  public final View viewBottom;

  /**
   * Parameters are positional, and many share a type (FrameLayout, UserItemBinding, TextView,
   * View). A swapped argument in a subclass still compiles and binds the wrong view.
   */
  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarDecorateView avatarView, FrameLayout frameTop, FrameLayout frameBottom,
      FrameLayout frameLeft, FrameLayout frameRight, FrameLayout frameCenter,
      FrameLayout frameAvatar, FrameLayout frameGuest, RelativeLayout relativeLayout,
      FrameLayout frameBadge, FrameLayout frameMedal, FrameLayout frameStatus, FrameLayout frameTag,
      FrameLayout frameExtra, ImageView imageCover, TextView textTitle, LinearLayout linearContent,
      ConstraintLayout constraintRoot, TextView textSubtitle, UserItemBinding itemOne,
      UserItemBinding itemTwo, UserItemBinding itemThree, UserItemBinding itemFour,
      UserItemBinding itemFive, UserItemBinding itemSix, UserItemBinding itemSeven,
      UserItemBinding itemEight, UserItemBinding itemNine, UserItemBinding itemTen,
      UserItemBinding itemEleven, ImageView imageBadge, RCRelativeLayout rcAvatarFrame,
      TextView textName, TextView textAge, TextView textGender, TextView textDistance,
      View viewDivider, View viewLine, View viewShadow, View viewBottom) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    // This class declares no variables, so any observation lives in subclasses.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.frameLeft = frameLeft;
    this.frameRight = frameRight;
    this.frameCenter = frameCenter;
    this.frameAvatar = frameAvatar;
    this.frameGuest = frameGuest;
    this.relativeLayout = relativeLayout;
    this.frameBadge = frameBadge;
    this.frameMedal = frameMedal;
    this.frameStatus = frameStatus;
    this.frameTag = frameTag;
    this.frameExtra = frameExtra;
    this.imageCover = imageCover;
    this.textTitle = textTitle;
    this.linearContent = linearContent;
    this.constraintRoot = constraintRoot;
    this.textSubtitle = textSubtitle;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.itemFive = itemFive;
    this.itemSix = itemSix;
    this.itemSeven = itemSeven;
    this.itemEight = itemEight;
    this.itemNine = itemNine;
    this.itemTen = itemTen;
    this.itemEleven = itemEleven;
    this.imageBadge = imageBadge;
    this.rcAvatarFrame = rcAvatarFrame;
    this.textName = textName;
    this.textAge = textAge;
    this.textGender = textGender;
    this.textDistance = textDistance;
    this.viewDivider = viewDivider;
    this.viewLine = viewLine;
    this.viewShadow = viewShadow;
    this.viewBottom = viewBottom;
  }
}
