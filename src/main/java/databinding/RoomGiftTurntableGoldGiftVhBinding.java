/*
 * Declares the binding type for a layout with no id'd views or variables, forwarding its
 * constructor arguments to ViewDataBinding.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_gift_turntable_gold_gift_vh. */
public abstract class RoomGiftTurntableGoldGiftVhBinding extends ViewDataBinding {
    protected RoomGiftTurntableGoldGiftVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
