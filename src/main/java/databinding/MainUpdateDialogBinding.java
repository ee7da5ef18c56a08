package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout main_update_dialog. */
public abstract class MainUpdateDialogBinding extends ViewDataBinding {
    protected MainUpdateDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
