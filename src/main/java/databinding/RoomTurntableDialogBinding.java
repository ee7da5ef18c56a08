/*
 * Binding base for a layout with no bound views or variables, passing its arguments straight to
 * ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_turntable_dialog. */
public abstract class RoomTurntableDialogBinding extends ViewDataBinding {
    protected RoomTurntableDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
