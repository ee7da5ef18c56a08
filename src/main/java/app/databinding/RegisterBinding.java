/*
 * Wires a registration layout's views into BaseRegisterBinding without any bound expressions. The
 * constructors map the inflated tree into a nine-slot array and cast eight id-located views into
 * the superclass: a top bar, a top layout, three texts, two images and a CustomNoTouchViewPager.
 * The root is kept here. setVariable accepts a RegisterVM under the eventLoad id and stores it in
 * the inherited viewModel field. executeBindings only clears the dirty bits, so storing a view
 * model changes no view by itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.business.view.CustomNoTouchViewPager;
import com.app.user.account.ui.register.RegisterVM;

public class RegisterBinding extends BaseRegisterBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * Holds 0x2 after invalidateAll and 0 after a binding pass.
   */
  public long dirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  static {
    sViewsWithIds.put(AppResourceIds.ViewIds.registerTopBar, 1);
    sViewsWithIds.put(AppResourceIds.ViewIds.registerTopLayout, 2);
    sViewsWithIds.put(AppResourceIds.ViewIds.registerFirstText, 3);
    sViewsWithIds.put(AppResourceIds.ViewIds.registerSecondText, 4);
    sViewsWithIds.put(AppResourceIds.ViewIds.registerThirdText, 5);
    sViewsWithIds.put(AppResourceIds.ViewIds.registerFirstImage, 6);
    sViewsWithIds.put(AppResourceIds.ViewIds.registerSecondImage, 7);
    sViewsWithIds.put(AppResourceIds.ViewIds.registerPager, 8);
  }

  public RegisterBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root at 0 and eight views at 1 to 8 from the id table. No view is found by
    // binding tag.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass constructor, not the slot numbers; for example,
    // slot 2 goes first and slot 1 fourth.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[2]
        , (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[7]
        , (LinearLayout) bindings[1]
        , (CustomNoTouchViewPager) bindings[8]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks a pass as pending, so hasPendingBindings reports true until the first executeBindings
    // clears it.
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
    // Any other id returns false and leaves the stored view model unchanged.
    if (AppResourceIds.BindingVariables.eventLoad == variableId) {
      setViewModel((RegisterVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(RegisterVM ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so the pass only resets the flags, after which
    // hasPendingBindings returns false.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

}
