/*
 * Holds the nineteen views of one dialog layout as public final fields, so a subclass finds them
 * by id once and callers reach them without further lookups. It declares no binding variables and
 * no observed values. Nothing here writes to the views; it only keeps references to them.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.StatusBarHolderView;

/** The views of layout dialog_video_call, bound by InviteDialogBinding. */
public abstract class InviteDialogBaseBinding extends ViewDataBinding {
    public final FrameLayout agreeBtn;
    public final AvatarDecorateView avatarDecorateView;
    public final ImageView avatarImg;
    public final ImageView backImg;
    public final ConstraintLayout clVipDesc;
    public final TextView descTv;
    public final FrameLayout disagreeBtn;
    public final ImageView ivBg;
    public final ImageView ivIcon;
    public final RCRelativeLayout rcRelAvatar;
    public final RCRelativeLayout rcRelBackImg;
    public final AvatarDConstraintLayout avatarLayout;
    public final Space space;
    public final StatusBarHolderView statusBarHolderView;
    public final TextView tvAgreeBtn;
    public final TextView tvDescOpenVip;
    public final TextView tvDescVip;
    public final TextView tvOpenVip;
    public final TextView userNameTv;

    /**
     * Parameters arrive in the same order as the fields, and each is stored as passed. A subclass
     * that reorders its arguments puts a view in the wrong field. For views of the same type, such
     * as the two FrameLayouts or the two RCRelativeLayouts, this still compiles.
     */
    protected InviteDialogBaseBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout agreeBtn,
            AvatarDecorateView avatarDecorateView,
            ImageView avatarImg,
            ImageView backImg,
            ConstraintLayout clVipDesc,
            TextView descTv,
            FrameLayout disagreeBtn,
            ImageView ivBg,
            ImageView ivIcon,
            RCRelativeLayout rcRelAvatar,
            RCRelativeLayout rcRelBackImg,
            AvatarDConstraintLayout avatarLayout,
            Space space,
            StatusBarHolderView statusBarHolderView,
            TextView tvAgreeBtn,
            TextView tvDescOpenVip,
            TextView tvDescVip,
            TextView tvOpenVip,
            TextView userNameTv) {
        // localFieldCount goes to ViewDataBinding unchanged and sizes its table of observed
        // values.
        super(bindingComponent, root, localFieldCount);
        this.agreeBtn = agreeBtn;
        this.avatarDecorateView = avatarDecorateView;
        this.avatarImg = avatarImg;
        this.backImg = backImg;
        this.clVipDesc = clVipDesc;
        this.descTv = descTv;
        this.disagreeBtn = disagreeBtn;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.rcRelAvatar = rcRelAvatar;
        this.rcRelBackImg = rcRelBackImg;
        this.avatarLayout = avatarLayout;
        this.space = space;
        this.statusBarHolderView = statusBarHolderView;
        this.tvAgreeBtn = tvAgreeBtn;
        this.tvDescOpenVip = tvDescOpenVip;
        this.tvDescVip = tvDescVip;
        this.tvOpenVip = tvOpenVip;
        this.userNameTv = userNameTv;
    }
}
