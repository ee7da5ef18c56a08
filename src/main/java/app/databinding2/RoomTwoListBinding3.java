/*
 * Abstract binding for a list item with a SuperImageView, two ImageViews, a Space and a title
 * TextView, together with a RoomTwoListVH reference. The constructor fixes the views, but it never
 * sets the view holder.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.room.two.list.RoomTwoListVH;
import com.basic.view.SuperImageView;

public abstract class RoomTwoListBinding3 extends ViewDataBinding {
  /**
   * Public and mutable, and null until some caller assigns it.
   */
  public RoomTwoListVH viewHolder;

  @NonNull
  public final SuperImageView superImageView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView titleText;

  public RoomTwoListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      SuperImageView superImageView, ImageView imageFirst, ImageView imageSecond, Space spacer,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.superImageView = superImageView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.spacer = spacer;
    this.titleText = titleText;
  }
}
