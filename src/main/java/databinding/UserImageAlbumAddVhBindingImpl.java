/*
 * Hands an ActionItemModel's tap and long-press listeners to the layout's root FrameLayout.
 * Setting the model sets bit 0x1 and requests a rebind, and the pass then installs both listeners
 * together. Nothing on the model is observed, so a listener swapped inside the same model is
 * picked up only after the model is set again or invalidateAll runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.itemmodel.ActionItemModel;

/** Binds layout user_image_album_add_vh: the tile's tap and long press add photos (ActionItemModel). */
public class UserImageAlbumAddVhBindingImpl extends UserImageAlbumAddVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    /**
     * The root view is kept as a field because it is the only view that gets bound.
     */
    private final FrameLayout mboundView0;

    private long mDirtyFlags = -1;

    public UserImageAlbumAddVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private UserImageAlbumAddVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the listeners are read directly rather than observed.
        super(bindingComponent, root, 0);
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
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
        // Only BR.viewModel is accepted; a value of another type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ActionItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ActionItemModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks a new model; 0x2 from invalidateAll marks a full rebind, and either
            // one triggers the same writes.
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionItemModel model = viewModel;
        // Either bit reinstalls both listeners; a null model removes both, so a reused tile keeps
        // no earlier handler.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView0.setOnClickListener(model == null ? null : model.getClickListener());
            mboundView0.setOnLongClickListener(model == null ? null : model.getLongClickListener());
        }
    }
}
