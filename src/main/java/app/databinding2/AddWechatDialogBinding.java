/*
 * Binds a dialog layout that has no bound variables. mapBindings collects the root layout and four
 * views into a five-slot array. The constructor hands the four views to the superclass and keeps
 * the root. The dirty-flag methods only track whether the single invalidate-all pass has run.
 * executeBindings writes nothing to any view; it just clears the flags, so hasPendingBindings
 * turns false after the first pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class AddWechatDialogBinding extends ItemTwoImageBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 holds the root
     * layout, so the ids take slots 1 through 4.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    public final LinearLayout rootLayout;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_im_add_wx_iv_close, 1);
        sViewsWithIds.put(R.id.dialog_im_add_wx_iv_avatar, 2);
        sViewsWithIds.put(R.id.dialog_im_add_wx_tv_message, 3);
        sViewsWithIds.put(R.id.dialog_im_add_wx_tv_add, 4);
    }

    public AddWechatDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes,
                sViewsWithIds));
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so clearing the flags under the lock is the whole
        // pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public AddWechatDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slot 2 (the
        // avatar image) comes first, then slot 1 (the close image), slot 4 and slot 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout; setRootTag then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidate all if there are pending bindings
        invalidateAll();
    }
}
