/*
 * Declares the typed handle for the room top bar's fourteen id views and its RoomTwoAVM variable.
 * The Impl subclass maps the views from the inflated tree into this constructor in the order of
 * their binding slots 1 to 14. It also implements setViewModel to store the variable and schedule
 * a rebind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.app.room.two.RoomTwoAVM;

/** The views and variable (the room's RoomTwoAVM) of layout room_two_top_layout. */
public abstract class RoomTwoTopLayoutBinding extends ViewDataBinding {
    public final View headerView;
    public final View avatarBgView;
    public final LottieAnimationView addFriendAnimView;
    public final RecyclerView guestRv;
    public final ImageView ownerAvatarImg;
    public final TextView ownerNickText;
    public final TextView heartValueText;
    public final TextView addFriendText;
    public final TextView onlineCountText;
    public final TextView roomTypeText;
    public final TextView freeMicCardText;
    public final TextView reportText;
    public final TextView shareText;
    public final TextView closeText;
    /**
     * Written only by setViewModel in the Impl subclass. executeBindings reads it once at the
     * start of each pass, so a value set during a pass applies on the next rebind.
     */
    protected RoomTwoAVM mViewModel;

    protected RoomTwoTopLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            View headerView,
            View avatarBgView,
            LottieAnimationView addFriendAnimView,
            RecyclerView guestRv,
            ImageView ownerAvatarImg,
            TextView ownerNickText,
            TextView heartValueText,
            TextView addFriendText,
            TextView onlineCountText,
            TextView roomTypeText,
            TextView freeMicCardText,
            TextView reportText,
            TextView shareText,
            TextView closeText) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.avatarBgView = avatarBgView;
        this.addFriendAnimView = addFriendAnimView;
        this.guestRv = guestRv;
        this.ownerAvatarImg = ownerAvatarImg;
        this.ownerNickText = ownerNickText;
        this.heartValueText = heartValueText;
        this.addFriendText = addFriendText;
        this.onlineCountText = onlineCountText;
        this.roomTypeText = roomTypeText;
        this.freeMicCardText = freeMicCardText;
        this.reportText = reportText;
        this.shareText = shareText;
        this.closeText = closeText;
    }

    /**
     * The Impl subclass stores the model, marks its dirty bit and requests a rebind, rather than
     * updating views at once.
     */
    public abstract void setViewModel(RoomTwoAVM viewModel);

    /**
     * Returns the last value passed to setViewModel, or null before any.
     */
    public RoomTwoAVM getViewModel() {
        return mViewModel;
    }
}
