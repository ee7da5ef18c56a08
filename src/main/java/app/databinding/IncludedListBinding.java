/*
 * Binding for a layout with a LinearLayout root, an included header and a RecyclerView. It
 * declares no variables or expressions, so executeBindings has nothing to write and only clears
 * the dirty flag. The constructor maps four slots: 0 is kept as the root field, 1 is wrapped
 * through HeaderViewModel.bind, and 2 and 3 go to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import header.HeaderViewModel;

import app.databinding.ViewIds;

public class IncludedListBinding extends IncludedBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes3 = null;

  public static final SparseIntArray sViewsWithIds3 = new SparseIntArray();

  static {
    // Slot 2, under this id, is cast to RecyclerView, and slot 3 to LinearLayout. The layout's
    // views under these ids must have those types, or construction throws ClassCastException.
    sViewsWithIds3.put(ViewIds.included_binding, 2);
    sViewsWithIds3.put(ViewIds.relative_layout, 3);
  }

  /**
   * Starts with all bits set, so bindings count as pending until the first executeBindings.
   */
  public long mDirtyFlags3 = -1;

  public final HeaderViewModel includedBinding;

  public final LinearLayout linearRoot;

  public IncludedListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes3, sViewsWithIds3));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this binding uses.
        mDirtyFlags3 = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags3 != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is read or written, so clearing the flag is the whole binding pass.
      mDirtyFlags3 = 0;
    }
  }

  public IncludedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RecyclerView) bindings[2]);
    // Slot 1 holds the root of the included layout. When it is absent, includedBinding stays null,
    // and callers must check before use.
    this.includedBinding = bindings[1] != null ? HeaderViewModel.bind((View) bindings[1]) : null;
    this.linearRoot = (LinearLayout) bindings[0];
    this.linearRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is registered, so field changes never trigger a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id without storing anything.
    return true;
  }
}
