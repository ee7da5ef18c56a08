/*
 * Binds a two-room row by delegation. mapBindings inflates slots 1 and 2 as included room_vh
 * bindings, and setViewModel marks bit 0x1 and schedules a rebind. executeBindings hands each
 * side's RoomItemVM to its included binding and then runs that binding's own pass at once. The row
 * writes to no views of its own.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.BR;
import com.app.room.list.RoomTwoVH;
import com.blind.date.pan.xin.R;

/** Binds layout room_two_vh: its two included rooms, each the row's room of its side (viewModel1, viewModel2). */
public class RoomTwoVhBindingImpl extends RoomTwoVhBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the includes sit under the root at index 0 and take slots 1 and 2, one per
        // side.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"room_vh", "room_vh"}, new int[]{1, 2},
                new int[]{R.layout.room_vh, R.layout.room_vh});
        // No id views are needed, because the included bindings are reached only through their
        // slots.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public RoomTwoVhBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RoomTwoVhBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (app.databinding2.RoomVhBinding) bindings[1],
                (app.databinding2.RoomVhBinding) bindings[2]);
        // Registering the included bindings as contained makes a rebind they request go to this
        // binding, which then runs them inside its own pass.
        setContainedBinding(this.layoutRoom1);
        setContainedBinding(this.layoutRoom2);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A room set on an included row after this row has bound is still pending there.
        return layoutRoom1.hasPendingBindings() || layoutRoom2.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((RoomTwoVH) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(RoomTwoVH viewModel) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomTwoVH vm = viewModel;
        evvanix.room.list.RoomItemVM vmViewModel1 = null;
        evvanix.room.list.RoomItemVM vmViewModel2 = null;
        // 0x3 covers the row's model and invalidate-all. A null row model passes null to both
        // sides.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                vmViewModel1 = vm.getViewModel1();
                vmViewModel2 = vm.getViewModel2();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutRoom1.setViewModel(vmViewModel1);
            this.layoutRoom2.setViewModel(vmViewModel2);
        }
        // Runs each included binding's pending pass now, after its new model is set, so both sides
        // update in the same pass as the row.
        executeBindingsOn(layoutRoom1);
        executeBindingsOn(layoutRoom2);
    }
}
