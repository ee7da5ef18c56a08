/*
 * Declares the base binding for a layout holding one image view and a ThumbsUpItemVH slot.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.app.user.dynamic.ui.detail.ThumbsUpItemVH;

/** The views and variables of layout item_dynamic_likes_owner, bound by ThumbsUpItemBinding. */
public abstract class ItemDynamicLikesOwnerBinding extends ViewDataBinding {
    public final ImageView thumbView;
    protected ThumbsUpItemVH mVh;

    protected ItemDynamicLikesOwnerBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView thumbView) {
        super(bindingComponent, root, localFieldCount);
        this.thumbView = thumbView;
    }

    /**
     * getVh returns mVh directly, so an implementation that does not assign mVh leaves getVh
     * returning null.
     */
    public abstract void setVh(ThumbsUpItemVH mVh);

    public ThumbsUpItemVH getVh() {
        return mVh;
    }
}
