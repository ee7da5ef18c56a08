package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_gift_backpack_page_fragment. */
public abstract class RoomGiftBackpackPageFragmentBinding extends ViewDataBinding {
    protected RoomGiftBackpackPageFragmentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
