package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout room_two_quick_reply_layout. */
public abstract class RoomTwoQuickReplyLayoutBinding extends ViewDataBinding {
    protected RoomTwoQuickReplyLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
