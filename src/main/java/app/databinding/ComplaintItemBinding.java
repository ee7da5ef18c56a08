/*
 * Holds the single TextView of its layout for a concrete binding to pass in; no variable or
 * expression is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_adapter_complaint, bound by TitleBarBinding2. */
public abstract class ComplaintItemBinding extends ViewDataBinding {
    public final TextView titleText;

    protected ComplaintItemBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }
}
