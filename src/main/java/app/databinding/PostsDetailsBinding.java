/*
 * Declares the abstract base for the posts-details layout binding: it holds one public final
 * reference per view plus the PostsDetailsVM variable, and contains no binding logic of its own.
 * The constructor forwards the binding component, the root and the observable-slot count to
 * ViewDataBinding, then stores each view it is given. A subclass must therefore pass the views in
 * exactly the parameter order.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class PostsDetailsBinding extends ViewDataBinding  {

    /**
     * The constructor never assigns this field, so it stays null until code sets the view model.
     */
    public com.app.user.blind_date.community.mine_posts.PostsDetailsVM mViewModel;

    /**
     * The view fields are public and final: callers reach each view directly without findViewById,
     * and each field is set once, in the constructor.
     */
    public final android.widget.LinearLayout bottomBar;

    public final com.app.user.view.AvatarDecorateView avatarView;

    public final android.widget.ImageView backImage;

    public final android.widget.ImageView coverImage;

    public final android.widget.ImageView moreImage;

    /**
     * photoView and thumbView use the RoundedImageView library class rather than a plain
     * ImageView.
     */
    public final com.makeramen.roundedimageview.RoundedImageView photoView;

    public final android.widget.ImageView shareImage;

    public final com.makeramen.roundedimageview.RoundedImageView thumbView;

    public final android.widget.ImageView likeImage;

    public final android.widget.ImageView commentImage;

    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public final androidx.core.widget.NestedScrollView scrollView;

    public final android.widget.RelativeLayout headerLayout;

    public final com.basic.view.recycler_view.SuperRecyclerView postList;

    public final android.widget.Space spacer;

    public final com.basic.view.StatusBarHolderView statusBar;

    public final android.widget.TextView titleText;

    public final com.basic.view.FlowLayout tagsView;

    public final android.widget.TextView nameText;

    public final android.widget.TextView timeText;

    public final android.widget.TextView contentText;

    public final android.widget.TextView likeCountText;

    public final android.widget.TextView commentCountText;

    public final android.widget.TextView shareCountText;

    public final android.widget.TextView followText;

    public final android.widget.TextView titleBarText;

    /**
     * Parameters are positional and several share a type, so swapping two ImageView or TextView
     * arguments still compiles but stores the wrong views.
     */
    public PostsDetailsBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout bottomBar
        , com.app.user.view.AvatarDecorateView avatarView
        , android.widget.ImageView backImage
        , android.widget.ImageView coverImage
        , android.widget.ImageView moreImage
        , com.makeramen.roundedimageview.RoundedImageView photoView
        , android.widget.ImageView shareImage
        , com.makeramen.roundedimageview.RoundedImageView thumbView
        , android.widget.ImageView likeImage
        , android.widget.ImageView commentImage
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.RelativeLayout headerLayout
        , com.basic.view.recycler_view.SuperRecyclerView postList
        , android.widget.Space spacer
        , com.basic.view.StatusBarHolderView statusBar
        , android.widget.TextView titleText
        , com.basic.view.FlowLayout tagsView
        , android.widget.TextView nameText
        , android.widget.TextView timeText
        , android.widget.TextView contentText
        , android.widget.TextView likeCountText
        , android.widget.TextView commentCountText
        , android.widget.TextView shareCountText
        , android.widget.TextView followText
        , android.widget.TextView titleBarText
    ) {
        // Java requires the super call first, so ViewDataBinding sets up its listener table, sized
        // by _localFieldCount, before any view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.avatarView = avatarView;
        this.backImage = backImage;
        this.coverImage = coverImage;
        this.moreImage = moreImage;
        this.photoView = photoView;
        this.shareImage = shareImage;
        this.thumbView = thumbView;
        this.likeImage = likeImage;
        this.commentImage = commentImage;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.headerLayout = headerLayout;
        this.postList = postList;
        this.spacer = spacer;
        this.statusBar = statusBar;
        this.titleText = titleText;
        this.tagsView = tagsView;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.shareCountText = shareCountText;
        this.followText = followText;
        this.titleBarText = titleBarText;
    }
}
