/*
 * Abstract binding base for a layout built around a BannerView with its icon, indicator and
 * container, plus a SuperImageView, an ImageView, a RelativeLayout, four TextViews and a
 * ConstraintLayout root. Every view is a final field set once from the constructor in argument
 * order. The RoomUIVM in mViewModel is not set here, and subclasses must provide setViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.room.three.RoomUIVM;
import com.basic.view.SuperImageView;
import com.basic.view.banner.BannerIndicatorLayout;
import com.basic.view.banner.BannerView;

public abstract class RoomUiBinding2 extends ViewDataBinding {

    /**
     * Parameters of the same type sit side by side, such as the four TextViews at the end. A
     * subclass passing them out of order still compiles but binds the wrong views to titleText,
     * subtitleText, priceText and countText.
     */
    public RoomUiBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             BannerView banner ,ImageView bannerIcon, BannerIndicatorLayout bannerIndicator,
                             FrameLayout bannerContainer,SuperImageView coverImage,ImageView avatarImage,ConstraintLayout rootLayout,
                             RelativeLayout headerLayout,TextView titleText,TextView subtitleText, TextView priceText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bannerIcon = bannerIcon;
        this.bannerIndicator = bannerIndicator;
        this.bannerContainer = bannerContainer;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.countText = countText;
    }

    public final BannerView banner;
    public final ImageView bannerIcon;
    public final BannerIndicatorLayout bannerIndicator;
    public final FrameLayout bannerContainer;
    public final SuperImageView coverImage;
    public final ImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout headerLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView countText;
    /**
     * Public and not final, so it stays null until a subclass or caller assigns it.
     */
    public RoomUIVM mViewModel;
    public abstract void setViewModel(RoomUIVM viewModel);
}
