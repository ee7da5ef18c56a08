/*
 * Exposes the views of the room screen: some plain views, and some child bindings for included
 * layouts. RoomTwoActivityBindingImpl builds each child binding on the view it finds at that
 * include's slot. It forwards the room view model and the lifecycle owner to three of those
 * children.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/** The views of layout room_two_activity. */
public abstract class RoomTwoActivityBinding extends ViewDataBinding {
    public final com.basic.view.banner.BannerView banner;
    public final View bannerIndicator;
    /**
     * The subclass builds this on the view in slot 3 and hands it the room view model and the
     * lifecycle owner.
     */
    public final app.databinding2.RoomTwoBinding3 bottomLayout;
    public final FrameLayout flActivityBannerUnder;
    public final FrameLayout fullAnchorContainer;
    public final ImageView giftIcon;
    /**
     * Built from RoomTwoInMicLayoutBindingImpl on slot 7. This binding gives it neither a view
     * model nor a lifecycle owner.
     */
    public final RoomTwoInMicLayoutBinding inMicLayout;
    public final RoomTwoQuickReplyLayoutBinding layoutBottom;
    /**
     * The three gift slots (9, 10 and 11) each get their own child binding of this declared type,
     * each over a separate view.
     */
    public final app.databinding2.AvatarItemBinding layoutGiftNormal1;
    public final app.databinding2.AvatarItemBinding layoutGiftNormal2;
    public final app.databinding2.AvatarItemBinding layoutGiftNormal3;
    public final FrameLayout layoutSmallGiftRoot;
    public final app.databinding2.VipEnterBinding layoutVipEnter;
    public final LottieAnimationView lottie;
    public final com.basic.view.recycler_view.SuperRecyclerView messageRv;
    /**
     * Receives the view model through setVariable with the raw id, not through a typed setter.
     */
    public final app.databinding2.FaceUnityBinding moduleLayout;
    public final FrameLayout rootLayout;
    /**
     * Header include; the first of the three children that receive the view model.
     */
    public final RoomTwoTopLayoutBinding topLayout;

    /**
     * Arguments are stored in the order given. The subclass must pass them to match these
     * parameters, because several share a type and a swap would still compile.
     */
    protected RoomTwoActivityBinding(Object bindingComponent, View root, int localFieldCount,
            com.basic.view.banner.BannerView banner,
            View bannerIndicator,
            app.databinding2.RoomTwoBinding3 bottomLayout,
            FrameLayout flActivityBannerUnder,
            FrameLayout fullAnchorContainer,
            ImageView giftIcon,
            RoomTwoInMicLayoutBinding inMicLayout,
            RoomTwoQuickReplyLayoutBinding layoutBottom,
            app.databinding2.AvatarItemBinding layoutGiftNormal1,
            app.databinding2.AvatarItemBinding layoutGiftNormal2,
            app.databinding2.AvatarItemBinding layoutGiftNormal3,
            FrameLayout layoutSmallGiftRoot,
            app.databinding2.VipEnterBinding layoutVipEnter,
            LottieAnimationView lottie,
            com.basic.view.recycler_view.SuperRecyclerView messageRv,
            app.databinding2.FaceUnityBinding moduleLayout,
            FrameLayout rootLayout,
            RoomTwoTopLayoutBinding topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.bannerIndicator = bannerIndicator;
        this.bottomLayout = bottomLayout;
        this.flActivityBannerUnder = flActivityBannerUnder;
        this.fullAnchorContainer = fullAnchorContainer;
        this.giftIcon = giftIcon;
        this.inMicLayout = inMicLayout;
        this.layoutBottom = layoutBottom;
        this.layoutGiftNormal1 = layoutGiftNormal1;
        this.layoutGiftNormal2 = layoutGiftNormal2;
        this.layoutGiftNormal3 = layoutGiftNormal3;
        this.layoutSmallGiftRoot = layoutSmallGiftRoot;
        this.layoutVipEnter = layoutVipEnter;
        this.lottie = lottie;
        this.messageRv = messageRv;
        this.moduleLayout = moduleLayout;
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
    }
}
