/*
 * Holds typed references to the views of an invite list item and runs a rebind cycle with nothing
 * to bind. mapBindings fills an 8-slot array from the root. The array constructor casts slots 1 to
 * 7 in the parent's parameter order and keeps slot 0 as rootLayout5. invalidateAll,
 * hasPendingBindings and executeBindings share one lock-guarded dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class ItemInviteBinding extends ItemRcRelativeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rcRelAvatar, 1);
        sViewsWithIds.put(R.id.ivAvatar, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tvInfo, 4);
        sViewsWithIds.put(R.id.llInvite, 5);
        sViewsWithIds.put(R.id.tvInvite, 6);
        // This id comes from a different R class than the other six. The slot is filled only if
        // the view in this layout carries that id.
        sViewsWithIds.put(com.faceunity.nama.R.id.viewDivider, 7);
    }
    public final android.widget.RelativeLayout rootLayout5;

    public ItemInviteBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the root's slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemInviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters. For example, the first argument is slot 2
        // (ivAvatar) and the last is slot 7, the divider, typed as plain View.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (com.app.business.view.circle.RCRelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[7]
        );
        this.rootLayout5 = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared, and setRootTag then attaches this binding to the root view.
        this.rootLayout5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initializer value once the constructor reaches invalidateAll.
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
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No views are written; the pass only marks the binding as up to date.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
