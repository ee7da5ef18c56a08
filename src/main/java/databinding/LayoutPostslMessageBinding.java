package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout user_dialog_person_report. */
public abstract class LayoutPostslMessageBinding extends ViewDataBinding {
    public final View activity;
    public final TextView cancelButton;
    public final View confirmAction;
    public final TextView confirmButton;
    public final View id;

    protected LayoutPostslMessageBinding(Object bindingComponent, View root, int localFieldCount,
            View activity,
            TextView cancelButton,
            View confirmAction,
            TextView confirmButton,
            View id) {
        super(bindingComponent, root, localFieldCount);
        this.activity = activity;
        this.cancelButton = cancelButton;
        this.confirmAction = confirmAction;
        this.confirmButton = confirmButton;
        this.id = id;
    }
}
