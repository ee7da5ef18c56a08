/*
 * Declares the binding type for a layout with no id'd views or variables, and its constructor just
 * forwards to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_gift_message_vh. */
public abstract class RoomGiftMessageVhBinding extends ViewDataBinding {
    protected RoomGiftMessageVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
