/*
 * Binds a setting row layout that has no variables and no observed fields. The four child views
 * are found by id and the root by slot 0, and a rebind only clears the dirty mask. The mask starts
 * fully set and invalidateAll sets 0x1, so hasPendingBindings reports true until executeBindings
 * runs.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.message2.ResourceIds;

public class SettingItemBinding extends AbstractSettingItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.IdRes.ivIcon, 1);
    sViewsWithIds.put(ResourceIds.IdRes.tvTitle, 2);
    sViewsWithIds.put(ResourceIds.IdRes.tvDesc, 3);
    sViewsWithIds.put(ResourceIds.IdRes.spacer, 4);
  }

  public long mDirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

  public SettingItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root, and 1 to 4 are the icon, title, description and spacer ids from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Space) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id, even one this binding never uses, and stores nothing.
        boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is ever registered, the local field count being 0, so there is nothing to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
