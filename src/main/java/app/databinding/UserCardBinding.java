/*
 * Abstract base for a user profile card. It holds the avatar area, a set of FrameLayout rows for
 * profile attributes such as gender, age, city and work, eleven nested UserItemBaseBinding items,
 * the name/age/gender/distance texts and several divider views. It declares no variables and no
 * binding logic, so a subclass must supply every view and do any data binding itself. All fields
 * are final and set once in the constructor.
 */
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

public abstract class UserCardBinding extends ViewDataBinding {
  /**
   * Typed as AvatarDecorateView rather than a plain ImageView, so the badge is drawn by the same
   * view class the app uses for decorated avatars.
   */
  public final AvatarDecorateView imageBadge;

  /**
   * Each attribute row is a separate FrameLayout, so a row can be shown or hidden on its own.
   */
  public final FrameLayout nickRow;

  public final FrameLayout flGenderRow;

  public final FrameLayout flAgeRow;

  public final FrameLayout flCityRow;

  public final FrameLayout flStatureRow;

  public final FrameLayout flHometownRow;

  public final FrameLayout flMonthlyProfitRow;

  /**
   * The avatar area is a RelativeLayout, and ivAvatar with rcAvatarFrame below hold the image and
   * its rounded frame.
   */
  public final RelativeLayout avatarView;

  public final FrameLayout flWorkRow;

  public final FrameLayout flMarriageRow;

  public final FrameLayout flChildrenRow;

  public final FrameLayout flHouseRow;

  public final FrameLayout flCarRow;

  public final ImageView imageCover;

  public final TextView photoHint;

  public final LinearLayout linearContent;

  public final ConstraintLayout constraintRoot;

  public final TextView textSubtitle;

  /**
   * Each item is a nested binding object, not a view, so its views are reached through the item's
   * own fields, such as itemOne's.
   */
  public final UserItemBaseBinding itemOne;

  public final UserItemBaseBinding itemTwo;

  public final UserItemBaseBinding itemThree;

  public final UserItemBaseBinding itemFour;

  public final UserItemBaseBinding itemFive;

  public final UserItemBaseBinding itemSix;

  public final UserItemBaseBinding itemSeven;

  public final UserItemBaseBinding itemEight;

  public final UserItemBaseBinding itemNine;

  public final UserItemBaseBinding itemTen;

  public final UserItemBaseBinding itemEleven;

  /**
   * Separate from imageCover and from imageBadge. Each of the three image views has its own role
   * on the card.
   */
  public final ImageView ivAvatar;

  public final RCRelativeLayout rcAvatarFrame;

  public final TextView textName;

  public final TextView textAge;

  public final TextView textGender;

  public final TextView textDistance;

  /**
   * Four plain View fields follow, all of the same type, so they differ only by their position in
   * the constructor.
   */
  public final View viewDivider;

  public final View viewLine;

  public final View viewShadow;

  public final View viewBottom;

  /**
   * Parameters are positional, and many share a type (FrameLayout, UserItemBaseBinding, TextView,
   * View). A swapped argument in a subclass still compiles and binds the wrong view.
   */
  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarDecorateView imageBadge, FrameLayout nickRow, FrameLayout flGenderRow,
      FrameLayout flAgeRow, FrameLayout flCityRow, FrameLayout flStatureRow,
      FrameLayout flHometownRow, FrameLayout flMonthlyProfitRow, RelativeLayout avatarView,
      FrameLayout flWorkRow, FrameLayout flMarriageRow, FrameLayout flChildrenRow, FrameLayout flHouseRow,
      FrameLayout flCarRow, ImageView imageCover, TextView photoHint, LinearLayout linearContent,
      ConstraintLayout constraintRoot, TextView textSubtitle, UserItemBaseBinding itemOne,
      UserItemBaseBinding itemTwo, UserItemBaseBinding itemThree, UserItemBaseBinding itemFour,
      UserItemBaseBinding itemFive, UserItemBaseBinding itemSix, UserItemBaseBinding itemSeven,
      UserItemBaseBinding itemEight, UserItemBaseBinding itemNine, UserItemBaseBinding itemTen,
      UserItemBaseBinding itemEleven, ImageView ivAvatar, RCRelativeLayout rcAvatarFrame,
      TextView textName, TextView textAge, TextView textGender, TextView textDistance,
      View viewDivider, View viewLine, View viewShadow, View viewBottom) {
    // The local field count is forwarded so the base class can reserve observer slots for any
    // observable a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments are plain stores with no null checks, so a null argument is kept as is and fails
    // only when the field is first used.
    this.imageBadge = imageBadge;
    this.nickRow = nickRow;
    this.flGenderRow = flGenderRow;
    this.flAgeRow = flAgeRow;
    this.flCityRow = flCityRow;
    this.flStatureRow = flStatureRow;
    this.flHometownRow = flHometownRow;
    this.flMonthlyProfitRow = flMonthlyProfitRow;
    this.avatarView = avatarView;
    this.flWorkRow = flWorkRow;
    this.flMarriageRow = flMarriageRow;
    this.flChildrenRow = flChildrenRow;
    this.flHouseRow = flHouseRow;
    this.flCarRow = flCarRow;
    this.imageCover = imageCover;
    this.photoHint = photoHint;
    this.linearContent = linearContent;
    this.constraintRoot = constraintRoot;
    this.textSubtitle = textSubtitle;
    // The nested item bindings are stored as given. This class does not bind or rebind them when
    // the card itself is bound.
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
    this.ivAvatar = ivAvatar;
    this.rcAvatarFrame = rcAvatarFrame;
    this.textName = textName;
    this.textAge = textAge;
    this.textGender = textGender;
    this.textDistance = textDistance;
    // These four View fields are the last group in the parameter list, and their relative order
    // decides which view each field refers to.
    this.viewDivider = viewDivider;
    this.viewLine = viewLine;
    this.viewShadow = viewShadow;
    this.viewBottom = viewBottom;
  }
}
