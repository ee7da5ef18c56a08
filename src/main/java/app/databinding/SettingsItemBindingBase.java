/*
 * Holds two label-and-value rows, each a LinearLayout with a label and a value TextView, as final
 * fields set once by the subclass constructor; no variables or binding code are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views that SettingsItemBinding binds. */
public abstract class SettingsItemBindingBase extends ViewDataBinding {
    public final LinearLayout layoutFirst;
    public final LinearLayout layoutSecond;
    public final TextView textFirstValue;
    public final TextView textSecondLabel;
    public final TextView textFirstLabel;
    public final TextView textSecondValue;

    /**
     * The parameters mix first-row and second-row views out of order, with a value before a label,
     * so callers must follow this exact order. Swapping two TextView arguments would compile and
     * put text into the wrong view.
     */
    protected SettingsItemBindingBase(Object bindingComponent, View root, int localFieldCount,
            LinearLayout layoutFirst,
            LinearLayout layoutSecond,
            TextView textFirstValue,
            TextView textSecondLabel,
            TextView textFirstLabel,
            TextView textSecondValue) {
        super(bindingComponent, root, localFieldCount);
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.textFirstValue = textFirstValue;
        this.textSecondLabel = textSecondLabel;
        this.textFirstLabel = textFirstLabel;
        this.textSecondValue = textSecondValue;
    }
}
