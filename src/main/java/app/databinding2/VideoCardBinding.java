/*
 * Binds a CardView-rooted video card made of a content ConstraintLayout and six FrameLayouts:
 * video slots, empty placeholders and a close control. No variables or observable fields are
 * bound. The two-argument constructor has mapBindings fill eight slots, with the root at 0 and the
 * seven ids at 1 to 7. The array constructor passes slots 7 down to 1 to the parent and keeps the
 * root. The dirty flag only marks a pending rebind, and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class VideoCardBinding extends FrameGridBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each value is the array slot that the array constructor reads back, so these and the
    // bindings[] indices must change together.
    sViewsWithIds.put(R.id.llContent, 1);
    sViewsWithIds.put(R.id.flMediumVideo, 2);
    sViewsWithIds.put(R.id.flMaleVideo, 3);
    sViewsWithIds.put(R.id.flFemaleVideo, 4);
    sViewsWithIds.put(R.id.flEmptyMale, 5);
    sViewsWithIds.put(R.id.flEmptyFemale, 6);
    sViewsWithIds.put(R.id.flClose, 7);
  }

  // views
  @NonNull
  public final CardView rootCard;
  public long dirtyFlags = -1L;

  public VideoCardBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root plus the seven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
    // Accepts any variable id without storing anything, since the layout binds none.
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

  public VideoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in descending order, so the parent's first FrameLayout argument is flClose
    // (7), the last FrameLayout is flMediumVideo (2), and the ConstraintLayout is llContent (1).
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[6]
        , (FrameLayout) bindings[5]
        , (FrameLayout) bindings[4]
        , (FrameLayout) bindings[3]
        , (FrameLayout) bindings[2]
        , (ConstraintLayout) bindings[1]);
    // The cast throws ClassCastException if the layout's root is not a CardView.
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
