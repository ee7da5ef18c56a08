/*
 * Abstract binding for a layout with a single TextView, which the constructor stores in a final
 * field after forwarding the other three arguments to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding {
    public final TextView titleText;

    public SingleTextBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
