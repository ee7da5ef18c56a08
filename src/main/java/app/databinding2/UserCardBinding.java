/*
 * Abstract binding base for a user card that holds an avatar, two frames, badge and cover images,
 * name, age, description and tag text views, and an RCRelativeLayout card. Its constructor only
 * stores the views a subclass passes in as public final fields, and no variable, model or setter
 * is declared.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDecorateView;

@SuppressWarnings("deprecation")
public abstract class UserCardBinding extends  ViewDataBinding {

  
  // views
  @NonNull
  public final AvatarDecorateView avatarView;
  @NonNull
  public final FrameLayout flFrame;
  @NonNull
  public final FrameLayout flCard;
  @NonNull
  public final ImageView ivBadge;
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final TextView tvTag;
  @NonNull
  public final RCRelativeLayout rcCard;

  
  /**
   * There are four TextView, two FrameLayout and two ImageView parameters, so a misordered
   * argument compiles and stores the wrong view. No null checks are made.
   */
  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AvatarDecorateView avatarView
      , FrameLayout flFrame
      , FrameLayout flCard
      , ImageView ivBadge
      , ImageView ivCover
      , TextView tvName
      , TextView tvAge
      , TextView tvDesc
      , TextView tvTag
      , RCRelativeLayout rcCard
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    
    this.avatarView = avatarView;
    this.flFrame = flFrame;
    this.flCard = flCard;
    this.ivBadge = ivBadge;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvAge = tvAge;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.rcCard = rcCard;
  }

  
}
