/*
 * Abstract view binding for a layout with an icon, four text views, two spacers and two constraint
 * layouts. Subclasses hand the views over once through the constructor, and the final fields
 * expose them. mViewModel stays open for later assignment.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.coin.item.CoinItemViewModel;

public abstract class BaseLayoutBinding
        extends ViewDataBinding {

    /**
     * Not final and not set by the constructor, so it stays null until something assigns it.
     */
    public CoinItemViewModel mViewModel;

    public final Space space;

    public final ConstraintLayout container;

    public final ImageView icon;

    public final ConstraintLayout layout;

    public final Space spaceEnd;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView valueText;

    public final TextView labelText;

    /**
     * Each view argument goes straight into its same-named final field, so the views must already
     * be found before this runs.
     */
    public BaseLayoutBinding(
            Object bindingComponent, View root, int localFieldCount, Space space,
            ConstraintLayout container, ImageView icon,
            ConstraintLayout layout, Space spaceEnd,
            TextView titleText, TextView subtitleText, TextView valueText,
            TextView labelText) {
        // localFieldCount goes to the library as the number of observed fields.
        super(bindingComponent, root, localFieldCount);

        this.space = space;
        this.container = container;
        this.icon = icon;
        this.layout = layout;
        this.spaceEnd = spaceEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
    }
}
