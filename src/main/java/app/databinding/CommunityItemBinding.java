package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.blind_date.community.list.CommunityListVH;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.SuperImageView;

/**
 * mViewModel is a CommunityListVH, and this constructor does not assign it.
 */
public abstract class CommunityItemBinding extends ViewDataBinding {
    public final AvatarDConstraintLayout avatarLayout;
    public final AvatarDecorateView avatarView;
    public final View bottomDivider;
    public final ImageView badgeIcon;
    public final TextView cityView;
    public final TextView dateView;
    public final TextView followView;
    public final ImageView genderIcon;
    public final ImageView levelIcon;
    public CommunityListVH mViewModel;
    public final TextView moreView;
    public final SuperImageView photoFour;
    public final SuperImageView photoOne;
    public final SuperImageView photoThree;
    public final SuperImageView photoTwo;
    public final TextView scoreView;
    public final TextView signView;
    public final View topDivider;
    public final TextView tagsView;
    public final TextView ageView;
    public final TextView nicknameView;
    public final ImageView vipIcon;

    /**
     * Views must come in exactly this order: avatar view, avatar layout, level and badge icons,
     * photos one to four, vip and gender icons, nine text views from nickname to more, then the
     * top and bottom dividers. Two adjacent arguments of the same type can be swapped without a
     * compile error.
     */
    public CommunityItemBinding(Object bindingComponent, View root, int localFieldCount, AvatarDecorateView avatarDecorateView, AvatarDConstraintLayout avatarDConstraintLayout, ImageView imageView, ImageView imageView2, SuperImageView superImageView, SuperImageView superImageView2, SuperImageView superImageView3, SuperImageView superImageView4, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, View view2, View view3) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarDecorateView;
        this.avatarLayout = avatarDConstraintLayout;
        this.levelIcon = imageView;
        this.badgeIcon = imageView2;
        this.photoOne = superImageView;
        this.photoTwo = superImageView2;
        this.photoThree = superImageView3;
        this.photoFour = superImageView4;
        this.vipIcon = imageView3;
        this.genderIcon = imageView4;
        this.nicknameView = textView;
        this.ageView = textView2;
        this.cityView = textView3;
        this.signView = textView4;
        this.tagsView = textView5;
        this.followView = textView6;
        this.scoreView = textView7;
        this.dateView = textView8;
        this.moreView = textView9;
        this.topDivider = view2;
        this.bottomDivider = view3;
    }
}
