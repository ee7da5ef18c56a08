/*
 * Binds a layout whose root is a FrameLayout holding a single banner ImageView, with no variables
 * or observable fields. The two-argument constructor has mapBindings fill a two-slot array, with
 * the root at 0 and the image at 1, and the array constructor hands slot 1 to the parent and keeps
 * slot 0. The dirty flag only records whether a rebind is pending, and executeBindings just clears
 * it because nothing is bound.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class BannerFrameBinding extends EvvaNixBannerBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The value 1 is the slot in the mapBindings array, and it must match bindings[1] in the array
    // constructor.
    sViewsWithIds.put(R.id.item_blind_date_iv_banner, 1);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;
  /**
   * Starting at -1 makes hasPendingBindings report true even before invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public BannerFrameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports any variable id as accepted, though nothing is stored.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  public BannerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
    invalidateAll();
  }
}
