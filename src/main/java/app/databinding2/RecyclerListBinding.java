/*
 * Binds a layout made of a ConstraintLayout root and one SuperRecyclerView. The list view goes to
 * RoomGiftNormalPageFragmentBinding, and the root is kept in this class's own root field.
 * Construction marks the binding dirty and requests a rebind, while executeBindings just clears
 * the flags. This binding uses no variables and observes no fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.basic.view.recycler_view.SuperRecyclerView;
import com.blind.date.pan.xin.R;

public class RecyclerListBinding extends RoomGiftNormalPageFragmentBinding     {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewId.srvList, 1);
    }

    // views
    public final ConstraintLayout root;
    public long mDirtyFlags;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View rootView) {
        // A size of 2 holds the root in slot 0 and srvList in slot 1.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, sIncludes, sViewsWithIds));
    }

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SuperRecyclerView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Here root is the View parameter, which shadows the ConstraintLayout field assigned just
        // above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // Starts and stays true, so every variable id reads as accepted.
        boolean variableSet = true;


        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags ends the pending state, and no view is touched.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
