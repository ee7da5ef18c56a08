/*
 * Binding for a layout rooted in a ScrollView that holds a page-number text view and an avatar
 * image, both found by id. The constructor maps the view tree, passes the image and text to its
 * superclass and keeps the root. With nothing bound to data, mDirtyFlags only marks whether
 * executeBindings has run since the last invalidateAll.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class PageScrollBinding extends PageScrollBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root; the two id-mapped views take slots 1 and 2.
    sViewsWithIds.put(R.id.own_tv_pageNo, 1);
    sViewsWithIds.put(R.id.iv_avatar, 2);
  }

  @NonNull
  public final ScrollView rootScrollView;

  public PageScrollBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View room) {
    this(bindingComponent, room, mapBindings(bindingComponent, room, 3, sIncludes, sViewsWithIds));
  }

  public PageScrollBinding(DataBindingComponent bindingComponent, View room, Object[] bindings) {
    // The image in slot 2 is passed before the text in slot 1 to match the superclass's parameter
    // order; a wrong cast here fails at construction.
    super(bindingComponent, room, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.rootScrollView = (ScrollView) bindings[0];
    // Clearing the root's tag and then calling setRootTag links this binding to the root view.
    this.rootScrollView.setTag(null);
    setRootTag(room);
    // Sets bit 0 and schedules a rebind, so hasPendingBindings is true until the scheduled pass.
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
    // Resetting the flag is the whole pass, since no expressions are evaluated.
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
