package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

/** The views of layout room_two_activity. */
public abstract class RoomTwoActivityBinding extends ViewDataBinding {
    public final View banner;
    public final View bannerIndicator;
    public final FrameLayout bottomLayout;
    public final FrameLayout flActivityBannerUnder;
    public final FrameLayout fullAnchorContainer;
    public final ImageView giftIcon;
    public final FrameLayout inMicLayout;
    public final View layoutBottom;
    public final View layoutGiftNormal1;
    public final View layoutGiftNormal2;
    public final View layoutGiftNormal3;
    public final FrameLayout layoutSmallGiftRoot;
    public final View layoutVipEnter;
    public final LottieAnimationView lottie;
    public final RecyclerView messageRv;
    public final FrameLayout moduleLayout;
    public final FrameLayout rootLayout;
    public final FrameLayout topLayout;

    protected RoomTwoActivityBinding(Object bindingComponent, View root, int localFieldCount,
            View banner,
            View bannerIndicator,
            FrameLayout bottomLayout,
            FrameLayout flActivityBannerUnder,
            FrameLayout fullAnchorContainer,
            ImageView giftIcon,
            FrameLayout inMicLayout,
            View layoutBottom,
            View layoutGiftNormal1,
            View layoutGiftNormal2,
            View layoutGiftNormal3,
            FrameLayout layoutSmallGiftRoot,
            View layoutVipEnter,
            LottieAnimationView lottie,
            RecyclerView messageRv,
            FrameLayout moduleLayout,
            FrameLayout rootLayout,
            FrameLayout topLayout) {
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
