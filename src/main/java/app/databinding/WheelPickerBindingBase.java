/*
 * Abstract binding base for a two-wheel picker holding a root LinearLayout, a divider, two titles
 * and two WheelViews, all final and assigned once, plus a mutable CommonWheelViewModel reference.
 * The constructor takes the root first, then the divider, both titles and both wheels, an order
 * that differs from the field declarations; a subclass must match the parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.view.WheelView;

import picker2.CommonWheelViewModel;

public abstract class WheelPickerBindingBase extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView firstTitleView;
    @NonNull
    public final WheelView firstWheelView;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView secondTitleView;
    @NonNull
    public final WheelView secondWheelView;

    /**
     * Null until assigned, since the constructor does not set it.
     */
    public CommonWheelViewModel viewModel;

    public WheelPickerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , View dividerView
        , TextView firstTitleView
        , TextView secondTitleView
        , WheelView firstWheelView
        , WheelView secondWheelView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.firstTitleView = firstTitleView;
        this.firstWheelView = firstWheelView;
        this.rootLayout = rootLayout;
        this.secondTitleView = secondTitleView;
        this.secondWheelView = secondWheelView;
    }

}
