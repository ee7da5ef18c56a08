/*
 * Binding for a profile header that has no variables or expressions, so executeBindings only
 * clears the dirty flag. The constructor maps nine slots: slot 0 is kept as the root, and slots 1
 * to 8, found through the id table, go to the base class in the order of its constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.basic.view.StatusBarHolderView;
import com.basic.view.SuperImageView;

import app.databinding.ViewIds;

public class ProfileHeaderBinding extends AbstractStatusHeaderBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes4 = null;

  public static final SparseIntArray sViewsWithIds4 = new SparseIntArray();

  static {
    // Ids map to slots 1 to 8. The constructor then reads these slots in its own order, so the two
    // must be kept in step.
    sViewsWithIds4.put(ViewIds.image_back, 1);
    sViewsWithIds4.put(ViewIds.image_avatar, 2);
    sViewsWithIds4.put(ViewIds.text_name, 3);
    sViewsWithIds4.put(ViewIds.text_age, 4);
    sViewsWithIds4.put(ViewIds.text_gender, 5);
    sViewsWithIds4.put(ViewIds.text_distance, 6);
    sViewsWithIds4.put(ViewIds.status_bar_holder_view, 7);
    sViewsWithIds4.put(ViewIds.text_title_header, 8);
  }

  /**
   * Starts with all bits set, so bindings count as pending until executeBindings first runs.
   */
  public long mDirtyFlags4 = -1;

  public final ConstraintLayout constraintRoot3;

  public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes4, sViewsWithIds4));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit this binding uses.
        mDirtyFlags4 = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags4 != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so clearing the flag completes the pass.
      mDirtyFlags4 = 0;
    }
  }

  public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the actual class of the view stored under that slot's id. A mismatch
    // throws ClassCastException when the binding is created.
    super(bindingComponent, root, 0, (ImageView) bindings[2], (View) bindings[5], (View) bindings[7], (SuperImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (StatusBarHolderView) bindings[1], (TextView) bindings[8]);
    this.constraintRoot3 = (ConstraintLayout) bindings[0];
    this.constraintRoot3.setTag(null);
    setRootTag(root);
    // Runs after the root tag is set, so the first rebind sees a fully set-up binding.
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
