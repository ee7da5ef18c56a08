/*
 * Base binding for the update progress dialog. It holds the single ProgressBar that the generated
 * subclass finds, set once in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/** The views of layout main_update_progress_dialog. */
public abstract class MainUpdateProgressDialogBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    protected MainUpdateProgressDialogBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }
}
