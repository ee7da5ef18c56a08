/*
 * Abstract binding base holding seven TextViews for a title, subtitle, count, label, value, hint
 * and footer. The constructor forwards the component, root and observable slot count to
 * ViewDataBinding and stores each view exactly as passed.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * DataBinding类
 */
public abstract class StatsTextBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView countText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView hintText;
    public final TextView footerText;

    public StatsTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , TextView subtitleText
            , TextView countText
            , TextView labelText
            , TextView valueText
            , TextView hintText
            , TextView footerText) {
        // The seven TextView fields are final, and the constructor assigns them in the same order
        // as its parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.footerText = footerText;
    }

}
