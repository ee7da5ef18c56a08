/*
 * Abstract binding holder for a block of four text views: title, subtitle, value and hint. It has
 * no view-model slot, so their text comes from a subclass or from whoever holds the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseWithdrawBinding extends ViewDataBinding  {

    public final android.widget.TextView hintText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;

    public BaseWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView hintText
        , android.widget.TextView subtitleText
        , android.widget.TextView titleText
        , android.widget.TextView valueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.valueText = valueText;
    }

}
