/*
 * Abstract binding that holds one SuperRecyclerView, given by a subclass constructor and fixed
 * after that.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.basic.view.recycler_view.SuperRecyclerView;

public abstract class SuperRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final SuperRecyclerView recyclerView;

  public SuperRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
