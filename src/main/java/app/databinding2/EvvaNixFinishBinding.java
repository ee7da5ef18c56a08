/*
 * Abstract binding for a screen with an ImageView above a SmartRefreshLayout that wraps a
 * SuperRecyclerView, plus an EvvaNixFinishAVM view-model field. The subclass passes the three
 * views in once through the constructor, and the view-model field is public and null until set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.room.recommend_list.EvvaNixFinishAVM;
import com.basic.view.recycler_view.SuperRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class EvvaNixFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SuperRecyclerView recyclerView;

  public EvvaNixFinishAVM viewModel;

  public EvvaNixFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, SmartRefreshLayout refreshLayout, SuperRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
