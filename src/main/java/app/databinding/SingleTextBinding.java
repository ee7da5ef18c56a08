/*
 * Shows a DynamicTitleItemModel's title in one text view inside a ConstraintLayout root. Setting
 * the model raises dirty bit 1 and invalidateAll sets bit 2. executeBindings writes the title
 * whenever either bit was pending, reading and clearing the bits under the instance lock.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import userinfo.DynamicTitleItemModel;
import app.basic.event.EventCodes;

public class SingleTextBinding extends SingleTextBinding2 {
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so mapBindings fills its two slots from the root and the title text view.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public SingleTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // The -1 is replaced by 2 in invalidateAll, so the first pass always writes the title,
        // which is null if no model has been set.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(DynamicTitleItemModel dynamicTitleItemModel) {
        this.viewModel = dynamicTitleItemModel;
        synchronized (this) {
            // The OR keeps bit 2 while a full invalidation is still pending.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(EventCodes.eventLoad);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only eventLoad is accepted and any other id returns false. A value that is not a
        // DynamicTitleItemModel throws ClassCastException.
        if (EventCodes.eventLoad != variableId) {
            return false;
        }
        setViewModel((DynamicTitleItemModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        String title;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DynamicTitleItemModel dynamicTitleItemModel = this.viewModel;
        long viewModelFlags = dirtyFlags & 3;
        // Example: flags 1 after setViewModel give viewModelFlags 1 and the model's title. Flags 0
        // skip the write, so the view keeps its current text.
        if (viewModelFlags == 0 || dynamicTitleItemModel == null) {
            title = null;
        } else {
            title = dynamicTitleItemModel.getTitle();
        }
        if (viewModelFlags != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
