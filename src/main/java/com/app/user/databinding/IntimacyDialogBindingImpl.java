/*
 * Finds the seven views with ids and the root LinearLayout. It then copies five observable fields
 * of IntimacyDialogVM into texts and the progress bar, and hooks the question button's click. All
 * state is one dirty bit, guarded by the binding's monitor: invalidateAll, setViewModel and every
 * observable change set it, and executeBindings takes and clears it before rewriting all views
 * together. Each pass re-registers the five observables under local field ids 0 to 4, so a later
 * change to any of them reaches onFieldChange.
 */
package com.app.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout ic_intimacy_dialog: its views by id; each expression is read again when the variable or an observable it reads changes. */
public class IntimacyDialogBindingImpl extends IntimacyDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array that mapBindings fills. Slot 0 is the root, so the ids
        // take 1 to 7 and the array needs 8 slots.
        sViewsWithIds.put(R.id.levelTitleText, 1);
        sViewsWithIds.put(R.id.questionButton, 2);
        sViewsWithIds.put(R.id.degreeText, 3);
        sViewsWithIds.put(R.id.levelText, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.nextLevelText, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the single
     * bit 1 before any pass.
     */
    private long mDirtyFlags = -1;

    public IntimacyDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private IntimacyDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 local fields, one per observable read in executeBindings; the
        // updateRegistration ids 0 to 4 must stay below this count.
        super(bindingComponent, root, 5,
                (android.widget.TextView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.ProgressBar) bindings[5],
                (android.widget.TextView) bindings[6],
                (androidx.recyclerview.widget.RecyclerView) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Requests a first pass. With no model set yet, that pass writes null texts and a null
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is handled. Any other id returns false, telling the caller
        // the variable was not taken.
        if (app.BR.viewModel == variableId) {
            setViewModel((com.app.user.relation.ui.intimacy.detail.IntimacyDialogVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.app.user.relation.ui.intimacy.detail.IntimacyDialogVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // The same single bit is set whichever field changed, so a change to one observable
            // rewrites every view on the next pass. Returning true tells the base class that a
            // rebind is needed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during the writes
            // below sets the bit again, which gives another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.user.relation.ui.intimacy.detail.IntimacyDialogVM vm = this.viewModel;
        if (dirtyFlags == 0) {
            return;
        }
        androidx.databinding.ObservableField<String> o0 = vm != null ? vm.getLevelTitle() : null;
        // Registering a null field drops any listener held under id 0. Swapping in a null model
        // therefore stops updates from the old model's fields.
        updateRegistration(0, o0);
        String x0 = (o0 != null ? o0.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelTitleText, x0);
        androidx.databinding.ObservableField<String> o1 = vm != null ? vm.getDegreeText() : null;
        updateRegistration(1, o1);
        String x1 = (o1 != null ? o1.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.degreeText, x1);
        androidx.databinding.ObservableField<String> o2 = vm != null ? vm.getLevelText() : null;
        updateRegistration(2, o2);
        String x2 = (o2 != null ? o2.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, x2);
        androidx.databinding.ObservableField<String> o3 = vm != null ? vm.getNextLevelText() : null;
        updateRegistration(3, o3);
        String x3 = (o3 != null ? o3.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextLevelText, x3);
        androidx.databinding.ObservableField<Integer> o4 = vm != null ? vm.getProgress() : null;
        updateRegistration(4, o4);
        Integer x4 = (o4 != null ? o4.get() : null);
        // A null progress skips the call, so the bar keeps its previous value; after
        // setViewModel(null) the texts clear but the bar stays where it was.
        if (x4 != null) this.progressBar.setProgress(x4);
        android.view.View.OnClickListener x5 = (vm != null ? vm.getQuestionClickListener() : null);
        // The listener is not observed. A new listener on the model is applied only on a pass
        // caused by setViewModel, invalidateAll or a change to one of the five fields.
        this.questionButton.setOnClickListener(x5);
    }
}
