/*
 * Holds a banner view, its indicator and a spacer from the inflated layout, plus a BannerVH
 * variable. Subclasses store that variable through setBanner, and getBanner reads it back.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;
import androidx.databinding.ViewDataBinding;
import com.app.room.list.BannerVH;
import com.basic.view.banner.BannerIndicatorLayout;
import com.basic.view.banner.BannerView;

/** The views and variables of layout room_banner, bound by BannerItemBinding. */
public abstract class RoomBannerBinding extends ViewDataBinding {
    public final BannerView bannerView;
    public final BannerIndicatorLayout bannerIndicatorLayout;
    public final Space space;
    /**
     * Null until a subclass's setBanner assigns it. getBanner returns it unchanged.
     */
    protected BannerVH mBanner;

    protected RoomBannerBinding(Object bindingComponent, View root, int localFieldCount,
            BannerView bannerView,
            BannerIndicatorLayout bannerIndicatorLayout,
            Space space) {
        // localFieldCount is the number of observables the subclass will watch. It is passed
        // straight to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.bannerView = bannerView;
        this.bannerIndicatorLayout = bannerIndicatorLayout;
        this.space = space;
    }

    public abstract void setBanner(BannerVH bannerView);

    public BannerVH getBanner() {
        return mBanner;
    }
}
