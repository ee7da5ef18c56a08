/*
 * Declares the binding for a layout with two text views, a container, a list and a divider, plus a
 * public ShowCreateRoomVM field. The constructor stores the views only after the base class has
 * set up the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.room.list.dialog.ShowCreateRoomVM;
import com.basic.view.recycler_view.SuperRecyclerView;

public abstract class ShowCreateRoomBinding extends ViewDataBinding {
  /**
   * Assigned directly. No dirty flag or rebind is triggered here.
   */
  public ShowCreateRoomVM vm;

  public final TextView textView;

  public final RelativeLayout contentLayout;

  public final SuperRecyclerView recyclerView;

  public final TextView secondaryTextView;

  public final View divider;

  public ShowCreateRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, RelativeLayout contentLayout, SuperRecyclerView recyclerView,
      TextView secondaryTextView, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.secondaryTextView = secondaryTextView;
    this.divider = divider;
  }
}
