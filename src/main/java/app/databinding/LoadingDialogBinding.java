/*
 * Keeps the dialog's loading text view as a final field that a subclass sets when it calls this
 * constructor with the mapped view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/** The views of layout basic_loading_dialog. */
public abstract class LoadingDialogBinding extends ViewDataBinding {
    public final TextView tvLoading;

    protected LoadingDialogBinding(Object bindingComponent, View root, int localFieldCount,
            TextView tvLoading) {
        super(bindingComponent, root, localFieldCount);
        this.tvLoading = tvLoading;
    }
}
