/*
 * Keeps final references to a friend list's recycler view, empty-state text and refresh layout,
 * which a subclass sets once through the constructor, plus a mutable view model field.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.im.ui.friendlist.IMFriendListVM;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FriendListBinding2 extends ViewDataBinding {
  public final SuperRecyclerView rvFriends;

  public final TextView tvEmpty;

  public final SmartRefreshLayout refreshLayout;

  /**
   * No code in this class assigns it, so it stays null until it is set from outside.
   */
  public IMFriendListVM mViewModel;

  public FriendListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      SuperRecyclerView rvFriends, TextView tvEmpty, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFriends = rvFriends;
    this.tvEmpty = tvEmpty;
    this.refreshLayout = refreshLayout;
  }
}
