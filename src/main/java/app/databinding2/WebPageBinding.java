/*
 * Binds a web page layout to a WebVM: a click listener, an integer count and a title string flow
 * into an ImageView, a TextView and a content View. The count and the title arrive as
 * ObservableFields, so the binding registers on them and rebinds when they change. Setting the VM,
 * invalidating the binding or a field change each sets bits in mDirtyFlags, and executeBindings
 * reads and clears those bits under the lock. It then recomputes and applies only the parts whose
 * bits are set.
 */
package app.databinding2;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.extensions.ViewExtKt;
import app.spans.SingleClickListener;

import com.app.h5.WebVM;
import com.basic.view.StatusBarHolderView;
import com.blind.date.pan.xin.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;

public class WebPageBinding extends WebBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 4 and 5 come from ids, while slots 1 to 3 are absent here, so mapBindings fills them
    // from the views' layout tags.
    sViewsWithIds.put(R.id.statusBarHolderView, 4);
    sViewsWithIds.put(R.id.webView, 5);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  /**
   * Bit 1 means the count field changed, bit 2 the title field, bit 4 a new VM, and bit 8
   * invalidateAll. It starts at -1, with every bit set.
   */
  public long mDirtyFlags = -1L;

  public WebPageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  // mark the view model's observable fields dirty when they change
  public final boolean onChangeViewModelCount(ObservableField<Integer> ViewModelCount3, int fieldId) {
    // Only field id 0 marks the count dirty; any other id is reported as not handled, and no
    // rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1l;
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern as the count handler, but it sets bit 2 so that only the title part re-runs.
   */
  public final boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle4, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2l;
        return true;
      }
    }
    return false;
  }

  /**
   * Assigning a new VM sets bit 4, which falls inside all three masks in executeBindings, so the
   * click listener, count and title are all re-read.
   */
  public void setVm(WebVM vm) {
    this.viewModel = vm;
    synchronized(this) {
      mDirtyFlags |= 4l;
    }
    // 22 is the same variable id that setVariable matches.
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 8l;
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, and the VM is left unchanged.
    if (22 == variableId) {
      setVm((WebVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the count and 1 is the title, matching the updateRegistration indices and
    // the field count of 2 passed to the parent.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags under the lock lets a change made during the rebind set fresh
    // bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int count_Value = 0;
    ObservableField<Integer> viewModelCount = null;
    SingleClickListener vmClickListenerPro = null;
    ObservableField<String> viewModelTitle = null;
    String viewModelTitle3 = null;
    WebVM vm = viewModel;

    // 0xf is any of the four bits, so with no bit set nothing is read.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xc is bit 4 or 8: the listener is re-read only on a new VM or a full invalidate, not on
        // field changes.
        if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm.clickListener
                    vmClickListenerPro = vm.getClickListener();
                }
        }
        // 0xd is bits 1, 4 or 8. For example, flags of 2 (title only) give 2 & 0xd = 0, so the
        // count is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                if (vm != null) {
                    // read vm.count
                    viewModelCount = vm.getCount();
                }
                // With a null VM this passes null and drops the listener on any earlier count
                // field. A missing field or value unboxes to 0.
                updateRegistration(0, viewModelCount);


                // read vm.count.get(), a missing value counts as 0
                count_Value = ViewDataBinding.safeUnbox(viewModelCount != null ? viewModelCount.get() : null);
        }
        // 0xe is bits 2, 4 or 8. For example, flags of 2 give 2 & 0xe = 2, so only the title part
        // runs.
        if ((dirtyFlags & 0xeL) != 0) {


                if (vm != null) {
                    // read vm.title
                    viewModelTitle = vm.getTitle();
                }
                // Re-registers local field 1 on the current title field, or clears it when the
                // field is null.
                updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read vm.title.get()
                    viewModelTitle3 = viewModelTitle.get();
                }
        }
    }
    // A null VM leaves vmClickListenerPro null, and that null is passed on to setOnClickAction.
    if ((dirtyFlags & 0xcL) != 0) {

        ViewExtKt.setOnClickAction(this.imageView, vmClickListenerPro);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // The count integer is passed unchanged as the visibility value of all three views.
        this.imageView.setVisibility(count_Value);
        this.textView.setVisibility(count_Value);
            this.contentView.setVisibility(count_Value);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // A null field or value leaves viewModelTitle3 null, and that null is passed as the text.
        TextViewBindingAdapter.setText(this.textView, viewModelTitle3);
    }
  }

  public WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the number of observable fields tracked; the parent receives slot 1 as the image, 4 the
    // status bar holder, 2 the title text, 3 the content view and 5 the BridgeWebView.
    super(bindingComponent, root, 2
        , (ImageView) bindings[1]
        , (StatusBarHolderView) bindings[4]
        , (TextView) bindings[2]
        , (View) bindings[3], (BridgeWebView) bindings[5]);
    // Clears the tags on the views that were found by tag, once their references are held.
    this.imageView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.textView.setTag(null);
    this.contentView.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 8, so the first executeBindings runs every part.
    invalidateAll();
  }
}
