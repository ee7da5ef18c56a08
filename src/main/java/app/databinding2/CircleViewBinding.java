/*
 * Abstract base holding the views of a circle-style list item layout plus a FriendListItemModel
 * variable. A concrete subclass casts the mapped views once and passes them up through the
 * constructor. The views are final and are set only there. mViewModel is a plain public field with
 * no setter or change tracking here.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.friend.list.FriendListItemModel;

public abstract class CircleViewBinding extends ViewDataBinding {
  // views
  public final android.widget.ImageView imageView;
  public final android.widget.TextView firstTextView;
  public final android.widget.TextView secondTextView;
  public final android.view.View divider;
  public final android.widget.ImageView iconView;
  public final com.app.business.view.circle.RCRelativeLayout circleLayout;
  // variables
  public FriendListItemModel mViewModel;

  /**
   * The views arrive in this fixed parameter order, so a subclass's casts must follow it rather
   * than the order of the views in the layout.
   */
  public CircleViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView imageView, android.widget.TextView firstTextView,
      android.widget.TextView secondTextView, android.view.View divider,
      android.widget.ImageView iconView, com.app.business.view.circle.RCRelativeLayout circleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.divider = divider;
    this.iconView = iconView;
    this.circleLayout = circleLayout;
  }
}
