/*
 * Abstract binding for the item_im_custom_conversation row: an avatar and badge image, a rounded
 * content container, a card layout, name, time, message and count texts, an action area and a
 * divider. A subclass supplies every view through the constructor, and the fields are final, so
 * they are fixed for the binding's life. Callers get an instance through the static inflate
 * methods rather than by constructing one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.blind.date.pan.xin.R;

public abstract class ConversationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final RCRelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerView;

  public ConversationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, RCRelativeLayout contentLayout, RelativeLayout cardLayout,
      TextView nameText, TextView timeText, TextView messageText, TextView countText,
      ImageView badgeImage, LinearLayout actionLayout, TextView actionText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.cardLayout = cardLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.messageText = messageText;
    this.countText = countText;
    this.badgeImage = badgeImage;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.dividerView = dividerView;
  }

  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component on to the two-argument inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
    // container itself. The object returned is the binding the library maps to this layout, typed
    // as this class.
    return ViewDataBinding.<ConversationItemBinding>inflateInternal(inflater, R.layout.item_im_custom_conversation, null, false, component);
  }
}
