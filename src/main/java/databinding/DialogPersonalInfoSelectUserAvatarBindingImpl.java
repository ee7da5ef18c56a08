/*
 * Concrete binding for the avatar selection dialog: mapBindings finds the album and cancel texts
 * by id. The constructor casts them into the base fields, clears the LinearLayout root's tag and
 * schedules a first bind. With no variable or observable, executeBindings only takes and clears
 * the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.blind.date.pan.xin.R;

/** Binds layout dialog_personal_info_select_user_avatar: its views by id. */
public class DialogPersonalInfoSelectUserAvatarBindingImpl extends DialogPersonalInfoSelectUserAvatarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.albumText, 1);
        sViewsWithIds.put(R.id.cancelText, 2);
    }

    private long mDirtyFlags = -1;

    public DialogPersonalInfoSelectUserAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, albumText and cancelText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogPersonalInfoSelectUserAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value works here, because hasPendingBindings only tests for zero.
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
        // Refuses every variable id.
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
            // The flags are read and reset together under the same lock that invalidateAll uses.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
