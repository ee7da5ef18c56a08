/*
 * Holds final references to the views of an avatar list item layout, which a subclass passes in
 * once through the constructor and which are then exposed as public fields. The first three
 * constructor arguments go straight to ViewDataBinding. The rest are stored as given, so the
 * subclass must pass the views in the declared parameter order. The class is abstract, leaving
 * variable handling and binding execution to its subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDecorateView;

public abstract class AvatarItemBinding extends ViewDataBinding {
  public final AvatarDecorateView avatarView;

  public final ImageView ivPendant;

  public final ImageView ivLevel;

  public final ImageView ivFrame;

  public final ImageView ivAvatar;

  public final LinearLayout layoutSex;

  public final RCRelativeLayout layoutIdentity;

  public final TextView tvNick;

  public final TextView tvInfo;

  public final TextView tvTag;

  public final View divider;

  public AvatarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarDecorateView avatarView, ImageView ivPendant, ImageView ivLevel, ImageView ivFrame,
      ImageView ivAvatar, LinearLayout layoutSex, RCRelativeLayout layoutIdentity, TextView tvNick,
      TextView tvInfo, TextView tvTag, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.ivPendant = ivPendant;
    this.ivLevel = ivLevel;
    this.ivFrame = ivFrame;
    this.ivAvatar = ivAvatar;
    this.layoutSex = layoutSex;
    this.layoutIdentity = layoutIdentity;
    this.tvNick = tvNick;
    this.tvInfo = tvInfo;
    this.tvTag = tvTag;
    this.divider = divider;
  }
}
