/*
 * Base binding type for this gift receiver item; it adds no view fields or variables, so its only
 * view is the root held by ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_three_room_gift_receiver. */
public abstract class ItemThreeRoomGiftReceiverBinding extends ViewDataBinding {
    protected ItemThreeRoomGiftReceiverBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
