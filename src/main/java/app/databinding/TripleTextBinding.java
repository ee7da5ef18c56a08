/*
 * Declares the binding base for three text views and no variable. The constructor forwards the
 * component, root and local-field count to ViewDataBinding, then keeps each TextView in a final
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView actionText;

    public TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView titleText, TextView subtitleText, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
