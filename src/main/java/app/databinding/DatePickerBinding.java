/*
 * Binds a wheel picker layout to a CommonWheelViewModel so the title TextView shows the model's
 * selected-value LiveData. setViewModel sets bit 0x2, a change in the watched LiveData sets 0x1
 * through onFieldChange, and invalidateAll sets 0x4. When any of these is set, executeBindings
 * fetches the LiveData again, registers it as local field 0 and writes its current value to
 * firstTitleView. Because the LiveData is fetched again each time, replacing the view model moves
 * the observation to the new model's LiveData.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.contrarywind.view.WheelView;

import picker2.CommonWheelViewModel;

import resources.BR;
import app.databinding.ViewIds;

public class DatePickerBinding extends WheelPickerBindingBase {
  public static final ViewDataBinding.IncludedLayouts sIncludes2 = null;

  public static final SparseIntArray sViewsWithIds2 = new SparseIntArray();

  static {
    // These views have no expression and are found by id in slots 2 to 6. Slot 0, the root, and
    // slot 1, the title, are the bound views whose tags the constructor clears.
    sViewsWithIds2.put(ViewIds.recycler_picker_view, 2);
    sViewsWithIds2.put(ViewIds.text_first_title, 3);
    sViewsWithIds2.put(ViewIds.view_divider, 4);
    sViewsWithIds2.put(ViewIds.text_done, 5);
    sViewsWithIds2.put(ViewIds.recycler_picker_view_other1, 6);
  }

  public final ConstraintLayout constraintRoot2;

  public DatePickerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes2, sViewsWithIds2));
  }

  public DatePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 1 reserves the single observer slot used for the selected-value
    // LiveData.
    super(bindingComponent, root, 1, (LinearLayout) bindings[3], (View) bindings[2], (TextView) bindings[1], (TextView) bindings[6], (WheelView) bindings[5], (WheelView) bindings[4]);
    this.constraintRoot2 = (ConstraintLayout) bindings[0];
    this.constraintRoot2.setTag(null);
    this.firstTitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setViewModel(CommonWheelViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags2 |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Only a BR._all notification marks the name dirty. Returning true tells the base class to
   * schedule a rebind, and any other field id is ignored.
   */
  public final boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<String> ViewModelName, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags2 |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit, and the 0x7 mask in executeBindings includes it.
        mDirtyFlags2 = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local field 0 is the LiveData registered in executeBindings, and no other id is
            // registered.
            return onChangeViewModelName((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags2 != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((CommonWheelViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags2;
      mDirtyFlags2 = 0;
    }
    androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
    picker2.CommonWheelViewModel viewModel = this.viewModel;
    java.lang.String viewModelNameGet3636 = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          viewModelName = viewModel.getSelectedLiveData();
        }
        // This runs even when viewModelName is null, which drops any earlier registration so a
        // model that was replaced no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModelName);

        if (viewModelName != null) {
          // getValue can return null before anything is posted, and setText then gets null.
          viewModelNameGet3636 = viewModelName.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.firstTitleView, viewModelNameGet3636);
    }
  }
  // dirty flag
  public long mDirtyFlags2 = 0xffffffffffffffffL;
}
