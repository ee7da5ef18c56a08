/*
 * Connects a scroll layout's views to BaseScrollBinding: the root, a NestedScrollView and two
 * images, all located by view id through a four-slot array. No variables or expressions are bound.
 * dirtyFlags only tracks whether the initial pass requested by invalidateAll has run, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollBinding extends BaseScrollBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(AppResourceIds.ViewIds.scrollContent, 1);
    sViewsWithIds.put(AppResourceIds.ViewIds.scrollFirstImage, 2);
    sViewsWithIds.put(AppResourceIds.ViewIds.scrollSecondImage, 3);
  }

  public ScrollBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root, and slots 1 to 3 come from the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The views are passed in reverse slot order (3, 2, 1) to match the superclass constructor.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (NestedScrollView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // One bit, 0x1, is enough because no variable needs a bit of its own.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable is ever registered here.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flag is the whole pass; hasPendingBindings then returns false.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

}
