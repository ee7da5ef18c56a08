/*
 * Abstract base for a personal dynamic list screen. It holds the back button, pull-to-refresh
 * container, list, empty-state text and header views, plus the PersonalDynamicListVM that drives
 * them. Subclasses supply the views and all binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.dynamic.ui.list.PersonalDynamicListVM;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PersonalDynamicBinding extends ViewDataBinding {
  /**
   * Not assigned here, so it stays null until something sets it.
   */
  public PersonalDynamicListVM mViewModel;

  public final ImageView imageBack;

  public final SmartRefreshLayout refreshLayout;

  public final SuperRecyclerView recyclerList;

  public final TextView textEmpty;

  public final TextView textTitleHeader;

  public final View viewHeaderDivider;

  /**
   * Four of the six views share a broad type (TextView or View), so the argument order must match
   * the parameter order exactly.
   */
  public PersonalDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, SmartRefreshLayout refreshLayout, SuperRecyclerView recyclerList,
      TextView textEmpty, TextView textTitleHeader, View viewHeaderDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.refreshLayout = refreshLayout;
    this.recyclerList = recyclerList;
    this.textEmpty = textEmpty;
    this.textTitleHeader = textTitleHeader;
    this.viewHeaderDivider = viewHeaderDivider;
  }
}
