package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_gift_turntable_result_vh. */
public abstract class RoomGiftTurntableResultVhBinding extends ViewDataBinding {
    protected RoomGiftTurntableResultVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
