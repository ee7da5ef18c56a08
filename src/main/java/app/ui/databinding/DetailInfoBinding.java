/*
 * Binds a view model's count text, count color, image URL and placeholder id to a count text view
 * and an image view, tracking pending work in the mDirtyFlags bitmask. Setting the view model, or
 * a change in one of its three observed fields, sets a bit and requests a rebind. executeBindings
 * then reads and applies only the groups whose bits are set, and re-registers each group's field
 * so that its later changes come back through onFieldChange.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.message2.ResourceIds;

public class DetailInfoBinding extends ImageBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 3 of the bindings array is found by this id; executeBindings binds nothing to it.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.IdRes.backgroundView, 3);
  }

  // Bits 0x1, 0x2, 0x4: the observed fields 0-2; 0x8: the view model; 0x10: everything.
  public long mDirtyFlags = -1L;

  public final androidx.constraintlayout.widget.ConstraintLayout mRoot;

  public final TextView countText;

  public DetailInfoBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects four views: slot 0 is the root, 1 the image, 2 the count text and 3 the
    // background.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3
        , (com.basic.view.SuperImageView) bindings[1]
        , (com.noober.background.view.BLView) bindings[3]
        );
    this.imageView.setTag(null);
    this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.countText = (android.widget.TextView) bindings[2];
    this.countText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every group mask in executeBindings, so the next pass rebinds the image,
        // the color and the text.
        mDirtyFlags = 0x10L;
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
      boolean variableSet = true;
    // Only the vm id is accepted; any other id leaves the binding unchanged and returns false, and
    // a value of another type fails the cast.
    if (ResourceIds.AttrRes.vm == variableId) {
      setVm((app.room.turntable2.ExchangeGiftViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setVm(app.room.turntable2.ExchangeGiftViewModel Vm) {
    this.vmHolder = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(ResourceIds.AttrRes.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeVmCount((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeVmTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVmName(androidx.databinding.ObservableField<java.lang.String> VmName, int fieldId) {
    // Only a whole-object change of the field marks the slot dirty; other field ids are ignored.
    if (fieldId == ResourceIds.AttrRes.all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmCount(androidx.databinding.ObservableField<java.lang.Integer> VmCount, int fieldId) {
    if (fieldId == ResourceIds.AttrRes.all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeVmTitle(androidx.databinding.ObservableField<java.lang.String> VmTitle, int fieldId) {
    if (fieldId == ResourceIds.AttrRes.all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask under the lock keeps any change made during binding for the
      // next pass. For example, a count color change gives 0x2, which meets 0x1a but neither 0x19
      // nor 0x1c, so only the color is applied.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmCountGet = null;
    app.room.turntable2.ExchangeGiftViewModel vm = vmHolder;
    int vmLayoutId = 0;
    java.lang.Integer vmCountColorGet = null;
    androidx.databinding.ObservableField<java.lang.Integer> countColor = null;
    java.lang.String vmImageUrlGet = null;
    // This local shadows the countText view field, which is why the view is reached as
    // this.countText below.
    androidx.databinding.ObservableField<java.lang.String> countText = null;
    androidx.databinding.ObservableField<java.lang.String> vmImageUrl = null;

    if ((dirtyFlags & 0x19L) != 0) {

        // A null vm leaves every registration null and applies null text, a null color and a null
        // URL with id 0.
        if (vm != null) {
            countText = vm.getCountText();
        }
        updateRegistration(0, countText);


        if (countText != null) {
            vmCountGet = countText.get();
        }
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        if (vm != null) {
            countColor = vm.getCountColor();
        }
        updateRegistration(1, countColor);


        if (countColor != null) {
            vmCountColorGet = countColor.get();
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        if (vm != null) {
            vmImageUrl = vm.getImageUrl();
            vmLayoutId = vm.getPlaceholderResId();
        }
        updateRegistration(2, vmImageUrl);


        if (vmImageUrl != null) {
            vmImageUrlGet = vmImageUrl.get();
        }
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        app.extensions.ImageViewExtKt.loadImage(this.imageView, vmImageUrlGet, null, vmLayoutId, vmLayoutId, null, null, null, null, null, null, null);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        app.extensions.TextViewExtKt.setTextColorValue(this.countText, vmCountColorGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, vmCountGet);
    }
  }
}
