/*
 * Abstract binding of the moment-detail header: it holds that layout's views as final fields and
 * the DynamicDetailHeaderVH variable in header. A subclass supplies every view through the
 * constructor.
 */
package com.app.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.recycler_view.SuperRecyclerView;

/** The views of layout view_dynamic_detail_header, bound by DynamicDetailHeaderBinding. */
public abstract class ViewDynamicDetailHeaderBinding extends ViewDataBinding {
    /**
     * Null until a subclass stores a header; this class declares no accessor for it.
     */
    protected com.app.user.dynamic.ui.detail.DynamicDetailHeaderVH header;
    public final AvatarDecorateView avatarDecorate;
    public final ImageView avatarImage;
    public final ImageView faceIdentityView;
    public final ImageView genderIcon;
    public final RCRelativeLayout dynamicMediaLayout;
    public final SuperRecyclerView srvImageList;
    public final ImageView chatUpView;
    public final TextView badgeText;
    public final TextView nameText;
    public final TextView contentText;
    public final TextView timeText;

    /**
     * The views are matched by position, not by type alone. Several neighbours share a type
     * (ImageView, TextView), so passing two of them in swapped order would still compile but wire
     * the wrong view to each field.
     */
    protected ViewDynamicDetailHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            AvatarDecorateView avatarDecorate,
            ImageView avatarImage,
            ImageView faceIdentityView,
            ImageView genderIcon,
            RCRelativeLayout dynamicMediaLayout,
            SuperRecyclerView srvImageList,
            ImageView chatUpView,
            TextView badgeText,
            TextView nameText,
            TextView contentText,
            TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarDecorate = avatarDecorate;
        this.avatarImage = avatarImage;
        this.faceIdentityView = faceIdentityView;
        this.genderIcon = genderIcon;
        this.dynamicMediaLayout = dynamicMediaLayout;
        this.srvImageList = srvImageList;
        this.chatUpView = chatUpView;
        this.badgeText = badgeText;
        this.nameText = nameText;
        this.contentText = contentText;
        this.timeText = timeText;
    }
}
