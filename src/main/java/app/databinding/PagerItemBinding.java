/*
 * Binds a footer-style item to an EmptyFrameHintModel by copying the model's hint into
 * footerTitle. setItem stores the model in the inherited viewModel field, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits
 * under the lock. If either bit was set, it reads the hint and sets the text, passing null when no
 * model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import talmetra.ui.EmptyFrameHintModel;

public class PagerItemBinding extends DynamicBottomBarBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(AppResourceIds.ViewIds.footerImage, 2);
  }

  public long dirtyFlags = -1L;

  public PagerItemBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root container at 0, the tagged text view at 1, and footerImage at 2 from
    // the id table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public PagerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        );
    // The root container and footerTitle are held by the superclass. Their binding tags are
    // cleared once the views are found.
    containerLayout.setTag(null);
    footerTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (AppResourceIds.BindingVariables.eventLoad == variableId) {
      setItem((EmptyFrameHintModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(EmptyFrameHintModel Item) {
      this.viewModel = Item;
    synchronized(this) {
      // ORing keeps any pending full-invalidation bit.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(AppResourceIds.BindingVariables.eventLoad);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    EmptyFrameHintModel item = this.viewModel;
    java.lang.String footerTitleGetHint = null;

    // 0x3 matches either bit. For example, setItem alone gives 0x1, and 0x1 & 0x3 is non-zero, so
    // the hint is re-read.
    if ((dirtyFlags & 0x3L) != 0) {
        if (item != null) {
            // read item.hint
            footerTitleGetHint = item.getHint();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // A null hint, whether from a null model or a null getHint result, is passed unchanged to
        // the text adapter.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerTitle, footerTitleGetHint);
    }
  }

}
