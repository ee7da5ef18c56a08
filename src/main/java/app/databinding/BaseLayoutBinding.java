package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.coin.item.CoinItemViewModel;

/**
 * Holds the views of one coin item. Subclasses pass them in, and this class binds nothing itself.
 */
public abstract class BaseLayoutBinding
        extends ViewDataBinding {

    /**
     * Not final and never assigned here, so it stays null until a subclass or caller sets it.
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

    public BaseLayoutBinding(
            Object paramObject, View paramView, int paramInt, Space paramSpace,
            ConstraintLayout paramConstraintLayout, ImageView paramImageView1,
            ConstraintLayout paramConstraintLayout1, Space paramSpace1,
            TextView paramTextView1, TextView paramTextView2, TextView paramTextView3,
            TextView paramTextView4) {
        // paramInt goes to the library as the number of observed fields.
        super(paramObject, paramView, paramInt);

        this.space = paramSpace;
        this.container = paramConstraintLayout;
        this.icon = paramImageView1;
        this.layout = paramConstraintLayout1;
        this.spaceEnd = paramSpace1;
        this.titleText = paramTextView1;
        this.subtitleText = paramTextView2;
        this.valueText = paramTextView3;
        this.labelText = paramTextView4;
    }
}
