/*
 * Wraps a FrameLayout root around one included message layout and passes binding work on to it.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding's single flag and
 * then on the included binding. It has no variables and no observed fields, so its own flag only
 * records that the first bind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

public class RoomMessageOtherEnterBinding extends RoomMessageOtherEnterBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final FrameLayout root;
    public long dirtyFlags;
    public final RoomEnterMessageBaseBinding messageView;

    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        // Puts the included layout's binding at index 1 of a 2-entry array; index 0 is the root.
        includes.setIncludes(0, new String[]{"item_room_message_type_other_enter"}, new int[]{1}, new int[]{R.layout.item_room_message_type_other_enter});
        viewsWithIds = null;
    }

    public RoomMessageOtherEnterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public RoomMessageOtherEnterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // This cast requires the included layout's binding to extend RoomEnterMessageBaseBinding.
        this.messageView = (RoomEnterMessageBaseBinding) bindings[1];
        setContainedBinding(this.messageView);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        // Receives the constructor parameter, not the field of the same name set just above.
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
        // Accepts any id and ignores the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The child binding is executed even though this binding writes nothing of its own.
        executeBindingsOn(this.messageView);
    }
}
