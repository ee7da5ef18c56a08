/*
 * Binds a layout of five id'd views to a complaint view model, of which it uses only the click
 * listener. Setting the model marks the binding dirty, and the next pass puts the model's listener
 * on closeImage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout user_activity_complaint: its views by id; each expression is read again when the variable or an observable it reads changes. */
public class ComplaintBaseBindingImpl extends ComplaintBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are looked up by id and slot 0 is the root, hence the six passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.closeImage, 2);
        sViewsWithIds.put(R.id.listRecycler, 3);
        sViewsWithIds.put(R.id.submitText, 4);
        sViewsWithIds.put(R.id.alertTv, 5);
    }

    /**
     * All bits set, so the first pass is always reported as pending.
     */
    private long mDirtyFlags = -1;

    public ComplaintBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ComplaintBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (androidx.recyclerview.widget.RecyclerView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll and setViewModel set the same bit, so either one makes the next pass
            // reapply the listener.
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
        // Only the viewModel id is taken; other ids answer false.
        if (app.BR.viewModel == variableId) {
            setViewModel((com.app.user.complaint.ComplaintViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(com.app.user.complaint.ComplaintViewModel viewModel) {
        // The model goes into the inherited viewModel field before the flag is set, so the
        // scheduled pass reads it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so no change can arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.app.user.complaint.ComplaintViewModel vm = this.viewModel;
        // With nothing flagged, the pass leaves closeImage as it is.
        if (dirtyFlags == 0) {
            return;
        }
        // With no model the listener is null, which replaces any listener an earlier model had
        // set.
        android.view.View.OnClickListener x0 = (vm != null ? vm.getClickListener() : null);
        this.closeImage.setOnClickListener(x0);
    }
}
