/*
 * Binds an ActionItemModel's click and long-click listeners onto the root ConstraintLayout.
 * setLongClickHandler stores the model and sets flag 0x1, and invalidateAll sets 0x2.
 * executeBindings clears the flags under the lock and, when either flag is set, reads both
 * listeners and applies them, passing null for both when the model is null. No observable fields
 * are registered, so onFieldChange always returns false.
 */
package app.databinding;

import app.extensions.ViewExtKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.spans.DebouncedClickListener;
import app.itemmodel.ActionItemModel;

public class ClickableItemBinding extends ContentBinding{

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds;

    static {
        // No views are located by id, so the single bindings slot holds the tagged root.
        viewsWithIds = null;
    }

    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;
    public ClickableItemBinding(DataBindingComponent bindingComponent,
                                View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    public ClickableItemBinding(DataBindingComponent bindingComponent,
                                View root, Object[] bindings) {

        // A local field count of 0 means nothing is registered for change callbacks.
        super(bindingComponent, root, 0
        );

        mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);



        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll(){

        synchronized(this) {
            // 0x2 falls inside the 0x3 mask, so the first pass applies both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings(){

        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable){

        boolean variableSet = true;
            if (AppResourceIds.BindingVariables.vm == variableId) {

                // The vm variable id is routed to setLongClickHandler, which stores the model used
                // for both listeners. A value that is not an ActionItemModel fails the cast.
                setLongClickHandler((ActionItemModel) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    public void setLongClickHandler(ActionItemModel LongClickHandler) {
        this.viewModel = LongClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppResourceIds.BindingVariables.vm);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            DebouncedClickListener viewModelOnClick = null;
            android.view.View.OnLongClickListener viewModelOnLongClick = null;
            ActionItemModel viewModel = this.viewModel;

        // 0x3 covers both flags, so any pending change rereads both listeners together.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.onLongClick
                viewModelOnLongClick = viewModel.getLongClickListener();
                // read viewModel.onClick
                viewModelOnClick = viewModel.getClickListener();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both listeners are attached to the root view. A null model clears them by passing
            // null.
            ViewExtKt.setOnLongClick(this.mboundView0, viewModelOnLongClick);
            ViewExtKt.setOnClick(this.mboundView0, viewModelOnClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
