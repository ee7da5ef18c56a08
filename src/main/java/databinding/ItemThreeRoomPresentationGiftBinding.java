/*
 * Base binding type for the presentation gift item; it adds no view fields or variables, so its
 * only view is the root held by ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_three_room_presentation_gift. */
public abstract class ItemThreeRoomPresentationGiftBinding extends ViewDataBinding {
    protected ItemThreeRoomPresentationGiftBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
