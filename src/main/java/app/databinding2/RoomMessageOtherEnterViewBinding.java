/*
 * Holds a FrameLayout root with one included enter-message layout and passes every binding step on
 * to it. Its own dirty flag only marks the first bind as pending, because it declares no variables
 * and observes no fields. invalidateAll, hasPendingBindings and executeBindings handle that flag
 * first and then call the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class RoomMessageOtherEnterViewBinding extends RoomMessageOtherEnterViewBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout root;
    public long dirtyFlags;
    public final RoomEnterMessageBaseBinding messageView;

    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        // mapBindings places the include's binding at index 1 of the 2-entry array and the root at
        // index 0.
        includes.setIncludes(0, new String[]{"item_room_message_type_other_enter"}, new int[]{1}, new int[]{R.layout.item_room_message_type_other_enter});
        viewsWithIds = null;
    }

    public RoomMessageOtherEnterViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public RoomMessageOtherEnterViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // The included layout's binding must extend RoomEnterMessageBaseBinding for this cast to
        // work.
        this.messageView = (RoomEnterMessageBaseBinding) bindings[1];
        setContainedBinding(this.messageView);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // The name root here means the parameter, not the FrameLayout field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.messageView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.messageView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // After clearing its own flag, it always runs the child's bindings.
        executeBindingsOn(this.messageView);
    }
}
