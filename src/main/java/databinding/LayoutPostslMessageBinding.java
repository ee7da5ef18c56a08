/*
 * Holds the binding's two text views, confirmButton and cancelButton, as public final fields set
 * once by the constructor from views a concrete subclass finds.
 */
package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_dialog_person_report. */
public abstract class LayoutPostslMessageBinding extends ViewDataBinding {
    public final android.widget.TextView confirmButton;
    public final android.widget.TextView cancelButton;

    /**
     * Both parameters are TextViews, so swapping them compiles and silently exchanges the buttons.
     */
    protected LayoutPostslMessageBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.TextView confirmButton,
            android.widget.TextView cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
