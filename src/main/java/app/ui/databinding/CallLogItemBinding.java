/*
 * Holds the views of one call log list item for data binding: three images, a rounded relative
 * layout, six text views and two dividers, each fixed once the constructor stores it. The
 * constructor hands the binding component, root and local field count to ViewDataBinding before
 * storing each view, and callLogVh is the only field left open for later assignment.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.room.call_log.CallLogListVH;

public abstract class CallLogItemBinding extends ViewDataBinding {
  public final ImageView ivAvatar;
  public final ImageView ivBadge;
  public final ImageView ivStatus;
  public final com.app.business.view.circle.RCRelativeLayout itemLayout;
  public final TextView nameText;
  public final TextView timeText;
  public final TextView phoneText;
  public final TextView durationText;
  public final TextView locationText;
  public final TextView statusText;
  public final View topDivider;
  public final View bottomDivider;
  /**
   * Not final and not set by the constructor, so it stays null until something assigns it.
   */
  public CallLogListVH callLogVh;

  public CallLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivBadge, ImageView ivStatus,
      com.app.business.view.circle.RCRelativeLayout itemLayout, TextView nameText, TextView timeText,
      TextView phoneText, TextView durationText, TextView locationText, TextView statusText,
      View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBadge = ivBadge;
    this.ivStatus = ivStatus;
    this.itemLayout = itemLayout;
    this.nameText = nameText;
    this.timeText = timeText;
    this.phoneText = phoneText;
    this.durationText = durationText;
    this.locationText = locationText;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

}
