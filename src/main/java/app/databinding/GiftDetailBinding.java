/*
 * Abstract holder for a gift detail layout: two icons, a rounded card layout, and title and price
 * texts, stored as final fields by the constructor. A subclass supplies the views in argument
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.business.view.circle.RCRelativeLayout;
import com.app.user.dynamic.ui.detail.GiftItemVH;

public abstract class GiftDetailBinding extends ViewDataBinding {
    public final ImageView iconLeft;
    public final ImageView iconRight;

    public final RCRelativeLayout cardLayout;
    public final TextView titleText;
    public final TextView priceText;
    /**
     * Bound gift item. It is not set here and stays null until assigned.
     */
    public GiftItemVH giftItem;


    public GiftDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconLeft, ImageView iconRight, RCRelativeLayout cardLayout, TextView titleText, TextView priceText) {
        super(bindingComponent, root, localFieldCount);
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.priceText = priceText;
    }
}
