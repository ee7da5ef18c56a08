/*
 * Gives the room screen's views to callers. It exposes plain views and lists directly, and the
 * included layouts (guest info, matchmaker info, right menu, bottom bar, gift rows and VIP entry)
 * as their own binding objects. The RoomUIVM is held in the protected viewModel field, which the
 * subclass sets through setViewModel and reads on each binding pass.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.app.room.three.RoomUIVM;

/** The views of layout activity_room_three. */
public abstract class ActivityRoomThreeBinding extends ViewDataBinding {
    public final android.widget.FrameLayout flAddFriend;
    public final com.airbnb.lottie.LottieAnimationView ivHeart;
    public final android.view.View layoutAddFriend;
    /**
     * Include bindings are built by the subclass from each include's root. Their inner views are
     * reached through them, as in layoutGuestInfo.tvMaleNick.
     */
    public final LayoutRoomThreeBottomBinding layoutBottom;
    public final app.databinding2.AvatarItemBinding layoutGiftNormal1;
    public final app.databinding2.AvatarItemBinding layoutGiftNormal2;
    public final app.databinding2.AvatarItemBinding layoutGiftNormal3;
    public final LayoutGuestInfoBinding layoutGuestInfo;
    public final android.view.View layoutHeartAnim;
    public final LayoutRoomThreeMediumBinding layoutMediumInfo;
    public final LayoutRoomRightMenuBinding layoutRight;
    public final app.databinding2.VipEnterBinding layoutVipEnter;
    public final androidx.recyclerview.widget.RecyclerView rvBottom;
    public final androidx.recyclerview.widget.RecyclerView rvMessage;
    public final android.widget.TextView tvNotice;
    /**
     * Null until setViewModel is called.
     */
    protected RoomUIVM viewModel;

    protected ActivityRoomThreeBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout flAddFriend,
            com.airbnb.lottie.LottieAnimationView ivHeart,
            android.view.View layoutAddFriend,
            LayoutRoomThreeBottomBinding layoutBottom,
            app.databinding2.AvatarItemBinding layoutGiftNormal1,
            app.databinding2.AvatarItemBinding layoutGiftNormal2,
            app.databinding2.AvatarItemBinding layoutGiftNormal3,
            LayoutGuestInfoBinding layoutGuestInfo,
            android.view.View layoutHeartAnim,
            LayoutRoomThreeMediumBinding layoutMediumInfo,
            LayoutRoomRightMenuBinding layoutRight,
            app.databinding2.VipEnterBinding layoutVipEnter,
            androidx.recyclerview.widget.RecyclerView rvBottom,
            androidx.recyclerview.widget.RecyclerView rvMessage,
            android.widget.TextView tvNotice) {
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
        this.tvNotice = tvNotice;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind.
     */
    public abstract void setViewModel(RoomUIVM viewModel);

    /**
     * Returns the model last set, or null before any setViewModel.
     */
    public RoomUIVM getViewModel() {
        return viewModel;
    }
}
