/*
 * Abstract base that holds the avatar image, its decoration view and the name text. The
 * constructor sets each of these final fields once, and VipEnterBindingImpl fills them from the
 * views it finds in the inflated layout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.view.AvatarDecorateView;

/** Views of the VIP entrance lane of a room (layout_room_vip_enter): avatar, its decoration, name. */
public abstract class VipEnterBinding extends ViewDataBinding {
  public final ImageView ivAvatar;

  public final AvatarDecorateView avatarDecorateView;

  public final TextView tvName;

  protected VipEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, AvatarDecorateView avatarDecorateView, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.avatarDecorateView = avatarDecorateView;
    this.tvName = tvName;
  }
}
