/*
 * Holds the six views of a VIP payment option item as final fields, plus the VipPaymentOptionModel
 * variable. Subclasses supply the views at construction and implement setModel. getModel returns
 * the last model stored in mModel, or null before any is set.
 */
package com.app.user.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import app.user.vip.VipPaymentOptionModel;
import com.basic.view.SuperImageView;

/** The views and variables of layout item_blind_vip_vh, bound by ImageTextBinding2. */
public abstract class ItemBlindVipVhBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView iconImage;
    public final SuperImageView firstItemView;
    public final TextView daysText;
    public final TextView discountText;
    public final TextView priceText;
    protected VipPaymentOptionModel mModel;

    protected ItemBlindVipVhBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container,
            ImageView iconImage,
            SuperImageView firstItemView,
            TextView daysText,
            TextView discountText,
            TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.firstItemView = firstItemView;
        this.daysText = daysText;
        this.discountText = discountText;
        this.priceText = priceText;
    }

    /**
     * The parameter has the same name as the field, so an implementation must write this.mModel
     * explicitly; otherwise getModel keeps returning the old value.
     */
    public abstract void setModel(VipPaymentOptionModel mModel);

    public VipPaymentOptionModel getModel() {
        return mModel;
    }
}
