/*
 * Binds one list row to an IncomeDetailItem, writing its amount, source description, status and
 * creation time into four text views. setViewModel or invalidateAll marks dirty bits and schedules
 * a rebind. executeBindings later reads and clears those bits under the object lock and pushes
 * fresh text only when something is marked. No observable fields are tracked, so later changes
 * inside the same item are not shown until the item is set again.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import income.IncomeDetailItem;

public class HideListItemBinding extends BaseIncomeDetailBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // A null map means no child view is located by its id; mapBindings finds the five bound
        // views without it.
        sViewsWithIds = null;
    }
    public final ConstraintLayout mboundView0;

    public HideListItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects five bound views, the root plus four text views, into an array
        // indexed by binding position, which the second constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public HideListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
    
        // Index 0 is the root layout. Its tag and the text views' tags are cleared once the array
        // is built, so the views no longer carry binding markers.
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        amountText.setTag(null);
        sourceText.setTag(null);
        statusText.setTag(null);
        timeText.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first pass runs even if setViewModel is never called; with
        // no item, all four texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It replaces the flags instead of ORing into
                // them, because a full rebind already covers a pending viewModel bit.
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
            // Returns false for unknown ids so a caller can tell the variable was not accepted. An
            // object of another type under the viewModel id throws ClassCastException.
            if (BR.viewModel == variableId) {
                setViewModel((IncomeDetailItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(IncomeDetailItem ViewModel) {
        this.mViewModel = ViewModel;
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
            // Flags are copied and cleared under the lock. A change that arrives while views are
            // being updated sets new bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSourceDescription = null;
        java.lang.String viewModelCreatedAt = null;
        java.lang.String viewModelStatusText = null;
        java.lang.String viewModelAmountText = null;

        IncomeDetailItem viewModel = this.mViewModel;


        // Mask 0x3 covers both the viewModel bit (0x1) and the invalidation bit (0x2). For
        // example, after setViewModel dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the four
        // getters run.
        if (( (dirtyFlags & 0x3L) != 0 ) && (viewModel != null) ) { 
                viewModelCreatedAt = viewModel.getCreatedAt();
                viewModelSourceDescription = viewModel.getSourceDescription();
                viewModelStatusText = viewModel.getStatusText();
                viewModelAmountText = viewModel.getAmountText();
        }
        // This check also passes when viewModel is null, so the texts are set to null rather than
        // keeping a previous row's values.
        if( (dirtyFlags & 0x3L) != 0 )  {
                TextViewBindingAdapter.setText(this.amountText, viewModelAmountText);
                TextViewBindingAdapter.setText(this.sourceText, viewModelSourceDescription);
                TextViewBindingAdapter.setText(this.statusText, viewModelStatusText);
                TextViewBindingAdapter.setText(this.timeText, viewModelCreatedAt);
        }
            }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
