/*
 * Declares the binding type for a layout with no id'd views or variables; the constructor just
 * passes its arguments up to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_gift_turantable_receive_ticket. */
public abstract class RoomGiftTurantableReceiveTicketBinding extends ViewDataBinding {
    protected RoomGiftTurantableReceiveTicketBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
