/*
 * Binds one text view by id and accepts a QuickReplyVH as its only variable. No expression reads
 * that variable, so executeBindings only clears the dirty flags. Setting the variable stores it,
 * marks bit 0x1 dirty, notifies listeners and asks for a rebind. invalidateAll instead sets bit
 * 0x2 and asks for a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.two.adapter.QuickReplyVH;
import com.blind.date.pan.xin.R;

/** Binds layout adapter_room_two_quick_reply: its views by id; the variable only rebinds, no expression reads it. */
public class BaseRegisterBindingImpl extends BaseRegisterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvQuickReply, 1);
    }

    private long mDirtyFlags = -1;

    public BaseRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 for the FrameLayout and tvQuickReply at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BaseRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any other variable id is refused with false. A value that is not a QuickReplyVH fails
        // the cast.
        if (BR.viewModel == variableId) {
            setViewModel((QuickReplyVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(QuickReplyVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The bit is ORed in, so a pending invalidate-all bit from the constructor is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // notifyPropertyChanged informs observers of this binding. requestRebind then schedules
        // executeBindings for its own views.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
