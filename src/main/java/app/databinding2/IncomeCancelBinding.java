/*
 * Concrete binding for a layout with a LinearLayout root and two text views found by id. The
 * constructor maps the inflated view tree into an array, passes the two text views to its
 * superclass and keeps the root. Nothing is bound to data, so mDirtyFlags only records whether
 * executeBindings has run since the last invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class IncomeCancelBinding extends IncomeBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvIncome, 1);
    sViewsWithIds.put(R.id.tvCancel, 2);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public IncomeCancelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View room) {
    // Three slots: the root at index 0 plus the two id-mapped views at 1 and 2.
    this(bindingComponent, room, mapBindings(bindingComponent, room, 3, sIncludes, sViewsWithIds));
  }

  public IncomeCancelBinding(DataBindingComponent bindingComponent, View room, Object[] bindings) {
    // Local field count 0, since no observables are watched; the superclass receives slot 2 before
    // slot 1 to match its parameter order.
    super(bindingComponent, room, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clearing the root's tag and then calling setRootTag links this binding to the root view.
    setRootTag(room);
    // Sets bit 0 and schedules a rebind, so hasPendingBindings reports true until the first
    // executeBindings runs.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
