/*
 * Passes the root, component and local field count straight to ViewDataBinding, and adds no view
 * fields or variables of its own.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_room_message_type_self_enter, bound by RoomMessageOtherEnterViewBinding. */
public abstract class RoomMessageOtherEnterViewBaseBinding extends ViewDataBinding {

    protected RoomMessageOtherEnterViewBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
