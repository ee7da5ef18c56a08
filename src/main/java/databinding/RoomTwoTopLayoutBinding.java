package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/** The views of layout room_two_top_layout. */
public abstract class RoomTwoTopLayoutBinding extends ViewDataBinding {
    public final View headerView;
    public final View avatarBgView;
    public final LottieAnimationView addFriendAnimView;
    public final RecyclerView guestRv;

    protected RoomTwoTopLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            View headerView,
            View avatarBgView,
            LottieAnimationView addFriendAnimView,
            RecyclerView guestRv) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.avatarBgView = avatarBgView;
        this.addFriendAnimView = addFriendAnimView;
        this.guestRv = guestRv;
    }
}
