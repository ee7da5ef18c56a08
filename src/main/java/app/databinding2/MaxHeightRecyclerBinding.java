/*
 * Abstract binding that holds just one MaxHeightRecyclerView, supplied by a subclass constructor
 * and fixed after that.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mitezo.blind.date.ui.view.MaxHeightRecyclerView;

public abstract class MaxHeightRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  public MaxHeightRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxHeightRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
