package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the list item views and the DynamicListVH variable vm. vm is not set by the constructor
 * and stays null until assigned. The two Guideline fields position other views and draw nothing
 * themselves.
 */
public abstract class DynamicListItemBinding2 extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final com.app.user.view.AvatarDecorateView avatarView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    @NonNull
    public final android.widget.ImageView likeIcon;
    @NonNull
    public final android.widget.ImageView commentIcon;
    @NonNull
    public final android.widget.ImageView giftIcon;
    @NonNull
    public final android.widget.ImageView moreIcon;
    @NonNull
    public final android.widget.ImageView genderIcon;
    @NonNull
    public final android.widget.ImageView levelIcon;
    @NonNull
    public final com.basic.view.SuperImageView singleImage;
    @NonNull
    public final com.basic.view.recycler_view.SuperRecyclerView imageRecycler;
    @NonNull
    public final android.widget.ImageView vipIcon;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView contentText;
    @NonNull
    public final android.widget.TextView likeCountText;
    @NonNull
    public final android.widget.TextView commentCountText;
    @NonNull
    public final android.view.View divider;
    // variables
    public com.app.user.dynamic.ui.recommend.DynamicListVH vm;

    public DynamicListItemBinding2(@Nullable Object _bindingComponent, @NonNull android.view.View root, int localLayoutId
        , com.app.user.view.AvatarDecorateView avatarView
        , androidx.constraintlayout.widget.Guideline startGuideline
        , androidx.constraintlayout.widget.Guideline endGuideline
        , android.widget.ImageView likeIcon
        , android.widget.ImageView commentIcon
        , android.widget.ImageView giftIcon
        , android.widget.ImageView moreIcon
        , android.widget.ImageView genderIcon
        , android.widget.ImageView levelIcon
        , com.basic.view.SuperImageView singleImage
        , com.basic.view.recycler_view.SuperRecyclerView imageRecycler
        , android.widget.ImageView vipIcon
        , android.widget.TextView nameText
        , android.widget.TextView timeText
        , android.widget.TextView contentText
        , android.widget.TextView likeCountText
        , android.widget.TextView commentCountText
        , android.view.View divider
    ) {
        super(_bindingComponent, root, localLayoutId);
        this.avatarView = avatarView;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.giftIcon = giftIcon;
        this.moreIcon = moreIcon;
        this.genderIcon = genderIcon;
        this.levelIcon = levelIcon;
        this.singleImage = singleImage;
        this.imageRecycler = imageRecycler;
        this.vipIcon = vipIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.divider = divider;
    }
}
