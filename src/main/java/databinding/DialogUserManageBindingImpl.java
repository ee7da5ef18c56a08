/*
 * Maps the user-management dialog's seven views by id and binds the blacklist text view from its
 * UserManageVM. Setting the model, or a change in either of the two observed ObservableFields,
 * sets the single dirty bit; requestRebind then schedules executeBindings. That method re-reads
 * the text, visibility and click listener from the current model. Observers are registered again
 * on every run, so swapping the model moves observation to the new model's fields.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout dialog_user_manage: its views by id; each expression is read again when the variable or an observable it reads changes. */
public class DialogUserManageBindingImpl extends DialogUserManageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 follow the base constructor's parameter order. Slot 0 is the root, hence
        // the 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBlacklist, 1);
        sViewsWithIds.put(R.id.clHideState, 2);
        sViewsWithIds.put(R.id.tvHideState, 3);
        sViewsWithIds.put(R.id.tvHide, 4);
        sViewsWithIds.put(R.id.kickOutGroup, 5);
        sViewsWithIds.put(R.id.tvKickOut, 6);
        sViewsWithIds.put(R.id.tvCancel, 7);
    }

    private long mDirtyFlags = -1;

    public DialogUserManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogUserManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, which executeBindings uses for the blacklist
        // text and visibility observables.
        super(bindingComponent, root, 2,
                (android.widget.TextView) bindings[1],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.LinearLayout) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers everything: the variable and both observables all set 0x1, so any
            // change re-runs every expression.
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
        // Only BR.viewModel is accepted. The cast throws ClassCastException if a value of another
        // type is passed under that id.
        if (app.BR.viewModel == variableId) {
            setViewModel((com.app.user.account.ui.relation.UserManageVM) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.app.user.account.ui.relation.UserManageVM viewModel) {
        // The field is written before the flag is set, so the run the flag triggers sees the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whichever observable fired, the same bit is set, and true is returned so the library
        // schedules a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change arriving during this run
            // therefore sets them again and causes another run instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.user.account.ui.relation.UserManageVM vm = this.viewModel;
        if (dirtyFlags == 0) {
            return;
        }
        androidx.databinding.ObservableField<String> o0 = vm != null ? vm.getBlacklistText() : null;
        // Registering under local id 0 replaces any earlier registration. A null field removes it,
        // so a cleared model stops updates.
        updateRegistration(0, o0);
        String x0 = (o0 != null ? o0.get() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBlacklist, x0);
        androidx.databinding.ObservableField<Integer> o1 = vm != null ? vm.getVisibility() : null;
        updateRegistration(1, o1);
        Integer x1 = (o1 != null ? o1.get() : null);
        // A missing model, field or value hides the view. For example, vm null gives o1 null and
        // x1 null, so the view is GONE; a value of View.VISIBLE, which is 0, shows it.
        this.tvBlacklist.setVisibility(x1 != null ? x1 : android.view.View.GONE);
        android.view.View.OnClickListener x2 = (vm != null ? vm.getClickListener3() : null);
        // With no model the listener is null, which removes any earlier click handler.
        this.tvBlacklist.setOnClickListener(x2);
    }
}
