/*
 * Exposes six views of an entry-message row as final fields: a decorated avatar, avatar and VIP
 * images, an info row and two texts. The constructor fills them once from views a subclass has
 * already looked up, and the class declares no variables or setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.user.view.AvatarDecorateView;

/** The views of layout item_room_message_type_other_enter, bound by RoomEnterMessageBinding. */
public abstract class RoomEnterMessageBaseBinding extends ViewDataBinding {
    public final AvatarDecorateView avatarDecorateView;
    public final TextView itemRoomMessageTypeOtherEnterTvInfo;
    public final ImageView ivAvatar;
    public final ImageView ivVip;
    public final LinearLayout llEnterInfo;
    public final TextView tvMessage;

    protected RoomEnterMessageBaseBinding(Object bindingComponent, View root, int localFieldCount,
            AvatarDecorateView avatarDecorateView,
            TextView itemRoomMessageTypeOtherEnterTvInfo,
            ImageView ivAvatar,
            ImageView ivVip,
            LinearLayout llEnterInfo,
            TextView tvMessage) {
        // Java requires the base constructor to run first. Each view argument is then stored as
        // passed, so a subclass must supply the views in this parameter order.
        super(bindingComponent, root, localFieldCount);
        this.avatarDecorateView = avatarDecorateView;
        this.itemRoomMessageTypeOtherEnterTvInfo = itemRoomMessageTypeOtherEnterTvInfo;
        this.ivAvatar = ivAvatar;
        this.ivVip = ivVip;
        this.llEnterInfo = llEnterInfo;
        this.tvMessage = tvMessage;
    }
}
