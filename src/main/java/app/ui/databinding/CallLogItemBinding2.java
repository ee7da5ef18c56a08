/*
 * Binds an AwardItemVM to an item row: a title, a count text and an image, the image and a
 * background view being inherited from ImageHeaderBinding. dirtyFlag bits 0x1 to 0x8 stand for the
 * title (gift name), image URL, count text and visibility fields, 0x10 for a new view model and
 * 0x20 for a full invalidation. Change callbacks and setViewModel set bits under the lock.
 * executeBindings clears the mask, re-reads and re-registers the dirty fields and writes the
 * matching views.
 */
package app.ui.databinding;

import app.extensions.ImageViewExtKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import turntable.AwardItemVM;

public class CallLogItemBinding2 extends ImageHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The background view has no binding expression and is found by id into slot 4; the root,
        // image, title and count views take slots 0 to 3 by tag.
        sViewsWithIds.put(app.res.ViewIds.background_view, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final com.noober.background.view.BLTextView titleView;
    public final android.widget.TextView countView;
    // dirty flags
    public long dirtyFlag = -1L;
    /** set dirty, and mark it as pendingRefresh with [ALL] property */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 appears in every mask tested in executeBindings (0x31, 0x32, 0x34, 0x38), so
            // this one bit refreshes every view.
            dirtyFlag = 0x20L;
        }
        requestRebind();
    }

    /** is some thing pending, dirty, or not-updated-yet for this binding */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlag != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (app.res.BindingIds.viewModel == variableId) {
            setViewModel((AwardItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public CallLogItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CallLogItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Four observable fields are registered, matching local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.basic.view.SuperImageView) bindings[1]
            , (com.noober.background.view.BLView) bindings[4]
        );
        // views bind.
        this.imageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.noober.background.view.BLTextView) bindings[2];
        this.titleView.setTag(null);
        this.countView = (android.widget.TextView) bindings[3];
        this.countView.setTag(null);
        setRootTag(root);
        // Everything is dirty after construction, so the first pass fills every view even before a
        // view model is set, then with nulls and zeros.
        invalidateAll();
    }

    // Maps the index of a registered observable field to its change handler.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the title field, which executeBindings takes from getGiftName, 1 the image
        // URL, 2 the count text and 3 the visibility; any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                dirtyFlag |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeImageUrl(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                dirtyFlag |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountText(androidx.databinding.ObservableField<java.lang.String> field, int fieldId) {
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                dirtyFlag |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisibility(androidx.databinding.ObservableField<java.lang.Integer> field, int fieldId) {
        // Sets 0x8, which only the 0x38 mask tests, so a visibility change touches the title
        // view's visibility and nothing else.
        if (fieldId == app.res.BindingIds._all) {
            synchronized(this) {
                dirtyFlag |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Pushes the view model values whose dirty bits are set into the views.
    @Override
    public void executeBindings() {
        long _dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps changes that arrive during the pass for the
            // next one.
            _dirtyFlags = dirtyFlag;
            dirtyFlag = 0;
        }

        AwardItemVM vm = viewModel;
        java.lang.String vmTitleGet = null;
        java.lang.String vmImageUrlGet = null;
        int vmItemTypeGet = 0;
        java.lang.String vmCountTextGet = null;
        int vmVisibilityGet = 0;

        // 0x3f is the union of all six bits.
        if ((_dirtyFlags & 0x3fL) != 0) {

            // Example: a count text change sets 0x4; 0x4 & 0x31, 0x4 & 0x32 and 0x4 & 0x38 are 0
            // while 0x4 & 0x34 is 4, so only the count text is read and only countView is updated.
            if ((_dirtyFlags & 0x31L) != 0) {
                ObservableField<String> vmTitle = null;
                if (vm != null) {
                    vmTitle = vm.getGiftName();
                }
                updateRegistration(0, vmTitle);
                if (vmTitle != null) {
                    vmTitleGet = vmTitle.get();
                }
            }
            if ((_dirtyFlags & 0x32L) != 0) {
                ObservableField<String> vmImageUrl = null;
                if (vm != null) {
                    vmImageUrl = vm.getImageUrl();
                    // The item type is a plain value read together with the image URL, so it is
                    // refreshed only by 0x2, 0x10 or 0x20 and stays 0 when vm is null.
                    vmItemTypeGet = vm.getItemType();
                }
                updateRegistration(1, vmImageUrl);
                if (vmImageUrl != null) {
                    vmImageUrlGet = vmImageUrl.get();
                }
            }
            if ((_dirtyFlags & 0x34L) != 0) {
                ObservableField<String> vmCountText = null;
                if (vm != null) {
                    vmCountText = vm.getCountText();
                }
                updateRegistration(2, vmCountText);
                if (vmCountText != null) {
                    vmCountTextGet = vmCountText.get();
                }
            }
            if ((_dirtyFlags & 0x38L) != 0) {
                ObservableField<Integer> vmVisibility = null;
                if (vm != null) {
                    vmVisibility = vm.getVisibility();
                }
                updateRegistration(3, vmVisibility);
                // safeUnbox turns a missing field or a null value into 0, which is View.VISIBLE,
                // so the title shows by default.
                vmVisibilityGet = ViewDataBinding.safeUnbox(vmVisibility != null ? vmVisibility.get() : null);
            }

        }
        // batch finished
        if ((_dirtyFlags & 0x32L) != 0) {
            // The same item type fills two of loadImage's arguments; the remaining optional ones
            // are null.
            ImageViewExtKt.loadImage(this.imageView, vmImageUrlGet, null, vmItemTypeGet, vmItemTypeGet, null, null, null, null, null, null, null);
        }
        if ((_dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, vmTitleGet);
        }
        if ((_dirtyFlags & 0x38L) != 0) {
            // Visibility applies to the title view alone; the count view and image are unaffected.
            this.titleView.setVisibility(vmVisibilityGet);
        }
        if ((_dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.countView, vmCountTextGet);
        }
    }

    public void setViewModel(AwardItemVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 lies in every mask, so a new view model re-reads and re-registers all four
            // fields on the next pass.
            dirtyFlag |= 0x10L;
        }
        notifyPropertyChanged(app.res.BindingIds.viewModel);
        super.requestRebind();
    }
}
