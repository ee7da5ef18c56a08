/*
 * Abstract data-binding base for a community list screen that holds typed references to its views
 * and a CommunityListVM slot. A subclass locates each view and passes it to the constructor. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores each view in a final field. The field set has two refresh-and-list pieces (refreshLayout
 * with recyclerView, plus a separate plain listView), filter labels for age, hometown and
 * location, and header views such as the app bar, status-bar holder and title.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.user.blind_date.community.list.CommunityListVM;
import com.basic.view.StatusBarHolderView;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommunityListBinding2 extends ViewDataBinding {
  public final ImageView avatarView;

  public final ImageView backIcon;

  public final ImageView searchIcon;

  public final AppBarLayout appBar;

  public final SmartRefreshLayout refreshLayout;

  public final SuperRecyclerView recyclerView;

  public final RecyclerView listView;

  public final StatusBarHolderView statusBarHolder;

  public final TextView locationText;

  public final TextView hometownText;

  public final TextView ageText;

  public final TextView ageFilterText;

  public final TextView hometownFilterText;

  public final TextView locationFilterText;

  public final TextView titleText;

  /**
   * Not final and not set by the constructor, so it stays null until a subclass or caller assigns
   * it.
   */
  public CommunityListVM viewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its table of observed
   * fields.
   */
  public CommunityListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView backIcon, ImageView searchIcon, AppBarLayout appBar,
      SmartRefreshLayout refreshLayout, SuperRecyclerView recyclerView, RecyclerView listView,
      StatusBarHolderView statusBarHolder, TextView locationText, TextView hometownText,
      TextView ageText, TextView ageFilterText, TextView hometownFilterText,
      TextView locationFilterText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.backIcon = backIcon;
    this.searchIcon = searchIcon;
    this.appBar = appBar;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.listView = listView;
    this.statusBarHolder = statusBarHolder;
    this.locationText = locationText;
    this.hometownText = hometownText;
    this.ageText = ageText;
    this.ageFilterText = ageFilterText;
    this.hometownFilterText = hometownFilterText;
    this.locationFilterText = locationFilterText;
    this.titleText = titleText;
  }
}
