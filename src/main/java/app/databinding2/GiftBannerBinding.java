/*
 * Exposes six views of one layout, a Guideline, two SuperImageViews and three texts, as public
 * final fields. It also holds a BackpackGiftViewModel in the protected mData field. getData
 * returns that field unchanged, which is null before any assignment. Assigning it is left to
 * subclasses through setData.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import app.gift.select.BackpackGiftViewModel;
import com.basic.view.SuperImageView;

/** The views and variables of layout room_gift_backpack_vh, bound by GiftBannerBindingImpl. */
public abstract class GiftBannerBinding extends ViewDataBinding {
    public final Guideline gLineGiftIconEnd;
    public final SuperImageView ivIcon;
    public final SuperImageView ivTagBg;
    public final TextView tvExpiry;
    public final TextView tvGiftName;
    public final TextView tvQuantity;
    /**
     * Reached through setData and getData. This class only reads it, and writing it is up to a
     * subclass or this package.
     */
    protected BackpackGiftViewModel mData;

    protected GiftBannerBinding(Object bindingComponent, View root, int localFieldCount,
            Guideline gLineGiftIconEnd,
            SuperImageView ivIcon,
            SuperImageView ivTagBg,
            TextView tvExpiry,
            TextView tvGiftName,
            TextView tvQuantity) {
        super(bindingComponent, root, localFieldCount);
        this.gLineGiftIconEnd = gLineGiftIconEnd;
        this.ivIcon = ivIcon;
        this.ivTagBg = ivTagBg;
        this.tvExpiry = tvExpiry;
        this.tvGiftName = tvGiftName;
        this.tvQuantity = tvQuantity;
    }

    public abstract void setData(BackpackGiftViewModel mData);

    public BackpackGiftViewModel getData() {
        return mData;
    }
}
