/*
 * Binds the share dialog layout, made of a LinearLayout root, three option rows and a cancel text,
 * with no variables to observe. The two-argument constructor has mapBindings fill five slots, with
 * the root at 0 and the four rows from sViewsWithIds at 1 to 4. The array constructor hands these
 * to the parent in a reordered sequence and keeps the root. The dirty flag only tracks whether a
 * rebind is pending, and executeBindings clears it without binding anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class ShareDialogBinding extends FourLinearBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers 1 to 4 are the indices that the array constructor reads back, so changing
    // one means changing its bindings[] read too.
    sViewsWithIds.put(R.id.dialog_share_lin_wx, 1);
    sViewsWithIds.put(R.id.dialog_share_lin_friendCircle, 2);
    sViewsWithIds.put(R.id.dialog_share_lin_friend, 3);
    sViewsWithIds.put(R.id.dialog_share_tv_cancel, 4);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;
  public long dirtyFlags = -1L;

  public ShareDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root plus the four ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

  public ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are handed over in reverse: firstLayout gets slot 3 (dialog_share_lin_friend),
    // secondLayout gets slot 2, thirdLayout gets slot 1 (dialog_share_lin_wx), and titleText gets
    // slot 4, the cancel text.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]);
    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind, and after it runs hasPendingBindings returns false.
    invalidateAll();
  }
}
