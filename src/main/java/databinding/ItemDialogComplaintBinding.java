package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout item_dialog_complaint. */
public abstract class ItemDialogComplaintBinding extends ViewDataBinding {
    protected ItemDialogComplaintBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
