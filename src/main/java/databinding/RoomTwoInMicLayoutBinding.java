package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_two_in_mic_layout. */
public abstract class RoomTwoInMicLayoutBinding extends ViewDataBinding {
    protected RoomTwoInMicLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
