/*
 * Binds a dialog layout with a LinearLayout root, a close ImageView, an image ImageView and a save
 * TextView, with no variables to observe. The two-argument constructor has mapBindings fill four
 * slots, with the root at 0 and the three mapped ids at 1 to 3. The array constructor hands slots
 * 1 to 3 to the parent in order and keeps the root. The dirty flag only marks whether a rebind is
 * pending, and executeBindings clears it without binding anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class WxInfoDialogBinding2 extends ImageTextBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These values are the slots that the array constructor reads as bindings[1] to bindings[3],
    // so they must stay in step.
    sViewsWithIds.put(R.id.dialog_wx_info_iv_close, 1);
    sViewsWithIds.put(R.id.dialog_wx_info_iv_wxImage, 2);
    sViewsWithIds.put(R.id.dialog_wx_info_tv_saveWx, 3);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;
  public long dirtyFlags = -1L;

  public WxInfoDialogBinding2(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
    // Accepts any variable id while storing nothing.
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

  public WxInfoDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The close icon (1), the image (2) and the save text (3) go to the parent in slot order, in
    // contrast to the reversed order used by some sibling bindings.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]);
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first rebind, after which hasPendingBindings reports
    // false.
    invalidateAll();
  }
}
