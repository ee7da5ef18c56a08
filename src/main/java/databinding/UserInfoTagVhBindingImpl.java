/*
 * Shows a TagItemModel's tag text in the layout's one TextView. The model comes in through
 * setVariable under BR.eventLoad, which sets bit 0x1 and requests a rebind without notifying
 * property observers. Nothing is observed, so the text changes only when a model is set or
 * invalidateAll runs.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binds layout user_info_tag_vh: the tag's text. */
public class UserInfoTagVhBindingImpl extends UserInfoTagVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    private final android.widget.TextView tagText;
    private userinfo.TagItemModel model;
    private long mDirtyFlags = -1;

    public UserInfoTagVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the tag TextView at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private UserInfoTagVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        tagText = (android.widget.TextView) bindings[1];
        tagText.setTag(null);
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
        // Only BR.eventLoad is accepted; a value that is not a TagItemModel fails the cast.
        if (app.BR.eventLoad != variableId) return false;
        model = (userinfo.TagItemModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, so every pass rewrites the text whichever bits
        // were set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null model sets the text to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(tagText, model != null ? model.getTag() : null);
    }
}
