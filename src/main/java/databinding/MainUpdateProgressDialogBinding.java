package databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** The views of layout main_update_progress_dialog. */
public abstract class MainUpdateProgressDialogBinding extends ViewDataBinding {
    protected MainUpdateProgressDialogBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
