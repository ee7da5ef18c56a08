/*
 * Abstract data-binding base for a room screen layout. It keeps typed references to the screen's
 * views and to nested bindings. A concrete subclass's constructor hands all of them in once, and
 * they are never reassigned. The view-model field is the only mutable state, and the constructor
 * leaves it unset. Callers reach child views through these final fields instead of looking them up
 * by ID.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.room.two.RoomTwoAVM;
import com.basic.view.banner.BannerIndicatorLayout;
import com.basic.view.banner.BannerView;
import com.basic.view.recycler_view.SuperRecyclerView;

public abstract class ActivityRoomBinding extends ViewDataBinding {
    /**
     * Public and non-final; nothing here assigns it, so it stays null until it is set from outside
     * the constructor.
     */
    public RoomTwoAVM roomViewModel;

    public final TextView titleText;

    public final BannerView bannerView;

    public final BannerIndicatorLayout bannerIndicator;

    /**
     * Holds a nested binding rather than a View, so the included layout's own views are reached
     * through this object. The same holds for footerView, seatView, micView, moreView, rankingView
     * and the three message fields.
     */
    public final FaceUnityBinding headerView;

    public final RoomTwoBinding3 footerView;

    public final FrameLayout leftContainer;

    public final FrameLayout centerContainer;

    public final FrameLayout rightContainer;

    public final RoomTwoBinding seatView;

    public final AvatarItemBinding giftMessageView;

    public final AvatarItemBinding vipMessageView;

    public final AvatarItemBinding systemMessageView;

    public final VipEnterBinding rankingView;

    public final SuperRecyclerView micRecycler;

    public final RoomTwoListBinding micView;

    public final ImageView giftIcon;

    public final ConstraintLayout rootLayout;

    public final RoomTwoBinding2 moreView;

    public final TextView tipText;

    public final TextView hintText;

    /**
     * Arguments are positional, so a subclass must follow this exact order. Swapping two of the
     * same type, such as the three FrameLayouts or the three AvatarItemBinding values, still
     * compiles but points each field at the wrong view.
     */
    public ActivityRoomBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText,
            BannerView bannerView,
            BannerIndicatorLayout bannerIndicator,
            FaceUnityBinding headerView,
            RoomTwoBinding3 footerView,
            FrameLayout leftContainer,
            FrameLayout centerContainer,
            FrameLayout rightContainer,
            RoomTwoBinding seatView,
            AvatarItemBinding giftMessageView,
            AvatarItemBinding vipMessageView,
            AvatarItemBinding systemMessageView,
            VipEnterBinding rankingView,
            SuperRecyclerView micRecycler,
            RoomTwoListBinding micView,
            ImageView giftIcon,
            ConstraintLayout rootLayout,
            RoomTwoBinding2 moreView,
            TextView tipText,
            TextView hintText) {
        // ViewDataBinding uses localFieldCount to size its table of observed fields. The language
        // requires this call before any field is stored.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.bannerView = bannerView;
        this.bannerIndicator = bannerIndicator;
        this.headerView = headerView;
        this.footerView = footerView;
        this.leftContainer = leftContainer;
        this.centerContainer = centerContainer;
        this.rightContainer = rightContainer;
        this.seatView = seatView;
        this.giftMessageView = giftMessageView;
        this.vipMessageView = vipMessageView;
        this.systemMessageView = systemMessageView;
        this.rankingView = rankingView;
        this.micRecycler = micRecycler;
        this.micView = micView;
        this.giftIcon = giftIcon;
        this.rootLayout = rootLayout;
        this.moreView = moreView;
        this.tipText = tipText;
        this.hintText = hintText;
    }
}
