/*
 * Declares the abstract base binding for a layout with no variables and no named child views,
 * passing arguments to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_room_message_type_gift. */
public abstract class ItemRoomMessageTypeGiftBinding extends ViewDataBinding {
    protected ItemRoomMessageTypeGiftBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
