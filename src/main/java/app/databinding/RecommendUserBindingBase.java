/*
 * Abstract binding base for a recommended user item. A subclass constructor hands in the avatar,
 * divider, icon, layout and text views, which are kept in public final fields. The mViewModel
 * field holds the RecommendUserVH, which a subclass is left to assign and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.user.account.ui.tab_user_list.RecommendUserVH;
import com.basic.view.SuperImageView;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;

public abstract class RecommendUserBindingBase extends ViewDataBinding {
    public final SuperImageView avatarView;
    public final BLView divider;
    public final ImageView followIcon;
    public final ImageView vipIcon;
    public final ImageView genderIcon;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final BLTextView followButton;
    public final TextView tagText;
    public final TextView descText;
    /**
     * Public and not final, unlike the views, so the holder can be replaced when the item view is
     * reused.
     */
    public RecommendUserVH mViewModel;

    public RecommendUserBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , SuperImageView avatarView
        , BLView divider
        , ImageView followIcon
        , ImageView vipIcon
        , ImageView genderIcon
        , LinearLayout infoLayout
        , TextView nameText
        , BLTextView followButton
        , TextView tagText
        , TextView descText
    ) {
        // Views are assigned after ViewDataBinding has set up the root and the observable slots
        // for the given local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.divider = divider;
        this.followIcon = followIcon;
        this.vipIcon = vipIcon;
        this.genderIcon = genderIcon;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.followButton = followButton;
        this.tagText = tagText;
        this.descText = descText;
    }
}
