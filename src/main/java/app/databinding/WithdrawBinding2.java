/*
 * setViewModel or invalidateAll sets a dirty bit and schedules a rebind. executeBindings then
 * clears the bits under the lock and hands the model's click listener to setOnClickAction. No
 * observable fields are tracked (field count 0), so a listener replaced inside the same model is
 * not applied until the model is set again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.basic.event.ResourceIds;
import app.extensions.ViewExtKt;
import ui.item.AddButtonModel;
import app.spans.SingleClickListener;

import com.basic.view.SuperImageView;

/**
 * Binds an AddButtonModel's click listener to rootLayout; rootLayout and viewModel are declared
 * in ImageHolderBinding.
 */
public class WithdrawBinding2 extends ImageHolderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // ResourceIds.textView is mapped to slot 1, so mapBindings puts that view at bindings[1],
        // which the constructor casts to SuperImageView.
        sViewsWithIds.put(ResourceIds.textView, 1);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2. Flag
     * 0x1 means a new viewModel and 0x2 means a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public WithdrawBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WithdrawBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at index 0 becomes rootLayout in the superclass, so no separate mboundView0
        // field is kept here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (SuperImageView) bindings[1]
            );

        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than ORing is enough, because the invalidation bit alone makes
                // the next pass rebind everything.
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
            if (BR.viewModel == variableId) {
                // A non-AddButtonModel under the viewModel id throws ClassCastException; other ids
                // return false so the caller knows nothing was set.
                setViewModel((AddButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AddButtonModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Copying and clearing under the lock keeps a change that arrives mid-pass from being
            // lost, because it sets new bits and schedules another pass.
            mDirtyFlags = 0;
        }
        SingleClickListener viewModelClickListener = null;
        AddButtonModel viewModel = this.viewModel;

        if (( (dirtyFlags & 0x3L) != 0 ) && (viewModel != null) ) {
                viewModelClickListener  = viewModel.getClickListener()  ;
        }
        // This runs for either bit even with no model, so setOnClickAction then receives a null
        // listener.
        if( (dirtyFlags & 0x3L) != 0 )  {
                ViewExtKt.setOnClickAction(this.rootLayout, viewModelClickListener);
        }
    }
}
