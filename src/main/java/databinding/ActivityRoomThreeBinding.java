package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** The views of layout activity_room_three. */
public abstract class ActivityRoomThreeBinding extends ViewDataBinding {
    public final FrameLayout flAddFriend;
    public final ImageView ivHeart;
    public final View layoutAddFriend;
    public final View layoutBottom;
    public final View layoutGiftNormal1;
    public final View layoutGiftNormal2;
    public final View layoutGiftNormal3;
    public final View layoutGuestInfo;
    public final View layoutHeartAnim;
    public final View layoutMediumInfo;
    public final View layoutRight;
    public final View layoutVipEnter;
    public final RecyclerView rvBottom;
    public final RecyclerView rvMessage;

    protected ActivityRoomThreeBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout flAddFriend,
            ImageView ivHeart,
            View layoutAddFriend,
            View layoutBottom,
            View layoutGiftNormal1,
            View layoutGiftNormal2,
            View layoutGiftNormal3,
            View layoutGuestInfo,
            View layoutHeartAnim,
            View layoutMediumInfo,
            View layoutRight,
            View layoutVipEnter,
            RecyclerView rvBottom,
            RecyclerView rvMessage) {
        super(bindingComponent, root, localFieldCount);
        this.flAddFriend = flAddFriend;
        this.ivHeart = ivHeart;
        this.layoutAddFriend = layoutAddFriend;
        this.layoutBottom = layoutBottom;
        this.layoutGiftNormal1 = layoutGiftNormal1;
        this.layoutGiftNormal2 = layoutGiftNormal2;
        this.layoutGiftNormal3 = layoutGiftNormal3;
        this.layoutGuestInfo = layoutGuestInfo;
        this.layoutHeartAnim = layoutHeartAnim;
        this.layoutMediumInfo = layoutMediumInfo;
        this.layoutRight = layoutRight;
        this.layoutVipEnter = layoutVipEnter;
        this.rvBottom = rvBottom;
        this.rvMessage = rvMessage;
    }
}
