/*
 * Binds a row whose text view takes its click action from a CreateItem supplied under the
 * BR.viewModel variable id. setVariable stores the item, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the lock, then
 * reapplies the click action when either bit was set.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.extensions.ViewExtKt;
import com.blind.date.pan.xin.R;
import nav.CreateItem;

/** Binds layout item_community_create_posts: the row's tap re-publishes my post (CreateItem). */
public class ItemCommunityCreatePostsBindingImpl extends ItemCommunityCreatePostsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.create_text, 1);
    }

    private long mDirtyFlags = -1;

    public ItemCommunityCreatePostsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at index 0 and create_text at index 1, matching the value put in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemCommunityCreatePostsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes createText; the root in slot 0 only has its tag cleared.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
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
        if (BR.viewModel == variableId) {
            // An object that is not a CreateItem fails this cast with ClassCastException; null is
            // accepted and stored.
            item = (CreateItem) variable;
            synchronized (this) {
                // Bit 0x1 marks the item as changed, separate from the 0x2 bit set by
                // invalidateAll.
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        // Any other variable id is refused with false and leaves the flags untouched.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a setVariable arriving during binding
            // sets its bit afresh and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreateItem model = item;
        // Mask 0x3 covers both bits: flags are 0x2 after construction and become 0x3 once an item
        // is set, so either path reaches the click binding; flags of 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item passes a null listener to setOnClickAction instead of skipping the call.
            ViewExtKt.setOnClickAction(createText, model == null ? null : model.getCreateClickListener());
        }
    }
}
