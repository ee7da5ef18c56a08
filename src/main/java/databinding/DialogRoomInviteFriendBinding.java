package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout dialog_room_invite_friend. */
public abstract class DialogRoomInviteFriendBinding extends ViewDataBinding {
    protected DialogRoomInviteFriendBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
