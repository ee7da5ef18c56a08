/*
 * Connects a title bar's LinearLayout root and its start, middle and end text views to
 * TripleTextBinding, each found through the view-id table in a four-slot array. Nothing is bound
 * to data: invalidateAll sets bit 0x1, hasPendingBindings reports it, and executeBindings only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBarBinding extends TripleTextBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long dirtyFlags = -1L;

  public final LinearLayout rootLayout;

  static {
    sViewsWithIds.put(AppResourceIds.ViewIds.titleBarStartText, 1);
    sViewsWithIds.put(AppResourceIds.ViewIds.titleBarMiddleText, 2);
    sViewsWithIds.put(AppResourceIds.ViewIds.titleBarEndText, 3);
  }

  public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root, and slots 1 to 3 hold the start, middle and end texts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the texts in end, middle, start order, so the slots are passed as 3, 2,
    // 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // One bit is enough, since the only pending work is the initial pass.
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
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions, so resetting the flags completes the pass.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

}
