/*
 * Holds final references to the views of one community list item layout, and subclasses supply
 * every view through the constructor once the base ViewDataBinding is built. The views are an
 * avatar with its decorating layout, level, badge, VIP and gender icons, four photo views, text
 * views for nickname, age, city, sign, tags, follow, score, date and more, and two dividers. The
 * class has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.blind_date.community.list.CommunityListVH;
import com.app.user.view.AvatarDConstraintLayout;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.SuperImageView;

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
    /**
     * Not final and not set by the constructor, so it stays null until code outside this class
     * assigns it.
     */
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
     * Parameters come in a different order from the field declarations, so a subclass must pass
     * each view in the position given here. Swapping two views of the same type, such as photoOne
     * and photoTwo or any two TextViews, still compiles but binds the wrong view.
     */
    public CommunityItemBinding(Object bindingComponent, View root, int localFieldCount, AvatarDecorateView avatarView, AvatarDConstraintLayout avatarLayout, ImageView levelIcon, ImageView badgeIcon, SuperImageView photoOne, SuperImageView photoTwo, SuperImageView photoThree, SuperImageView photoFour, ImageView vipIcon, ImageView genderIcon, TextView nicknameView, TextView ageView, TextView cityView, TextView signView, TextView tagsView, TextView followView, TextView scoreView, TextView dateView, TextView moreView, View topDivider, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.avatarLayout = avatarLayout;
        this.levelIcon = levelIcon;
        this.badgeIcon = badgeIcon;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.photoThree = photoThree;
        this.photoFour = photoFour;
        this.vipIcon = vipIcon;
        this.genderIcon = genderIcon;
        this.nicknameView = nicknameView;
        this.ageView = ageView;
        this.cityView = cityView;
        this.signView = signView;
        this.tagsView = tagsView;
        this.followView = followView;
        this.scoreView = scoreView;
        this.dateView = dateView;
        this.moreView = moreView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
