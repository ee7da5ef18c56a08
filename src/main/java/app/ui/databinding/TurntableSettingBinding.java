/*
 * Binds a setting view model's click listener to a switch icon image, while the title, description
 * and toggle switch are found by id and handed to the superclass. setVm or invalidateAll sets a
 * bit in mDirtyFlags and requests a rebind, and executeBindings then reads the listener and
 * attaches it through setOnClickAction. No observable fields are registered, so the listener is
 * read again only after one of those two calls.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.message2.ResourceIds;

import com.app.room.turntable.setting.SettingVM;
import com.basic.BaseViewModel;

public class TurntableSettingBinding extends SettingBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ResourceIds.IdRes.descText, 2);
    sViewsWithIds.put(ResourceIds.IdRes.titleText, 3);
    sViewsWithIds.put(ResourceIds.IdRes.toggleSwitch, 4);
  }

  /**
   * Bit 0x1 marks a new view model and 0x2 a full invalidation; executeBindings acts when either
   * is set.
   */
  public long mDirtyFlags = -1L;

  public final com.noober.background.view.BLConstraintLayout mRoot;

  public final ImageView switchIcon;

  public TurntableSettingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public TurntableSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is the switch, 3 the title and 2 the description, as mapped in sViewsWithIds; slot 1,
    // the icon, is kept here because it receives the click binding.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.SwitchCompat) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mRoot = (com.noober.background.view.BLConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.switchIcon = (ImageView) bindings[1];
    this.switchIcon.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    if (ResourceIds.AttrRes.vm == variableId) {
      setVm((SettingVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setVm(SettingVM Vm) {
    this.settingVM = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(ResourceIds.AttrRes.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With no view model the listener stays null, and null is still passed to setOnClickAction.
    BaseViewModel vm = settingVM;
    app.spans.SingleClickListener singleClick = null;
    if ((dirtyFlags & 0x3L) != 0) {

        if (vm != null) {
            singleClick = vm.getClickListener();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        app.extensions.ViewExtKt.setOnClickAction(this.switchIcon, singleClick);
    }
  }
}
