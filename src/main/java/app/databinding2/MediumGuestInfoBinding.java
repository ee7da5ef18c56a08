/*
 * Holds typed references to the views of one LinearLayout subtree, built through the static bind
 * method. bind looks up 19 child views by id in a fixed order and passes them with the root to the
 * constructor only if all are found. The first missing view ends the search and is reported by its
 * resource name in a NullPointerException. The instance keeps the views in final fields and
 * exposes the root through getRoot; FragmentPersonalCenterBinding calls bind for its slot-2 view.
 */
package app.databinding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blind.date.pan.xin.R;

public final class MediumGuestInfoBinding implements ViewBinding {
  public final ImageView apprenticeManageIcon;

  public final RelativeLayout apprenticeManageLayout;

  public final TextView apprenticeManageText;

  public final TextView apprenticeManageTitle;

  public final ImageView icon;

  public final TextView incomeText;

  public final TextView incomeTitle;

  public final ImageView inviteFriendsIcon;

  public final RelativeLayout inviteFriendsLayout;

  public final TextView inviteFriendsText;

  public final TextView inviteFriendsTitle;

  public final ImageView levelIcon;

  public final RelativeLayout levelLayout;

  public final TextView levelText;

  public final TextView levelTitle;

  public final RelativeLayout myRoomLayout;

  public final TextView myRoomOpenTime;

  public final TextView myRoomText;

  public final LinearLayout mediumGuestLayout;

  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  public final LinearLayout mediumGuestRoot;

  /**
   * Only assigns fields; nothing is looked up or null-checked here, so a null argument is stored
   * as given.
   */
  public MediumGuestInfoBinding(LinearLayout mediumGuestRoot, ImageView icon,
      LinearLayout mediumGuestLayout, TextView incomeText, ImageView apprenticeManageIcon,
      ImageView inviteFriendsIcon, ImageView levelIcon, RelativeLayout apprenticeManageLayout,
      RelativeLayout inviteFriendsLayout, RelativeLayout levelLayout,
      RelativeLayout myRoomLayout, TextView apprenticeManageText,
      TextView apprenticeManageTitle, TextView inviteFriendsText,
      TextView inviteFriendsTitle, TextView levelText, TextView levelTitle,
      TextView myRoomText, TextView myRoomOpenTime, TextView incomeTitle) {
    this.mediumGuestRoot = mediumGuestRoot;
    this.icon = icon;
    this.mediumGuestLayout = mediumGuestLayout;
    this.incomeText = incomeText;
    this.apprenticeManageIcon = apprenticeManageIcon;
    this.inviteFriendsIcon = inviteFriendsIcon;
    this.levelIcon = levelIcon;
    this.apprenticeManageLayout = apprenticeManageLayout;
    this.inviteFriendsLayout = inviteFriendsLayout;
    this.levelLayout = levelLayout;
    this.myRoomLayout = myRoomLayout;
    this.apprenticeManageText = apprenticeManageText;
    this.apprenticeManageTitle = apprenticeManageTitle;
    this.inviteFriendsText = inviteFriendsText;
    this.inviteFriendsTitle = inviteFriendsTitle;
    this.levelText = levelText;
    this.levelTitle = levelTitle;
    this.myRoomText = myRoomText;
    this.myRoomOpenTime = myRoomOpenTime;
    this.incomeTitle = incomeTitle;
  }

  @Override
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind, as the ViewBinding contract's root.
    return mediumGuestRoot;
  }

  public static MediumGuestInfoBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, skipping
    // the remaining lookups and the return. id is assigned before each lookup, so on a break it
    // still holds the id that was not found.
    missingId: {
      id = R.ViewId.inc_fragment_personal_center_iv_icon;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. A view with a
      // matching id but a different class fails this cast with ClassCastException instead of
      // reaching the missing-id path.
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.ViewId.inc_fragment_personal_center_lin_medium_guest;
      LinearLayout mediumGuestLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediumGuestLayout == null) {
        break missingId;
      }

      id = R.ViewId.inc_fragment_personal_center_tv_medium_guest_income;
      TextView incomeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = R.ViewId.inc_iv_medium_guest_apprentice_manage;
      ImageView apprenticeManageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (apprenticeManageIcon == null) {
        break missingId;
      }

      id = R.ViewId.inc_iv_medium_guest_invite_friends;
      ImageView inviteFriendsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsIcon == null) {
        break missingId;
      }

      id = R.ViewId.inc_iv_medium_guest_level;
      ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.ViewId.inc_rl_medium_guest_apprentice_manage;
      RelativeLayout apprenticeManageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (apprenticeManageLayout == null) {
        break missingId;
      }

      id = R.ViewId.inc_rl_medium_guest_invite_friends;
      RelativeLayout inviteFriendsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsLayout == null) {
        break missingId;
      }

      id = R.ViewId.inc_rl_medium_guest_level;
      RelativeLayout levelLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.ViewId.inc_rl_medium_guest_my_room;
      RelativeLayout myRoomLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (myRoomLayout == null) {
        break missingId;
      }

      id = R.ViewId.incTvMediumGuestApprenticeManage;
      TextView apprenticeManageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (apprenticeManageText == null) {
        break missingId;
      }

      id = R.ViewId.inc_tv_medium_guest_apprentice_manage_title;
      TextView apprenticeManageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (apprenticeManageTitle == null) {
        break missingId;
      }

      id = R.ViewId.inc_tv_medium_guest_invite_friends;
      TextView inviteFriendsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsText == null) {
        break missingId;
      }

      id = R.ViewId.inc_tv_medium_guest_invite_friends_title;
      TextView inviteFriendsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsTitle == null) {
        break missingId;
      }

      id = R.ViewId.incTvMediumGuestLevel;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.ViewId.inc_tv_medium_guest_level_title;
      TextView levelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.ViewId.inc_tv_medium_guest_my_room;
      TextView myRoomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myRoomText == null) {
        break missingId;
      }

      id = R.ViewId.incTvMediumGuestMyRoomOpenTime;
      TextView myRoomOpenTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myRoomOpenTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 19 views were found.
      id = R.ViewId.tvTitleIncome;
      TextView incomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incomeTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new MediumGuestInfoBinding((LinearLayout) rootView, icon, mediumGuestLayout,
          incomeText, apprenticeManageIcon, inviteFriendsIcon, levelIcon, apprenticeManageLayout,
          inviteFriendsLayout, levelLayout, myRoomLayout, apprenticeManageText,
          apprenticeManageTitle, inviteFriendsText, inviteFriendsTitle, levelText,
          levelTitle, myRoomText, myRoomOpenTime, incomeTitle);
    }
    // Reached only through a break. Example: if the view with id inc_iv_medium_guest_level is
    // absent, the five lookups before it succeed and id keeps that id. getResourceName then turns
    // it into its full resource name for the message. The local missingId shares its name with the
    // label, which is legal because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
