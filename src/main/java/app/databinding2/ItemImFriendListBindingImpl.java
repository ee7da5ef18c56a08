/*
 * Fills ItemImFriendListBinding from a friend list row and wires its click listeners. The
 * constructor maps views by id and marks the binding for a full rebind. setViewModel stores the
 * model, sets bit 0x1, notifies BR.viewModel on this binding and requests a rebind.
 * executeBindings then snapshots the dirty bits; when either bit is set and a model is present, it
 * puts the model's two listeners on the row root and on iconView.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import app.friend.list.FriendListItemModel;
import com.blind.date.pan.xin.R;

/** Binds layout item_im_friend_list: its views by id; the variable only rebinds, no expression reads it. */
public class ItemImFriendListBindingImpl extends ItemImFriendListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.firstTextView, 2);
        sViewsWithIds.put(R.id.iconView, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.secondTextView, 5);
    }

    private long mDirtyFlags = -1;

    public ItemImFriendListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemImFriendListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (TextView) bindings[2],
                (View) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full rebind; executeBindings tests it together with 0x1 through the
            // mask 0x3.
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
        // Only BR.viewModel is accepted. For that id, a value that is not a FriendListItemModel
        // makes the cast throw ClassCastException, and null clears the model.
        if (BR.viewModel == variableId) {
            setViewModel((FriendListItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FriendListItemModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear of the new model before the requested rebind
        // runs.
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
            // Reading and clearing under one lock means a bit set by another thread after this
            // point is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendListItemModel viewModel = this.viewModel;
        // A tap on the row opens the friend's page; a tap on the on-mic mark enters the room.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // With a null model, the listeners already set on the views are left in place, not
            // removed.
            getRoot().setOnClickListener(viewModel.getProfileClickListener());
            iconView.setOnClickListener(viewModel.getRoomClickListener());
        }
    }
}
