/*
 * Abstract binding base for a room screen. It holds final references to a Lottie gift animation,
 * cover image and text, title layout, avatar decoration, banner, three TextViews, a
 * SuperRecyclerView, an AvatarDConstraintLayout and a status-bar holder. The constructor stores
 * each view as passed, and subclasses must implement setViewModel to attach a RoomTwoAVM.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.room.two.RoomTwoAVM;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.StatusBarHolderView;
import com.basic.view.SuperImageView;
import com.basic.view.recycler_view.SuperRecyclerView;

/**
 * DataBinding类
 * 绑定房间界面的layout,用于快速获取其中的ID绑定的视图
 */
public abstract class RoomTwoBinding2 extends ViewDataBinding {

    /**
     * Not set in the constructor, so it is null until a subclass's setViewModel or other code
     * assigns it.
     */
    public RoomTwoAVM viewModel;
    public final LottieAnimationView giftAnimationView;
    public final SuperImageView coverImageView;
    public final TextView coverTextView;
    /**
     * Typed only as View, so callers must cast before using any layout-specific method.
     */
    public final View titleLayout;
    public final AvatarDecorateView avatarDecorate1;
    public final SuperImageView bannerImageView;
    /**
     * Holds the view passed as tvLivePks, and phoneImageView holds tvGiftTop.
     */
    public final TextView gameImageView;
    public final TextView phoneImageView;
    public final TextView verifyImageView;
    /**
     * Despite its name, it holds a SuperRecyclerView, not an image.
     */
    public final SuperRecyclerView topImageView;
    public final AvatarDConstraintLayout rishStar;
    public final StatusBarHolderView statusBarHolder;

    public RoomTwoBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView giftAnimationView
            , SuperImageView coverImageView
            , TextView coverTextView
            , View titleLayout
            , AvatarDecorateView avatarDecorate1
            , SuperImageView bannerImageView
            , TextView tvLivePks
            , TextView tvGiftTop
            , TextView verifyImageView
            , SuperRecyclerView topImageView
            , AvatarDConstraintLayout rishStar
            , StatusBarHolderView statusBarHolder) {
        // _localFieldCount tells ViewDataBinding how many observable slots a subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.giftAnimationView = giftAnimationView;
        this.coverImageView = coverImageView;
        this.coverTextView = coverTextView;
        this.titleLayout = titleLayout;
        this.avatarDecorate1 = avatarDecorate1;
        this.bannerImageView = bannerImageView;
        this.gameImageView = tvLivePks;
        this.phoneImageView = tvGiftTop;
        this.verifyImageView = verifyImageView;
        this.topImageView = topImageView;
        this.rishStar = rishStar;
        // All twelve view references are final and fixed for the life of the binding.
        this.statusBarHolder = statusBarHolder;
    }

    /**
     * What binding the model triggers is left to the implementing subclass.
     */
    public abstract void setViewModel(RoomTwoAVM viewModel);
}
