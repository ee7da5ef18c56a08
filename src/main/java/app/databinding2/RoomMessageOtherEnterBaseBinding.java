/*
 * A base binding for a message row that exposes no views or variables. It only forwards the root,
 * component and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_room_message_type_message, bound by RoomMessageOtherEnterBinding. */
public abstract class RoomMessageOtherEnterBaseBinding extends ViewDataBinding {

    protected RoomMessageOtherEnterBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
