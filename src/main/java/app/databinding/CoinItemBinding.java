/*
 * Keeps direct references to the thirteen views of the coin item layout and a slot for the coin
 * bean. It also inflates that layout. Both inflate overloads go through inflateInternal on
 * R.layout.coin_item with no parent and no attach. The caller therefore gets a detached root and
 * must add it to a container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.user.PayFaithBean;

import app.R;

public abstract class CoinItemBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView valueText;
    public final TextView dateText;
    public final ImageView iconImage;
    public final ImageView arrowImage;
    public final TextView countText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView remarkText;
    public final TextView statusText;
    public final View divider;
    public final TextView amountText;
    public final TextView timeText;
    /**
     * Bound coin entry. Nothing in this class assigns or reads it, so it stays null until set from
     * outside.
     */
    public PayFaithBean.CoinBean coin;

    public CoinItemBinding(Object bindingComponent, View root, int localFieldCount, TextView nameText, TextView valueText, TextView dateText, ImageView iconImage, ImageView arrowImage, TextView countText, TextView titleText, TextView subtitleText, TextView remarkText, TextView statusText, View divider, TextView amountText, TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.countText = countText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.remarkText = remarkText;
        this.statusText = statusText;
        this.divider = divider;
        this.amountText = amountText;
        this.timeText = timeText;
    }

    /**
     * Takes an explicit binding component. With a null parent and attach set to false, no parent
     * layout params are applied to the root.
     */
    @Deprecated
    public static CoinItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        return (CoinItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.coin_item, null, false, bindingComponent);
    }

    /**
     * Uses the process-wide default component from DataBindingUtil, which is null unless one was
     * registered.
     */
    public static CoinItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
}
