package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_gift_normal_fragment. */
public abstract class RoomGiftNormalFragmentBinding extends ViewDataBinding {
    protected RoomGiftNormalFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
