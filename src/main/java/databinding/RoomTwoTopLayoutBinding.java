package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_two_top_layout. */
public abstract class RoomTwoTopLayoutBinding extends ViewDataBinding {
    protected RoomTwoTopLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
