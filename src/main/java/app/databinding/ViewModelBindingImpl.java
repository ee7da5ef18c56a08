/*
 * Fills a row with a BlockedUserItemModel's avatar URL, nickname and cancel-block click listener.
 * The constructor maps the layout's views into an array by id and keeps the three bound views. It
 * then calls invalidateAll so that the first frame binds. setViewModel or invalidateAll sets the
 * single dirty bit and asks for a rebind, and executeBindings clears that bit and pushes all three
 * values at once. No observable field is registered, so a change inside the model shows only after
 * setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout user_blocklist_vh: its views by id; each expression is read again when the variable or an observable it reads changes. */
public class ViewModelBindingImpl extends ViewModelBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.nickText, 2);
        sViewsWithIds.put(R.id.cancelBlockButton, 3);
    }

    private final android.widget.ImageView avatarImage;
    private final android.widget.TextView nickText;
    private final android.widget.TextView cancelBlockButton;
    /**
     * Bit 0x1 stands for both the view model and a full invalidate. The starting -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public ViewModelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: slot 0 is the root, and slots 1 to 3 are the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.avatarImage = (android.widget.ImageView) bindings[1];
        this.nickText = (android.widget.TextView) bindings[2];
        this.cancelBlockButton = (android.widget.TextView) bindings[3];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Any other id returns false, so the caller learns that this layout has no such variable.
        if (app.BR.viewModel == variableId) {
            setViewModel((app.block.BlockedUserItemModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(app.block.BlockedUserItemModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.BR.viewModel);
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
            // The flags are read and cleared under the lock, so a setViewModel during binding sets
            // the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.block.BlockedUserItemModel vm = this.mViewModel;
        if (dirtyFlags == 0) {
            return;
        }
        // With a null model every value is null: the image is loaded with a null URL, the nickname
        // is cleared and the click listener is removed.
        String x0 = (vm != null ? vm.getAvatarUrl() : null);
        app.extensions.ImageViewExtKt.loadImage(this.avatarImage, x0, null, null, null, null, null, null, null, null, null, null);
        String x1 = (vm != null ? vm.getNick() : null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, x1);
        android.view.View.OnClickListener x2 = (vm != null ? vm.getCancelClickListener() : null);
        this.cancelBlockButton.setOnClickListener(x2);
    }
}
