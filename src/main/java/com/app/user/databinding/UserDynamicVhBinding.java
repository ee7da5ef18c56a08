/*
 * Declares eight views of a dynamic item, plus the DynamicVH variable, which is kept in the field
 * item but exposed as setDynamicVH and getDynamicVH. Subclasses supply the views at construction
 * and implement setDynamicVH. getDynamicVH returns whatever they stored in item, or null before
 * that.
 */
package com.app.user.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.app.user.dynamic.DynamicVH;
import com.app.user.view.AvatarDecorateView;
import com.basic.view.SuperImageView;
import com.basic.view.recycler_view.SuperRecyclerView;

/** The views and variables of layout user_dynamic_vh, bound by DynamicCardBindingImpl. */
public abstract class UserDynamicVhBinding extends ViewDataBinding {
    public final AvatarDecorateView avatarView;
    public final SuperRecyclerView rvList;
    public final SuperImageView avatarImage;
    public final SuperImageView likeImage;
    public final TextView contentText;
    public final TextView nameText;
    public final TextView likeCountText;
    public final TextView timeText;
    protected DynamicVH item;

    protected UserDynamicVhBinding(Object bindingComponent, View root, int localFieldCount,
            AvatarDecorateView avatarView,
            SuperRecyclerView rvList,
            SuperImageView avatarImage,
            SuperImageView likeImage,
            TextView contentText,
            TextView nameText,
            TextView likeCountText,
            TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.rvList = rvList;
        this.avatarImage = avatarImage;
        this.likeImage = likeImage;
        this.contentText = contentText;
        this.nameText = nameText;
        this.likeCountText = likeCountText;
        this.timeText = timeText;
    }

    /**
     * An implementation must assign item itself, because getDynamicVH reads that field and nothing
     * here writes it.
     */
    public abstract void setDynamicVH(DynamicVH item);

    public DynamicVH getDynamicVH() {
        return item;
    }
}
