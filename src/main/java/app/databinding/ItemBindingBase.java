/*
 * Declares the seven views of one payment option, reads them from the array a subclass maps, and
 * adds a static inflate that creates the binding. Slot 0 of that array is the root and is not
 * stored here. Slots 1 to 7 are cast in order, so the array must follow the id table of
 * ItemBindingBaseImpl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.blind.date.pan.xin.R;

/** The views of layout item_membercenter_vipoption: one VIP payment option of the VIP centre. */
public abstract class ItemBindingBase extends ViewDataBinding {
    public final View itemBackground;
    public final ImageView selectedIndicator;
    public final ImageView firstItemBadge;
    public final TextView daysText;
    public final TextView labelText;
    public final TextView priceText;
    public final TextView dailyPriceText;

    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount, Object[] views) {
        super(bindingComponent, root, localFieldCount);
        this.itemBackground = (View) views[1];
        this.selectedIndicator = (ImageView) views[2];
        this.firstItemBadge = (ImageView) views[3];
        this.daysText = (TextView) views[4];
        this.labelText = (TextView) views[5];
        this.priceText = (TextView) views[6];
        this.dailyPriceText = (TextView) views[7];
    }

    public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes a null binding component and lets ViewDataBinding inflate the layout and create
        // its binding class; attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_membercenter_vipoption, root, attachToRoot, null);
    }
}
