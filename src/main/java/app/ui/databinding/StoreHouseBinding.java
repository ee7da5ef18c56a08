/*
 * Abstract data binding holder for a page with a status layout, a title layout, a refresh layout,
 * a goods recycler view and an empty-state text. The constructor stores all of them after
 * ViewDataBinding is set up.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.room.turntable.storehouse.StoreHouseVM;

public abstract class StoreHouseBinding extends ViewDataBinding {
  public final com.basic.view.page.PageStatusLayout statusLayout;
  public final com.basic.view.PageTitleLayout titleLayout;
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
  public final com.basic.view.recycler_view.SuperRecyclerView goodsList;
  public final TextView emptyText;
  /**
   * Not final and not set by the constructor; it stays null until assigned.
   */
  public StoreHouseVM viewModel;

  public StoreHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.basic.view.page.PageStatusLayout statusLayout, com.basic.view.PageTitleLayout titleLayout,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      com.basic.view.recycler_view.SuperRecyclerView goodsList, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusLayout = statusLayout;
    this.titleLayout = titleLayout;
    this.refreshLayout = refreshLayout;
    this.goodsList = goodsList;
    this.emptyText = emptyText;
  }

}
