/*
 * Abstract base holding the three views of an empty dynamic placeholder: avatar, nickname and
 * signature text. Subclasses pass the views in through the constructor and supply all binding
 * behavior.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.account.ui.personal_info.UserDynamicEmptyVH;
import com.basic.view.SuperImageView;

public abstract class EmptyDynamicBinding extends ViewDataBinding {
  /**
   * Not assigned here and null until something sets it, so code reading it must allow for null.
   */
  public UserDynamicEmptyVH mEmptyViewHolder;

  public final SuperImageView imageAvatar;

  public final TextView textNickname;

  public final TextView textSign;

  public EmptyDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperImageView imageAvatar, TextView textNickname, TextView textSign) {
    // The local field count is passed through so the base class can size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.textNickname = textNickname;
    this.textSign = textSign;
  }
}
