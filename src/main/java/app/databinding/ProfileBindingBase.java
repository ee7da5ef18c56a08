/*
 * Holds three text views (a start text, an end text and a title) for a concrete binding subclass
 * to supply through the constructor. localFieldCount passes to the library unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views that ConstraintItemBinding binds. */
public abstract class ProfileBindingBase extends ViewDataBinding {
    public final TextView textStart;
    public final TextView textEnd;
    public final TextView textTitle;

    protected ProfileBindingBase(Object bindingComponent, View root, int localFieldCount,
            TextView textStart,
            TextView textEnd,
            TextView textTitle) {
        super(bindingComponent, root, localFieldCount);
        this.textStart = textStart;
        this.textEnd = textEnd;
        this.textTitle = textTitle;
    }
}
