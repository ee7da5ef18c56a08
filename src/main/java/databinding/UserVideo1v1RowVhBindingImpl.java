/*
 * Binds the row layout's two FrameLayouts and holds a VideoMatchVH. setViewModel stores the model,
 * sets bit 0x1, notifies listeners and schedules a rebind. executeBindings only clears the flags,
 * so the model is kept for getViewModel without touching any view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.blind.date.pan.xin.R;
import dynamic.VideoMatchVH;

/** Binds layout user_video_1v1_row_vh: its views by id; the variable only rebinds, no expression reads it. */
public class UserVideo1v1RowVhBindingImpl extends UserVideo1v1RowVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout, 1);
        sViewsWithIds.put(R.id.containerLayout, 2);
    }

    private long mDirtyFlags = -1;

    public UserVideo1v1RowVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus bottomLayout and containerLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private UserVideo1v1RowVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[1],
                (FrameLayout) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next pass clears it.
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
        if (BR.viewModel == variableId) {
            // Only the viewModel id is accepted; an object of another type passed under that id
            // fails the cast with ClassCastException.
            setViewModel((VideoMatchVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VideoMatchVH viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing here reads the model, so clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }
}
