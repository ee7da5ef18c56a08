package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_gift_turntable_result_one_vh. */
public abstract class RoomGiftTurntableResultOneVhBinding extends ViewDataBinding {
    protected RoomGiftTurntableResultOneVhBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
