/*
 * Connects an AwardDialogViewModel's cancel and confirm click listeners to two views of a dialog
 * layout through the AndroidX data binding runtime. The view model arrives through setVariable or
 * setVm, is kept in the inherited includedHeader field, and sets dirty bit 0x1; invalidateAll sets
 * bit 0x2. Each request schedules executeBindings, which takes and clears the flags under the
 * object lock and, when either bit is set, reads both listeners and applies them. No observable
 * fields are watched, so later changes inside the view model reach the views only after another
 * setVm or invalidateAll.
 */
package app.ui.databinding;

import app.extensions.ViewExtKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.BR;
import app.turntable.award.AwardDialogViewModel;
import app.spans.SingleClickListener;

public class ConstraintBinding extends PostsClickListener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3–7 of the bindings array; slots 0–2 are the views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * All bits stay set only until the constructor's invalidateAll replaces them with 0x2; every
     * read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ConstraintBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 8 slots, indices 0–7, matching the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Space) bindings[7]
                , (com.noober.background.view.BLConstraintLayout) bindings[3]
                , (com.basic.view.recycler_view.SuperRecyclerView) bindings[6]
                , (android.widget.Space) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared after mapping on the root and on the two views that executeBindings
        // writes to.
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // Makes the first pass run even if setVm is never called, so both views then receive null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Plain assignment: any pending bits are replaced by 0x2, which is still inside mask
            // 0x3, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.vm is handled; a value of another type throws ClassCastException, and any other
        // id returns false.
        if (BR.vm == variableId) {
            setVm((AwardDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes a local field count of 0, so no observable field is registered
        // that could report a change.
        return false;
    }

    public void setVm(AwardDialogViewModel includedHeader) {
        // Passing null is allowed: the next pass then gives null listeners to both views.
        this.includedHeader = includedHeader;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets a
        // bit for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleClickListener includedHeaderGetConfirmClick = null;
        AwardDialogViewModel includedHeader = this.includedHeader;
        SingleClickListener includedHeaderGetCancelClick = null;

        // Mask 0x3 covers both bits; for example, flags 0x1 after setVm gives 0x1 & 0x3 = 1, so
        // both listeners are re-read.
        if ((dirtyFlags & 0x3L) != 0) {


            if (includedHeader != null) {
                // read includedHeader.confirmClick
                includedHeaderGetConfirmClick = includedHeader.getConfirmClick();
                // read includedHeader.cancelClick
                includedHeaderGetCancelClick = includedHeader.getCancelClick();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cancel listener goes to titleView and the confirm listener to actionView; both
            // use the same mask, so they are always replaced together.
            ViewExtKt.setOnClickAction(this.titleView, includedHeaderGetCancelClick);
            ViewExtKt.setOnClickAction(this.actionView, includedHeaderGetConfirmClick);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.contentLayout, 3);
        sViewsWithIds.put(app.R.id.tipText, 4);
        sViewsWithIds.put(app.R.id.leftSpace, 5);
        sViewsWithIds.put(app.R.id.recyclerView, 6);
        sViewsWithIds.put(app.R.id.topSpace, 7);
    }
}
