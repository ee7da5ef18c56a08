/*
 * Declares the abstract base binding for a layout with no variables and no named child views,
 * forwarding construction arguments.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_room_message_type_notice. */
public abstract class ItemRoomMessageTypeNoticeBinding extends ViewDataBinding {
    protected ItemRoomMessageTypeNoticeBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
