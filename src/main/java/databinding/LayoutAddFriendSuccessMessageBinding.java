package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout layout_add_friend_success_message. */
public abstract class LayoutAddFriendSuccessMessageBinding extends ViewDataBinding {
    protected LayoutAddFriendSuccessMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
