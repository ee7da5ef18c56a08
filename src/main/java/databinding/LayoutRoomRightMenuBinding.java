package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_room_right_menu. */
public abstract class LayoutRoomRightMenuBinding extends ViewDataBinding {
    protected LayoutRoomRightMenuBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
