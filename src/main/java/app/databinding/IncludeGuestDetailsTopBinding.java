/*
 * Stores seven views that a subclass maps from its layout and passes to this constructor, one
 * final field each, after the root and the local field count go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.basic.view.SuperImageView;

/** The views of layout item_membercenter_vipoption, bound by ItemDetailBinding. */
public abstract class IncludeGuestDetailsTopBinding extends ViewDataBinding {
    /**
     * Each field has the type given here whatever its name suggests: rootLayout is an ImageView,
     * ivBack a LinearLayout and tvUserInfo a SuperImageView, and tvMoreStatus, tvMore,
     * layoutMoreDetail and ivMore are TextViews.
     */
    public final ImageView rootLayout;
    public final LinearLayout ivBack;
    public final SuperImageView tvUserInfo;
    public final TextView tvMoreStatus;
    public final TextView tvMore;
    public final TextView layoutMoreDetail;
    public final TextView ivMore;

    protected IncludeGuestDetailsTopBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView rootLayout,
            LinearLayout ivBack,
            SuperImageView tvUserInfo,
            TextView tvMoreStatus,
            TextView tvMore,
            TextView layoutMoreDetail,
            TextView ivMore) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.tvUserInfo = tvUserInfo;
        this.tvMoreStatus = tvMoreStatus;
        this.tvMore = tvMore;
        this.layoutMoreDetail = layoutMoreDetail;
        this.ivMore = ivMore;
    }
}
